/*
 * Hides the home fragment's toast layout when its animation ends. INVISIBLE is used rather than
 * GONE, so the layout keeps its space in the view tree.
 */
package com.base.movie.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HomeToastAnimListener2 extends AnimatorListenerAdapter{

    final HomeDataFragment fragment;

    HomeToastAnimListener2(HomeDataFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.mToastLayout.setVisibility(View.INVISIBLE);
    }


}
