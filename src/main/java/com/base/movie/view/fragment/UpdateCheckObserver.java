/*
 * Handles the update-check config response for MyFragment. The loading indicator is hidden first,
 * then a code 1 result with config info passes its version info to the fragment's checkVersion.
 * Every other outcome shows a failure toast. On a stream error, a network check picks between a
 * no-network toast and that failure toast.
 */
package com.base.movie.view.fragment;

import com.base.movie.AppContext;
import com.base.movie.net.bean.ConfigInfo;
import com.base.movie.net.bean.ConfigResult;
import com.base.movie.net.bean.VersionInfo;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UpdateCheckObserver implements Observer<ConfigResult>{

    final MyFragment fragment;

    UpdateCheckObserver(MyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onNext(ConfigResult configResult) {
        handleConfig(configResult);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        fragment.hideLoading();
        // Uses the application context, so the check does not depend on the fragment still being
        // attached.
        if (!NetworkUtils2.isNetworkAvailable(AppContext.getInstance())){
            ToastUtils.showAppToast("没有网络");
        }else {
            ToastUtils.showAppToast("检查更新失败");
        }
    }

    public void handleConfig(ConfigResult configResult){
        fragment.hideLoading();
        if (configResult!=null && configResult.getCode() == 1){
            ConfigInfo info = configResult.getConfigInfo();
            // A finishing activity, null config info, a null result or a code other than 1 all
            // fall through to the failure toast below.
            if (info!=null && !fragment.isActivityFinishing()){
                VersionInfo versionInfo = info.getVersionInfo();
                fragment.checkVersion(versionInfo);
                return;
            }
        }
        ToastUtils.showAppToast("检查更新失败");
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }



}
