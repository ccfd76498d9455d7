/*
 * Maps a seek bar's 0–100 progress onto the music stream volume; VideoMoreSetView.showFor supplies
 * the stream's maximum as volume and the AudioManager that applies the new level.
 */
package com.base.movie.view.widget.media;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * 声音监听
 */
class SoundSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoMoreSetView view;
    final float volume;
    final AudioManager audioManager;

    SoundSeekListener(VideoMoreSetView view, float volume, AudioManager audioManager) {
        this.view = view;
        this.volume = volume;
        this.audioManager = audioManager;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 设置声音
        int currentVolume = (int) (progress / 100f * volume);
        // Progress 50 with a maximum of 15 gives (int)(0.5 * 15) = 7, truncated toward zero. Flag
        // 0 changes the level without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
