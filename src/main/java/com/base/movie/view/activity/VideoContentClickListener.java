/*
 * Routes debounced clicks on a MenuActivity.VideoHolder's content layout to that holder's
 * item_downloaded_video_content_layout with the clicked view; the ButterKnife base class drops
 * rapid repeat clicks.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoContentClickListener extends DebouncingOnClickListener {
    final MenuActivity$VideoHolder_ViewBinding binding;
    final MenuActivity.VideoHolder holder;

    VideoContentClickListener(MenuActivity$VideoHolder_ViewBinding viewBinding, MenuActivity.VideoHolder videoHolder) {
        this.binding = viewBinding;
        this.holder = videoHolder;
    }

    @Override
    public void doClick(View view) {
        holder.item_downloaded_video_content_layout(view);
    }
}
