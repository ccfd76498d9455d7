/*
 * Debounced click listener that passes each click on a bound ad row view to the AdsHolder's
 * OnClick method, holding the creating ViewBinding alongside the holder.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsHolderClickListener2 extends DebouncingOnClickListener {
    final VideoSortFragment$AdsHolder_ViewBinding binding;
    final VideoSortFragment.AdsHolder holder;

    AdsHolderClickListener2(VideoSortFragment$AdsHolder_ViewBinding binding, VideoSortFragment.AdsHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.OnClick(v);
    }
}
