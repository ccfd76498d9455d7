/*
 * Turns the server's collected-video list into SubVBean rows for MenuActivity's adapter, and
 * copies each row into the local store as well. The reply is only applied while the activity is
 * alive and both the result and its data list are non-null; otherwise the loading view is left as
 * it is. A stream error switches the loading view to its error state. An empty list shows the
 * empty layout with a hint and disables the edit menu.
 */
package com.base.movie.view.activity;

import android.view.View;

import com.base.movie.db.help.HVideoHelp;
import com.base.movie.net.bean.CollectInfo;
import com.base.movie.net.bean.CollectListResult;
import com.base.movie.net.bean.SubVBean;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CollectListObserver implements Observer {
    final MenuActivity activity;

    CollectListObserver(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        activity.mLoadingView.showError();
    }

    @Override
    public void onNext(Object obj) {
        handleCollectList((CollectListResult) obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void handleCollectList(CollectListResult collectListResult) {
        // A reply that arrives after the activity started finishing is dropped, so no views of a
        // closing screen are touched.
        if (activity.isFinishing()) {
            return;
        }
        ArrayList viewItems;
        if (collectListResult == null) {
            return;
        }
        if (collectListResult.getData() == null) {
            return;
        }
        this.activity.mLoadingView.hideLoading();
        viewItems = new ArrayList();
        Iterator it = collectListResult.getData().iterator();
        while (it.hasNext()) {
            CollectInfo collectInfo = (CollectInfo) it.next();
            SubVBean subVBean = new SubVBean();
            subVBean.setV_id(collectInfo.getVideo_id());
            subVBean.setV_sbTitle(collectInfo.getSub_title());
            subVBean.setV_img(collectInfo.getImg());
            subVBean.setV_index(collectInfo.getIndex());
            subVBean.setV_title(collectInfo.getTitle());
            subVBean.setTime(collectInfo.getTime());
            viewItems.add(subVBean);
            // Each server item is written locally as it is converted, so the local store mirrors
            // the list about to be shown.
            HVideoHelp.HELP.addSjVideo(subVBean);
        }
        if (viewItems.size() > 0) {
            activity.mEmptyLayout.setVisibility(View.GONE);
            activity.adapter.setItems(viewItems);
        } else {
            activity.mEmptyLayout.setVisibility(View.VISIBLE);
            activity.mEmptyLayout.setEmptyText("可以试试看收藏的视频哦");
            activity.mMenu.setText("编辑");
            activity.mMenu.setEnabled(false);
        }
    }
}
