package com.base.movie.view.activity;

import android.view.View;

/**
 * Passes long presses on tv_paly to testOnOff. Its return value decides whether the press is
 * consumed.
 */
class PlayLongClickListener implements View.OnLongClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    PlayLongClickListener(TestActivity_ViewBinding vb, TestActivity va) {
        binding = vb;
        activity = va;
    }

    @Override
    public boolean onLongClick(View view) {
        return activity.testOnOff();
    }
}
