/*
 * Shows the current user's avatar and nickname, taken from UserAccountManager, and offers a
 * logout. Logging out removes the QQ, WEIXIN and SINA authorizations held by the UMeng share SDK,
 * then logs out of the account manager and closes the screen.
 */
package com.base.movie.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.manager.UserAccountManager;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UserActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.iv_user_icon)
    SelectableRoundedImageView mIvUserIcon;

    @BindView(R.id.iv_user_name)
    TextView mIvUserName;

    @Override
    protected void initView() {
        // getCurrentUser is dereferenced directly, so this screen expects a logged-in user. A
        // failed avatar load falls back to the default head drawable.
        Glide.with(this)
                .load(UserAccountManager.getInstance().getCurrentUser().avatar)
                .error(R.drawable.icon_default_head)
                .into(mIvUserIcon);
        mIvUserName.setText(UserAccountManager.getInstance().getCurrentUser().nickname);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @OnClick(R.id.iv_return)
    public void iv_return(View v) {
        finish();
    }

    @OnClick(R.id.tv_exit_login)
    public void tv_exit_login(View v) {
        // Each platform's authorization is deleted with a null listener, so no result is reported.
        // The local logout then runs, whatever the outcome of these calls.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null);
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.SINA, null);
        UserAccountManager.getInstance().logout();
        ToastUtils.showAppToast("成功退出登入");
        finish();
    }
}
