/*
 * Animates between two Matrix values by linearly interpolating each of their nine entries.
 */
package com.base.movie.view.activity;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator {
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix result = new Matrix();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Matrix) startValue, (Matrix) endValue);
    }

    /**
     * Each entry becomes start + (end - start) * fraction, e.g. start 1, end 3, fraction 0.25
     * gives 1.5; the same result Matrix is returned on every call, so a caller must copy it to
     * keep a value.
     */
    public Matrix interpolate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            float diff = endValues[i] - startValues[i];
            endValues[i] = startValues[i] + (diff * fraction);
        }
        result.setValues(endValues);
        return result;
    }
}
