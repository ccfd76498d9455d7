package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the depot ad image to AdsHolder.OnClick. The debouncing base ignores rapid
 * repeat clicks.
 */
class AdsClickListener extends DebouncingOnClickListener {
    final PianKuActivity$DepotAdapter$AdsHolder_ViewBinding binding;
    final PianKuActivity.DepotAdapter.AdsHolder holder;

    AdsClickListener(PianKuActivity$DepotAdapter$AdsHolder_ViewBinding vb, PianKuActivity.DepotAdapter.AdsHolder ah) {
        binding = vb;
        holder = ah;
    }
    @Override
    public void doClick(View view) {
        holder.OnClick(view);
    }
}
