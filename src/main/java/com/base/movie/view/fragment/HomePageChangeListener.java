/*
 * Reacts to a home pager page selection. It tells the fragment and the category manager which page
 * is selected and collapses or restores the bar layout for web cards. It then starts a 300 ms
 * animator set that resizes the filter layout and fades the movie and cache layouts. The
 * fragment's animatorSet, currentPosition, pendingIndex and layout fields are shared with the end
 * listeners, which finish each transition. CacheFadeAnimListener is the end listener for pages
 * other than 0 and 1.
 */
package com.base.movie.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;

import com.base.movie.db.bean.CardInfo;
import com.base.movie.manager.VideoCategoryManager;

class HomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final HomeDataFragment fragment;

    HomePageChangeListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only delegates, and the base class does nothing with the state.
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Wraps mFilterLayout so ObjectAnimator can drive its width through the wrapper's width
        // property; every branch below animates this same wrapper.
        com.base.movie.view.widget.FilterWidthHolder filterWrapper = new com.base.movie.view.widget.FilterWidthHolder(fragment.mFilterLayout);

        fragment.selectPage(position);


        // pass the category code of the selected page to the manager
        switch (position) {
            // Positions 0 to 4 map to codes 1, 2, 18, 3 and 4; position 2, for example, sends 18,
            // and any other position sends nothing.
            case 0:
                VideoCategoryManager.getInstance().onProgress(1);
                break;
            case 1:
                VideoCategoryManager.getInstance().onProgress(2);
                break;
            case 2:
                VideoCategoryManager.getInstance().onProgress(18);
                break;
            case 3:
                VideoCategoryManager.getInstance().onProgress(3);
                break;
            case 4:
                VideoCategoryManager.getInstance().onProgress(4);
                break;
        }

        // web cards hide the bar layout
        if (fragment.cardList != null && fragment.cardList.size() > position &&
                "jump_web".equals(((CardInfo) fragment.cardList.get(position)).getType())) {
            // The size check keeps the get call inside the list, so a page with no card falls
            // through to the full-size bar; zero width and height collapse the bar without
            // changing its visibility.
            ViewGroup.LayoutParams layoutParams = fragment.barLayout.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            fragment.barLayout.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = fragment.barLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            fragment.barLayout.setLayoutParams(layoutParams);
        }


        // The branches compare against fragment.currentPosition, which still holds the previously
        // selected page until the end of this method.
        switch (position) {
            case 0:
                // A set still running from an earlier selection loses its listeners so its end
                // callbacks cannot act over this transition; each branch opens with this step.
                if (fragment.animatorSet != null && fragment.animatorSet.isRunning()) {
                    fragment.animatorSet.removeAllListeners();
                    fragment.animatorSet = null;
                }
                // Page 0: the movie layout fades out while the filter background goes from opaque
                // to clear, and the width animates to the fragment's pendingIndex value.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fragment.mMovieLayout, "alpha", 1, 0);
                objectAnimator.addUpdateListener(valueAnimator -> {
                    if (fragment.mFilterLayout != null) {
                        Drawable tabDrawable = fragment.mFilterLayout.getBackground();
                        if (tabDrawable != null) {
                            // Alpha falls from 255 to 0 with the animated fraction; at fraction
                            // 0.5 it is (int)(0.5 * 255) = 127.
                            tabDrawable.setAlpha((int) ((1.0f - valueAnimator.getAnimatedFraction()) * 255.0f));
                            fragment.mFilterLayout.setBackground(tabDrawable);
                        }
                    }
                });
                fragment.animatorSet = new AnimatorSet();
                fragment.animatorSet.playTogether(objectAnimator,
                        ObjectAnimator.ofInt(filterWrapper, "width", fragment.pendingIndex));
                fragment.animatorSet.addListener(new CacheFadeOutListener(this, filterWrapper));
                fragment.animatorSet.setDuration(300);
                fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                fragment.animatorSet.start();
                break;
            case 1:
                // Page 1 reached from a later page: only the width animates, to the measured tab
                // width, and MovieFadeOutListener gets the set's end.
                if (fragment.currentPosition > position) {
                    if (fragment.animatorSet != null && fragment.animatorSet.isRunning()) {
                        fragment.animatorSet.removeAllListeners();
                        fragment.animatorSet = null;
                    }
                    fragment.animatorSet = new AnimatorSet();
                    fragment.animatorSet.playTogether(ObjectAnimator.ofInt(filterWrapper, "width", fragment.measureTabWidth(position)));
                    fragment.animatorSet.addListener(new MovieFadeOutListener(this, filterWrapper, position));
                    fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                    fragment.animatorSet.setDuration(300);
                    fragment.animatorSet.start();
                } else {
                    if (fragment.animatorSet != null && fragment.animatorSet.isRunning()) {
                        fragment.animatorSet.removeAllListeners();
                        fragment.animatorSet = null;
                    }
                    // Page 1 reached from page 0, or reselected: the cache layout fades out while
                    // the filter background goes from clear to opaque, and the width runs from
                    // pendingIndex to the measured tab width.
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(fragment.mCacheLayout, "alpha", 1, 0);
                    objectAnimator2.addUpdateListener(valueAnimator -> {
                        if (fragment.mFilterLayout != null) {
                            Drawable tabDrawable = fragment.mFilterLayout.getBackground();
                            if (tabDrawable != null) {
                                // The reverse of the page 0 ramp; fraction 0.25 gives alpha 63.
                                tabDrawable.setAlpha((int) (valueAnimator.getAnimatedFraction() * 255.0f));
                                fragment.mFilterLayout.setBackground(tabDrawable);
                            }
                        }
                    });

                    fragment.animatorSet = new AnimatorSet();
                    fragment.animatorSet.playTogether(objectAnimator2, ObjectAnimator.ofInt(filterWrapper, "width", fragment.pendingIndex, fragment.measureTabWidth(position)));
                    fragment.animatorSet.addListener(new TextSwapAnimListener(this, filterWrapper, position));
                    fragment.animatorSet.setDuration(300);
                    fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                    fragment.animatorSet.start();

                }
                break;
            // Every other position, including 2 to 4.
            default:
                if (fragment.animatorSet != null && fragment.animatorSet.isRunning()) {
                    fragment.animatorSet.removeAllListeners();
                    fragment.animatorSet = null;
                }
                fragment.animatorSet = new AnimatorSet();
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(fragment.mCacheLayout, "alpha", 1, 0);
                // Only a move away from page 0 fades the filter background back in, because only
                // the page 0 branch fades it to clear.
                if (fragment.currentPosition == 0) {
                    objectAnimator2.addUpdateListener(valueAnimator -> {
                        if (fragment.mFilterLayout != null) {
                            Drawable tabDrawable = fragment.mFilterLayout.getBackground();
                            if (tabDrawable != null) {
                                tabDrawable.setAlpha((int) (valueAnimator.getAnimatedFraction() * 255.0f));
                                fragment.mFilterLayout.setBackground(tabDrawable);
                            }
                        }
                    });
                } else {
                    // From any page but 0, the cache layout is hidden at once instead of visibly
                    // fading.
                    fragment.mCacheLayout.setVisibility(View.INVISIBLE);
                }
                fragment.animatorSet.playTogether(objectAnimator2, ObjectAnimator.ofInt(filterWrapper, "width", fragment.measureTabWidth(position)));
                // When the set ends, CacheFadeAnimListener swaps the titles, fades the movie
                // layout in and sets the final width for position.
                fragment.animatorSet.addListener(new CacheFadeAnimListener(this, filterWrapper, position));
                fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                fragment.animatorSet.setDuration(300);
                fragment.animatorSet.start();
                break;
        }

        // Stored last, after every branch has read the previous page.
        fragment.currentPosition = position;


    }
}
