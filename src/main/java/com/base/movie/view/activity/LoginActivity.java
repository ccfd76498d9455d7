/*
 * Sign-in screen that offers QQ, WeChat and Weibo login. Each platform has an icon and a text
 * label, and each has its own click handler; both handlers for a platform log the same custom
 * analytics event and then call login with the matching SHARE_MEDIA value. login shows a loading
 * message and subscribes a LoginObserver to UserAccountManager's loginAndSync stream.
 * onActivityResult passes every result on to UMShareAPI, so the share SDK can see the outcome of
 * any screen it opened during authorization.
 */
package com.base.movie.view.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.manager.UserAccountManager;
import com.tencent.stat.StatService;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginActivity extends BaseActivity {

    @Override
    protected void initBeforeView() {
        super.initBeforeView();

        ActivityHelper.init(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick(R.id.iv_login_qq)
    public void iv_login_qq(View v) {
        StatService.trackCustomEvent(context,"qq_login");
        login(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.tv_qq)
    public void iv_login_qq2(View v) {
        StatService.trackCustomEvent(context,"qq_login");
        login(SHARE_MEDIA.QQ);
    }
    @OnClick(R.id.iv_login_wechat)
    public void iv_login_wechat(View v) {
        StatService.trackCustomEvent(context,"wechat_login");
        login(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.tv_wechat)
    public void iv_login_wechat2(View v) {
        StatService.trackCustomEvent(context,"wechat_login");
        login(SHARE_MEDIA.WEIXIN);
    }
    @OnClick(R.id.iv_login_weibo)
    public void iv_login_weibo(View v) {
        StatService.trackCustomEvent(context,"weibo_login");
        login(SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.tv_weibo)
    public void iv_login_weibo2(View v) {
        StatService.trackCustomEvent(context,"weibo_login");
        login(SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.iv_back)
    public void onBack(View v){
        finish();
    }

    /**
     * All six platform handlers end up here. The loading indicator is shown before the request
     * starts, so it covers the whole authorization and sync round trip.
     */
    private void login(SHARE_MEDIA platform) {
        showLoading("正在授权登录...");
        // Results are switched to the main thread before LoginObserver, which is given this
        // activity, receives them.
        UserAccountManager.getInstance().loginAndSync(platform, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass runs first. Every request code is then forwarded without filtering, which
        // leaves the share SDK to decide which results belong to it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
