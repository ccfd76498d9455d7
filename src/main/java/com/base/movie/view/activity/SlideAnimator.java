package com.base.movie.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

/**
 * Slides the player's side panels in and out. A horizontal slide runs from or to the right edge of
 * the screen, otherwise from or to its bottom edge. A view that slides out ends up GONE.
 */
public class SlideAnimator {

    public static void slideIn(View view, int duration, Animator.AnimatorListener listener, boolean horizontal) {
        view.setVisibility(View.VISIBLE);
        start(view, duration, listener, horizontal, distance(view, horizontal), 0f);
    }

    public static void slideOut(final View view, int duration, Animator.AnimatorListener listener, final boolean horizontal) {
        ObjectAnimator animator = start(view, duration, listener, horizontal, 0f, distance(view, horizontal));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                // Back in place, so the next slide-in and a plain setVisibility show it where it belongs.
                view.setTranslationX(0f);
                view.setTranslationY(0f);
            }
        });
    }

    private static float distance(View view, boolean horizontal) {
        // The screen size, because a view that was GONE has not been measured yet.
        return horizontal ? view.getResources().getDisplayMetrics().widthPixels
                : view.getResources().getDisplayMetrics().heightPixels;
    }

    private static ObjectAnimator start(View view, int duration, Animator.AnimatorListener listener,
                                        boolean horizontal, float from, float to) {
        Property<View, Float> property = horizontal ? View.TRANSLATION_X : View.TRANSLATION_Y;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
        return animator;
    }
}
