/*
 * Presents a panel of share targets for the playing movie; showShare opens it and hide or a tap on
 * the root dismisses it. Callers must set the activity and share callback before sharing works,
 * and showShare supplies the movie info that each share call passes to ShareHelper. The share
 * controls stay hidden until the user taps the next-guide button, which stores a preference flag
 * so that later calls to showShare reveal the controls at once. Each share target has an icon
 * handler and a label handler, the label one delegating to the icon one, and each share also
 * records a StatService custom event.
 */
package com.base.movie.view.widget.media;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.view.activity.ShareHelper;
import com.base.movie.view.activity.SlideAnimator;
import com.tencent.stat.StatService;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class FullShareView extends LinearLayout {
    @BindView(R.id.rl_share_control)
    RelativeLayout mRlShareControl;
    @BindView(R.id.tv_tips)
    TextView mTipsText;
    /**
     * Passed unchanged to every shareVideo call; set through setVideoShareCallBack.
     */
    ShareHelper.ShareCallback videoShareCallBack;
    Activity activity;
    /**
     * Stored by showShare and handed to every shareVideo call as the item being shared.
     */
    MovieResult.MsgInfo msgInfo;


    public FullShareView(Context context) {
        this(context, null);
    }

    public FullShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_playing_share, this, true);
        ButterKnife.bind(this, view);
        // The controls start hidden; showShare later decides from the stored flag whether the
        // guide has been passed.
        mRlShareControl.setVisibility(View.GONE);
        // The tip text is built at runtime so that it can include the app name from the string
        // resources.
        mTipsText.setText("说明：分享成功后必须点击“返回" + context.getString(R.string.app_main_name)
                + "”方可继续观看影片，否则无效");
    }


    @OnClick(R.id.iv_share_wxcircle)
    public void onShareWxcircleClick(View view) {
        // Without an activity from setActivity, the click is ignored and no event is tracked.
        if (activity == null || this.getContext() == null) {
            return;
        }
        ShareHelper.getInstance().shareVideo(activity, SHARE_MEDIA.WEIXIN_CIRCLE, msgInfo, videoShareCallBack);
        StatService.trackCustomEvent(getContext(), "share_click_weichat_circle");
    }

    @OnClick(R.id.tv_share_wxcircle)
    public void onShareWxcircleClick1(View view) {
        onShareWxcircleClick(view);
    }

    @OnClick(R.id.iv_share_wechat)
    public void onShareWechatClick(View view) {
        if (activity == null || this.getContext() == null) {
            return;
        }
        ShareHelper.getInstance().shareVideo(activity, SHARE_MEDIA.WEIXIN, msgInfo, videoShareCallBack);
        StatService.trackCustomEvent(getContext(), "share_click_weichat");
    }

    @OnClick(R.id.tv_share_wechat)
    public void onShareWechatClick1(View view) {
        onShareWechatClick(view);
    }

    @OnClick(R.id.iv_share_qq)
    public void onShareQqClick(View view) {
        if (activity == null || this.getContext() == null) {
            return;
        }
        ShareHelper.getInstance().shareVideo(activity, SHARE_MEDIA.QQ, msgInfo, videoShareCallBack);
        StatService.trackCustomEvent(getContext(), "share_click_qq");
    }

    @OnClick(R.id.tv_share_qq)
    public void onShareQqClic1k(View view) {
        onShareQqClick(view);
    }

    @OnClick(R.id.iv_share_qzone)
    public void onShareQzoneClick(View view) {
        if (activity == null || this.getContext() == null) {
            return;
        }
        ShareHelper.getInstance().shareVideo(activity, SHARE_MEDIA.QZONE, msgInfo, videoShareCallBack);
        StatService.trackCustomEvent(getContext(), "share_click_qzone");
    }

    @OnClick(R.id.tv_share_qzone)
    public void onShareQzoneClick1(View view) {
        onShareQzoneClick(view);
    }

    @OnClick(R.id.iv_share_weibo)
    public void onShareWeiboClick(View view) {
        if (activity == null || this.getContext() == null) {
            return;
        }
        ShareHelper.getInstance().shareVideo(activity, SHARE_MEDIA.SINA, msgInfo, videoShareCallBack);
        StatService.trackCustomEvent(getContext(), "share_click_weibo");
    }

    @OnClick(R.id.tv_share_weibo)
    public void onShareWeiboClick1(View view) {
        onShareWeiboClick(view);
    }

    @OnClick(R.id.iv_next_guide)
    public void onNextClicked() {
        // Storing the flag makes every later showShare show the controls directly instead of the
        // guide.
        AppContext.putBoolean("sp_key_is_playing_share", true);
        mRlShareControl.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_root)
    public void rootClick() {
        SlideAnimator.slideOut(this, 300, null, true);
    }

    public void showShare(MovieResult.MsgInfo msgInfo) {
        this.setVisibility(VISIBLE);
        this.msgInfo = msgInfo;
        // The flag read here is the one onNextClicked stores; when absent it defaults to false,
        // which keeps the controls hidden behind the guide.
        if (!AppContext.getBoolean("sp_key_is_playing_share", false)) {
            mRlShareControl.setVisibility(View.GONE);
        } else {
            mRlShareControl.setVisibility(VISIBLE);
        }
    }

    public ShareHelper.ShareCallback getVideoShareCallBack() {
        return videoShareCallBack;
    }

    public void setVideoShareCallBack(ShareHelper.ShareCallback videoShareCallBack) {
        this.videoShareCallBack = videoShareCallBack;
    }

    public void hide() {
        this.setVisibility(View.GONE);
        mRlShareControl.setVisibility(View.GONE);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
