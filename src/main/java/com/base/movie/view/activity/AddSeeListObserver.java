/*
 * Handles the server reply to adding a SubVBean to the watch list. On a code of 1 it records the
 * video locally through HVideoHelp and shows a success toast. Otherwise, or on a stream error, it
 * shows a failure toast and sets the activity's menu icon to the add drawable.
 */
package com.base.movie.view.activity;

import com.base.movie.R;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.net.bean.SampleResult;
import com.base.movie.net.bean.SubVBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AddSeeListObserver implements Observer {
    final VideoDetailActivity activity;
    final SubVBean bean;

    AddSeeListObserver(VideoDetailActivity activity, SubVBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the stream emits SampleResult; any other type throws
        // ClassCastException.
        onAddResult((SampleResult) o);
    }

    public void onAddResult(SampleResult result) {
        // The local record is written only after the server reports code 1.
        if (result.getCode() == 1) {
            HVideoHelp.HELP.addSjVideo(bean);
            ToastUtils.showAppToast("已加入看单");
        } else {
            ToastUtils.showAppToast("加入看单失败");
            // Put the add icon back so the menu does not suggest the video was added; this is
            // skipped when the view is null.
            if (activity.mVideoMenu != null) {
                activity.mVideoMenu.setImageResource(R.drawable.play_icon_add_black);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showAppToast("加入看单失败");
        if (activity.mVideoMenu != null) {
            activity.mVideoMenu.setImageResource(R.drawable.play_icon_add_black);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
