/*
 * Popup that recommends videos from a LikeResult: the first video fills a large header and the
 * rest fill a horizontal RecyclerView. The constructor inflates and binds the layout before
 * filling it. It also registers an internal dismiss handler that starts a fresh fetch on each
 * dismissal and then calls any listener the caller set. Each fetch, also started by the refresh
 * button, spins the refresh icon and delivers its result on the main thread to a
 * GuessYouLikeResultObserver. Taps on the header or on an item report the click and open
 * VideoDetailActivity with the video's id and index as strings.
 */
package com.base.movie.view.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.manager.EventReporter;
import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.net.bean.LikeResult;
import com.base.movie.net.bean.subject.SjVideo;
import com.base.movie.view.activity.ChannelDataSource;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.VideoDetailActivity;
import com.base.movie.view.widget.RecImageView;
import com.bumptech.glide.Glide;
import com.tencent.stat.StatService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GuessYouLikeWindow extends BasePopupWindow {

    @BindView(R.id.rcv_like_video) protected RecyclerView mRecyclerView;
    @BindView(R.id.tv_big_video_name) protected TextView mTvBugVideoName;
    @BindView(R.id.tv_big_video_score) protected TextView mTvBugVideoScore;
    @BindView(R.id.tv_big_video_des) protected TextView mTvBugVideoDes;
    @BindView(R.id.tv_quality) protected TextView mTvBugVideoQuality;
    @BindView(R.id.iv_big_video_bg) protected ImageView mIvBugVideo;
    @BindView(R.id.iv_refresh) protected ImageView mIvRefresh;
    /**
     * Source of every displayed video: index 0 is the header and indices 1 onward are the list
     * items, so it must hold at least one video.
     */
    LikeResult likeResult;
    Context context;
    boolean refreshing;
    private LikeAdapter adapter;
    private Animation refreshAnimation;
    /**
     * The caller's listener is kept apart from the internal dismiss handler, so setting it does
     * not replace the refresh-on-dismiss behaviour.
     */
    private PopupWindow.OnDismissListener dismissListener;
    private ChannelDataSource likeRequest;

    public GuessYouLikeWindow(Context context, LikeResult likeResult) {
        super(context);
        this.likeResult = likeResult;
        this.context = context;
        setOutsideTouchable(false);
        // initView() must run before bindData(), because bindData() writes to the fields that the
        // binding fills.
        initView();
        bindData();
        VideoCategoryManager.getInstance().onProgress(10);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_guess_you_like, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // Registered on the superclass directly, because this class's setOnDismissListener only
        // stores the caller's listener. Each dismissal therefore starts a new fetch, and records a
        // refresh-button event, before the caller is notified.
        super.setOnDismissListener(() -> {
            clickRefreshData();
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    /**
     * Only the stored caller listener is replaced; the internal handler set in initView() stays
     * registered.
     */
    @Override public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    private void bindData() {
        // get(0) throws if the result holds no videos.
        SjVideo video = likeResult.getVideos().get(0);
        mTvBugVideoName.setText(video.getTitle());
        mTvBugVideoScore.setText(video.getScore());
        mTvBugVideoDes.setText(video.getSub_title());
        mTvBugVideoQuality.setText(video.getQuality());
        Glide.with(context)
                        .load(video.getH_img_url())
                        .asBitmap()
                        .placeholder(R.drawable.ic_video_default_horizontal)
                        .centerCrop()
                        .into(mIvBugVideo);

        // The adapter reads likeResult on each bind, so changes to it appear once
        // notifyDataSetChanged() runs.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new LikeAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Redraws the header from the first video of the current likeResult. When context is set it
     * also reloads the header image and marks the adapter's whole data set as changed; it keeps
     * the same adapter.
     */
    final void refreshData() {
        SjVideo video = likeResult.getVideos().get(0);
        mTvBugVideoName.setText(video.getTitle());
        mTvBugVideoScore.setText(video.getScore());
        mTvBugVideoDes.setText(video.getSub_title());
        mTvBugVideoQuality.setText(video.getQuality());
        if (null != context) {
            Glide.with(context)
                            .load(video.getH_img_url())
                            .asBitmap()
                            .placeholder(R.drawable.ic_video_default_horizontal)
                            .centerCrop()
                            .into(mIvBugVideo);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_close) public void closePop() {
        dismiss();
    }

    @OnClick(R.id.iv_refresh) public void clickRefreshData() {
        StatService.trackCustomEvent(context, "gus_pop_refresh_btn_click_num");
        // A new data source is created on every call.
        likeRequest = ServiceFactory.create(ChannelDataSource.class);
        startRefreshAnimation();
        // The fetch runs on an I/O thread and its result arrives on the main thread, so the
        // observer, which is given this window, can update views.
        likeRequest.fetchLike(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GuessYouLikeResultObserver(this));
    }

    /**
     * Marks the window as refreshing and spins the refresh icon once. The animation is built on
     * first use and reused after that.
     */
    public void startRefreshAnimation() {
        refreshing = true;
        if (refreshAnimation == null) {
            // One full turn from 0 to 360 degrees around the icon's centre (both pivots are 0.5 of
            // its own size), lasting 500 ms.
            refreshAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            refreshAnimation.setDuration(500);
            refreshAnimation.setAnimationListener(new GuessYouLikeRefreshAnimationListener(this));
        }
        mIvRefresh.startAnimation(refreshAnimation);
    }

    @OnClick(R.id.rl_btn_big_video) public void openBigVideoDes(View view) {
        StatService.trackCustomEvent(getContext(), "guss_video_click");
        // A header tap always refers to the first video of the current likeResult.
        SjVideo video = likeResult.getVideos().get(0);
        if (null != video) {
            EventReporter.getInstance().onEventCount(video.getTitle(), video.getId());
        }
        Intent intent = new Intent(context, VideoDetailActivity.class);
        // Extras are strings: an id of 42 becomes "42", and a null video gives "0" for both id and
        // index.
        intent.putExtra("id", (video != null ? video.getId() : 0) + "");
        intent.putExtra("index", (video != null ? video.getIndex() : 0) + "");
        context.startActivity(intent);
    }

    /**
     * Adapter over every video except the first, which the header shows.
     */
    class LikeAdapter extends RecyclerView.Adapter<VideoHolder> {

        @Override public void onBindViewHolder(VideoHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public VideoHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item_depot_video, parent, false);
            return new VideoHolder(view);
        }

        public void bindHolder(VideoHolder holder, int position) {
            // pl is 4 dp in pixels. The end items get double padding on their outer side, so the
            // row has wider margins at both ends.
            int pl = DeviceUtils.dp2px(context, 4f);
            // The last-item test comes first. With a single item, position 0 is also the last one,
            // so it gets the doubled right padding rather than the left.
            if (position == getItemCount() - 1) {
                holder.mRlRoot.setPadding(pl, pl, pl * 2, pl);
            } else if (position == 0) {
                holder.mRlRoot.setPadding(pl * 2, pl, pl, pl);
            } else {
                holder.mRlRoot.setPadding(pl, pl, pl, pl);
            }
            // the first video is shown in the big header, the list starts at the second one
            holder.bindVideo(likeResult.getVideos().get(position + 1));
        }

        @Override public int getItemCount() {
            // One less than the video count, because index 0 is in the header. For example, 6
            // videos give 5 items: position 0 shows video 1 and position 4 shows video 5.
            return likeResult.getVideos().size() - 1;
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root) View mRlRoot;
        @BindView(R.id.fg_rec_content_title1) TextView mTitle;
        @BindView(R.id.subject_detail_sub_tittle) TextView mSubTitle;
        @BindView(R.id.fg_rec_content_img1) RecImageView mImg;
        SjVideo video;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener reads the holder's video field at tap time, so it follows whichever
            // video was last bound to this recycled holder.
            itemView.setOnClickListener(v -> {
                if (null != video) {
                    EventReporter.getInstance().onEventCount(video.getTitle(), video.getId());
                }
                StatService.trackCustomEvent(getContext(), "guss_video_click");
                Intent intent = new Intent(context, VideoDetailActivity.class);
                intent.putExtra("id", (video != null ? video.getId() : 0) + "");
                intent.putExtra("index", (video != null ? video.getIndex() : 0) + "");
                context.startActivity(intent);
            });
        }

        /**
         * The video is stored even when it is null, so a later tap then opens the detail screen
         * with id "0". The views are filled only for a non-null video.
         */
        private void bindVideo(SjVideo video) {
            this.video = video;
            if (null != video) {
                mTitle.setText(video.getTitle());
                mSubTitle.setText(video.getSub_title());
                // Quality and score are handed to the image view's setReadText rather than to
                // separate text views.
                mImg.setReadText(video.getQuality(), video.getScore());
                if (null != context) {
                    Glide.with(context)
                            .load(video.getV_img_url())
                            .crossFade()
                            .placeholder(R.drawable.ic_video_default_vertical)
                            .error(R.drawable.ic_video_default_vertical)
                            .into(mImg);
                }
            }
        }
    }
}
