/*
 * Turns social login callbacks into events on an RxJava emitter. A completed authorization emits
 * the user info built by the account manager. An error, or a cancel, ends the stream with an
 * error; the cancel case raises a CanceledException carrying the platform name.
 */
package com.base.movie.manager;

import android.app.PendingIntent;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.ObservableEmitter;

import java.util.Map;

class ShareAuthListener implements UMAuthListener {
    final UserAccountManager shareManager;
    final ObservableEmitter emitter;

    ShareAuthListener(UserAccountManager shareManager, ObservableEmitter emitter) {
        super();
        this.shareManager = shareManager;
        this.emitter = emitter;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // The returned field map is passed on as given, and only a value is emitted; the stream is
        // not completed here.
        emitter.onNext(shareManager.buildUmUserInfo(share_media, map));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        try {
            emitter.onError(throwable);
        } catch (Exception e) {
            emitter.onError(throwable);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        // Callers can tell a cancel from a failure by this exception type.
        emitter.onError(new PendingIntent.CanceledException(share_media.name()));
    }
}
