/*
 * A centered share popup with icon and text entries for WeChat, WeChat Moments, QQ and QZone, plus
 * a skip entry. Each icon handler dismisses the window and then asks ShareHelper to share the app
 * to the matching SHARE_MEDIA, using the hosting activity. Each text handler calls the matching
 * icon handler, so both entries follow one path. The skip entry only dismisses the window.
 */
package com.base.movie.view.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.view.activity.BaseActivity;
import com.base.movie.view.activity.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePopupWindow extends BasePopupWindow {
    /**
     * Set by casting the constructor's context, so the popup must be created with a BaseActivity,
     * or a ClassCastException is thrown.
     */
    BaseActivity activity;

    public SharePopupWindow(Context context) {
        super(context);
        activity = (BaseActivity) context;
        initView();
    }

    private void initView() {
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_share, null));
        // Binding follows setContentView because it searches getContentView() for the clickable
        // views.
        ButterKnife.bind(this, getContentView());
        setOutsideTouchable(true);
    }

    public void showAtLocation(View parent) {
        // The popup is centered in the parent's window with no offset.
        super.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.iv_wechat)
    public void onIvWechatClick(View view) {
        // Dismisses first, then starts the share with the activity captured at construction.
        dismiss();
        ShareHelper.getInstance().shareApp(activity, SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.iv_wxcircle)
    public void onIvWxcircleClick(View view) {
        dismiss();
        ShareHelper.getInstance().shareApp(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.iv_qq)
    public void onQQClick(View view) {
        dismiss();
        ShareHelper.getInstance().shareApp(activity, SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.iv_qzone)
    public void onQzoneClick(View view) {
        dismiss();
        ShareHelper.getInstance().shareApp(activity, SHARE_MEDIA.QZONE);
    }

    /**
     * The text labels pass their clicks to the icon handlers, so any change to a share target
     * needs to be made only once.
     */
    @OnClick(R.id.tv_wechat)
    public void onTvWechatClick(View view) {
        onIvWechatClick(view);
    }

    @OnClick(R.id.tv_wxcircle)
    public void onTvWxcircleClick(View view) {
        onIvWxcircleClick(view);
    }

    @OnClick(R.id.tv_qq)
    public void onTvQQClick(View view) {
        onQQClick(view);
    }

    @OnClick(R.id.tv_qzone)
    public void onTvQzoneClick(View view) {
        onQzoneClick(view);
    }


    @OnClick(R.id.tv_jump)
    public void JumpOnClick() {
        dismiss();
    }

    public void onTitleChange(String title) {

    }
}
