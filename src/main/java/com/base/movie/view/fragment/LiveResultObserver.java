/*
 * Turns a live response into the flat row list the fragment's adapter shows, and switches the
 * fragment between its retry message and its content. Each group becomes a type-1 title row
 * followed by that group's items. Failures show the retry text, and both a failure and completion
 * stop the swipe refresh.
 */
package com.base.movie.view.fragment;

import com.base.movie.net.bean.live.LiveBean;
import com.base.movie.net.bean.live.LiveResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class LiveResultObserver implements Observer<LiveResult> {
    final LiveFragment fragment;

    LiveResultObserver(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(LiveResult liveResult) {
        handleResult(liveResult);
    }

    public void handleResult(LiveResult result) {
        // A null response or any code other than 1 counts as a failure.
        if (result == null || result.getCode() != 1) {
            fragment.showLoading2("数据错误，点击重试");
            return;
        }
        List<LiveResult.LiveItem> liveItemList = result.getData();

        // A null data list is an error, while an empty list still hides the loading view and gives
        // the adapter an empty list.
        if (liveItemList != null) {
            List<LiveBean> liveBeanList = new ArrayList<>();
            if (liveItemList.size() > 0) {
                for (int i = 0; i < liveItemList.size(); i++) {
                    LiveResult.LiveItem item = liveItemList.get(i);
                    LiveBean liveBean = new LiveBean();
                    liveBean.setTitle(item.getTitle());
                    // Type 1 marks a title row. With groups A (2 items) and B (1 item) and ad info
                    // present, the rows are: title A, A1, A2, a row of type fragment.liveType,
                    // title B, B1.
                    liveBean.setType(1);
                    liveBeanList.add(liveBean);
                    liveBeanList.addAll(item.getData());
                    // an extra entry follows the first group when there is ad info
                    if (i == 0 && fragment.adsInfo != null) {
                        LiveBean bean1 = new LiveBean();
                        bean1.setType(fragment.liveType);
                        liveBeanList.add(bean1);
                    }
                }
            }
            fragment.hideLoading2();
            fragment.adapter.setData(liveBeanList);
        } else {
            fragment.showLoading2("数据错误，点击重试");
        }
    }

    @Override
    public void onError(Throwable th) {
        fragment.showLoading2("数据错误，点击重试");
        // Stops the refresh animation as a finished request does.
        onComplete();
    }

    @Override
    public void onComplete() {
        // Runs after a successful stream and also from onError, so the spinner stops either way; a
        // null swipeRefreshLayout is skipped.
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
