/*
 * Click handler for a video row's content layout: it holds a binding and a VideoHolder, and each
 * click that the debouncing base class lets through goes to the holder's
 * item_downloaded_video_content_layout with the clicked view.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContentClickListener extends DebouncingOnClickListener {
    final CacheOfflineActivity$VideoHolder_ViewBinding binding;
    final CacheOfflineActivity.VideoHolder holder;

    ContentClickListener(CacheOfflineActivity$VideoHolder_ViewBinding binding, CacheOfflineActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.item_downloaded_video_content_layout(view);
    }
}
