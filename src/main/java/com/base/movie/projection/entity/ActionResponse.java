/*
 * Bundles one Cling action invocation with an optional UPnP response and text message, all set
 * through the constructors. It implements Tagged, an interface with no methods.
 */
package com.base.movie.projection.entity;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

/**
 * 描述:(对 ActionInvocation、UpnpResponse 和消息的封装)
 */
public class ActionResponse implements Tagged<ActionInvocation>{


    private ActionInvocation invocation;
    private UpnpResponse response;
    private String message;


    /**
     * Leaves response and message null, so the object carries only the invocation.
     */
    public ActionResponse(ActionInvocation invocation) {
        this.invocation = invocation;
    }

    public ActionResponse(ActionInvocation invocation, UpnpResponse response, String message) {
        this.invocation = invocation;
        this.response = response;
        this.message = message;
    }
}
