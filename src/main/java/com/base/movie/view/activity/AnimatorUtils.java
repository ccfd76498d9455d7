/*
 * Makes an AnimatorSet run at least as long as its longest child, by adding a zero-change animator
 * and then playing all children together.
 */
package com.base.movie.view.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.support.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorUtils {
    /**
     * The passed list is changed in place and must allow add. For example, children with delay 100
     * and duration 300, and with delay 0 and duration 250, give a 400 ms dummy at index 0.
     */
    public static void playTogetherWithDelay(AnimatorSet animatorSet, List<Animator> valueAnimators) {
        long duration = 0;
        for (int i = 0, count = valueAnimators.size(); i < count; i++) {
            Animator animator = valueAnimators.get(i);
            duration = Math.max(duration, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator dummy = ValueAnimator.ofInt(0, 0);
        dummy.setDuration(duration);
        valueAnimators.add(0, dummy);
        animatorSet.playTogether(valueAnimators);
    }
}
