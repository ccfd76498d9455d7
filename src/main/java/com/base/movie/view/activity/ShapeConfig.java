package com.base.movie.view.activity;

import android.support.design.internal.Experimental;

@Experimental("The shapes API is currently experimental and subject to change")
public class ShapeConfig {
    /**
     * Every corner and edge starts out sharing these two static instances. A getter on a default
     * config returns that shared object.
     */
    private static final CornerSize defaultCorner = new CornerSize();
    private static final EdgeSize defaultEdge = new EdgeSize();

    private CornerSize cornerTopLeft = defaultCorner;
    private CornerSize cornerTopRight = defaultCorner;
    private CornerSize cornerBottomLeft = defaultCorner;
    private CornerSize cornerBottomRight = defaultCorner;

    private EdgeSize edgeTop = defaultEdge;
    private EdgeSize edgeRight = defaultEdge;
    private EdgeSize edgeBottom = defaultEdge;
    private EdgeSize edgeLeft = defaultEdge;

    public ShapeConfig() {
    }

    public CornerSize getCornerTopLeft() {
        return cornerTopLeft;
    }

    public CornerSize getCornerTopRight() {
        return cornerTopRight;
    }

    public CornerSize getCornerBottomLeft() {
        return cornerBottomLeft;
    }

    public CornerSize getCornerBottomRight() {
        return cornerBottomRight;
    }

    public EdgeSize getEdgeTop() {
        return edgeTop;
    }

    /**
     * Only the top edge has a setter. The other sides and all four corners stay at the shared
     * defaults.
     */
    public void setEdgeTop(EdgeSize edge) {
        this.edgeTop = edge;
    }

    public EdgeSize getEdgeRight() {
        return edgeRight;
    }

    public EdgeSize getEdgeBottom() {
        return edgeBottom;
    }

    public EdgeSize getEdgeLeft() {
        return edgeLeft;
    }
}
