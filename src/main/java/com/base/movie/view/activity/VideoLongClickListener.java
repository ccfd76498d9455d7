/*
 * Forwards long clicks on a list row to its MenuActivity.VideoHolder; the holder's boolean result
 * tells Android whether the long click was consumed, and true stops a normal click from following.
 */
package com.base.movie.view.activity;

import android.view.View;

class VideoLongClickListener implements View.OnLongClickListener {
    final MenuActivity$VideoHolder_ViewBinding binding;
    final MenuActivity.VideoHolder holder;

    VideoLongClickListener(MenuActivity$VideoHolder_ViewBinding viewBinding, MenuActivity.VideoHolder videoHolder) {
        this.binding = viewBinding;
        this.holder = videoHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        return holder.onLongClick();
    }
}
