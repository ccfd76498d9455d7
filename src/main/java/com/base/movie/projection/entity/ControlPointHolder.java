/*
 * Lazily created single holder for a Cling ControlPoint that other code sets. Both provide and
 * getControlPoint return that value, which is null until setControlPoint is called.
 */
package com.base.movie.projection.entity;

import org.fourthline.cling.controlpoint.ControlPoint;

public class ControlPointHolder implements Provider<ControlPoint> {
    @Override
    public ControlPoint provide() {
        return getControlPoint();
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    private ControlPoint controlPoint ;


    private static ControlPointHolder instance = null;

    private ControlPointHolder() {
    }

    /**
     * Creates the instance on the first call, and every later call returns that same object.
     */
    public static ControlPointHolder getInstance(){
        if(instance==null){
            instance = new ControlPointHolder();
        }
        return instance;
    }

}
