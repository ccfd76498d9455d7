/*
 * Binds the page's views to HomePagerFragment fields and wires the loading-layout tap. The
 * constructor looks up each required view by id and assigns it into the fragment. It also attaches
 * a HomePagerClickListener to the loading layout. unbind clears the same fields and detaches that
 * listener, so the fragment's null checks see null afterwards.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class HomePagerFragment_ViewBinding implements Unbinder {
    private HomePagerFragment target;
    private View loadingLayoutView;

    @UiThread
    public HomePagerFragment_ViewBinding(final HomePagerFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fg_home_rec_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_rec_home_swipe_refresh, "field 'mSwipeRefreshLayout'", QMUIPullRefreshLayout.class);
        // One lookup serves both the mLoadingLayout field and the click binding. It is kept so
        // unbind can remove the listener later.
        View loadingLayoutView = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout' and method 'OnClick'");
        target.mLoadingLayout = Utils.castView(loadingLayoutView, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
        this.loadingLayoutView = loadingLayoutView;
        loadingLayoutView.setOnClickListener(new HomePagerClickListener(this, target));
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mLoadingLayout = null;
        target.mLoadingView = null;
        target.mErrorText = null;
        loadingLayoutView.setOnClickListener(null);
        loadingLayoutView = null;
    }
}
