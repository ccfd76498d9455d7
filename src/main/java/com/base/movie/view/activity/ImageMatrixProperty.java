/*
 * Exposes an ImageView's image matrix as a Property for animators: set hands the value straight to
 * setImageMatrix, while get copies the view's current matrix into one reused Matrix.
 */
package com.base.movie.view.activity;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property<ImageView, Matrix> {

    /**
     * Every get call returns this same instance, so a caller keeping a result must copy it before
     * the next get.
     */
    private final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public void set(ImageView object, Matrix value) {
        applyMatrix(object, value);
    }

    public void applyMatrix(ImageView object, Matrix value) {
        object.setImageMatrix(value);
    }

    @Override
    public Matrix get(ImageView object) {
        return loadMatrix(object);
    }

    public Matrix loadMatrix(ImageView object) {
        matrix.set(object.getImageMatrix());
        return matrix;
    }
}
