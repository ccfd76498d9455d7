/*
 * Reads a delay in seconds from AppContext and schedules one RxJava emission after that delay, on
 * the io scheduler. The emission is delivered on the main thread to a CountDownObserver, which
 * calls onDestroy. onDestroy writes the AppContext flag, disposes the pending work and calls
 * stopSelf. onCreate and every onStartCommand restart the countdown from the full delay.
 */
package com.base.movie.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.base.movie.AppContext;
import io.reactivex.observers.DisposableObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时结束后标记插播广告状态并销毁自身
 * sp_key_no_ad_time 配置为 0 时直接销毁自身
 */
public class VideoPasteADCountDownService extends Service{
    /**
     * Created by the first startCountDown and reused afterwards. clear disposes a pending
     * countdown but keeps the container usable for the next add, while dispose in onDestroy does
     * not.
     */
    private CompositeDisposable subscription;
    @Override
    public void onCreate() {
        super.onCreate();
        startCountDown();
    }

    /**
     * The first start runs onCreate and then this, so the countdown is set up twice. Each call
     * clears the earlier countdown first.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startCountDown();
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void startCountDown() {
        if (subscription == null) {
            subscription = new CompositeDisposable();
        } else {
            subscription.clear();
        }
        // Delay in seconds. With the default of 120, the observer fires 120 seconds after the
        // latest start.
        int time = AppContext.getInt("sp_key_no_ad_time", 120);
        if (time == 0) {//为零时销毁自身
            onDestroy();
        } else {
            // take(1) keeps only the first tick, which comes after the initial delay, so the zero
            // period never yields a second emission.
            Disposable dis = Observable.interval(time, 0L, TimeUnit.SECONDS)
                    .take(1L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(createObserver());
            subscription.add(dis);
        }
    }
    private DisposableObserver<Object> createObserver() {
        return new CountDownObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Written on every destroy, so the flag is set even when the service is stopped before the
        // countdown ends.
        AppContext.putBoolean("sp_key_is_play_video_spread_ist_tail", true);
        subscription.dispose();
        stopSelf();
    }

}
