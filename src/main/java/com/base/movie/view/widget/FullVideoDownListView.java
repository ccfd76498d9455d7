/*
 * Slide-in panel for full-screen playback that lists a video's episodes for download. setData
 * stores the video's fields and builds the view for them. A single episode gets a one-row layout
 * with a tap-to-download title and a state icon. Several episodes fill the RecyclerView through a
 * long-title or short-title adapter. showDownloadable updates downEnabled and downType, rebuilds
 * from the stored fields and slides the panel in; taps on the root or the list slide it out.
 * setData must have run once before showDownloadable, and the listener must be set before the
 * rebuild, because the adapters receive it then.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.download.DownloadManager3;
import com.base.movie.net.bean.EpisodeInfo;
import com.base.movie.view.activity.SlideAnimator;
import com.base.movie.view.adapter.DownLongTitleAdapter;
import com.base.movie.view.adapter.DownShortTitleAdapter;

import java.util.List;

/**
 * 全屏播放界面下载布局
 */
public class FullVideoDownListView extends LinearLayout {

    @BindView(R.id.rv_down_list)
    RecyclerView mRvDownList;
    @BindView(R.id.tv_alone_title)
    GradientLinTextView mGradientLinTextView;
    @BindView(R.id.iv_down_state)
    ImageView mDownState;
    @BindView(R.id.fl_alone_down_layout)
    FrameLayout mDownAlonLayout;
    @BindView(R.id.iv_play_state)
    ImageView mPlayState;
    /**
     * Handed to each adapter when setData builds it, and called with action 1 when the
     * single-episode title is tapped while downloading is off.
     */
    FullVideoDownListener fullVideoDownListener;
    /**
     * The single-episode click handler reads this field at tap time, but the adapters get the
     * value passed to them during setData, so a change reaches them only through a rebuild such as
     * showDownloadable.
     */
    boolean downEnabled;//是否可以下载
    /**
     * Stored and forwarded to the adapters; nothing else in this class reads it.
     */
    int downType;
    String videoId;
    String title;
    String picUrl;
    List<EpisodeInfo> episodes;
    /**
     * Kept so the next multi-episode setData can remove the previous decoration first; without
     * that, each rebuild would add another divider on top of the old ones.
     */
    private RecyclerView.ItemDecoration mItemDecoration;

    public FullVideoDownListView(Context context) {
        this(context, null);
    }

    public FullVideoDownListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullVideoDownListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this LinearLayout; bind
        // then fills the @BindView fields and click handlers, which setData needs.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_full_down_view, this, true);
        ButterKnife.bind(this, rootView);

    }

    public void setData(String videoId, String title, String picUrl, int downType, List<EpisodeInfo> episodes) {
        this.videoId = videoId;
        this.title = title;
        this.picUrl = picUrl;
        this.downType = downType;
        this.episodes = episodes;
        // The fields are stored before this check, so a later showDownloadable rebuilds with the
        // same values; a null or empty list leaves the current views as they are.
        if (null == episodes || episodes.size() < 1) return;

        if (episodes.size() == 1) {//如果只有一个，显示最简单样式
            mDownAlonLayout.setVisibility(VISIBLE);
            mRvDownList.setVisibility(GONE);
            mGradientLinTextView.setText(title);
            // The lambda keeps the title, picUrl, videoId and episodes from this call, but reads
            // downEnabled when the tap happens.
            mGradientLinTextView.setOnClickListener(v -> {
                if (downEnabled) {
                    // The icon is visible only after a stored record was found while downloading
                    // was on, so this check keeps a second tap from queuing the same episode
                    // again.
                    if (mDownState.getVisibility() == VISIBLE) return;//此时已经开始下载无需重新添加下载
                    DownloadVideoInfo downloadVideoInfo = new DownloadVideoInfo();
                    downloadVideoInfo.setTitle(title);
                    downloadVideoInfo.setPicUrl(picUrl);
                    downloadVideoInfo.setEpisode(String.valueOf(episodes.get(0).getTitle()));
                    downloadVideoInfo.setVideoId(videoId);
                    downloadVideoInfo.setDownloadDate(System.currentTimeMillis());
                    // The new record starts in state 6.
                    downloadVideoInfo.setDownloadState(6);
                    DownloadManager3.getInstance().addDownload(downloadVideoInfo);

                    // Looks the record up again by video id and episode title, so the icon changes
                    // in place without rebuilding the panel.
                    DownloadVideoInfo one = DownLoadHelp.HELP.unique(videoId, String.valueOf(episodes.get(0).getTitle()));
                    if (null != one && downEnabled) {
                        mDownState.setVisibility(VISIBLE);
                        if (one.getDownloadState() == 3) {
                            mDownState.setImageResource(R.drawable.down_icon_ok);
                        } else {
                            mDownState.setImageResource(R.drawable.down_icon_down);
                        }
                    } else {
                        mDownState.setVisibility(GONE);
                    }
                } else {
                    if (fullVideoDownListener != null) {
                        fullVideoDownListener.onDownloadAction(1);
                    }
                }
            });
            // Sets the initial icon when the panel is built. For example, a stored record in state
            // 3 shows the ok icon, any other state shows the down icon, and a missing record or
            // disabled downloading hides the icon.
            DownloadVideoInfo one = DownLoadHelp.HELP.unique(videoId, String.valueOf(episodes.get(0).getTitle()));
            if (null != one && downEnabled) {
                mDownState.setVisibility(VISIBLE);
                if (one.getDownloadState() == 3) {
                    mDownState.setImageResource(R.drawable.down_icon_ok);
                } else {
                    mDownState.setImageResource(R.drawable.down_icon_down);
                }
            } else {
                mDownState.setVisibility(GONE);
            }
            mPlayState.setVisibility(VISIBLE);
        } else {
            // Removes the decoration from the previous build before the new one is added.
            if (mItemDecoration != null) mRvDownList.removeItemDecoration(mItemDecoration);

            // Only the first episode decides the layout. A long title such as "Episode 1" (length
            // 9) gives a one-column list, while "01" (length 2) or an empty title gives a
            // six-column grid.
            if (!TextUtils.isEmpty(episodes.get(0).getLongTitle()) && episodes.get(0).getLongTitle().length() > 2) {
                DownLongTitleAdapter downLongTitleAdapter = new DownLongTitleAdapter(getContext());
                downLongTitleAdapter.setData(videoId, title, picUrl, downEnabled, downType, episodes);
                downLongTitleAdapter.setListener(fullVideoDownListener);
                mRvDownList.setLayoutManager(new LinearLayoutManager(getContext()));
                mItemDecoration = new GradientLineItemDecoration();
                mRvDownList.addItemDecoration(mItemDecoration);
                mRvDownList.setAdapter(downLongTitleAdapter);
            } else {
                DownShortTitleAdapter downShortTitleAdapter = new DownShortTitleAdapter(getContext());
                downShortTitleAdapter.setData(videoId, title, picUrl, downEnabled, downType, episodes);
                downShortTitleAdapter.setListener(fullVideoDownListener);
                mRvDownList.setLayoutManager(new GridLayoutManager(getContext(), 6));
                mItemDecoration = new GridDividerItemDecoration();
                mRvDownList.addItemDecoration(mItemDecoration);
                mRvDownList.setAdapter(downShortTitleAdapter);
            }

        }

    }

    /**
     * Tapping anywhere on the root dismisses the panel with a 300 ms slide.
     */
    @OnClick(R.id.rl_root)
    public void rl_root(View view) {
        SlideAnimator.slideOut(this, 300, null, true);
    }

    /**
     * A tap on the list view itself also dismisses the panel.
     */
    @OnClick(R.id.rv_down_list)
    public void rv_down_list(View view) {
        SlideAnimator.slideOut(this, 300, null, true);
    }

    /**
     * The second argument is stored as downType. Both fields are set before setData, so the
     * rebuilt adapters and click handler see the new values before the 300 ms slide-in starts.
     */
    public void showDownloadable(boolean down, int shareSwitch) {
        this.downType = shareSwitch;
        this.downEnabled = down;
        setData(videoId, title, picUrl, shareSwitch, episodes);
        SlideAnimator.slideIn(this, 300, null, true);
    }

    public void hide() {
        SlideAnimator.slideOut(this, 300, null, true);
    }

    public FullVideoDownListener getFullVideoDownListener() {
        return fullVideoDownListener;
    }

    public void setFullVideoDownListener(FullVideoDownListener fullVideoDownListener) {
        this.fullVideoDownListener = fullVideoDownListener;
    }

    /**
     * The only caller shown here passes action 1; the adapters also receive the listener.
     */
    public interface FullVideoDownListener {
        void onDownloadAction(int action);
    }

}
