/*
 * Holds shared interpolator instances and the integer interpolation that HandlerAnimatorImpl uses
 * for animated int values.
 */
package com.base.movie.view.widget.tab;

import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

//动画插补器
class Interpolators {

    //全局常量插补器
    final static Interpolator
            LINEAR = new LinearInterpolator(),
            FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator(),
            FAST_OUT_LINEAR_IN = new FastOutLinearInInterpolator(),
            LINEAR_OUT_SLOW_IN = new LinearOutSlowInInterpolator(),
            DECELERATE = new DecelerateInterpolator();

    /**
     * Rounds the scaled difference, not the sum; for example, lerp(10, 20, 0.44f) is 10 +
     * round(4.4) = 14, and a fraction above 1 overshoots past endValue.
     */
    static int lerp(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }

}
