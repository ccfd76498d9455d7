/*
 * Countdown timer that does nothing on each tick. When the whole period ends, it posts one
 * TimerRefreshEvent to the default EventBus.
 */
package com.base.movie.service;

import android.os.CountDownTimer;

import com.base.movie.net.bean.event.TimerRefreshEvent;

import org.greenrobot.eventbus.EventBus;

class RefreshTimer extends CountDownTimer {
    final TimerService service;

    RefreshTimer(TimerService service, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    /**
     * Ticks are ignored, and only the end of the full period has an effect.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        TimerRefreshEvent event = new TimerRefreshEvent();
        EventBus.getDefault().post(event);
    }
}
