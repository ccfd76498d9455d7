/*
 * Hooks a popup's animator so the popup is told when its animation begins, and its content view is
 * made fully opaque if the animation is cancelled.
 */
package com.base.movie.view.widget.pop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PopupAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Must be assigned before the animator starts; a null popup throws on the first callback.
     */
    BasePopupWindow popup;

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        popup.handleAnimationStart();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Resets alpha to 1.0 so a cancelled fade does not leave the content partly transparent.
        popup.contentView.setAlpha(1.0f);
    }
}
