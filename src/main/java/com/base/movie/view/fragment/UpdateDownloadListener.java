/*
 * Drives the update download's UI for MyFragment. Progress callbacks update the update window's
 * progress bar. Success either installs the APK or shows the update window again, and failure
 * shows a toast chosen by the error type. When fromSetting is true, success records an app_update
 * event with type setting, checks the APK and installs it. When it is false, success shows the
 * update window again for versionInfo. Success and failure work is posted to the fragment's
 * handler, while progress is posted to the activity's UI thread.
 */
package com.base.movie.view.fragment;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.download.DownloadError;
import com.base.movie.download.DownloadListener2;
import com.base.movie.download.DownloadManager2;
import com.base.movie.download.DownloadNotifier;
import com.base.movie.net.bean.VersionInfo;
import com.base.movie.view.activity.AppPackageUtils;
import com.base.movie.view.activity.ToastUtils;
import com.tencent.stat.StatService;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Properties;

class UpdateDownloadListener implements DownloadListener2{

    final MyFragment fragment;

    /**
     * Sets the precision of each progress value before it reaches the bar.
     */
    final DecimalFormat format;

    final boolean fromSetting;

    final VersionInfo versionInfo;

    UpdateDownloadListener(MyFragment fragment, DecimalFormat format, boolean fromSetting, VersionInfo versionInfo){
        this.fragment = fragment;
        this.format = format;
        this.fromSetting = fromSetting;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String path, long curLength, long totalLength) {
        // Percentage of bytes received, for example 512 of 2048 gives 25.0. A totalLength of 0
        // gives Infinity or NaN from float division rather than an exception.
        float totalSize = (float)curLength/(float)totalLength*100f;
        if (fragment.updateWindow != null &&
                fragment.updateWindow.mUpdateProgress!=null && !fragment.isActivityFinishing()){
            fragment.getActivity().runOnUiThread(()->{
                if (fragment.updateWindow.mUpdateProgress != null) {
                    // The value is formatted and parsed back, so the bar gets the format's
                    // precision. The null check is repeated because the window's progress view can
                    // change before the posted block runs.
                    fragment.updateWindow.mUpdateProgress.setProgress(Float.parseFloat(format.format(totalSize)));
                }
            });
        }
    }

    @Override
    public void onFileReady(String path, File file) {
    }

    @Override
    public void onSuccess(String path, String curPath) {
        fragment.handler.post(()-> {
            if (fromSetting){
                Properties prop = new Properties();
                prop.put("type", "setting");
                StatService.trackCustomKVEvent(AppContext.getInstance(), "app_update", prop);
                // Validity is checked on AppConfig.apkInstallPath, while installation uses the
                // curPath reported by the download.
                if (AppPackageUtils.isApkPackageValid(AppConfig.apkInstallPath)){
                    AppPackageUtils.installApk(fragment.getContext(), curPath);
                }else {
                    ToastUtils.showAppToast(fragment.getString(R.string.app_down_error));
                }
            }else {
                fragment.showUpdateWindow(versionInfo,true);
            }
            
        });
        // Runs at once on the calling thread, not through the handler, and sets the bar to 100 so
        // it reads full even if the last progress value was lower.
        if (fragment.updateWindow != null && !fragment.isActivityFinishing() &&
                fragment.updateWindow.mUpdateProgress!=null){
            fragment.updateWindow.mUpdateProgress.setProgress(100f);
        }
    }

    @Override
    public void onFailure(String path, DownloadError error) {
        fragment.handler.post(()->{
            // Nothing is shown once the activity is finishing.
            if (fragment.isActivityFinishing()){
                return;
            }else {
                // A repeat download leaves the running download alone. Network and other errors
                // cancel the download by versionInfo's URL before their toast.
                if (error.getErrorType() == DownloadError.ErrorType.REPEAT_DOWNLOAD){
                    ToastUtils.showToast(AppContext.getInstance(),"正在更新，请稍后重试");
                }else if (error.getErrorType() == DownloadError.ErrorType.NETWORK_ERROR){
                    DownloadManager2.getInstance().cancel(versionInfo.getDownloadUrl());
                    ToastUtils.showToast(AppContext.getInstance(),"网络错误");
                }else {
                    DownloadManager2.getInstance().cancel(versionInfo.getDownloadUrl());
                    ToastUtils.showToast(AppContext.getInstance(), fragment.getString(R.string.setting_update_failure));
                }
            }
        });
    }

    @Override
    public void onMessage(String path, String msg) {
        // Messages are passed on to DownloadNotifier together with this listener and the download
        // path.
        DownloadNotifier.notifyMessage(this, path, msg);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onFinish() {

    }
}
