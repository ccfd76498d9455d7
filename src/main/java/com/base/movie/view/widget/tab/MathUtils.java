/*
 * Clamps a float into min..max; NaN passes through unchanged, because both comparisons fail.
 */
package com.base.movie.view.widget.tab;

class MathUtils {

    static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        }
        return value;
    }
}
