/*
 * Chooses the animator backend once, in a static initializer: the framework-based
 * ValueAnimatorImpl from API 12 up, the Handler-driven one below; each create builds a fresh
 * animator.
 */
package com.base.movie.view.widget.tab;

import android.os.Build;

class ValueAnimatorCompatProvider {

    static final ValueAnimatorCompat.ValueAnimatorFactory FACTORY;

    static ValueAnimatorCompat create() {
        return FACTORY.create();
    }

    static {
        if (Build.VERSION.SDK_INT >= 12){
            FACTORY = () -> new ValueAnimatorCompat(new ValueAnimatorImpl());
        }else {
            FACTORY = () -> new ValueAnimatorCompat(new HandlerAnimatorImpl());
        }
    }
}
