package com.base.movie.net.bean;

import java.util.Map;

/**
 * A request a web page asks the app to make: its address, method, headers, form fields, and the page function and id the answer goes back to.
 */
public class JsRequestInfo {
    private String id;
    private String url;
    private String method;
    private Map<String, String> headers;
    private Map<String, String> params;
    private String callbackJs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public String getCallbackJs() {
        return callbackJs;
    }

    public void setCallbackJs(String callbackJs) {
        this.callbackJs = callbackJs;
    }

}
