/*
 * Shows and hides a loading indicator inflated from layout_buffering. show makes this view and its
 * inner indicator visible and starts the frame animation held by the image view, and hide makes
 * both gone. The child views are filled in by ButterKnife.bind during construction, so show does
 * nothing if binding has not set the indicator.
 */
package com.base.movie.view.widget.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.movie.R;

public class BufferingView extends LinearLayout {

    @BindView(R.id.video_frame_load_view)
    ImageView mVideoFrameLoadView;
    @BindView(R.id.video_loading_text)
    TextView mVideoLoadingText;
    @BindView(R.id.buffering_indicator)
    LinearLayout mBufferingIndicator;

    public BufferingView(Context context) {
        this(context, null);
    }

    public BufferingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BufferingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true adds the layout's children under this LinearLayout, so
        // the bind call below searches those children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_buffering, this, true);
        ButterKnife.bind(this,view);
    }

    public void show(){
        if(mBufferingIndicator != null){
            this.setVisibility(VISIBLE);
            mBufferingIndicator.setVisibility(VISIBLE);
            // The cast requires the image's drawable to be an AnimationDrawable; any other
            // drawable type throws ClassCastException here.
            AnimationDrawable animationDrawable = (AnimationDrawable) mVideoFrameLoadView.getDrawable();
            animationDrawable.start();

        }
    }

    public void hide(){
        this.setVisibility(GONE);
        if(mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(GONE);
        }
    }
}
