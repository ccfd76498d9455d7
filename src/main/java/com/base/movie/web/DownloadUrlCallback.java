/*
 * Receives the result of a download-URL request for JsBridge and reports the outcome through
 * owner.activity. On error, the saved download record for this URL and path is deleted, a failure
 * toast is shown and the loading indicator is dismissed. On completion, a start toast is shown and
 * loading is dismissed.
 */
package com.base.movie.web;

import com.base.movie.R;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.view.activity.ToastUtils;

import io.reactivex.disposables.Disposable;

class DownloadUrlCallback implements io.reactivex.Observer{
    final String downloadUrl;
    final String filePath;
    final JsBridge owner;
    DownloadUrlCallback(JsBridge owner,String downloadUrl, String filePath) {
           this.owner=owner;
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
    }

    @Override
    public void onNext(Object downloadInfo1) {
        // The cast throws ClassCastException if the observable emits anything other than a String.
        handleNext((String) downloadInfo1);
    }

    public void handleNext(String path) {

    }

    @Override
    public void onError(Throwable e) {
        DownLoadHelp.HELP.delete(downloadUrl, filePath);
        ToastUtils.showToast(owner.activity, owner.activity.getString(R.string.download_url_error_pop));
        owner.activity.dismissLoading();

    }

    @Override
    public void onComplete() {
        ToastUtils.showToast(owner.activity, owner.activity.getString(R.string.download_more_start_pop));
        owner.activity.dismissLoading();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

}
