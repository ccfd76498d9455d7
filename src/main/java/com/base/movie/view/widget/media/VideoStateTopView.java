/*
 * Player overlay that shows either a loading animation or a message with action buttons, chosen by
 * setType. setType records the state in viewStateType, toggles the loading and content layouts,
 * and sets the text and which button group is visible. The click handlers read viewStateType to
 * choose which StateTopListener callback to fire. The constructor starts in the loading state. The
 * middle button retries or resumes, the left button hides the overlay or goes back, and the right
 * button requests a download whatever the state.
 */
package com.base.movie.view.widget.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoStateTopView extends FrameLayout {


    /**
     * Background image; of all the states, only the retry state changes it.
     */
    @BindView(R.id.iv_root_bg)
    ImageView mIvRootBg;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_middle_round_icon)
    ImageView mIvMiddleRoundIcon;
    @BindView(R.id.tv_middle_round_text)
    TextView mTvMiddleRoundText;
    @BindView(R.id.rb_middle_round_layout)
    QMUIRoundLinearLayout mRbMiddleRoundLayout;
    @BindView(R.id.rb_left_round_layout)
    QMUIRoundButton mRbLeftRoundLayout;
    @BindView(R.id.rb_right_round_layout)
    QMUIRoundButton mRbRightRoundLayout;
    @BindView(R.id.rb_double_round_layout)
    LinearLayout mRbDoubleRoundLayout;

    /**
     * showLoading and showContent each leave exactly one of this layout and mContentLayout
     * visible.
     */
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadingLayout;
    @BindView(R.id.ll_content)
    LinearLayout mContentLayout;

    /**
     * Its background must be an AnimationDrawable, because showLoading and showContent cast it.
     */
    @BindView(R.id.bili_anim)
    ImageView mLoadingPic;

    /**
     * Button callbacks; the state picks which one a click fires, and none fires while no listener
     * is set.
     */
    public interface StateTopListener {
        void retry();

        void resume();

        void back();

        void download();
    }

    public VideoStateTopView(@NonNull Context context) {
        this(context, null);
    }

    public VideoStateTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoStateTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_time_top_state, this, true);
        // Binding has to finish before setType, which reads the bound views.
        ButterKnife.bind(this, inflate);
        // 设置加载
        setType(VIEW_STATE_TAG_LOADING);
    }


    /**
     * The handler is empty, but having a click listener makes the root consume taps, so they do
     * not reach views beneath the overlay.
     */
    @OnClick(R.id.fl_root)
    public void onRootClicked(View view) {
    }


    @OnClick(R.id.rb_middle_round_layout)
    public void onViewMiddleClicked(View view) {
        // The middle button is visible only in the network-error and mobile-network states; in any
        // other state a click does nothing.
        if (viewStateType == VIEW_STATE_TAG_NET_ERROR) {
            if (viewListening != null) {
                viewListening.retry();
            }
        } else if (viewStateType == VIEW_STATE_TAG_MOBILE_NET) {
            if (viewListening != null) {
                viewListening.resume();
            }
        }
    }

    @OnClick(R.id.rb_left_round_layout)
    public void onViewLeftClicked(View view) {
        // In the retry state the left button hides the overlay itself instead of calling back; in
        // the player-error state it calls back(); other states ignore it.
        if (viewStateType == VIEW_STATE_TAG_RETRY_SHOW) {
            setVisibility(GONE);
        } else if (viewStateType == VIEW_STATE_TAG_FLASH_PLAYER_ERROR) {
            if (viewListening != null) {
                viewListening.back();
            }
        }
    }


    @OnClick(R.id.rb_right_round_layout)
    public void onViewRightClicked(View view) {
        // No state check here: the right button row is shown only in the retry and player-error
        // states, both labelled for download.
        if (viewListening != null) {
            viewListening.download();
        }
    }


    /**
     * Last value passed to setType; construction sets it to the loading state.
     */
    int viewStateType;
    StateTopListener viewListening;

    /**
     * 设置状态
     *
     * @param type
     */
    public void setType(@ViewStateType int type) {
        // The state is stored before the switch, so a value matching no case is still recorded
        // while the views stay unchanged.
        viewStateType = type;
        switch (type) {
            // Mobile network: a single middle button with the play icon, whose click calls
            // resume().
            case VIEW_STATE_TAG_MOBILE_NET:
                showContent();
                mRbDoubleRoundLayout.setVisibility(GONE);
                mRbMiddleRoundLayout.setVisibility(VISIBLE);
                mIvMiddleRoundIcon.setImageResource(R.drawable.icon_play);
                mTvContent.setText("当前为非WIFI网络，将使用流量播放");
                mTvMiddleRoundText.setText("继续播放");
                break;
            // Player error: the two-button row, where left calls back() and right calls
            // download().
            case VIEW_STATE_TAG_FLASH_PLAYER_ERROR:
                showContent();
                mRbDoubleRoundLayout.setVisibility(VISIBLE);
                mRbMiddleRoundLayout.setVisibility(GONE);
                mTvContent.setText("播放器错误，可以尝试下载后观看哦");
                mRbRightRoundLayout.setText("下载");
                mRbLeftRoundLayout.setText("返回");
                break;
            // Network error: a single middle button with the refresh icon, whose click calls
            // retry().
            case VIEW_STATE_TAG_NET_ERROR:
                showContent();
                mRbDoubleRoundLayout.setVisibility(GONE);
                mRbMiddleRoundLayout.setVisibility(VISIBLE);
                mIvMiddleRoundIcon.setImageResource(R.drawable.icon_refresh_white);
                mTvMiddleRoundText.setText("刷新重试");
                mTvContent.setText("网络未连接，请检查网络设置");
                break;
            case VIEW_STATE_TAG_LOADING:
                showLoading();
                break;
            // Retry: the background is darkened with the same color, both through Glide and
            // directly as the background color, and the two-button row is shown; its left button
            // hides the overlay.
            case VIEW_STATE_TAG_RETRY_SHOW:
                showContent();
                Glide.with(AppContext.getInstance()).load(R.color.color_black_alpha70).crossFade().into(mIvRootBg);
                mIvRootBg.setBackground(null);
                mIvRootBg.setImageDrawable(null);
                mIvRootBg.setBackgroundColor(getResources().getColor(R.color.color_black_alpha70));
                mRbMiddleRoundLayout.setVisibility(GONE);
                mRbDoubleRoundLayout.setVisibility(VISIBLE);
                mRbRightRoundLayout.setText("下载");
                mRbLeftRoundLayout.setText("返回");
                mTvContent.setText("当前资源卡顿，可以尝试下载后观看哦");
                break;
            // Both button groups are hidden, so the overlay offers no action in this state.
            case VIEW_STATE_TAG_NO_ID:
                showContent();
                mRbDoubleRoundLayout.setVisibility(GONE);
                mRbMiddleRoundLayout.setVisibility(GONE);
                mTvContent.setText("对不起，因官方版权投诉，本视频被迫下架");
                break;
        }
    }

    /**
     * Calling this directly leaves viewStateType unchanged, so clicks still follow the previous
     * state.
     */
    public void showLoading() {
        mContentLayout.setVisibility(GONE);
        mLoadingLayout.setVisibility(VISIBLE);
        ((AnimationDrawable) mLoadingPic.getBackground()).start();
    }

    /**
     * Like showLoading, this does not touch viewStateType; setType calls it before setting up the
     * content for a message state.
     */
    public void showContent() {
        mContentLayout.setVisibility(VISIBLE);
        mLoadingLayout.setVisibility(GONE);
        ((AnimationDrawable) mLoadingPic.getBackground()).start();
    }

    public int getViewStateType() {
        return viewStateType;
    }

    public StateTopListener getViewListening() {
        return viewListening;
    }

    public void setViewListening(StateTopListener viewListening) {
        this.viewListening = viewListening;
    }

    /**
     * Distinct values matched by setType's switch and the click handlers; the IntDef below lists
     * the same six so lint flags other ints passed to setType.
     */
    public static final int VIEW_STATE_TAG_MOBILE_NET = 571;
    public static final int VIEW_STATE_TAG_FLASH_PLAYER_ERROR = 879;
    public static final int VIEW_STATE_TAG_NET_ERROR = 366;
    public static final int VIEW_STATE_TAG_RETRY_SHOW = 503;
    public static final int VIEW_STATE_TAG_NO_ID = 234;
    public static final int VIEW_STATE_TAG_LOADING = 420;


    /**
     * SOURCE retention keeps the annotation for compile-time checks only; it is gone at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VIEW_STATE_TAG_MOBILE_NET,
            VIEW_STATE_TAG_FLASH_PLAYER_ERROR,
            VIEW_STATE_TAG_NET_ERROR,
            VIEW_STATE_TAG_RETRY_SHOW,
            VIEW_STATE_TAG_NO_ID,
            VIEW_STATE_TAG_LOADING})
    public @interface ViewStateType {

    }
}
