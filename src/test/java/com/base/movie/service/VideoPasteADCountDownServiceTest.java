package com.base.movie.service;

import android.os.Looper;

import com.base.movie.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPasteADCountDownServiceTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private boolean noAdWindowOver() {
        shadowOf(Looper.getMainLooper()).idle();
        return AppContext.getBoolean2("sp_key_is_play_video_spread_ist_tail", false);
    }

    @Test
    public void countdownEndsNoAdWindowAndSecondStartRestartsIt() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        AppContext.putInt("sp_key_no_ad_time", 5);
        // What QyVideoView.onPasteAdFinished does before it starts the service.
        AppContext.putBoolean("sp_key_is_play_video_spread_ist_tail", false);

        ServiceController<VideoPasteADCountDownService> controller =
                Robolectric.buildService(VideoPasteADCountDownService.class).create().startCommand(0, 1);
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        assertFalse(noAdWindowOver());

        controller.startCommand(0, 2);
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        assertFalse("second start restarts the countdown", noAdWindowOver());

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(noAdWindowOver());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
