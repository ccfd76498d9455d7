/*
 * Sliding panel of player options that inflates its layout into itself and binds its views with
 * ButterKnife. showFor makes it visible, marks the collection icon from HVideoHelp, and moves the
 * sound and brightness bars to the current music volume and window brightness. Only after that
 * does it attach listeners that write bar changes back. Download, share and projection clicks hide
 * the panel first and then call the MoreSetListener. Collection clicks leave it open, a background
 * click only hides it, and each callback is skipped while no listener is set.
 */
package com.base.movie.view.widget.media;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.view.activity.SlideAnimator;

public class VideoMoreSetView extends FrameLayout {


    /**
     * Selected state shows whether HVideoHelp holds the current ID; showFor sets it on each call.
     */
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.progress_sound)
    SeekBar mProgressSound;
    @BindView(R.id.progress_brightness)
    SeekBar mProgressBrightness;

    public VideoMoreSetView(@NonNull Context context) {
        this(context, null);
    }

    public VideoMoreSetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoMoreSetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns this view itself, so ButterKnife binds against
        // the whole panel.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_video_more_set, this, true);
        ButterKnife.bind(this, inflate);
    }

    public void showFor(Activity context, String ID) {
        setVisibility(VISIBLE);
        // The check runs on every showFor, so the icon follows the stored state each time the
        // panel opens.
        if (HVideoHelp.HELP.isExist("" + ID)) {
            mIvCollection.setSelected(true);
        } else {
            mIvCollection.setSelected(false);
        }
        //获取亮度
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        //获取声音
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Float division keeps the fraction: a current volume of 5 with a maximum of 10 gives
        // (int)(0.5 * 100) = 50.
        int progressSound = (int) (currentVolume / volume * 100);
        // The old listener is detached first, so this setProgress does not push the same volume
        // back through AudioManager.
        mProgressSound.setOnSeekBarChangeListener(null);
        mProgressSound.setProgress(progressSound);
        // A window brightness of 0.5 gives progress 50.
        int progressBrightness = (int) (params.screenBrightness * 100);
        mProgressBrightness.setProgress(progressBrightness);
        // New listeners are built on each call, so they hold this call's maximum volume, params
        // and activity.
        mProgressSound.setOnSeekBarChangeListener(new SoundSeekListener(this, volume, audioManager));
        mProgressBrightness.setOnSeekBarChangeListener(new BrightnessSeekListener(this, params, context));

    }


    /**
     * Actions raised by the panel; download, share and projection are called after the panel
     * starts hiding, collection without hiding.
     */
    public interface MoreSetListener {
        void down();

        void share();

        void projection();

        void collection();
    }

    private MoreSetListener listener;

    // 视频选项监听器
    public void setListener(MoreSetListener listener) {
        this.listener = listener;
    }

    // 点击下载
    @OnClick(R.id.iv_down)
    public void onMIvDownClicked() {
        // Hiding starts before the callback runs, the same order used by every hiding action
        // below.
        hide();
        if (listener != null) {
            listener.down();
        }
    }

    // 点击下载
    @OnClick(R.id.tv_down)
    public void onMTvDownClicked() {
        hide();
        if (listener != null) {
            listener.down();
        }

    }

    // 点击分享
    @OnClick(R.id.iv_share)
    public void onMIvShareClicked() {
        hide();
        if (listener != null) {
            listener.share();
        }

    }

    // 点击分享
    @OnClick(R.id.tv_share)
    public void onMTvShareClicked() {
        hide();
        if (listener != null) {
            listener.share();
        }
    }

    // 点击collection
    @OnClick(R.id.iv_collection)
    public void onMIvCollectionClicked() {
        // Unlike the other actions, collection does not call hide, so the panel stays on screen.
        if (listener != null) {
            listener.collection();
        }
    }

    // 点击collection
    @OnClick(R.id.tv_collection)
    public void onMTvCollectionClicked() {
        if (listener != null) {
            listener.collection();
        }
    }

    // 点击投屏
    @OnClick(R.id.iv_projection)
    public void onMIvProjectionClicked() {
        hide();
        if (listener != null) {
            listener.projection();
        }
    }


    // 点击投屏
    @OnClick(R.id.tv_projection)
    public void onMTvProjectionClicked() {
        hide();
        if (listener != null) {
            listener.projection();
        }
    }

    // 点击背景
    @OnClick(R.id.ll_root)
    public void onMLLRootClicked() {
        hide();
    }

    public void hide() {
        // Slides this view out with a duration argument of 300 and no completion callback.
        SlideAnimator.slideOut(this, 300, null, true);
    }
}
