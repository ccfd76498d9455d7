/*
 * Processes the result of an add-to-watch-list request for one SubVBean. Code 1 means success: the
 * bean is stored locally via HVideoHelp and a success toast appears. Any other code, or an error
 * from the stream, shows a failure toast and puts the add icon on the activity's menu view.
 */
package com.base.movie.view.activity;

import com.base.movie.R;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.net.bean.SampleResult;
import com.base.movie.net.bean.SubVBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AddSeeListRetryObserver implements Observer {
    final VideoDetailActivity activity;
    final SubVBean bean;

    AddSeeListRetryObserver(VideoDetailActivity activity, SubVBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onNext(Object o) {
        // Assumes each emitted item is a SampleResult; anything else fails the cast.
        onAddResult((SampleResult) o);
    }

    public void onAddResult(SampleResult result) {
        // Local storage follows the server's confirmation and is skipped for every other code.
        if (result.getCode() == 1) {
            HVideoHelp.HELP.addSjVideo(bean);
            ToastUtils.showAppToast("已加入看单");
        } else {
            ToastUtils.showAppToast("加入看单失败");
            if (activity.mVideoMenu != null) {
                activity.mVideoMenu.setImageResource(R.drawable.play_icon_add_black);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Network or parse failures take the same path as a non-1 code: a failure toast plus the
        // icon reset.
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
