/*
 * Maps a seek bar's 0–100 progress to the window's screen brightness; VideoMoreSetView.showFor
 * builds it with the window's own layout params, which it edits in place and writes back on each
 * progress change.
 */
package com.base.movie.view.widget.media;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.SeekBar;

/**
 * 设置亮度
 */
class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoMoreSetView view;
    final WindowManager.LayoutParams params;
    final Activity activity;

    BrightnessSeekListener(VideoMoreSetView view, WindowManager.LayoutParams params, Activity activity) {
        this.view = view;
        this.params = params;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 设置亮度
        params.screenBrightness = (float) (progress / 100.0);
        // Progress 40 gives 40 / 100.0 = 0.4; the edited params take effect only once set back on
        // the window. fromUser is not checked, so any progress change writes here.
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
