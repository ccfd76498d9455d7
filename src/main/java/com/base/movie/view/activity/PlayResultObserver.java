/*
 * Handles the play-info response fetched for a source url on DownloadedActivity. A usable response
 * opens the caching page with the source url, the response and the first list item's picture. An
 * error, a null response, a status other than 0, or null or empty moves shows a failure toast
 * instead.
 */
package com.base.movie.view.activity;

import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.manager.ActivityLauncher;
import com.base.movie.net.bean.VPlayResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlayResultObserver implements Observer<VPlayResult> {
  final DownloadedActivity activity;

  final String sourceUrl;

  PlayResultObserver(DownloadedActivity activity, String sourceUrl) {
    this.activity = activity;
    this.sourceUrl = sourceUrl;
  }

  @Override
  public void onNext(VPlayResult result) {
    onPlayResult(result);
  }

  @Override
  public void onError(Throwable e) {
    if (activity.isFinishing()) {
      return;
    }
    activity.dismissLoading();
    ToastUtils.showToast(activity.activity,"获取剧集信息失败");
  }

  public void onPlayResult(VPlayResult response) {
    activity.dismissLoading();
    if (response == null || response.getStatus() != 0 || response.getMoves() == null || response.getMoves().size() <= 0) {
      // Loading was already hidden above, so a finishing activity still loses its indicator. Only
      // the toast is skipped.
      if (activity.isFinishing()) {
        return;
      }
      ToastUtils.showToast(activity.activity,"获取剧集信息失败");
    } else {
      DownloadVideoInfo data = activity.adapter.getItem(0);
      // If the adapter has no first item, picUrl is passed on as null.
      String picUrl = data == null ? null : data.getPicUrl();
      ActivityLauncher.openCachingPageWithPic(activity.activity,sourceUrl,response,null,null,picUrl);
    }
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onSubscribe(Disposable d) {
  }
}
