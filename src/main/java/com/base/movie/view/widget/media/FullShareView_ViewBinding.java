/*
 * Connects a FullShareView to its inflated layout. The constructor assigns the two view fields and
 * installs a click listener on each of the twelve clickable views, keeping a reference to each
 * one. unbind reverses this by clearing the target's fields, removing every listener and dropping
 * the view references, and it may run only once per binding.
 */
package com.base.movie.view.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class FullShareView_ViewBinding implements Unbinder {
    private FullShareView target;

    /**
     * These references exist only so unbind can remove the listeners it installed; FullShareView
     * declares no fields for these views.
     */
    private View viewIvShareWxcircle;
    private View viewTvShareWxcircle;
    private View viewIvShareWechat;
    private View viewTvShareWechat;
    private View viewIvShareQq;
    private View viewTvShareQq;
    private View viewIvShareQzone;
    private View viewTvShareQzone;
    private View viewIvShareWeibo;
    private View viewTvShareWeibo;
    private View viewIvNextGuide;
    private View viewRlRoot;

    /**
     * Must run on the UI thread after the layout has been inflated into source, since every lookup
     * searches source.
     */
    @UiThread
    public FullShareView_ViewBinding(final FullShareView target, View source) {
        this.target = target;

        // Both field lookups fail with an exception if the layout lacks the id or the view has
        // another type.
        target.mRlShareControl = Utils.findRequiredViewAsType(source, R.id.rl_share_control, "field 'mRlShareControl'", RelativeLayout.class);
        target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsText'", TextView.class);
        View view;
        // findRequiredView also fails when the id is missing; its description string names the
        // handler method so that the failure message points at it.
        view = Utils.findRequiredView(source, R.id.iv_share_wxcircle, "method 'onShareWxcircleClick'");
        viewIvShareWxcircle = view;
        view.setOnClickListener(new FullShareWxcircleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_share_wxcircle, "method 'onShareWxcircleClick1'");
        viewTvShareWxcircle = view;
        view.setOnClickListener(new FullShareWxcircleClick1Listener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_share_wechat, "method 'onShareWechatClick'");
        viewIvShareWechat = view;
        view.setOnClickListener(new FullShareWechatClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_share_wechat, "method 'onShareWechatClick1'");
        viewTvShareWechat = view;
        view.setOnClickListener(new FullShareWechatClick1Listener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_share_qq, "method 'onShareQqClick'");
        viewIvShareQq = view;
        view.setOnClickListener(new FullShareQqClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onShareQqClic1k'");
        viewTvShareQq = view;
        view.setOnClickListener(new FullShareQqClick1Listener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_share_qzone, "method 'onShareQzoneClick'");
        viewIvShareQzone = view;
        view.setOnClickListener(new FullShareQzoneClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_share_qzone, "method 'onShareQzoneClick1'");
        viewTvShareQzone = view;
        view.setOnClickListener(new FullShareQzoneClick1Listener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_share_weibo, "method 'onShareWeiboClick'");
        viewIvShareWeibo = view;
        view.setOnClickListener(new FullShareWeiboClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_share_weibo, "method 'onShareWeiboClick1'");
        viewTvShareWeibo = view;
        view.setOnClickListener(new FullShareWeiboClick1Listener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_next_guide, "method 'onNextClicked'");
        viewIvNextGuide = view;
        view.setOnClickListener(new FullShareNextClickListener(this, target));
        // The root view also gets a listener, tied in its description to rootClick, which slides
        // the panel out.
        view = Utils.findRequiredView(source, R.id.rl_root, "method 'rootClick'");
        viewRlRoot = view;
        view.setOnClickListener(new FullShareRootClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FullShareView target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlShareControl = null;
        target.mTipsText = null;

        // Each listener is removed before its view reference is nulled, since after nulling there
        // is no way left to reach that view.
        viewIvShareWxcircle.setOnClickListener(null);
        viewIvShareWxcircle = null;
        viewTvShareWxcircle.setOnClickListener(null);
        viewTvShareWxcircle = null;
        viewIvShareWechat.setOnClickListener(null);
        viewIvShareWechat = null;
        viewTvShareWechat.setOnClickListener(null);
        viewTvShareWechat = null;
        viewIvShareQq.setOnClickListener(null);
        viewIvShareQq = null;
        viewTvShareQq.setOnClickListener(null);
        viewTvShareQq = null;
        viewIvShareQzone.setOnClickListener(null);
        viewIvShareQzone = null;
        viewTvShareQzone.setOnClickListener(null);
        viewTvShareQzone = null;
        viewIvShareWeibo.setOnClickListener(null);
        viewIvShareWeibo = null;
        viewTvShareWeibo.setOnClickListener(null);
        viewTvShareWeibo = null;
        viewIvNextGuide.setOnClickListener(null);
        viewIvNextGuide = null;
        viewRlRoot.setOnClickListener(null);
        viewRlRoot = null;
    }
}
