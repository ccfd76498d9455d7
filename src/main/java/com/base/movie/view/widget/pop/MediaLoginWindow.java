/*
 * A centered popup that offers QQ, WeChat and Weibo login. Each icon click records a custom stat
 * event, then passes the matching SHARE_MEDIA to loginWithMedia. loginWithMedia starts
 * UserAccountManager.loginAndSync with the stored activity and observes the result on the main
 * thread. The activity and loginListener fields are set only by the three-argument showAtLocation,
 * so that overload must be called before any icon is tapped.
 */
package com.base.movie.view.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.manager.UserAccountManager;
import com.tencent.stat.StatService;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MediaLoginWindow extends BasePopupWindow {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Stored by showAtLocation but never called in this class; whatever uses it must reach it
     * through this window.
     */
    LoginListener loginListener;

    /**
     * Passed to loginAndSync; it stays null unless the window was shown through
     * showAtLocation(View, Activity, LoginListener).
     */
    Activity activity;

    public MediaLoginWindow(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_media_login, null));
        // Binding must follow setContentView because it searches getContentView() for tv_title and
        // the login icons.
        ButterKnife.bind(this, getContentView());
        setOutsideTouchable(true);

        // The title is a fixed prefix followed by the app_main_name string resource.
        mTvTitle.setText("登入" + AppContext.getInstance().getResources().getString(R.string.app_main_name));
    }

    public void showAtLocation(View parent, Activity activity, LoginListener loginListener) {
        this.loginListener = loginListener;
        this.activity = activity;
        // The popup is centered in the parent's window with no offset.
        super.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.iv_login_qq)
    public void iv_login_qq(View view) {
        StatService.trackCustomEvent(AppContext.getInstance(), "qq_login_media");
        loginWithMedia(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.iv_login_wechat)
    public void iv_login_wechat(View view) {
        StatService.trackCustomEvent(AppContext.getInstance(), "wechat_login_media");
        loginWithMedia(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.iv_login_weibo)
    public void iv_login_weibo(View view) {
        StatService.trackCustomEvent(AppContext.getInstance(), "weibo_login_media");
        loginWithMedia(SHARE_MEDIA.SINA);
    }

    private void loginWithMedia(SHARE_MEDIA media) {
        // Results are delivered on the main thread to a LoginObserver that is given this
        // window, not loginListener directly.
        UserAccountManager.getInstance().loginAndSync(media, activity).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginObserver(this));
    }

    /**
     * Interface for the callback a caller hands to showAtLocation.
     */
    public interface LoginListener {
        public void onLoginSuccess();

        public void onLoginCancel();
    }
}
