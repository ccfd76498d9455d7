package com.base.movie.view.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.manager.UserAccountManager;
import com.base.movie.net.bean.UserInfo;
import com.base.movie.view.activity.LoginActivity;
import com.base.movie.view.activity.UserActivity;
import com.bumptech.glide.Glide;

/**
 * The user's head and name on the "my" page, or the default head and a sign-in prompt. A tap opens
 * the user page when signed in, the sign-in page otherwise.
 */
public class UserLoginView extends LinearLayout {

    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.iv_user_name)
    TextView mTvUserName;

    public UserLoginView(Context context) {
        this(context, null);
    }

    public UserLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_user_login_view, this, true));
    }

    public void refreshUserInfo() {
        if (UserAccountManager.getInstance().isLoggedIn()) {
            UserInfo user = UserAccountManager.getInstance().getCurrentUser();
            Glide.with(getContext()).load(user.avatar).error(R.drawable.icon_default_head).into(mIvUserIcon);
            mTvUserName.setText(user.nickname);
        } else {
            mIvUserIcon.setImageResource(R.drawable.icon_default_head);
            mTvUserName.setText("点击登入");
        }
    }

    @OnClick(R.id.ll_user_login)
    public void onViewClicked() {
        Class<?> page = UserAccountManager.getInstance().isLoggedIn() ? UserActivity.class : LoginActivity.class;
        getContext().startActivity(new Intent(getContext(), page));
    }
}
