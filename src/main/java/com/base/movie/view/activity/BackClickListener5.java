/*
 * Click listener for the topic screen's back control: the debouncing base class calls doClick,
 * which passes the clicked view on to the activity's goBack.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener5 extends DebouncingOnClickListener {
    final ZhuanTiActivity_ViewBinding binding;
    final ZhuanTiActivity activity;

    BackClickListener5(ZhuanTiActivity_ViewBinding binding,
                       ZhuanTiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.goBack(view);
    }
}
