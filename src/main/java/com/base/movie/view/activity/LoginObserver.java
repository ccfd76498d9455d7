/*
 * Handles the outcome of a login request for LoginActivity, dismissing the loading indicator on
 * every result and error path. A cancelled PendingIntent shows a cancel toast, while other errors
 * are reported and shown as a failure toast. A result whose code is not 0 wipes the local watch
 * history, refills it from the server's video_record list, saves the user data through
 * UserAccountManager, then finishes the activity.
 */
package com.base.movie.view.activity;

import android.app.PendingIntent;

import com.base.movie.db.help.HVideoHelp;
import com.base.movie.manager.UserAccountManager;
import com.base.movie.net.bean.CollectInfo;
import com.base.movie.net.bean.SubVBean;
import com.base.movie.net.bean.UserResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LoginObserver implements Observer<UserResult> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UserResult userResult) {
        handleLoginResult(userResult);
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        if (e instanceof PendingIntent.CanceledException) {
            ToastUtils.showAppToast("取消登入");
        } else {
            ErrorReporter.report(e);
            ToastUtils.showAppToast("登入失败");
        }
    }

    @Override
    public void onComplete() {
    }

    final LoginActivity activity;

    LoginObserver(LoginActivity activity) {
        this.activity = activity;
    }

    public void handleLoginResult(UserResult userResult) {
        activity.dismissLoading();
        if (userResult == null) {
            return;
        }
        // Code 0 counts as failure here: the server message is shown and the activity stays open,
        // while any other code is treated as success.
        if (userResult.getCode() == 0) {
            ToastUtils.showAppToast(userResult.getMsg());
        } else {
            // Replace the local watch history with the records returned by the server
            HVideoHelp.HELP.deleteSjAll();
            SubVBean subVBean;
            // Missing data or a missing record list skips the refill, so after the delete above
            // the local history stays empty.
            if (userResult.getData() != null && userResult.getData().video_record != null) {
                if (userResult.getData().video_record.size() > 0) {
                    for (int i = 0; i < userResult.getData().video_record.size(); i++) {
                        subVBean = new SubVBean();
                        CollectInfo collectInfo = userResult.getData().video_record.get(i);
                        subVBean.setV_id(collectInfo.getVideo_id());
                        subVBean.setV_img(collectInfo.getImg());
                        subVBean.setV_sbTitle(collectInfo.getSub_title());
                        subVBean.setV_title(collectInfo.getTitle());
                        subVBean.setV_index(collectInfo.getIndex());
                        // Each record gets the current time at insert, not a time from the server.
                        subVBean.setTime(System.currentTimeMillis());
                        HVideoHelp.HELP.addSjVideo(subVBean);
                    }
                }
            }
            UserAccountManager.getInstance().saveUser(userResult.getData());
            ToastUtils.showAppToast("登入成功");
            activity.finish();
        }
    }
}
