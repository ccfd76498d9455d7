/*
 * Forwards a click on an ad holder's bound view to the holder's OnClick method. The butterknife
 * debouncing base class drops clicks that arrive in quick succession, so only the first of a burst
 * reaches the holder.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsHolderClickListener extends DebouncingOnClickListener{

    final LiveFragment$LiveAdapter$AdsHolder_ViewBinding binding;

    final LiveFragment.LiveAdapter.AdsHolder holder;

    AdsHolderClickListener(LiveFragment$LiveAdapter$AdsHolder_ViewBinding binding,
                           LiveFragment.LiveAdapter.AdsHolder holder){
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.OnClick(view);
    }
}
