/*
 * Drives a video detail screen: it requests the video's description and a recommend list, binds
 * the info panel, a horizontal episode strip, a slide-up episode panel, three recommendation
 * groups and the ad slots, and controls the embedded QyVideoView player. The player's videoId and
 * episodeIndex hold the current selection. Intent extras, the play history and episode taps set
 * them, and playback, download, watch-list toggling and episode highlighting all read them.
 * Playing runs from an episode tap through playVideo, which either wraps a finished local download
 * or fetches stream data, to playMovie, which starts the player only when some quality tier has a
 * URL. Network results are observed on the main thread with subscriptions tied to the activity,
 * and once a video is found locked and not in the watch list, videoLocked stops later play and
 * download requests.
 */
package com.base.movie.view.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.bean.HVideoBean;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.manager.UserAccountManager;
import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.media.QyVideoView;
import com.base.movie.media.error.VideoException;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.CollectInfo;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.net.bean.EpisodeInfo;
import com.base.movie.net.bean.HotInfo;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.RecommendAppsInfo;
import com.base.movie.net.bean.SubVBean;
import com.base.movie.net.bean.VideoDesResult;
import com.base.movie.db.bean.VideoInfo;
import com.base.movie.view.widget.FlowMediaADView;
import com.base.movie.view.widget.QYNestedScrollView;
import com.base.movie.view.widget.RecImageView;
import com.base.movie.view.widget.media.VideoStateTopView;
import com.base.movie.view.widget.pop.TaoBaoTipsWindows;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.tencent.stat.StatService;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;
import java.util.Random;

/**
 * The ButterKnife-annotated fields are views looked up by their ids. The unannotated fields hold
 * state that is filled in while the detail loads, the ads are placed and episodes are played.
 */
public class VideoDetailActivity extends BaseActivity {

    /**
     * Logger tagged with this class; onActivityPicClick uses it to log the URL it is about to
     * open.
     */
    static Logger log = new Logger(VideoDetailActivity.class);
    /**
     * Adapter of the horizontal episode strip. setupEpisodeList creates it only for lists of more
     * than one episode and it stays null otherwise, which is why selectEpisode and
     * EpisodeHolder.onClick check it before notifying.
     */
    EpisodeAdapter episodeAdapter;
    @BindView(R.id.rv_episode)
    RecyclerView mRvEpisode;
    @BindView(R.id.ll_loading)
    View mLLLoading;
    @BindView(R.id.iv_loading_highlight)
    ImageView mIvLoading;
    /**
     * Slide-up episode panel, moved along translationY by showSelectPop and animateSelectedView.
     * onBackPressed checks its visibility to decide whether Back closes the panel or the screen.
     */
    @BindView(R.id.ll_selected)
    View ll_selected;
    /**
     * Dimming layer behind the episode panel. Its alpha animates between 0.2 and 1.0 together with
     * the panel, and tapping it closes the panel through hintPop.
     */
    @BindView(R.id.v_shadow_bg)
    View v_shadow_bg;
    @BindView(R.id.iv_brief_arrow)
    ImageView mIvBriefArrow;
    @BindView(R.id.activity_pic)
    ImageView mActivityPic;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.qy_video_player)
    QyVideoView mQyVideoView;
    NativeExpressADView nativeAdView;
    @BindView(R.id.ll_juji_content)
    View mLlJujiContent;
    @BindView(R.id.rcv_pop_selected)
    RecyclerView rcv_pop_selected;
    /**
     * Bound to the iv_50ad id but used as the download button: clickDownload is its click handler
     * and showLockedState tints its icon grey.
     */
    @BindView(R.id.iv_50ad)
    ImageView iv_download;
    /**
     * Frame animation taken from mIvLoading's background in initView; the cast there requires that
     * background to be an AnimationDrawable.
     */
    AnimationDrawable loadingAnimation;
    @BindView(R.id.tv_loading_name)
    TextView mIvLoadingName;
    @BindView(R.id.tv_video_title)
    TextView mTvVideoTitle;
    @BindView(R.id.tv_video_clarity)
    TextView mTvVideoClarity;
    @BindView(R.id.tv_video_grade)
    TextView mTvVideoGrade;
    @BindView(R.id.tv_next_refresh_time)
    TextView mTvNextRefreshTime;
    @BindView(R.id.tv_video_country)
    TextView mTvVideoCountry;
    @BindView(R.id.tv_video_type)
    TextView mTvVideoType;
    @BindView(R.id.tv_video_author)
    TextView mTvVideoAuthor;
    @BindView(R.id.tv_video_des)
    TextView mTvVideoDes;
    @BindView(R.id.rl_introduce)
    View mRlIntroduce;
    /**
     * Watch-list button. Its icon is set from the local HVideoHelp record when the detail loads,
     * and it is flipped at once on tap, before the add or remove request returns.
     */
    @BindView(R.id.iv_video_menu)
    ImageView mVideoMenu;
    @BindView(R.id.nest_scroll_view)
    QYNestedScrollView scrollView;
    @BindView(R.id.ll_ad_app_layout)
    LinearLayout mAdAppLayout;
    @BindView(R.id.ad_layout_v)
    FrameLayout ll_57ad_layout;
    @BindView(R.id.ll_short_video)
    LinearLayout mLLShortVideo;
    @BindView(R.id.rl_top_ad)
    RelativeLayout rl_top_ad;
    @BindView(R.id.rl_item_1)
    RelativeLayout rl_item1;
    @BindView(R.id.rl_item_2)
    RelativeLayout rl_item2;
    @BindView(R.id.rl_item_3)
    RelativeLayout rl_item3;
    @BindView(R.id.rl_item_4)
    RelativeLayout rl_item4;
    @BindView(R.id.rl_ad_short_video)
    RelativeLayout mRLADShortVideo;
    @BindView(R.id.iv_top_ad_big)
    ImageView iv_top_ad_big;
    @BindView(R.id.tv_top_ad_title)
    TextView tv_top_ad_title;
    @BindView(R.id.rl_middle_ad)
    RelativeLayout rl_middle_ad;
    @BindView(R.id.iv_middle_ad_big)
    ImageView iv_middle_ad_big;
    @BindView(R.id.tv_middle_ad_title)
    TextView tv_middle_ad_title;
    @BindView(R.id.iv_bottom_ad_big)
    ImageView iv_bottom_ad_big;
    @BindView(R.id.tv_bottom_ad_title)
    TextView tv_bottom_ad_title;
    @BindView(R.id.rl_bottom_ad)
    RelativeLayout rl_bottom_ad;
    @BindView(R.id.tv_ad_more_text_top)
    TextView tv_ad_more_text_top;
    @BindView(R.id.iv_ad_tag_bottom)
    ImageView
    iv_ad_tag_bottom;
    @BindView(R.id.iv_ad_tag_middle)
    ImageView
    iv_ad_tag_middle;
    @BindView(R.id.iv_ad_tag_top)
    ImageView
    iv_ad_tag_top;
    /**
     * The six bottom_ image, title and description groups are filled from the public video list in
     * bindRecommendLists, indexes 0 to 5 in order.
     */
    @BindView(R.id.mImg_bottom_1)
    RecImageView mImg_bottom_1;
    @BindView(R.id.mTitle_bottom_1)
    TextView mTitle_bottom_1;
    @BindView(R.id.mDis_bottom_1)
    TextView
            mDis_bottom_1;
    @BindView(R.id.mImg_bottom_2)
    RecImageView mImg_bottom_2;
    @BindView(R.id.mTitle_bottom_2)
    TextView mTitle_bottom_2;
    @BindView(R.id.mDis_bottom_2)
    TextView
            mDis_bottom_2;
    @BindView(R.id.mImg_bottom_3)
    RecImageView mImg_bottom_3;
    @BindView(R.id.mTitle_bottom_3)
    TextView mTitle_bottom_3;
    @BindView(R.id.mDis_bottom_3)
    TextView
            mDis_bottom_3;
    @BindView(R.id.mImg_bottom_4)
    RecImageView mImg_bottom_4;
    @BindView(R.id.mTitle_bottom_4)
    TextView mTitle_bottom_4;
    @BindView(R.id.mDis_bottom_4)
    TextView
            mDis_bottom_4;
    @BindView(R.id.mImg_bottom_5)
    RecImageView mImg_bottom_5;
    @BindView(R.id.mTitle_bottom_5)
    TextView mTitle_bottom_5;
    @BindView(R.id.mDis_bottom_5)
    TextView
            mDis_bottom_5;
    @BindView(R.id.mImg_bottom_6)
    RecImageView mImg_bottom_6;
    @BindView(R.id.mTitle_bottom_6)
    TextView mTitle_bottom_6;
    @BindView(R.id.mDis_bottom_6)
    TextView mDis_bottom_6;
    /**
     * The six top_ groups come from the recommend list and are revealed in pairs; every bind first
     * hides all top images and titles.
     */
    @BindView(R.id.mImg_top_1)
    RecImageView mImg_top_1;
    @BindView(R.id.mTitle_top_1)
    TextView mTitle_top_1;
    @BindView(R.id.mDis_top_1)
    TextView mDis_top_1;
    @BindView(R.id.mImg_top_2)
    RecImageView mImg_top_2;
    @BindView(R.id.mTitle_top_2)
    TextView mTitle_top_2;
    @BindView(R.id.mDis_top_2)
    TextView mDis_top_2;
    @BindView(R.id.mImg_top_3)
    RecImageView mImg_top_3;
    @BindView(R.id.mTitle_top_3)
    TextView mTitle_top_3;
    @BindView(R.id.mDis_top_3)
    TextView mDis_top_3;
    @BindView(R.id.mImg_top_4)
    RecImageView mImg_top_4;
    @BindView(R.id.mTitle_top_4)
    TextView mTitle_top_4;
    @BindView(R.id.mDis_top_4)
    TextView mDis_top_4;
    @BindView(R.id.mImg_top_5)
    RecImageView mImg_top_5;
    @BindView(R.id.mTitle_top_5)
    TextView mTitle_top_5;
    @BindView(R.id.mDis_top_5)
    TextView mDis_top_5;
    @BindView(R.id.mImg_top_6)
    RecImageView mImg_top_6;
    @BindView(R.id.mTitle_top_6)
    TextView mTitle_top_6;
    @BindView(R.id.mDis_top_6)
    TextView mDis_top_6;
    /**
     * The mImg_1 to mImg_4 groups plus the mImg_22 and mImg_44 groups come from the sync video
     * list, which loads the getvPic picture rather than getPic.
     */
    @BindView(R.id.mImg_1)
    RecImageView mImg_1;
    @BindView(R.id.mTitle_1)
    TextView mTitle_1;
    @BindView(R.id.mDis_1)
    TextView mDis_1;
    @BindView(R.id.mImg_2)
    RecImageView mImg_2;
    @BindView(R.id.mTitle_2)
    TextView mTitle_2;
    @BindView(R.id.mDis_2)
    TextView mDis_2;
    @BindView(R.id.mImg_3)
    RecImageView mImg_3;
    @BindView(R.id.mTitle_3)
    TextView mTitle_3;
    @BindView(R.id.mDis_3)
    TextView mDis_3;
    @BindView(R.id.mImg_4)
    RecImageView mImg_4;
    @BindView(R.id.mTitle_4)
    TextView mTitle_4;
    @BindView(R.id.mDis_4)
    TextView mDis_4;
    @BindView(R.id.mImg_22)
    RecImageView mImg_22;
    @BindView(R.id.mTitle_22)
    TextView mTitle_22;
    @BindView(R.id.mDis_22)
    TextView mDis_22;
    @BindView(R.id.mImg_44)
    RecImageView mImg_44;
    @BindView(R.id.mTitle_44)
    TextView mTitle_44;
    @BindView(R.id.mDis_44)
    TextView mDis_44;
    private AdsInfo shortVideoAd;
    /**
     * Volley disk cache kept in the "ads_control" directory under the files directory. showAd
     * reads only the "is_video_page_top_show_gdt" key from it, and creates the cache first if it
     * is still null.
     */
    private DiskBasedCache adsCache;
    /**
     * Created the first time the episode panel opens; later openings only call
     * notifyDataSetChanged. The layout manager chosen from the video type at that first opening
     * therefore stays for the rest of the activity.
     */
    private PopEpisodeAdapter popAdapter;
    /**
     * True while the tips popup from tryOpenTaobao is up. During that time onBackPressed ignores
     * Back, and refreshPlayState pauses the player instead of resuming it.
     */
    private boolean tipsShowing = false;
    @SuppressLint("HandlerLeak")
    Handler handler = new VideoDetailHandler(this);
    /**
     * Null until bindVideoDetail runs. setupPopList reads its type without a null check, so
     * building the panel relies on the detail having loaded first.
     */
    VideoInfo currentVideo;
    /**
     * Recreated from ServiceFactory before each request in loadVideoDetail, playVideo and
     * clickDownload.
     */
    private MovieApi videoApi;
    /**
     * Episode list of the current detail, which is also the list handed to both adapters. It can
     * be null or hold a single entry, in which case the strip is not shown.
     */
    private List<EpisodeInfo> episodes;
    /**
     * Position within episodes of the entry whose index equals the player's episodeIndex. With
     * indexes 1, 2, 3 and episodeIndex 2 it becomes 1. bindVideoInfo scrolls the strip there when
     * no history applies.
     */
    private int currentEpisodePos;
    /**
     * Set when the panel is first built for a video whose type is "综艺". It selects a vertical
     * list, the variety holder layout and title labels instead of episode numbers.
     */
    private boolean isVariety;
    /**
     * 屏蔽全局广告
     */
    private boolean adsDisabled;
    /**
     * 视频已下架
     */
    private boolean videoLocked;
    /**
     * Configured top, middle and bottom ad slots from ControlInfo, which loadAds places as slot
     * types 1, 3 and 4.
     */
    private AdsInfo topAd;
    private AdsInfo middleAd;
    private AdsInfo bottomAd;

    /**
     * Arrow rotations are built on first use and reused on later toggles of the introduction.
     */
    private RotateAnimation expandAnim;
    private RotateAnimation collapseAnim;
    /**
     * 历史记录中的选集
     */
    private int historyIndex;
    /**
     * 播放历史记录
     */
    private HVideoBean historyVideo;
    /**
     * 活动图标跳转地址
     */
    String activityUrl;

    /**
     * The order matters here. The ads cache exists before any showAd call, and the player is wired
     * with no episode list so that it exists before the detail request returns; bindVideoDetail
     * later supplies the list. adsDisabled is assigned after the requests start, but their results
     * reach the main thread only after initView has returned.
     */
    @Override
    protected void initView() {
        loadingAnimation = (AnimationDrawable) mIvLoading.getBackground();
        loadingAnimation.start();
        randomizeActivityPicAlign();
        initAdsCache();
        setupPlayer(null);
        loadVideoDetail();
        // Ads are suppressed when either stored flag is true; the examine flag falls back to
        // AppConfig.examineFlag when nothing is stored. loadActivityPic and checkRecommendApps
        // read the result.
        adsDisabled = AppContext.getBoolean2("is_no_ad", false)
                || AppContext.getBoolean2("SP_KEY_IS_EXAMINE", AppConfig.examineFlag);
    }

    //控制视频信息
    private void setupPlayer(VideoDesResult videoDesResult) {
        //检测音量
        mQyVideoView.checkVolume(this);
        //视频的播放类型
        mQyVideoView.setVideoFromType(397);
        //视频初始化
        mQyVideoView.initPlayer(this, false);
        //设置选集列表
        mQyVideoView.setEpisodeListAndUI(videoDesResult == null ? null : videoDesResult.getEpisodeInfos(), false);
        //绑定生命周期
        getLifecycle().addObserver(mQyVideoView);
        //设置播放状态回调
        mQyVideoView.setVideoAllCallBack(new GsySampleCallback(this));
        //设置播放监听
        mQyVideoView.setQyVideoListener(new QyPlayerListener(this));

    }

    /**
     * 分享页面返回：440 时继续下载，171 时重新弹出分享框
     *
     * @param requestCode - 12031 为分享请求
     * @param resultCode  - 分享结果
     * @param data        - Interactive data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so the share SDK's own result callbacks still fire before the activity
        // reacts to the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12031 && resultCode == 440) {
            // Continues the download flow directly. Passing a null view works because
            // clickDownload never reads its argument.
            clickDownload(null);

        } else if (requestCode == 12031 && resultCode == 171) {
            // Posted 600 ms later on mAdAppLayout's message queue rather than shown inside the
            // result callback. The category manager's onStop(2) runs right before the share popup
            // reopens with code 23.
            mAdAppLayout.postDelayed(() -> {
                VideoCategoryManager.getInstance().onStop(2);
                ShareHelper.getInstance().showPopup(VideoDetailActivity.this, mRvEpisode, 23);
            }, 600);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_des;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ad views are destroyed and pending handler work is dropped, so nothing posted earlier
        // touches the player after the activity is gone.
        releaseAds();
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the player, or keeps it paused while the tips popup is showing.
        refreshPlayState();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes that reach the activity are passed on to the player as well.
        mQyVideoView.handleConfigurationChanged(newConfig);
    }

    /**
     * clickRefresh also runs this method, so each retry re-reads the intent extras and starts both
     * requests again. The "index" extra is a string parsed with Integer.parseInt. A non-numeric
     * value throws, gets reported and leaves episodeIndex unchanged, and a missing extra leaves it
     * unchanged too.
     */
    private void loadVideoDetail() {
        //主动查询一次播放页面信息
        try {
            if (getIntent().hasExtra("id")) {
                mQyVideoView.videoId = getIntent().getStringExtra("id");
                // The icon reflects the local watch-list record before any network data is
                // available.
                if (HVideoHelp.HELP.isExist(mQyVideoView.videoId + "")) {
                    mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
                } else {
                    mVideoMenu.setImageResource(R.drawable.play_icon_add_black);
                }

            }
            if (getIntent().hasExtra("index")) {
                mQyVideoView.episodeIndex = Integer.parseInt(getIntent().getStringExtra("index"));
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        // Both ids are sent as strings; because of the string concatenation, a null videoId would
        // be sent as "null".
        videoApi = ServiceFactory.create(MovieApi.class);
        //主动查询播放页面信息
        Observable<VideoDesResult> observable =
                videoApi.getVideoDescription(mQyVideoView.videoId + "",
                        mQyVideoView.episodeIndex + "");
        // The start time goes to VideoDetailObserver together with the activity, and that observer
        // receives the result on the main thread.
        long start = System.currentTimeMillis();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle())
                .subscribe(new VideoDetailObserver(this,
                        start));
        // The recommend list is requested in parallel and handled by its own ApiObserver, whether
        // or not the detail request succeeds.
        ServiceFactory.create(ApiService.class).getRecommendList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle()).subscribe(new ApiObserver(this));

    }

    /**
     * @param module - 出错的模块
     */
    void reportAccessError(String module) {
        // Builds a custom stat event named "video_des_access_error". Its properties are the
        // failing module, the stored operator code (5002 when nothing is stored), the current
        // hour, the cached city and the API host.
        int pro = AppContext.getInt2("sp_key_ip_typepro", 5002);
        // Hour of day on a 24-hour clock; a failure at 21:30 gives a time property of "21".
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Properties prop = new Properties();
        prop.put("error", module);
        prop.put("operator", String.valueOf(pro));
        prop.put("time", String.valueOf(hour));
        prop.put("from", DeviceUtils.getCachedCity());
        prop.put("domain", HostConfig.host);
        StatService.trackCustomKVEvent(AppContext.getInstance(), "video_des_access_error", prop);
    }

    /**
     * Runs once the detail arrives, and the order of steps is needed. historyVideo and
     * currentVideo are set first because later steps read them. setupEpisodeList must run before
     * bindVideoInfo, whose scroll fallback uses currentEpisodePos. showLockedState runs last so
     * that hiding the episode area overrides the visibility setupEpisodeList gave it.
     */
    void bindVideoDetail(VideoDesResult videoDesResult) {
        // Play history looked up by video id. It is null when the video has never been played, and
        // bindVideoInfo then keeps the episode from the intent.
        historyVideo =
                HVideoHelp.HELP.loadOneId(videoDesResult.getCurrentVideo().getId() + "");
        currentVideo = videoDesResult.getCurrentVideo();
        // Hands the id, title, cover and episodes to the player, replacing the null list passed
        // during initView.
        mQyVideoView.setEpisodeList(currentVideo.getId() + "", currentVideo.getTitle(),
                currentVideo.getPic(), videoDesResult.getEpisodeInfos());
        loadAds();
        checkRecommendApps(videoDesResult);
        setupEpisodeList(videoDesResult.getEpisodeInfos());
        bindVideoInfo();
        bindRecommendLists(videoDesResult);
        afterBind();
        showLockedState();
    }

    /**
     * Builds the panel list on the first call: touch listener, layout manager, fixed size, item
     * animator, then the adapter. A variety show gets a vertical list and anything else a
     * five-column grid. Later calls only refresh the existing adapter.
     */
    private void setupPopList() {
        if (popAdapter == null) {
            popAdapter = new PopEpisodeAdapter(episodes);
            rcv_pop_selected.addOnItemTouchListener(new PopItemTouchListener(this));
            if ("综艺".equals(currentVideo.getType())) {
                isVariety = true;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,
                        LinearLayoutManager.VERTICAL, false);
                rcv_pop_selected.setLayoutManager(linearLayoutManager);
            } else {
                GridLayoutManager lm = new GridLayoutManager(this, 5);
                lm.setSmoothScrollbarEnabled(true);
                lm.setAutoMeasureEnabled(true);
                rcv_pop_selected.setLayoutManager(lm);
                rcv_pop_selected.setHasFixedSize(true);
            }
            rcv_pop_selected.setHasFixedSize(true);

            rcv_pop_selected.setItemAnimator(new DefaultItemAnimator());
            rcv_pop_selected.setAdapter(popAdapter);
        } else {
            popAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns false when the com.taobao.taobao package is not installed or the link is empty, and
     * true when the link was opened or the tips popup was shown in its place. While
     * AppConfig.debugMode is true the popup appears and the flag is cleared, so the next call
     * opens the link directly.
     */
    private boolean tryOpenTaobao(String taobaoLink) {
        boolean isTaobaoInstalled = AppPackageUtils.isPackageInstalled(this, "com.taobao.taobao");
        if (!isTaobaoInstalled) {
            return false;
        }

        if (!TextUtils.isEmpty(taobaoLink)) {
            if (AppConfig.debugMode) {
                // Posted before tipsShowing is set, but it runs 200 ms later on the main thread.
                // By then the flag is true, so refreshPlayState pauses the player behind the
                // popup.
                handler.postDelayed(this::refreshPlayState, 200);
                tipsShowing = true;
                TaoBaoTipsWindows popupWindow = new TaoBaoTipsWindows(this);
                popupWindow.setFocusable(false);
                popupWindow.setOutsideTouchable(false);
                popupWindow.hide();
                // Tapping the popup picture opens the link and closes the popup.
                popupWindow.setPicClickListener(view -> {
                    openUri(taobaoLink);
                    popupWindow.dismiss();
                });
                // Dismissing only clears the flag. The player stays paused until refreshPlayState
                // runs again, for example in onResume.
                popupWindow.setOnDismissListener(() -> tipsShowing = false);
                // The popup is shown only while the activity is not finishing, but debugMode is
                // cleared in either case.
                if (!isFinishing()) {
                    popupWindow.showAtCenter(mVideoMenu);
                }
                AppConfig.debugMode = false;
            } else {
                openUri(taobaoLink);
            }

            return true;
        }
        return false;
    }

    /**
     * Rewrites the link's scheme. The string is split on ":", the first piece is replaced by
     * "taobao" and the pieces are rejoined with ":", so later colons survive: "x:y:z" becomes
     * "taobao:y:z". A link with no colon, or only a trailing one such as "x:" (split drops
     * trailing empty pieces), leaves a single piece, and nothing is opened.
     */
    private void openUri(final String uri) {
        String subUri = null;
        String[] parts = uri.split(":");
        if (parts.length > 1) {
            parts[0] = "taobao";
        }
        if (parts.length > 1) {
            subUri = TextUtils.join(":", parts);
        }
        if (subUri != null) {
            final Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(subUri));
            // If starting the rewritten link fails, the error is reported and WebActivity opens
            // instead. It uses the haoWanInfo URL when one is set and a fixed default otherwise.
            try {
                startActivity(intent);
            } catch (Exception e) {
                ErrorReporter.report(e);
                HotInfo haoWanInfo = AppContext.getInstance().getHaoWanInfo();
                String url;
                if (haoWanInfo != null && !TextUtils.isEmpty(haoWanInfo.getUrl())) {
                    url = haoWanInfo.getUrl();
                } else {
                    url = "http://promo.example:82/";
                }
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("url", url);
                intent1.putExtra("IS_HAOWAN", true);
                startActivity(intent1);
            }
        }
    }

    /**
     * Opens the chosen video as a new detail screen and finishes this one, so the overridden
     * finish saves the playback record first. A null video does nothing.
     */
    private void openVideo(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        // Passed as strings because loadVideoDetail reads both extras with getStringExtra.
        intent.putExtra("id", videoInfo.getId() + "");
        intent.putExtra("index", videoInfo.getIndex() + "");
        startActivity(intent);
        finish();
    }

    /**
     * Ignored while the loading view is up, which includes a pending clickDownload request, and
     * after the video has been found locked. Otherwise it logs the title and episode, then either
     * plays a completed download from disk or asks the server for stream data, which
     * VideoPlayObserver handles.
     */
    final void playVideo() {
        if (isLoadingShowing() || videoLocked) {
            return;
        }

        Properties prop = new Properties();
        prop.put("video_info", mTvVideoTitle.getText().toString() + ":" + mQyVideoView.episodeIndex);
        StatService.trackCustomKVEvent(activity, "open_native_video", prop);

        videoApi = ServiceFactory.create(MovieApi.class);

        DownloadVideoInfo downloadVideoInfo =
                DownLoadHelp.HELP.unique(mQyVideoView.videoId + "", mQyVideoView.episodeIndex + "");
        //存在本地的话不进行网络访问
        if (downloadVideoInfo != null && downloadVideoInfo.getDownloadState() == 3) {
            // A finished download is wrapped as a MovieResult whose HD URL is the local file path
            // and whose source is "本地". playMovie's HD check then accepts it without any network
            // call. Only download state 3 takes this path.
            MovieResult mediaData = new MovieResult();
            MovieResult.MsgInfo msg = new MovieResult.MsgInfo();
            msg.setTitle(downloadVideoInfo.getTitle());
            msg.setPic(downloadVideoInfo.getPicUrl());
            msg.setIndex(downloadVideoInfo.getEpisode());
            msg.setId(downloadVideoInfo.getVideoId());
            msg.setFrom("本地");
            MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
            movieInfo.setUrl(downloadVideoInfo.getFilePath());
            msg.setHD(movieInfo);
            mediaData.setMsg(msg);
            mQyVideoView.setMovieData(mediaData);
            playMovie(mediaData, true);

        } else {
            // For any other download state, or no download record, stream data for the current id
            // and episode is fetched.
            videoApi.getMovieDetail(mQyVideoView.videoId + "",
                    mQyVideoView.episodeIndex + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle())
                    .subscribe(new VideoPlayObserver(this));
        }

    }

    /**
     * Applies the isIqiyi flag, hands the data to the player and starts playback if HD, SD or
     * SuperHD, checked in that order, has a non-empty URL. All three branches pass the same whole
     * result to startPlayback, so the checks only decide whether playback may start. Otherwise,
     * including when msg is null, it reports a PARSE_ERROR and returns false. For example, HD with
     * an empty URL and SD with a URL reach the second branch and return true.
     */
    boolean playMovie(MovieResult mediaData, boolean isIqiyi) {
        mediaData.setIsIqying(isIqiyi);
        MovieResult.MsgInfo msg = mediaData.getMsg();
        mQyVideoView.setMovieData(mediaData);
        if (msg != null) {
            // The saved position from history is applied only when the episode being played is the
            // one recorded in history.
            if (historyIndex == mQyVideoView.episodeIndex) {
                msg.setLastDuration((int) historyVideo.getP_index());
            }
            //依次检查 HD、SD、SuperHD 的播放地址
            if (msg.getHD() != null && !StringUtils.isEmpty(msg.getHD().getUrl())) {
                mQyVideoView.startPlayback(mediaData);
                return true;
            } else if (msg.getSD() != null && !StringUtils.isEmpty(msg.getSD().getUrl())) {
                mQyVideoView.startPlayback(mediaData);
                return true;
            } else if (msg.getSuperHD() != null && !StringUtils.isEmpty(msg.getSuperHD().getUrl())) {
                mQyVideoView.startPlayback(mediaData);
                return true;
            }
        }
        mQyVideoView.reportError(new VideoException(VideoException.PARSE_ERROR, "解析没有对应清晰度资源"));
        return false;
    }

    /**
     * Rotates the arrow from 0 to 180 degrees about its centre in 200 ms, and fillAfter keeps it
     * turned once the animation ends. The animation object is built once and reused.
     */
    public void expandIntroduce() {
        if (expandAnim == null) {
            expandAnim =
                    new RotateAnimation(0, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
            expandAnim.setDuration(200);
            expandAnim.setFillAfter(true);
            expandAnim.setAnimationListener(new ExpandAnimListener(this));
        }
        mIvBriefArrow.startAnimation(expandAnim);
    }

    /**
     * Reverses expandIntroduce, turning from 180 back to 0 degrees with its own lazily built
     * animation.
     */
    public void collapseIntroduce() {
        if (collapseAnim == null) {
            collapseAnim =
                    new RotateAnimation(180f, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
            collapseAnim.setDuration(200);
            collapseAnim.setFillAfter(true);
            collapseAnim.setAnimationListener(new CollapseAnimListener(this));
        }
        mIvBriefArrow.startAnimation(collapseAnim);
    }

    /**
     * 视频下架
     */
    private void showLockedState() {
        // Only a locked video changes the page.
        if (currentVideo == null || !currentVideo.isLock()) {
            return;
        }

        // A locked video already in the watch list keeps the normal page, so it can still be
        // played and downloaded.
        if (HVideoHelp.HELP.isExist(mQyVideoView.videoId + "")) {
            return;
        }

        // Tints the download icon grey as the visible sign that downloading is blocked.
        iv_download.setImageDrawable(DrawableUtils.tintDrawable(
                getResources().getDrawable(R.drawable.homepage_icon_record),
                Color.parseColor("#D2D2D2")));

        // Pauses whatever is playing and switches the player to its no-id state view.
        mQyVideoView.getCurPlay().onVideoPause();
        mQyVideoView.setViewType(VideoStateTopView.VIEW_STATE_TAG_NO_ID);

        // The toast appears only while "sp_key_one_share" is still true; onVideoMenu and
        // onFullVideoMenu set it to false on first use.
        if (AppContext.getBoolean2("sp_key_one_share", true)) {
            ToastUtils.showAppToast("该影片已下架，可以收藏留念哦");
        }
        mLlJujiContent.setVisibility(View.GONE);
        // From here on, playVideo and clickDownload return at once.
        videoLocked = true;
    }

    /**
     * Builds or refreshes the panel list, then slides the panel up from the selected_view_high
     * offset to 0 over 320 ms with deceleration while the shadow fades in.
     */
    private void showSelectPop() {
        setupPopList();
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(ll_selected, "translationY",
                        getResources().getDimension(R.dimen.selected_view_high), 0);
        animator.addListener(new SelectPopShowListener(this));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(320);
        showShadow();
        animator.start();
    }

    /**
     * Pins the activity picture to the left or the right edge at random each time the screen is
     * created.
     */
    private void randomizeActivityPicAlign() {
        Random random = new Random();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mActivityPic.getLayoutParams();
        if (random.nextBoolean()) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        mActivityPic.setLayoutParams(layoutParams);
    }

    /**
     * Slides the panel back down to the selected_view_high offset over 320 ms with acceleration
     * and fades the shadow out; needPlay is passed to SelectPopHideListener. Episode taps inside
     * the panel pass true, and hideSelectPop passes false.
     */
    private void animateSelectedView(boolean needPlay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_selected, "translationY", 0,
                getResources().getDimension(R.dimen.selected_view_high));
        animator.addListener(new SelectPopHideListener(this, needPlay));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(320);
        hideShadow();
        animator.start();
    }

    private void hideSelectPop() {
        animateSelectedView(false);

    }

    /**
     * Fades the shadow from 0.2 to full opacity; hideShadow runs the reverse.
     */
    private void showShadow() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v_shadow_bg, "alpha",
                0.2f, 1.0f);
        animator.start();
    }

    private void hideShadow() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v_shadow_bg, "alpha",
                1.0f, 0.2f);
        animator.start();
    }

    /**
     * 加载活动图标
     */
    final void loadActivityPic() {
        //屏蔽全局广告
        if (adsDisabled) {
            return;
        }

        // The picture comes from haoWanInfo, and nothing happens when that info or its icon URL is
        // missing. A positive count_down is in seconds and becomes milliseconds for the load
        // listener, so 5 becomes 5000; zero or a negative value leaves 0.
        HotInfo haoWanInfo = AppContext.getInstance().getHaoWanInfo();
        if (haoWanInfo != null) {
            String activityPicUrl = haoWanInfo.getFun_icon();
            int time = 0;
            if (haoWanInfo.getCount_down() > 0) {
                time = haoWanInfo.getCount_down() * 1000;
            }

            if (TextUtils.isEmpty(activityPicUrl)) {
                return;
            }
            if (!StringUtils.isEmpty(activityPicUrl)) {
                // Glide caches the source image on disk; ActivityPicLoadListener receives the
                // target view and the countdown.
                Glide.with(this)
                        .load(activityPicUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new ActivityPicLoadListener(this, mActivityPic, time));
            }
        }
    }

    /**
     * Adds the video to the watch list or removes it, and guests are sent to LoginActivity first.
     * The local HVideoHelp record decides which action runs. The icon changes before the request
     * so the tap shows at once, and the observers handle the server's answer.
     */
    @OnClick(R.id.iv_video_menu)
    public void onVideoMenu(View view) {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            ToastUtils.showAppToast("登入后即可加入看单哦~");
            StatService.trackCustomEvent(this, "des_enter_login");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        StatService.trackCustomEvent(this, "video_menu_btn");
        // The first use clears the one-time flag that gates the locked-video toast.
        if (AppContext.getBoolean2("sp_key_one_share", true)) {
            AppContext.putBoolean("sp_key_one_share", false);
        }

        if (HVideoHelp.HELP.isExist(mQyVideoView.videoId + "")) {
            mVideoMenu.setImageResource(R.drawable.play_icon_add_black);
            List<Integer> list = new ArrayList<>();
            // Integer.valueOf requires videoId to be a decimal integer string; any other id throws
            // here.
            list.add(Integer.valueOf(mQyVideoView.videoId));
            ServiceFactory.create(UserApi.class)
                    .removeCollects(UserAccountManager.getInstance().getCurrentUser().uid, list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle()).subscribe(new DeleteSeeListObserver(this));
        } else {
            mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
            // Adding needs the loaded detail; before it arrives, only the icon changes.
            if (currentVideo != null) {

                String tpe = currentVideo.getType();
                SubVBean subVBean = new SubVBean();
                subVBean.setV_id(currentVideo.getId() + "");
                subVBean.setV_img(currentVideo.getPic());
                // The subscription type is 1 for a film ("电影") or an empty type and 2 for anything
                // else; a "综艺" video, for example, gets 2.
                int type = 1;
                if (!TextUtils.isEmpty(tpe) && !"电影".equals(tpe)) {
                    type = 2;
                }
                subVBean.setType(type);
                subVBean.setV_sbTitle(currentVideo.getDescription());
                subVBean.setV_title(currentVideo.getTitle());
                subVBean.setV_index(currentVideo.getIndex() + "");
                subVBean.setTime(System.currentTimeMillis());
                // Reports the add to the category manager with the id, qkid, title and a category
                // id derived from the type.
                VideoCategoryManager.getInstance().onEvent(currentVideo.getId(),
                        currentVideo.getQkid(),
                        currentVideo.getTitle(),
                        VideoCategoryManager.getCategoryId(currentVideo.getType()));
                // Server payload for the add, which sends the clarity text as the subtitle.
                CollectInfo collectInfo = new CollectInfo();
                collectInfo.setImg(currentVideo.getPic());
                collectInfo.setIndex(String.valueOf(currentVideo.getIndex()));
                collectInfo.setSub_title(currentVideo.getClarity());

                collectInfo.setVideo_id(String.valueOf(currentVideo.getId()));
                collectInfo.setTitle(currentVideo.getTitle());

                // The observer receives the activity together with subVBean, the local record
                // built above.
                ServiceFactory.create(UserApi.class).addCollect(collectInfo).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new AddSeeListObserver(this,
                        subVBean));
            }

        }
    }

    /**
     * Performs the same toggle as onVideoMenu, but without the login check and with the retry
     * variants of the observers. The removal branch still reads the current user's uid.
     */
    public void onFullVideoMenu() {
        StatService.trackCustomEvent(this, "video_menu_full_btn");
        if (AppContext.getBoolean2("sp_key_one_share", true)) {
            AppContext.putBoolean("sp_key_one_share", false);
        }
        if (HVideoHelp.HELP.isExist(mQyVideoView.videoId + "")) {
            mVideoMenu.setImageResource(R.drawable.play_icon_add_black);
            List<Integer> list = new ArrayList<>();
            list.add(Integer.valueOf(mQyVideoView.videoId));
            ServiceFactory.create(UserApi.class)
                    .removeCollects(UserAccountManager.getInstance().getCurrentUser().uid, list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle()).subscribe(new DeleteSeeListRetryObserver(this));
        } else {
            mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
            if (currentVideo != null) {

                String tpe = currentVideo.getType();
                SubVBean subVBean = new SubVBean();
                subVBean.setV_id(currentVideo.getId() + "");
                subVBean.setV_img(currentVideo.getPic());
                int type = 1;
                if (!TextUtils.isEmpty(tpe) && !"电影".equals(tpe)) {
                    type = 2;
                }
                subVBean.setType(type);
                subVBean.setV_sbTitle(currentVideo.getDescription());
                subVBean.setV_title(currentVideo.getTitle());
                subVBean.setV_index(currentVideo.getIndex() + "");
                subVBean.setTime(System.currentTimeMillis());
                VideoCategoryManager.getInstance().onEvent(currentVideo.getId(),
                        currentVideo.getQkid(),
                        currentVideo.getTitle(),
                        VideoCategoryManager.getCategoryId(currentVideo.getType()));
                CollectInfo collectInfo = new CollectInfo();
                collectInfo.setImg(currentVideo.getPic());
                collectInfo.setIndex(String.valueOf(currentVideo.getIndex()));
                collectInfo.setSub_title(currentVideo.getClarity());

                collectInfo.setVideo_id(String.valueOf(currentVideo.getId()));
                collectInfo.setTitle(currentVideo.getTitle());

                ServiceFactory.create(UserApi.class).addCollect(collectInfo).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new AddSeeListRetryObserver(this,
                        subVBean));
            }

        }
    }

    @Override
    public void onBackPressed() {

        // Back goes to the player first, and the player consumes it when handleBackPress returns
        // true. While the tips popup is up Back is ignored; otherwise an open episode panel is
        // closed, and only then does the screen finish.
        if (mQyVideoView.handleBackPress()) {
            return;
        }

        if (tipsShowing) {
            return;
        }
        if (ll_selected.getVisibility() == View.VISIBLE) {
            hideSelectPop();

        } else {

            finish();
        }
    }

    /**
     * 去专题页
     *
     * @param view - View to be clicked
     */
    @OnClick(R.id.rl_zhuanti)
    public void goSubject(View view) {
        Intent intent = new Intent(this, ZhuanTiActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_loading)
    public void clickRefresh(View view) {
        // Tapping the loading view retries both the detail and the recommend requests.
        loadVideoDetail();

    }

    /**
     * 下载
     */
    @OnClick(R.id.iv_50ad)
    public void clickDownload(View view) {
        // Locked videos cannot be downloaded.
        if (videoLocked) {
            return;
        }
        StatService.trackCustomEvent(activity, "video_download");
        if (StringUtils.isEmpty(mQyVideoView.videoId + "")) {
            ToastUtils.showToast(activity, "视频id错误");
            return;
        }
        // Skips while the loading view is already up, so repeated taps do not start a second
        // request.
        if (isLoadingShowing()) {
            return;
        }

        videoApi = ServiceFactory.create(MovieApi.class);
        // Showing the loading view first also makes playVideo and further download taps return
        // early until the view is hidden; PlayInfoObserver handles the result.
        showLoading("正在获取剧集信息");
        videoApi.getVideoPlay(mQyVideoView.videoId + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new PlayInfoObserver(this));
    }

    @OnClick(R.id.rl_feed_back)
    public void clickFeedback(View view) {
        StatService.trackCustomEvent(this, "video_user_feedback");
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", HostConfig.userbackYsUrl);
        startActivity(intent);
    }

    @OnClick(R.id.rl_feed_back_full)
    public void clickFeedback1(View view) {
        // The fullscreen feedback button uses the same handler.
        clickFeedback(view);
    }

    @OnClick(R.id.ll_title_area)
    public void showIntroduce(View view) {
        // Toggles the introduction block and turns the arrow to match its new state.
        if (mRlIntroduce.getVisibility() == View.GONE) {
            mRlIntroduce.setVisibility(View.VISIBLE);
            expandIntroduce();
        } else {
            mRlIntroduce.setVisibility(View.GONE);
            collapseIntroduce();
        }
    }

    @OnClick(R.id.activity_pic)
    public void onActivityPicClick() {
        // Picks the target URL by priority: activityUrl when set, then the haoWanInfo URL, then
        // HostConfig.defaultActivityUrl. When is_taobao_open is 1 it first tries tryOpenTaobao and
        // shows a loading message on success. In every other case, including a failed attempt, the
        // URL opens in WebActivity.
        StatService.trackCustomEvent(this, "video_detail_11_11");

        HotInfo haoWanInfo = AppContext.getInstance().getHaoWanInfo();
        boolean isTaobao = haoWanInfo != null && haoWanInfo.getIs_taobao_open() == 1;

        Intent intent = new Intent(this, WebActivity.class);

        String url;

        if (!TextUtils.isEmpty(activityUrl)) {
            url = activityUrl;
        } else if (haoWanInfo != null && !TextUtils.isEmpty(haoWanInfo.getUrl())) {
            url = haoWanInfo.getUrl();
        } else {
            url = HostConfig.defaultActivityUrl;
        }

        log.debug("淘宝uri = " + url);

        // Because of the short-circuit, tryOpenTaobao is called only when the flag is on.
        if (isTaobao && tryOpenTaobao(url)) {
            showLoading("正在打开淘宝");
        } else {
            intent.putExtra("url", url);
            intent.putExtra("IS_HAOWAN", true);
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_back)
    public void goBack(View view) {
        finish();
    }

    @OnClick(R.id.v_shadow_bg)
    public void hintPop(View view) {
        // Tapping the shadow closes the panel only when the panel is visible, whereas the close
        // button calls hideSelectPop without checking.
        if (ll_selected.getVisibility() == View.VISIBLE) {
            hideSelectPop();
        }
    }

    @OnClick(R.id.iv_close_select)
    public void clickHintSelectedView(View view) {
        hideSelectPop();
    }

    @OnClick(R.id.ll_juji_title)
    public void showJujiPop(View view) {
        showSelectPop();
    }

    /**
     * 分享视频
     */
    @OnClick(R.id.iv_media_share)
    public void onVideoShare(View view) {
        StatService.trackCustomEvent(this, "video_share_btn");
        // The category manager's onStop(3) runs before the share popup opens, and ConfirmListener
        // answers the popup. Code 23 is the same one onActivityResult uses when it reopens the
        // popup.
        VideoCategoryManager.getInstance().onStop(3);
        ShareHelper.getInstance()
                .showPopupWithCallback(VideoDetailActivity.this, view, 23, new ConfirmListener(this));
    }

    /**
     * Places one ad in the slot named by type. For the top slot (type 1), a cached AdsInfo JSON
     * under "is_video_page_top_show_gdt" takes precedence over the passed config, and the view
     * reports under "video_page_top" either way. Other types use only the passed config, and a
     * null config places nothing.
     */
    private void showAd(AdsInfo adsInfo, int type) {
        //顶部广告优先使用缓存的广告配置
        if (type == 1) {
            if (adsCache == null) {
                initAdsCache();
            }
            Cache.Entry cache = adsCache.get("is_video_page_top_show_gdt");
            if (cache == null || cache.data == null) {
                if (adsInfo != null) {

                    FlowMediaADView view = new FlowMediaADView(this);

                    placeAd(adsInfo, type, view);

                    view.report(this, "video_page_top", "is_video_page_top_show_gdt");
                }
            } else {
                // The cached bytes are decoded with the platform default charset and parsed with
                // the app's Gson instance; a null parse result places nothing.
                String json = new String(cache.data);
                AdsInfo cacheInfo = AppContext.getInstance().getGson()
                        .fromJson(json, AdsInfo.class);
                if (cacheInfo != null) {

                    FlowMediaADView view = new FlowMediaADView(this);
                    placeAd(cacheInfo, type, view);

                    view.report(this, "video_page_top", "is_video_page_top_show_gdt");
                }
            }

        } else {
            if (adsInfo != null) {
                FlowMediaADView view = new FlowMediaADView(this);
                placeAd(adsInfo, type, view);
            }
        }
    }

    /**
     * Slot mapping is 1 top, 2 short video, 3 middle and 4 bottom. Each slot keeps at most one
     * child because earlier views are removed first, which is why releaseAds only needs to destroy
     * child 0.
     */
    private void placeAd(AdsInfo adsInfo, int type, FlowMediaADView view) {
        if (adsInfo != null) {
            switch (type) {
                case 1:
                    if (rl_top_ad.getChildCount() > 0) {
                        rl_top_ad.removeAllViews();
                    }
                    rl_top_ad.addView(view);
                    break;
                case 2:
                    if (mRLADShortVideo.getChildCount() > 0) {
                        mRLADShortVideo.removeAllViews();
                    }
                    mRLADShortVideo.addView(view);
                    break;
                case 3:
                    if (rl_middle_ad.getChildCount() > 0) {
                        rl_middle_ad.removeAllViews();
                    }
                    rl_middle_ad.addView(view);
                    break;
                case 4:
                    if (rl_bottom_ad.getChildCount() > 0) {
                        rl_bottom_ad.removeAllViews();
                    }
                    rl_bottom_ad.addView(view);
                    break;
                default:
                    break;
            }

            AdLoadCallback2 callback = new AdLoadCallback2(View.GONE, View.GONE, View.GONE, View.GONE);
            // The ad view loads its content after being attached, and AdViewListener is told which
            // slot type it serves.
            view.loadAd(activity, adsInfo, -1, -2,
                    1, false, 0, null, new AdViewListener(this, type));
        }
    }

    private void loadAds() {
        // Without ControlInfo, none of the three configured slots is filled.
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            topAd = controlInfo.getVideoPageTop();
            showAd(topAd, 1);

            middleAd = controlInfo.getVideoPageMiddle();
            showAd(middleAd, 3);

            bottomAd = controlInfo.getVideoPageBottom();
            showAd(bottomAd, 4);
        }

        String gdtId = "";

        if (TextUtils.isEmpty(gdtId)) {
            return;
        }

        AdsInfo adsInfo = new AdsInfo();
        adsInfo.setGdtID(gdtId);
        adsInfo.setFrom(4);
        shortVideoAd = adsInfo;
        showAd(shortVideoAd, 2);
    }

    public void initAdsCache() {
        //初始化缓存
        File cacheDir = new File(getFilesDir(), "ads_control");
        // initialize scans the cache directory on the calling thread, which here is the main
        // thread through initView or showAd.
        adsCache = new DiskBasedCache(cacheDir);
        adsCache.initialize();
    }

    /**
     * Hides mAdAppLayout when there is no banner config or its GdtID is empty. Otherwise it
     * requests one native express ad sized full width by wrap content, with muted autoplay as
     * configured below, and AdLoadListener receives the result.
     */
    private void loadBannerAd() {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        AdsInfo video_banner = controlInfo == null ? null : controlInfo.getVideo_banner();

        if (video_banner == null
                || TextUtils.isEmpty(video_banner.getGdtID())) {

            mAdAppLayout.setVisibility(View.GONE);
            return;
        }

        NativeExpressAD nativeExpressAD = new NativeExpressAD(this, new ADSize(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                AppConfig.version, video_banner.getGdtID(), new AdLoadListener(this));

        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build(); // 设置广告视频播放策略
        nativeExpressAD.setVideoOption(videoOption); // 设置 广告视频播放策略
        nativeExpressAD.loadAD(1);
    }

    /**
     * Fills the three recommendation groups. Each group is filled only when its list is long
     * enough: the public and sync lists need at least six entries and the recommend list at least
     * three. Only indexes 0 to 5 are used, and null entries are skipped so their views keep the
     * placeholder or earlier content. A public list of 8 fills bottom_1 to bottom_6 and ignores
     * the last two, while a list of 5 fills nothing.
     */
    void bindRecommendLists(VideoDesResult videoDesResult) {

        List<VideoInfo> mRecommendVideoList = videoDesResult.getRecommendVideos();
        List<VideoInfo> mVideoCharacteristicList = videoDesResult.getSyncVideos();
        List<VideoInfo> mHomeVideoList = videoDesResult.getPublicVideos();
        VideoClickListener mClickListener = new VideoClickListener();
        if (mHomeVideoList != null && mHomeVideoList.size() > 5) {
            for (int index = 0; index < mHomeVideoList.size(); index++) {
                VideoInfo videoInfo = mHomeVideoList.get(index);
                if (videoInfo == null) {
                    continue;
                }
                switch (index) {
                    case 0:
                        Glide.with(activity)
                                .load(videoInfo.getPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_bottom_1);
                        // The clicked view carries its VideoInfo in the video_info tag, which
                        // VideoClickListener reads to open that video.
                        mImg_bottom_1.setTag(R.id.video_info, videoInfo);
                        mImg_bottom_1.setOnClickListener(mClickListener);

                        mTitle_bottom_1.setText(videoInfo.getTitle());
                        String des110 = videoInfo.getDes();
                        mDis_bottom_1.setText(des110);
                        break;
                    case 1:
                        Glide.with(activity)
                                .load(videoInfo.getPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_bottom_2);
                        mImg_bottom_2.setTag(R.id.video_info, videoInfo);
                        mImg_bottom_2.setOnClickListener(mClickListener);

                        mTitle_bottom_2.setText(videoInfo.getTitle());
                        String des220 = videoInfo.getDes();
                        mDis_bottom_2.setText(des220);
                        break;
                    case 2:
                        Glide.with(activity)
                                .load(videoInfo.getPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_bottom_3);
                        mImg_bottom_3.setTag(R.id.video_info, videoInfo);
                        mImg_bottom_3.setOnClickListener(mClickListener);

                        mTitle_bottom_3.setText(videoInfo.getTitle());
                        String des330 = videoInfo.getDes();
                        mDis_bottom_3.setText(des330);
                        break;
                    case 3:
                        Glide.with(activity)
                                .load(videoInfo.getPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_bottom_4);
                        mImg_bottom_4.setTag(R.id.video_info, videoInfo);
                        mImg_bottom_4.setOnClickListener(mClickListener);

                        mTitle_bottom_4.setText(videoInfo.getTitle());
                        String des440 = videoInfo.getDes();
                        mDis_bottom_4.setText(des440);
                        break;
                    case 4:
                        Glide.with(activity)
                                .load(videoInfo.getPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_bottom_5);
                        mImg_bottom_5.setTag(R.id.video_info, videoInfo);
                        mImg_bottom_5.setOnClickListener(mClickListener);
                        mTitle_bottom_5.setText(videoInfo.getTitle());
                        String des550 = videoInfo.getDes();
                        mDis_bottom_5.setText(des550);
                        break;
                    case 5:
                        Glide.with(activity)
                                .load(videoInfo.getPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_bottom_6);
                        mImg_bottom_6.setTag(R.id.video_info, videoInfo);
                        mImg_bottom_6.setOnClickListener(mClickListener);
                        mTitle_bottom_6.setText(videoInfo.getTitle());
                        String des660 = videoInfo.getDes();
                        mDis_bottom_6.setText(des660);
                        break;
                }
            }
        }

        // All top images and titles, plus the fifth and sixth descriptions, start hidden; the loop
        // below reveals them only in pairs.
        mImg_top_1.setVisibility(View.GONE);
        mImg_top_2.setVisibility(View.GONE);
        mImg_top_3.setVisibility(View.GONE);
        mImg_top_4.setVisibility(View.GONE);
        mImg_top_5.setVisibility(View.GONE);
        mImg_top_6.setVisibility(View.GONE);
        mTitle_top_1.setVisibility(View.GONE);
        mTitle_top_2.setVisibility(View.GONE);
        mTitle_top_3.setVisibility(View.GONE);
        mTitle_top_4.setVisibility(View.GONE);
        mTitle_top_5.setVisibility(View.GONE);
        mTitle_top_6.setVisibility(View.GONE);
        mDis_top_5.setVisibility(View.GONE);
        mDis_top_6.setVisibility(View.GONE);
        // Visibility follows the index. Reaching index 1 shows items 1 and 2, reaching index 3
        // shows items 3 and 4, and items 5 and 6 never become visible here. With three entries,
        // the third is bound into top_3 but stays hidden because index 3 is never reached.
        if (mRecommendVideoList != null && mRecommendVideoList.size() > 2) {
            for (int index = 0; index < mRecommendVideoList.size(); index++) {
                VideoInfo videoInfo = mRecommendVideoList.get(index);

                if (videoInfo == null) {
                    continue;
                }
                switch (index) {
                    case 0:

                        Glide.with(activity)
                                .load(videoInfo.getPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_top_1);
                        mImg_top_1.setTag(R.id.video_info, videoInfo);
                        rl_item1.setTag(R.id.video_info, videoInfo);
                        // The first four recommendations are clickable through their whole rl_item
                        // container; the fifth and sixth only through the image.
                        rl_item1.setOnClickListener(mClickListener);

                        mTitle_top_1.setText(videoInfo.getTitle());
                        String des11 = videoInfo.getDes();
                        mDis_top_1.setText(des11);
                        break;
                    case 1:
                        mImg_top_1.setVisibility(View.VISIBLE);
                        mImg_top_2.setVisibility(View.VISIBLE);
                        mTitle_top_1.setVisibility(View.VISIBLE);
                        mTitle_top_2.setVisibility(View.VISIBLE);

                        Glide.with(activity)
                                .load(videoInfo.getPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_top_2);
                        mImg_top_2.setTag(R.id.video_info, videoInfo);
                        rl_item2.setTag(R.id.video_info, videoInfo);
                        rl_item2.setOnClickListener(mClickListener);

                        mTitle_top_2.setText(videoInfo.getTitle());
                        String des22 = videoInfo.getDes();
                        mDis_top_2.setText(des22);
                        break;
                    case 2:
                        Glide.with(activity)
                                .load(videoInfo.getPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_top_3);
                        mImg_top_3.setTag(R.id.video_info, videoInfo);
                        rl_item3.setTag(R.id.video_info, videoInfo);
                        rl_item3.setOnClickListener(mClickListener);

                        mTitle_top_3.setText(videoInfo.getTitle());
                        String des33 = videoInfo.getDes();
                        mDis_top_3.setText(des33);

                        break;
                    case 3:
                        mImg_top_3.setVisibility(View.VISIBLE);
                        mImg_top_4.setVisibility(View.VISIBLE);
                        mTitle_top_3.setVisibility(View.VISIBLE);
                        mTitle_top_4.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(videoInfo.getPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_top_4);
                        mImg_top_4.setTag(R.id.video_info, videoInfo);
                        rl_item4.setTag(R.id.video_info, videoInfo);
                        rl_item4.setOnClickListener(mClickListener);
                        mTitle_top_4.setText(videoInfo.getTitle());
                        String des44 = videoInfo.getDes();
                        mDis_top_4.setText(des44);
                        break;
                    case 4:
                        Glide.with(activity)
                                .load(videoInfo.getPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_top_5);
                        mImg_top_5.setTag(R.id.video_info, videoInfo);
                        mImg_top_5.setOnClickListener(mClickListener);
                        mTitle_top_5.setText(videoInfo.getTitle());
                        String des55 = videoInfo.getDes();
                        mDis_top_5.setText(des55);
                        break;
                    case 5:
                        Glide.with(activity)
                                .load(videoInfo.getPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_top_6);
                        mImg_top_6.setTag(R.id.video_info, videoInfo);
                        mImg_top_6.setOnClickListener(mClickListener);
                        mTitle_top_6.setText(videoInfo.getTitle());
                        String des66 = videoInfo.getDes();
                        mDis_top_6.setText(des66);
                        break;
                }
            }
        }
        // Fills the sync views one per index from 0 to 5, in the order mImg_1, mImg_22, mImg_2,
        // mImg_3, mImg_44, mImg_4.
        if (mVideoCharacteristicList != null && mVideoCharacteristicList.size() > 5) {
            for (int index = 0; index < mVideoCharacteristicList.size(); index++) {
                VideoInfo videoInfo = mVideoCharacteristicList.get(index);
                if (videoInfo == null) {
                    continue;
                }
                switch (index) {
                    case 0:
                        Glide.with(activity)
                                .load(videoInfo.getvPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_1);
                        mImg_1.setTag(R.id.video_info, videoInfo);
                        mImg_1.setOnClickListener(mClickListener);
                        mTitle_1.setText(videoInfo.getTitle());
                        String des6 = videoInfo.getDes();
                        mDis_1.setText(des6);
                        break;
                    case 1:
                        Glide.with(activity)
                                .load(videoInfo.getvPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_22);
                        mImg_22.setTag(R.id.video_info, videoInfo);
                        mImg_22.setOnClickListener(mClickListener);
                        mTitle_22.setText(videoInfo.getTitle());
                        String des3 = videoInfo.getDes();
                        mDis_22.setText(des3);
                        break;
                    case 2:
                        Glide.with(activity)
                                .load(videoInfo.getvPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_2);
                        mImg_2.setTag(R.id.video_info, videoInfo);
                        mImg_2.setOnClickListener(mClickListener);
                        mTitle_2.setText(videoInfo.getTitle());
                        String des2 = videoInfo.getDes();
                        mDis_2.setText(des2);
                        break;
                    case 3:
                        Glide.with(activity)
                                .load(videoInfo.getvPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_3);
                        mImg_3.setTag(R.id.video_info, videoInfo);
                        mImg_3.setOnClickListener(mClickListener);
                        mTitle_3.setText(videoInfo.getTitle());
                        String des1 = videoInfo.getDes();
                        mDis_3.setText(des1);
                        break;
                    case 4:
                        Glide.with(activity)
                                .load(videoInfo.getvPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_44);
                        mImg_44.setTag(R.id.video_info, videoInfo);
                        mImg_44.setOnClickListener(mClickListener);
                        mTitle_44.setText(videoInfo.getTitle());
                        String des5555 = videoInfo.getDes();
                        mDis_44.setText(des5555);
                        break;
                    case 5:
                        Glide.with(activity)
                                .load(videoInfo.getvPic())
                                .asBitmap()
                                .placeholder(R.drawable.ic_video_default_horizontal)
                                .into(mImg_4);
                        mImg_4.setTag(R.id.video_info, videoInfo);
                        mImg_4.setOnClickListener(mClickListener);
                        mTitle_4.setText(videoInfo.getTitle());
                        String des44 = videoInfo.getDes();
                        mDis_4.setText(des44);
                        break;
                }
            }
        }
    }

    /**
     * Shared click handler for every recommendation view. Views without a VideoInfo in the
     * video_info tag are ignored; any other view opens its video and finishes this screen.
     */
    class VideoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view == null) {
                return;
            }

            if (view.getTag(R.id.video_info) instanceof VideoInfo) {
                VideoInfo video = (VideoInfo) view.getTag(R.id.video_info);
                openVideo(video);
            }

        }
    }

    private void checkRecommendApps(VideoDesResult videoDesResult) {
        // The banner ad is requested again each time a detail result is bound.
        loadBannerAd();


        List<RecommendAppsInfo> apps = videoDesResult.getRecommendApps();

        //************************** 57 AD *************************
        boolean boolean57 = false;
        if (AppContext.getInstance().getControlInfo() != null
                && AppContext.getInstance().getControlInfo().getVideo_top_57ad() != null
                && !TextUtils.isEmpty(AppContext.getInstance().getControlInfo().getVideo_top_57ad().getAdomobID())) {
            boolean57 = true;
        }


        //*************************** BOTTOM APP **************************
        if (apps != null && apps.size() > 0 && !boolean57
                && !adsDisabled) {
        }
    }

    /**
     * Stores the list for the panel even when it is null or has one entry. Only a list of more
     * than one entry shows the strip, hides the two top-ad texts and builds a new strip adapter.
     * currentEpisodePos takes the last entry whose index matches the player's episode, and keeps
     * its old value when no entry matches.
     */
    private void setupEpisodeList(List<EpisodeInfo> episodeInfos) {
        this.episodes = episodeInfos;
        if (episodeInfos != null && episodeInfos.size() > 1) {
            mLlJujiContent.setVisibility(View.VISIBLE);

            tv_top_ad_title.setVisibility(View.GONE);
            tv_ad_more_text_top.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,
                    LinearLayoutManager.HORIZONTAL, false);
            mRvEpisode.setHasFixedSize(true);
            mRvEpisode.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            episodeAdapter = new EpisodeAdapter(episodeInfos);
            EpisodeInfo temInfo;
            for (int i = 0; i < episodeInfos.size(); i++) {
                temInfo = episodeInfos.get(i);
                if (temInfo != null && temInfo.getIndex() == mQyVideoView.episodeIndex) {
                    currentEpisodePos = i;
                }
            }
            mRvEpisode.setAdapter(episodeAdapter);
        }
    }

    /**
     * Fills the info texts from currentVideo; the next-refresh text is set only when non-empty, so
     * otherwise the layout's own text stays. A history record whose index is non-empty and not "0"
     * overrides the player's episode and scrolls the strip from it. Without such a record the
     * strip scrolls to currentEpisodePos.
     */
    private void bindVideoInfo() {
        if (currentVideo != null) {
            mTvVideoTitle.setText(currentVideo.getTitle());
            mTvVideoClarity.setText(currentVideo.getClarity());
            mTvVideoGrade.setText(currentVideo.getGrade());
            if (!TextUtils.isEmpty(currentVideo.getNextRefreshTime())) {
                mTvNextRefreshTime.setText(currentVideo.getNextRefreshTime());
            }
            mTvVideoCountry.setText(currentVideo.getCountry());
            mTvVideoType.setText(currentVideo.getType());
            mTvVideoAuthor.setText(currentVideo.getActor());
            mTvVideoDes.setText(currentVideo.getDescription());
        }
        if (historyVideo != null && !TextUtils.isEmpty(historyVideo.getIndex()) && !"0".equals(historyVideo.getIndex())) {
            // The index string is parsed with Integer.valueOf, so it must be a decimal number, and
            // the resulting episode index is then used as a list position.
            historyIndex = Integer.valueOf(historyVideo.getIndex());
            mQyVideoView.episodeIndex = historyIndex;
            // Keeps up to three items before the history episode in view: history index 10 scrolls
            // to position 7, and an index of 3 or less scrolls to 0.
            if (historyIndex > 3) {
                mRvEpisode.scrollToPosition(historyIndex - 3);
            } else {
                mRvEpisode.scrollToPosition(0);
            }

        } else {
            mRvEpisode.scrollToPosition(currentEpisodePos);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Destroys the ad view held in each of the four slot containers, and the native ad view when
     * one is set. It returns early when any of the four containers is null.
     */
    public void releaseAds() {
        if (rl_top_ad == null || mRLADShortVideo == null
                || rl_middle_ad == null
                || rl_bottom_ad == null) {
            return;
        }
        // Only child 0 is checked because placeAd leaves a single view per slot.
        if (rl_top_ad.getChildCount() > 0) {
            View topView = rl_top_ad.getChildAt(0);
            if (topView instanceof FlowMediaADView) {
                ((FlowMediaADView) topView).destroy();
            }
        }

        if (mRLADShortVideo.getChildCount() > 0) {
            View shortVideoView = mRLADShortVideo.getChildAt(0);
            if (shortVideoView instanceof FlowMediaADView) {
                ((FlowMediaADView) shortVideoView).destroy();
            }
        }

        if (rl_middle_ad.getChildCount() > 0) {
            View midView = rl_middle_ad.getChildAt(0);
            if (midView instanceof FlowMediaADView) {
                ((FlowMediaADView) midView).destroy();
            }
        }

        if (rl_bottom_ad.getChildCount() > 0) {
            View bottomView = rl_bottom_ad.getChildAt(0);
            if (bottomView instanceof FlowMediaADView) {
                ((FlowMediaADView) bottomView).destroy();
            }
        }


        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
    }

    @Override
    public void finish() {
        // Every exit through finish, whether Back, the back button or openVideo, saves the
        // playback record before closing.
        mQyVideoView.saveRecord(true, true);
        super.finish();
    }

    /**
     * Moves the strip's highlight to another episode without starting playback.
     */
    public void selectEpisode(int index) {
        if (mQyVideoView != null) {
            mQyVideoView.episodeIndex = index;
        }
        if (episodeAdapter != null) {
            episodeAdapter.notifyDataSetChanged();
        }
    }

    private void afterBind() {
    }

    /**
     * The player pauses itself in onPause but does not resume; this resumes the visible player,
     * or pauses it while the Taobao tips window is up.
     */
    void refreshPlayState() {
        if (tipsShowing) {
            mQyVideoView.getCurPlay().onVideoPause();
        } else {
            mQyVideoView.getCurPlay().onVideoResume();
        }
    }

    /**
     * Panel holder for non-variety videos that also sets the iv_yu_tag marker from isRemark. The
     * marker's visibility is set on every bind because recycled holders keep their previous state.
     */
    public class RemarkEpisodeHolder extends EpisodeHolder implements View.OnClickListener {
        View remarkTag;

        public RemarkEpisodeHolder(View itemView, boolean isPop) {
            super(itemView, isPop);
            remarkTag = itemView.findViewById(R.id.iv_yu_tag);
        }

        @Override
        public void bind(EpisodeInfo episodeInfo) {
            super.bind(episodeInfo);
            if (episodeInfo != null) {
                if (episodeInfo.isRemark()) {
                    remarkTag.setVisibility(View.GONE);
                } else {
                    remarkTag.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Episode cell shared by the strip and the panel. showIndex comes from isPop: panel cells of
     * non-variety videos show the episode number, and all other cells show the title.
     */
    public class EpisodeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        EpisodeInfo episode;
        View chooseButton;
        TextView indexText;
        boolean showIndex;

        public EpisodeHolder(View itemView, boolean isPop) {
            super(itemView);
            showIndex = isPop;
            chooseButton = itemView.findViewById(R.id.rl_choose_btn);
            indexText = (TextView) itemView.findViewById(R.id.tv_index);
            // Only the choose button inside the cell reacts to taps.
            chooseButton.setOnClickListener(this);
        }

        public void bind(EpisodeInfo episodeInfo) {
            if (episodeInfo != null) {
                episode = episodeInfo;
                if (showIndex && !isVariety) {
                    indexText.setText(episodeInfo.getIndex() + "");
                } else {
                    indexText.setText(episodeInfo.getTitle());
                }

                // The highlight colour follows the player's episodeIndex at bind time, so a change
                // of index shows only after the adapter is notified.
                if (mQyVideoView.episodeIndex == episodeInfo.getIndex()) {
                    indexText.setTextColor(ResourceUtils.getColor(context, R.color.text_choose));
                } else {
                    indexText.setTextColor(ResourceUtils.getColor(context, R.color.color_33));
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Requires a network connection. It records the tapped episode, refreshes the strip,
            // closes the panel with needPlay true when the cell lives there, loads the paste ad
            // and calls playVideo. The panel list is not notified here; setupPopList refreshes it
            // the next time the panel opens. playVideo may still return early while loading or
            // locked, but the index has already changed by then.
            if (!NetworkUtils2.isConnected(getBaseContext())) {
                ToastUtils.showToast(getBaseContext(), "网络未连接，请检查网络");
                return;
            }
            if (episode != null) {
                mQyVideoView.episodeIndex = episode.getIndex();
                if (episodeAdapter != null) {
                    episodeAdapter.notifyDataSetChanged();
                }
            }
            if (showIndex) {
                animateSelectedView(true);
            }
            // The paste ad is loaded before playVideo requests the episode.
            mQyVideoView.loadPasteAd((Activity) activity);

            playVideo();
        }
    }

    /**
     * Adapter of the horizontal strip. setupEpisodeList builds it only with a list of more than
     * one entry, so getItemCount never meets a null list here.
     */
    public class EpisodeAdapter extends RecyclerView.Adapter {
        List<EpisodeInfo> episodes;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createHolder returns an EpisodeHolder for every view type.
            bindItem((EpisodeHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public EpisodeAdapter(List<EpisodeInfo> episodes) {
            this.episodes = episodes;
        }

        public EpisodeHolder createHolder(ViewGroup parent, int viewType) {

            // Strip cells use item_juji with isPop false, so they always show titles.
            return new EpisodeHolder(inflater.inflate(R.layout.item_juji, parent, false), false);
        }

        /**
         * Null entries are skipped, so a recycled holder keeps whatever it showed before.
         */
        public void bindItem(EpisodeHolder holdHigher, int position) {
            EpisodeInfo episodeInfo = episodes.get(position);
            if (episodeInfo != null) {
                holdHigher.bind(episodeInfo);
            }
        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }

    }

    /**
     * Adapter of the slide-up panel. It keeps the list reference it was given when setupPopList
     * first built it, and it picks the holder type from isVariety each time a cell is created.
     */
    public class PopEpisodeAdapter extends RecyclerView.Adapter {
        List<EpisodeInfo> episodes;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((EpisodeHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public PopEpisodeAdapter(List<EpisodeInfo> episodes) {
            this.episodes = episodes;
        }

        public EpisodeHolder createHolder(ViewGroup parent, int viewType) {

            if (isVariety) {
                // Variety shows use the item_juji_pop_zy layout with a plain holder; other videos
                // use item_juji_pop with the remark holder.
                return new EpisodeHolder(inflater.inflate(R.layout.item_juji_pop_zy, parent, false), true);
            }
            return new RemarkEpisodeHolder(inflater.inflate(R.layout.item_juji_pop, parent, false), true);
        }

        public void bindItem(EpisodeHolder holder, int position) {
            EpisodeInfo episodeInfo = episodes.get(position);
            if (episodeInfo != null) {
                holder.bind(episodeInfo);
            }
        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }
    }

}
