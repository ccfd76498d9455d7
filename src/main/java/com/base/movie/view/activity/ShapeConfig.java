/*
 * Holds one treatment for each corner and each edge of a shape, all starting as shared default
 * objects. Getters expose all eight, and setEdgeTop is the only setter here.
 */
package com.base.movie.view.activity;

import android.support.design.internal.Experimental;
import android.support.design.shape.CornerTreatment;
import android.support.design.shape.EdgeTreatment;

@Experimental("The shapes API is currently experimental and subject to change")
public class ShapeConfig {
    /**
     * Both defaults are static, so every ShapeConfig starts with its four corners pointing to this
     * one CornerTreatment and its four edges to the one defaultEdge. Any state kept in these
     * objects is shared by all instances.
     */
    private static final CornerTreatment defaultCorner = new CornerTreatment();
    private static final EdgeTreatment defaultEdge = new EdgeTreatment();

    private CornerTreatment cornerTopLeft = defaultCorner;
    private CornerTreatment cornerTopRight = defaultCorner;
    private CornerTreatment cornerBottomLeft = defaultCorner;
    private CornerTreatment cornerBottomRight = defaultCorner;

    private EdgeTreatment edgeTop = defaultEdge;
    private EdgeTreatment edgeRight = defaultEdge;
    private EdgeTreatment edgeBottom = defaultEdge;
    private EdgeTreatment edgeLeft = defaultEdge;

    public ShapeConfig() {
    }

    public CornerTreatment getCornerTopLeft() {
        return cornerTopLeft;
    }

    public CornerTreatment getCornerTopRight() {
        return cornerTopRight;
    }

    public CornerTreatment getCornerBottomLeft() {
        return cornerBottomLeft;
    }

    public CornerTreatment getCornerBottomRight() {
        return cornerBottomRight;
    }

    public EdgeTreatment getEdgeTop() {
        return edgeTop;
    }

    public void setEdgeTop(EdgeTreatment edge) {
        this.edgeTop = edge;
    }

    public EdgeTreatment getEdgeRight() {
        return edgeRight;
    }

    public EdgeTreatment getEdgeBottom() {
        return edgeBottom;
    }

    public EdgeTreatment getEdgeLeft() {
        return edgeLeft;
    }
}
