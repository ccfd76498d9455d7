/*
 * Divider decoration for the live list. It reports every view holder other than
 * LiveFragment.LiveAdapter.TitleHolder as skipped, and it always asks to skip the last divider.
 */
package com.base.movie.view.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.base.movie.view.activity.DividerItemDecoration;

class LiveLayoutManager extends DividerItemDecoration {
    final LiveFragment fragment;

    LiveLayoutManager(LiveFragment fragment, Context context, int i) {
        super(context, i);
        this.fragment = fragment;
    }

    @Override
    public boolean shouldSkipViewHolder(RecyclerView.ViewHolder viewHolder) {
        return !(viewHolder instanceof LiveFragment.LiveAdapter.TitleHolder);
    }

    @Override
    public boolean shouldSkipLastDivider() {
        return true;
    }
}
