/*
 * Sends a click on a history item's bound view to the holder's goWebPage method. The butterknife
 * debouncing base class ignores clicks that arrive in quick succession, so a double tap opens only
 * once.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryHolderClickListener extends DebouncingOnClickListener{

    final MyFragment$HistoryAdapter$HViewHolder_ViewBinding binding;

    final MyFragment.HistoryAdapter.HViewHolder holder;

    HistoryHolderClickListener(MyFragment$HistoryAdapter$HViewHolder_ViewBinding binding,
                               MyFragment.HistoryAdapter.HViewHolder holder){
        this.binding = binding;
        this.holder = holder;
    }


    @Override
    public void doClick(View view) {
        holder.goWebPage();
    }
}
