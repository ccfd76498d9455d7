/*
 * Click listener for the topic screen's reload control: the debouncing base class calls doClick,
 * which passes the clicked view on to the activity's reLoad.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReloadClickListener extends DebouncingOnClickListener {
    final ZhuanTiActivity_ViewBinding binding;
    final ZhuanTiActivity activity;

    ReloadClickListener(ZhuanTiActivity_ViewBinding binding,
                        ZhuanTiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.reLoad(view);
    }
}
