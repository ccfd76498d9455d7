/*
 * ButterKnife binding for BaiduWebFragment: the constructor fills the fragment's five view fields
 * from the source view, and unbind sets them back to null. The package BaseFragment triggers it
 * through ButterKnife.bind right after inflating the layout.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.web.QYWebView;

public class BaiduWebFragment_ViewBinding implements Unbinder {
    private BaiduWebFragment target;

    @UiThread
    public BaiduWebFragment_ViewBinding(BaiduWebFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when no view has this id or the view has another type, and
        // names the field in the message.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mQyWebView = Utils.findRequiredViewAsType(source, R.id.x5_webView, "field 'mQyWebView'", QYWebView.class);
        target.mPreloadView = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mPreloadView'", LinearLayout.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadView'", ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.found_title, "field 'mTitleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaiduWebFragment target = this.target;
        // A second unbind call fails instead of doing nothing; target is nulled before the fields
        // so this check holds on the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mQyWebView = null;
        target.mPreloadView = null;
        target.mLoadView = null;
        target.mTitleView = null;
    }
}
