/*
 * Loads the next page when scrolling stops near the end of the list, by raising the fragment's
 * pageNumber and calling loadAd with the new value.
 */
package com.base.movie.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class GdtStreamScrollListener extends RecyclerView.OnScrollListener {
    final GDTContentStreamFragment fragment;

    GdtStreamScrollListener(GDTContentStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Example: with 20 items the check passes once item 18 or 19 is the last visible one.
            // The cast requires a LinearLayoutManager.
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= recyclerView.getLayoutManager().getItemCount() - 2) {// 判断滑到倒数第二条Item时开始预加载
                // The block is checked before the increment, so pageNumber does not advance while
                // loading is blocked.
                if (fragment.refreshBlocked) {
                    return;
                }
                fragment.pageNumber++;
                fragment.loadAd(fragment.pageNumber, true);
            }
        }
    }
}
