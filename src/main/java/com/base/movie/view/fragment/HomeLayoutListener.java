/*
 * One-shot layout callback: on a global layout pass it stretches mTabSearchLayout to fill the
 * space left of the filter layout and takes the movie layout out of layout with GONE.
 */
package com.base.movie.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.base.movie.R;

class HomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomeDataFragment fragment;

    HomeLayoutListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters first from mMovieLayout's observer so later layout passes do not redo this
        // work.
        fragment.mMovieLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.mTabSearchLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.fg_tab_filter_layout);
        fragment.mMovieLayout.setVisibility(View.GONE);
        // The params were changed in place without setLayoutParams, so requestLayout is needed for
        // the new width and rule to apply.
        fragment.mTabSearchLayout.requestLayout();
    }
}
