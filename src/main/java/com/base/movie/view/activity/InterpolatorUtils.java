/*
 * Shared interpolator instances plus integer and float linear interpolation helpers for
 * animations.
 */
package com.base.movie.view.activity;

import android.animation.TimeInterpolator;
import android.support.annotation.RestrictTo;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class InterpolatorUtils {
    /**
     * Each interpolator is created once when the class loads and shared by all callers.
     */
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final TimeInterpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    public static final TimeInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();

    /**
     * Rounds the scaled difference rather than truncating it; e.g. lerpInt(0, 10, 0.25f) = 0 +
     * round(2.5) = 3, and a fraction outside 0..1 extrapolates beyond start or end.
     */
    public static int lerpInt(int start, int end, float fraction) {
        return start + Math.round(fraction * (end - start));
    }

    /**
     * lerpFloat(2, 6, 0.5f) = 4; fraction is not clamped.
     */
    public static float lerpFloat(float start, float end, float fraction) {
        return ((end - start) * fraction) + start;
    }
}
