/*
 * Commits a finished tab move: on end it stores the target position in the TabState and resets its
 * offset to 0, including when end follows a cancel.
 */
package com.base.movie.view.widget.tab;

  class TabAnimationEndListener extends ValueAnimatorCompat.ValueAnimatorListenerAdapter {
    TabAnimationEndListener(YJTabLayout.TabState tabLayout, int position) {
        this.tabLayout = tabLayout;
        this.position = position;
    }
    final YJTabLayout.TabState tabLayout;
    final int position;
    @Override
    public void onAnimationEnd(ValueAnimatorCompat animator) {
        tabLayout.position = position;
        tabLayout.offset = 0f;
    }
}
