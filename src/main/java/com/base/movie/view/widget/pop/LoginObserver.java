/*
 * Receives the result of a login request as an RxJava Observer and applies it to local watch
 * records, the saved user and the window's login listener. onNext casts each value to UserResult
 * and hands it to handleResult. In handleResult a code of 0 only shows the server message, and any
 * other code is handled as a successful login. onError shows a cancel or failure toast and then
 * tells the listener the login was cancelled.
 */
package com.base.movie.view.widget.pop;

import android.app.PendingIntent;

import com.base.movie.db.help.HVideoHelp;
import com.base.movie.manager.UserAccountManager;
import com.base.movie.net.bean.CollectInfo;
import com.base.movie.net.bean.SubVBean;
import com.base.movie.net.bean.UserResult;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

 class LoginObserver implements Observer<Object> {
    LoginObserver(MediaLoginWindow window) {
        this.window = window;
    }
    final MediaLoginWindow window;
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {

        // The cast succeeds for null, which handleResult ignores, but throws ClassCastException
        // for any other type than UserResult.
        handleResult((UserResult) value);

    }
    public void handleResult(UserResult result)    {
        if(result==null){

            return;
        }
        // Code 0 shows the message and returns; stored records, the user and the listener are left
        // untouched.
        if(result.getCode()==0){
            ToastUtils.showAppToast(result.getMsg());
        }else {

            // Runs before any record is added, and it runs even when the response has no data or
            // an empty video_record.
            HVideoHelp.HELP.deleteSjAll();
            if(result.getData()!=null && result.getData().video_record!=null && result.getData().video_record.size()>0){
                for(int i=0;i<result.getData().video_record.size();i++){
                    SubVBean bean = new SubVBean();
                    CollectInfo collectInfo = result.getData().video_record.get(i);
                    bean.setV_id(collectInfo.getVideo_id());
                    bean.setV_img(collectInfo.getImg());
                    bean.setV_sbTitle(collectInfo.getSub_title());
                    bean.setV_title(collectInfo.getTitle());
                    bean.setV_index(collectInfo.getIndex());
                    // Each bean gets the local time at which it is copied, not a time from the
                    // server record.
                    bean.setTime(System.currentTimeMillis());

                    HVideoHelp.HELP.addSjVideo(bean);
                }
            }

            // saveUser receives getData() even when it is null, because only the record loop
            // checks the data for null.
            UserAccountManager.getInstance().saveUser(result.getData());
            ToastUtils.showAppToast("登入成功");
            if (window.loginListener != null) {
                window.loginListener.onLoginSuccess();
            }
        }

    }
    @Override
    public void onError(Throwable e) {
        // A PendingIntent.CanceledException counts as the user backing out, so it shows a cancel
        // toast and is not reported.
        if(e instanceof PendingIntent.CanceledException){
            ToastUtils.showAppToast("取消登入");
        }  else{
            ErrorReporter.report(e);
            ToastUtils.showAppToast("登入失败");
        }
        // Both a cancel and a real error end in onLoginCancel.
        if (window.loginListener != null) {
            window.loginListener.onLoginCancel();
        }
    }

    @Override
    public void onComplete() {

    }
}
