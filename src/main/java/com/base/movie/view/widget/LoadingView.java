/*
 * Loading overlay with an animated image and a label. startLoading makes the view and its inner
 * container visible and starts the frame animation taken from the image's background. showError
 * swaps the label text. Taps on the image or the label go to the error listener, so the caller can
 * retry.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;

public class LoadingView extends RelativeLayout {

    /**
     * Set from the image background in startLoading.
     */
    private AnimationDrawable animation;

    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading_name)
    TextView mTvLoadingName;
    @BindView(R.id.rl_loading)
    RelativeLayout mRlLoading;
    private View.OnClickListener errorClickListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_loading, this, true);
        ButterKnife.bind(this, rootView);
    }

    @OnClick(R.id.iv_loading)
    public void onLoadingClick(View view) {
        if (errorClickListener != null) {
            // The listener always receives null here, so it must not depend on its View argument.
            errorClickListener.onClick(null);
        }
    }

    @OnClick(R.id.tv_loading_name)
    public void onLoadingNameClick(View view) {
        if (errorClickListener != null) {
            errorClickListener.onClick(null);
        }
    }

    public void startLoading() {
        this.setVisibility(VISIBLE);
        mRlLoading.setVisibility(VISIBLE);
        // The background must be an AnimationDrawable, or the cast throws ClassCastException; the
        // animation is fetched again on each startLoading call.
        animation = (AnimationDrawable) mIvLoading.getBackground();
        animation.start();
    }

    public void showError() {
        // The label keeps this text until other code changes it, because startLoading does not set
        // the label.
        mTvLoadingName.setText("数据载入错误，点击重试");
    }

    /**
     * Passing null turns both tap handlers into no-ops.
     */
    public void setOnErrorClickListener(OnClickListener onClickListener) {
        this.errorClickListener = onClickListener;
    }

    /**
     * Hides only the inner rl_loading container; the LoadingView keeps its own visibility, and
     * startLoading shows rl_loading again.
     */
    public void hideLoading() {
        mRlLoading.setVisibility(GONE);
    }
}
