/*
 * Receives the detail screen's video list from an RxJava stream and pushes it into the activity. A
 * non-empty list hides the loading view, sets the title from the topic and hands the list to the
 * adapter. An error only shows a toast.
 */
package com.base.movie.view.activity;

import com.base.movie.net.bean.subject.SjVideo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 订阅者 处理返回数据
 */
class VideoListObserver implements Observer {
    final ZhuanTiDetailActivity activity;

    VideoListObserver(ZhuanTiDetailActivity activity) {
        this.activity = activity;
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onNext(Object value) {
        // Each emitted value is cast to List, so the stream must emit lists.
        List list = (List) value;
        showVideos(list);
    }

    public void onError(Throwable e) {
        ToastUtils.showToast(this.activity
                .getBaseContext(), "数据加载错误，点击重试");
    }

    public void onComplete() {

    }

    public void showVideos(List<SjVideo> list) {
        // A null or empty list changes nothing, which leaves the loading view shown.
        if ((list != null) && (list.size() > 0)) {
            this.activity.hideLoading();
            if (this.activity.topic != null)
                this.activity.mTitle.setText(this.activity
                        .topic.getTitle());
            if (this.activity.adapter != null)
                this.activity.adapter.setItems(list);
        }
    }
}
