/*
 * Turns the GSY standard player into the app's video screen. It resolves a video id and episode to
 * stream URLs, from a finished download or the movie API, picks a clarity and plays it; around
 * that it runs pre-roll (paste) ads, breakpoint and pause ads, channel and clarity switching,
 * projection to devices, watch-history saving and a state overlay. Control runs playById →
 * setupMovie → startPlayback → pickClarity → playUrl → startPlayLogic, and each progress update
 * drives checkEndTime and checkBreakpointAd. Going fullscreen yields a second instance:
 * startWindowFullscreen copies fields and ad views into it, clearFullscreenLayout copies them
 * back, and getCurPlay routes work to whichever one is showing. As a lifecycle observer it loads
 * the stall timeout, pauses, shows pause ads and releases resources, and initPlayer must run first
 * so that activity is set.
 */
package com.base.movie.media;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.DefaultLifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.bean.HVideoBean;
import com.base.movie.db.help.AlreadyShareInfoHelp;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.db.help.StaticHVideoHelp;
import com.base.movie.manager.VideoPasteServiceController;
import com.base.movie.media.error.VideoException;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.net.bean.EpisodeInfo;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.PlayingAdsInfo;
import com.base.movie.projection.entity.DeviceWrapper;
import com.base.movie.projection.entity.DeviceList;
import com.base.movie.projection.service.ClingUpnpService;
import com.base.movie.view.activity.BaseActivity;
import com.base.movie.view.activity.ProjectionActivity;
import com.base.movie.view.activity.VideoDetailActivity;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.VideoCacheHelper;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.PlayerEventListener;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.MovieApi;
import com.base.movie.view.activity.DeviceRegistry;
import com.base.movie.view.activity.ClingManager;
import com.base.movie.view.activity.Logger;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.DeviceAdapter;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.StringUtils;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.adapter.ChannelAdapter;
import com.base.movie.view.widget.FullVideoDownListView;
import com.base.movie.view.widget.PasteADView;
import com.base.movie.view.widget.VideoPlayerBreakpointADView;
import com.base.movie.view.widget.media.BufferingView;
import com.base.movie.view.widget.media.FullShareView;
import com.base.movie.view.widget.media.SelectClarityView;
import com.base.movie.view.widget.media.TimeBatteryView;
import com.base.movie.view.widget.media.VideoMoreSetView;
import com.base.movie.view.widget.media.VideoStateTopView;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.tencent.stat.StatService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class QyVideoView extends StandardGSYVideoPlayer implements DefaultLifecycleObserver {

    static Logger LOG = new Logger(QyVideoView.class);
    /**
     * Progress poll period in milliseconds; checkBreakpointAd uses it to widen its trigger window
     * to pollInterval + 500 ms, so one tick lands inside it.
     */
    private final int pollInterval = 1000;
    VideoStateTopView stateTopView;
    /**
     * Starts at 872, the value loadPasteAd sets when no ad is loaded and the value
     * onPasteAdFinished treats as already finished; 738 is set while an ad is loading.
     */
    int pasteAdState = 872;
    /**
     * Breakpoint and pause ads only start while this is 872; showPauseAd and checkBreakpointAd set
     * it to 738 when they put an ad up.
     */
    int breakpointAdState = 872;
    private ImageView nextButton, projectionButton, shareButton, downButton,
            moreButton, fullscreenButton;
    private TextView selectButton, clarityButton, sourceText;
    FullShareView shareView;
    @FromType
    private int videoFromType;
    VideoMoreSetView moreSetView;
    private boolean firstPlay = true;
    ImageView guideView;
    private TimeBatteryView timeBattery;
    LinearLayout channelLayout;
    private TextView channelText;
    private OrientationUtils orientationUtils;
    /**
     * playRequested and pauseRequested are set from outside through setPlay/setPause and gate
     * handleConfigurationChanged.
     */
    private boolean playRequested;
    private boolean pauseRequested;
    public String videoId;
    private String videoChannel;
    private String videoSource;
    public int episodeIndex;
    public String episodeNo = "1";
    public String sourceName = "来源：网络";
    FullVideoDownListView downListView;
    Activity activity;

    FrameLayout pasteAdContainer;

    PasteADView pasteAdView;
    private VideoPlayerBreakpointADView breakpointAdView;
    FrameLayout breakpointAdContainer;

    private SelectClarityView clarityView;

    boolean skipHeadShown = false;
    /**
     * When false, startPlayback stops on network types 2 to 5 and shows the mobile-network panel
     * instead of playing.
     */
    boolean mobileNetworkAllowed = false;
    private boolean shareAdShown = false;
    /**
     * Set once the timed breakpoint ad has fired for the current playback, so it fires at most
     * once; startPlayback resets it and fullscreen switches carry it across.
     */
    private boolean breakpointChecked = false;
    /**
     * One of the SelectClarityView codes; pickClarity and switchQuality write it and getClarity
     * turns it into the button label.
     */
    private int clarityType;

    /**
     * Only copied between the inline and fullscreen instances here.
     */
    int playMode = 0;

    MovieResult movieResult;
    MovieResult.MsgInfo videoMsg;
    private List<EpisodeInfo> episodeList;

    LinearLayout searchDeviceLayout;
    LinearLayout deviceListLayout;
    RecyclerView deviceRecycler;
    DeviceAdapter projectionAdapter;
    boolean projecting;
    List<DeviceWrapper> deviceItems;
    @SuppressLint("HandlerLeak")
    Handler handler = new VideoMessageHandler(this);
    /**
     * Stall timeout in seconds, reloaded from preferences in onCreate.
     */
    int blockingTimeSec = 10;
    /**
     * Bound in bindClingService and unbound in onDestroy only when serviceBound was set.
     */
    private ServiceConnection clingConnection;
    private boolean serviceBound;
    DeviceRegistry upnpListener;
    private ChannelAdapter channelAdapter;
    private RecyclerView channelRecycler;
    LinearLayout channelListLayout;
    /**
     * Index into videoMsg.getActivefrom() of the channel the user last tapped; -1 until a tap.
     */
    int channelPosition = -1;
    private PasteADView.PasteADListener pasteAdListener;
    private VideoPlayerBreakpointADView.BreakpointADListener breakpointAdListener;
    private DiskBasedCache adsCache;
    boolean enabled = true;
    boolean startPlay = true;
    QyVideoListener qyListener;
    protected PlayerEventListener allCallBack;

    /**
     * Every constructor builds the same four helpers bound to this instance, so the fullscreen
     * copy GSY creates through the two-argument form gets its own listeners.
     */
    public QyVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        upnpListener = new DeviceRegistry();
        clingConnection = new ProjectionServiceConnection(this);
        pasteAdListener = new PasteAdListener(this);
        breakpointAdListener = new BreakpointAdListener(this);
    }

    public QyVideoView(Context context) {
        super(context);
        upnpListener = new DeviceRegistry();
        clingConnection = new ProjectionServiceConnection(this);
        pasteAdListener = new PasteAdListener(this);
        breakpointAdListener = new BreakpointAdListener(this);
    }

    public QyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        upnpListener = new DeviceRegistry();
        clingConnection = new ProjectionServiceConnection(this);
        pasteAdListener = new PasteAdListener(this);
        breakpointAdListener = new BreakpointAdListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_play_view;
    }

    @Override
    protected void init(Context context) {
        // super.init inflates getLayoutId's layout, so the views must be looked up after it and
        // before bindClicks, which dereferences them.
        super.init(context);
        bindViews();
        bindClicks();
    }

    private void bindViews() {
        pasteAdContainer = (FrameLayout) findViewById(R.id.fl_paste_ad);
        nextButton = (ImageView) findViewById(R.id.next);
        selectButton = (TextView) findViewById(R.id.tv_select);
        clarityButton = (TextView) findViewById(R.id.tv_clarity);
        projectionButton = (ImageView) findViewById(R.id.iv_projection);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        downButton = (ImageView) findViewById(R.id.iv_down);
        moreButton = (ImageView) findViewById(R.id.iv_more);
        timeBattery = (TimeBatteryView) findViewById(R.id.tbv_nattery);
        sourceText = (TextView) findViewById(R.id.tv_source);
        fullscreenButton = (ImageView) findViewById(R.id.iv_fullscreen);
        shareView = (FullShareView) findViewById(R.id.fsv_playing_share);
        moreSetView = (VideoMoreSetView) findViewById(R.id.video_more_set_view);
        stateTopView = (VideoStateTopView) findViewById(R.id.video_state_view);
        guideView = (ImageView) findViewById(R.id.video_guide_view);
        downListView = (FullVideoDownListView) findViewById(R.id.video_down_list_view);
        searchDeviceLayout = (LinearLayout) findViewById(R.id.ll_search_device);
        deviceListLayout = (LinearLayout) findViewById(R.id.ll_device_list);
        deviceRecycler = (RecyclerView) findViewById(R.id.rv_device_list);
        channelListLayout = (LinearLayout) findViewById(R.id.ll_channel_list);
        channelRecycler = (RecyclerView) findViewById(R.id.rv_channel_list);
        channelLayout = (LinearLayout) findViewById(R.id.ll_media_controller_channel);
        channelText = (TextView) findViewById(R.id.tv_media_controller_channel_text);
        breakpointAdContainer = (FrameLayout) findViewById(R.id.vpbad_breakpoint_ads);
        clarityView = (SelectClarityView) findViewById(R.id.select_clarity_view);
    }

    private void bindClicks() {
        nextButton.setOnClickListener(view -> {
            StatService.trackCustomEvent(activity, "on_next_click");
            playNextEpisode();
        });
        selectButton.setOnClickListener(view -> startDownload());
        clarityButton.setOnClickListener(view -> showClarityList());
        projectionButton.setOnClickListener(view -> {
            StatService.trackCustomEvent(activity, "on_projection_click");
            startProjection();
        });
        downButton.setOnClickListener(view -> {
            StatService.trackCustomEvent(activity, "on_down_click");
            showDownloadList();
        });
        shareButton.setOnClickListener(view -> {
            StatService.trackCustomEvent(activity, "on_share_click");
            showShare();
        });
        moreButton.setOnClickListener(view -> showMoreMenu());
        channelLayout.setOnClickListener(view -> showChannelList());
    }

    /**
     * Besides the base show/hide toggle, refreshes the clock and battery and slides away any open
     * device or channel panel; passing null means no extra end-of-animation work.
     */
    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
        timeBattery.updateStatus();
        slideOutDeviceList(null);
        slideOutChannel(null);
    }

    /**
     * Also called on the fullscreen copy with isFull true, which skips the paste-ad load and
     * loading overlay because the inline instance already owns them. OrientationUtils is created
     * once and disabled, so rotation only follows explicit actions such as the fullscreen button.
     */
    public void initPlayer(Activity activity, boolean isFull) {
        this.activity = activity;
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(this.activity, this);
            orientationUtils.setEnable(false);
        }
        // The stored flag decides whether showFirstPlayGuide shows the guide image; it defaults to
        // true on a fresh install.
        firstPlay = AppContext.getBoolean2("first_play", true);
        setNeedLockFull(true);
        applyFromTypeLayout();
        setIsTouchWiget(true);
        setRotateViewAuto(false);
        setLockLand(false);
        setShowFullAnimation(false);
        setSeekRatio(1);
        shareView.setVideoShareCallBack(new ShareListener(this));
        // Locking the screen disables orientation handling on the player currently shown, and
        // unlocking enables it again.
        setLockClickListener((view, lock) -> {
            if (getCurPlay().orientationUtils != null) {
                getCurPlay().orientationUtils.setEnable(!lock);
            }
        });
        fullscreenButton.setOnClickListener(view -> {
            getOrientationUtils().resolveByClick();
            startWindowFullscreen(activity, true, true);
        });
        if (!isFull) {
            // Loads the pre-roll ad and shows the loading overlay until playback or the ad
            // finishes.
            loadPasteAd(activity);
            setViewType(VideoStateTopView.VIEW_STATE_TAG_LOADING);
        }
        stateTopView.setViewListening(new TopViewListener(this));
        // Clarity codes map to stream keys. pickClarity and getClarity use the same codes.
        clarityView.setClaritySelectListener(clarity -> {
            switch (clarity) {
                case SelectClarityView.CLARITY_1080:
                    switchQuality("BHD", clarity);
                    break;
                case SelectClarityView.CLARITY_270:
                    switchQuality("SD", clarity);
                    break;
                case SelectClarityView.CLARITY_360:
                    switchQuality("HD", clarity);
                    break;
                case SelectClarityView.CLARITY_720:
                    switchQuality("SHD", clarity);
                    break;
            }
        });
    }

    /**
     * Volley's DiskBasedCache under filesDir/ads_control; initialize reads the entries already on
     * disk so that get can find ads cached earlier, and getAdInfo and showPauseAd need this to
     * have run.
     */
    public void initAdsCache() {
        File cacheDir = new File(activity.getFilesDir(), "ads_control");
        adsCache = new DiskBasedCache(cacheDir);
        adsCache.initialize();
    }

    /**
     * 设置剧集，剧集列表内容
     *
     * @param id          影片id
     * @param channel     频道
     * @param source      数据源
     * @param episodeList 剧集列表
     */
    public void setEpisodeList(String id, String channel, String source, List<EpisodeInfo> episodeList) {
        // Also wires the download list so that picking an episode there pauses, shows loading and
        // plays that episode with autostart.
        videoId = id;
        videoChannel = channel;
        videoSource = source;
        this.episodeList = episodeList;
        downListView.setData(id, channel, source, episodeIndex, episodeList);
        downListView.setFullVideoDownListener(position -> {
            onVideoPause();
            setViewType(VideoStateTopView.VIEW_STATE_TAG_LOADING);
            playById(id, position, true);
            downListView.hide();
        });
    }

    /**
     * Returns the fullscreen player while one is showing, otherwise this instance; callers use it
     * so progress checks, errors and pauses reach the visible player.
     */
    public QyVideoView getCurPlay() {
        if (getFullWindowPlayer() != null) {
            return (QyVideoView) getFullWindowPlayer();
        }
        return this;
    }

    /**
     * 设置显示文本
     *
     * @param secProgress
     */
    @Override
    protected void setTextAndProgress(int secProgress) {
        super.setTextAndProgress(secProgress);
        refreshPlayUi();
    }

    /**
     * Runs on every progress update from setTextAndProgress, making both the end-of-episode skip
     * and the timed ad polling checks.
     */
    private void refreshPlayUi() {
        getCurPlay().checkEndTime();
        getCurPlay().checkBreakpointAd();
    }

    /**
     * 播放准备提示
     */
    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).show();
        }
        // Restarts the stall timer: with blockingTimeSec 10 it fires after 18000 ms when the state
        // overlay is showing and after 10000 ms otherwise; changeUiToPlayingShow cancels it once
        // frames play.
        handler.removeMessages(64);
        if (stateTopView.getVisibility() == View.VISIBLE) {
            handler.sendEmptyMessageDelayed(64, (blockingTimeSec + 8) * 1000);
        } else {
            handler.sendEmptyMessageDelayed(64, blockingTimeSec * 1000);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        handler.removeMessages(64);
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).hide();
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).hide();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).show();
        }
        handler.removeMessages(64);
        if (stateTopView.getVisibility() == View.VISIBLE) {
            handler.sendEmptyMessageDelayed(64, (blockingTimeSec + 8) * 1000);
        } else {
            handler.sendEmptyMessageDelayed(64, blockingTimeSec * 1000);
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).hide();
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).hide();
        }
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).hide();
        }
    }

    /**
     * 展示选集列表
     */
    private void startDownload() {
        // Opens the episode list in selection mode (false), where showDownloadList opens it in
        // download mode (true).
        if (!NetworkUtils2.isNetworkConnected(getContext())) {
            ToastUtils.showAppToast("网络未连接，请检查网络");
            return;
        }
        downListView.showDownloadable(false, episodeIndex);
    }

    /**
     * 展示清晰度列表
     */
    private void showClarityList() {
        clarityView.show();
    }

    /**
     * 开始投屏页面
     */
    private void startProjection() {
        //本地视频不支持投屏
        if ("来源：本地".equals(sourceName)) {
            ToastUtils.showAppToast("本地视频暂不支持投屏哦");
            return;
        }
        // The first tap sends message 621 and sets up the adapter, listener and service binding;
        // later taps only refresh the known devices and slide the list in.
        if (!projecting) {
            handler.sendEmptyMessage(621);
            initProjection();
        } else {
            loadDeviceList();
            slideInDeviceList();
        }
    }

    /**
     * 展示下载列表
     */
    final void showDownloadList() {
        downListView.showDownloadable(true, episodeIndex);
    }

    /**
     * 展示设置相关按钮
     */
    private void showMoreMenu() {
        // The listener is set after showFor on every open, so each opening installs a fresh
        // MoreSetListener.
        moreSetView.showFor(activity, videoId);
        moreSetView.setListener(new MoreSetListener(this));
    }

    /**
     * 展示分享页面
     */
    private void showShare() {
        StatService.trackCustomEvent(activity, "more_on_share_click");
        shareView.setActivity(activity);
        shareView.showShare(videoMsg);
    }

    /**
     * 播放下一集
     */
    public void playNextEpisode() {
        if (!NetworkUtils2.isNetworkConnected(getContext())) {
            ToastUtils.showAppToast("网络未连接，请检查网络");
            return;
        }
        // Any breakpoint ad on screen is cleared and its state reset, so the next episode can show
        // one again.
        breakpointAdState = 872;
        breakpointAdContainer.setVisibility(View.GONE);
        // episodeIndex is the current episode number and grows by one before playById; with a list
        // of 10 and index 3, episode 4 is requested.
        if (episodeList != null && episodeIndex < episodeList.size()) {
            onVideoPause();
            ToastUtils.showAppToast("即将为您播放下一集");
            setViewType(VideoStateTopView.VIEW_STATE_TAG_LOADING);
            // The episode being left is saved with its position (manual and forced) before the
            // index moves on.
            saveRecord(true, true);
            episodeIndex++;
            playById(videoId, episodeIndex, true);
        } else {
            ToastUtils.showToast(AppContext.getInstance(), "没有更多剧集");
        }
    }

    /**
     * 列出所有支持的频道
     */
    private void showChannelList() {
        StatService.trackCustomEvent(activity, "switch_channel_click");
        if (!NetworkUtils2.isNetworkConnected(AppContext.getInstance())) {
            ToastUtils.showToast(AppContext.getInstance(), "网络未连接，请检查网络");
            return;
        }
        // Nothing to list until a movie result has set videoMsg.
        if (videoMsg == null) {
            return;
        }
        setChannelVisibility(View.GONE, false);
        // The adapter is built once with the active channels and the current one selected; later
        // opens only swap in the fresh channel list.
        if (channelAdapter == null) {
            channelAdapter = new ChannelAdapter(videoMsg.getActivefrom(), activity, (channel, selected) -> {
                if (selected) {
                    setChannelVisibility(View.GONE, false);
                    saveRecord(true, true);
                    // The tapped channel plays; channelPosition keeps its index for the automatic
                    // switches that follow a failure.
                    if (videoMsg != null && channel < videoMsg.getActivefrom().size()) {
                        StatService.trackCustomEvent(activity, "switch_channel_click_" + channel);
                        switchChannel(videoMsg.getId(), videoMsg.getIndex(), videoMsg.getActivefrom().get(channelPosition = channel));
                    } else {
                        // A tapped index outside the active channel list sends message 717 instead
                        // of switching.
                        handler.sendEmptyMessage(717);
                    }
                    slideOutChannel(null);
                }
            });
            channelRecycler.setLayoutManager(new LinearLayoutManager(activity));
            channelRecycler.setAdapter(channelAdapter);
            channelAdapter.setSelectedChannel(videoMsg.getCurrentfrom());
        } else {
            channelAdapter.setChannels(videoMsg.getActivefrom());
        }
        slideInChannel();
    }

    /**
     * 根据影片id播放
     *
     * @param id    影片id
     * @param index 第几集
     */
    public void playById(String id, int index, boolean autoStart) {
        // The open is tracked as "id:index", for example "123:4".
        Properties props = new Properties();
        props.put("video_info", id + ":" + index);
        StatService.trackCustomKVEvent(activity, "open_native_video", props);

        DownloadVideoInfo download = DownLoadHelp.HELP.unique(id + "", index + "");
        // Download state 3 means a usable local file here; a result is built by hand with the file
        // path in the HD slot and from "本地", so setupMovie and startPlayback treat it like a
        // network result.
        if (download != null && download.getDownloadState() == 3) {
            //本地视频解析
            MovieResult result = new MovieResult();
            MovieResult.MsgInfo hdInfo = new MovieResult.MsgInfo();
            hdInfo.setTitle(download.getTitle());
            hdInfo.setPic(download.getPicUrl());
            hdInfo.setIndex(download.getEpisode());
            hdInfo.setId(download.getVideoId());
            hdInfo.setFrom("本地");
            MovieResult.MovieInfo localInfo = new MovieResult.MovieInfo();
            localInfo.setUrl(download.getFilePath());
            hdInfo.setHD(localInfo);
            result.setMsg(hdInfo);
            setupMovie(result);
            if (autoStart) {
                loadPasteAd(activity);
            }
        } else {
            // Otherwise the detail is fetched on the io scheduler and delivered on the main thread
            // to ParseResultObserver, which gets the id, index and autostart flag.
            ServiceFactory.createService(MovieApi.class)
                    .getMovieDetail(id + "", index + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ParseResultObserver(this, id, index, autoStart));
        }
    }

    /**
     * setMovieData must run before the history check, which compares against movieResult. If the
     * saved record is for the same id and episode, its saved position becomes lastDuration.
     * Playback starts if any of HD, SD or SuperHD has a non-empty URL; otherwise a PARSE_ERROR is
     * shown and reported.
     */
    void setupMovie(MovieResult value) {
        HVideoBean historyItem = HVideoHelp.HELP.loadOneId(String.valueOf(value.getMsg().getId()));
        setMovieData(value);
        MovieResult.MsgInfo msg = value.getMsg();
        if (historyItem != null && historyItem.getIndex().equals(movieResult.getMsg().getIndex())) {
            msg.setLastDuration((int) historyItem.getP_index());
        }
        if (msg != null) {
            if (msg.getHD() != null && !StringUtils.isEmpty(msg.getHD().getUrl())) {
                startPlayback(value);
                return;
            } else if (msg.getSD() != null && !StringUtils.isEmpty(msg.getSD().getUrl())) {
                startPlayback(value);
                return;
            } else if (msg.getSuperHD() != null && !StringUtils.isEmpty(msg.getSuperHD().getUrl())) {
                startPlayback(value);
                return;
            }
        }
        reportError(new VideoException(VideoException.PARSE_ERROR, "解析没有对应清晰度资源"));
    }

    /**
     * 开始播放
     */
    public void startPlayback(MovieResult msgInfo) {
        // A new playback makes the timed breakpoint ad eligible again.
        breakpointChecked = false;
        // Reads the field set by setMovieData, so setMovieData must have run for this result
        // first.
        episodeNo = videoMsg.getIndex();
        MovieResult.MsgInfo info = msgInfo.getMsg();
        if (info != null) {
            // A null index becomes -1; a non-numeric index would throw NumberFormatException.
            episodeIndex = Integer.valueOf(info.getIndex() == null ? "-1" : info.getIndex());
        }
        if (!mobileNetworkAllowed) {
            // The network type is read up to four times; types 2, 3, 4 and 5 all stop here until
            // mobileNetworkAllowed is set.
            if (NetworkUtils.getNetWorkType(getContext()) == 4 ||
                    NetworkUtils.getNetWorkType(getContext()) == 3 ||
                    NetworkUtils.getNetWorkType(getContext()) == 2 ||
                    NetworkUtils.getNetWorkType(getContext()) == 5) {
                stateTopView.setType(VideoStateTopView.VIEW_STATE_TAG_MOBILE_NET);
                return;
            }
        }
        if (activity instanceof VideoDetailActivity) {
            ((VideoDetailActivity) activity).selectEpisode(episodeIndex);
        }
        // filterMove's clarity map goes through pickClarity, which also sets clarityType for the
        // label; if no known key exists, nothing plays.
        MovieResult.MovieInfo currentSg = pickClarity(msgInfo.getMsg().filterMove());
        if (currentSg != null) {
            playUrl(currentSg.getUrl(), currentSg.getHeader());
        }
    }

    /**
     * http则直接播放，m3u8则代理播放
     *
     * @param url
     * @param header
     */
    public void playUrl(String url, Map<String, String> header) {
        // Refreshes the clarity list and label before setUp, so the UI matches the stream about to
        // start.
        refreshClarity();
        // URLs starting with "http" are set up directly; only other URLs containing ".m3u8" go
        // through the VideoCacheHelper proxy, and the rest are also played as given.
        if (url.startsWith("http")) {
            setUp(url, false, null, header, getVideoTitle());
        } else {
            if (url.contains(".m3u8")) {
                setUp(VideoCacheHelper.getProxyUrl(url), false, null, header, getVideoTitle());
            } else {
                setUp(url, false, null, header, getVideoTitle());
            }
        }
        startPlayLogic();
    }

    private String getVideoTitle() {
        String title = null;
        if (videoMsg != null && videoMsg.getTitle() != null) {
            // Films (video_type "1" or type "电影") use the bare title; other titles get the episode
            // appended, for example "Foo" with episode 3 becomes "Foo 第3集".
            title = ("1".equals(videoMsg.getVideo_type()) || "电影".equals(videoMsg.getType())) ? videoMsg.getTitle() : videoMsg.getTitle() + " 第" + episodeIndex + "集";
        }
        return title;
    }

    /**
     * Only the visibility argument is applied; collapseFull is not read.
     */
    public void setChannelVisibility(int visibility, boolean collapseFull) {
        channelLayout.setVisibility(visibility);
    }

    /**
     * 切换频道
     *
     * @param id       影片id
     * @param index    第几集
     * @param channnel 频道
     */
    public void switchChannel(String id, String index, int channnel) {
        LOG.verbose("switchChanel: id=" + id + "   index=" + index + "   channel" + channnel);
        if (!NetworkUtils2.isNetworkConnected(AppContext.getInstance())) {
            ToastUtils.showAppToast("无法连接网络，检查网络设置");
            return;
        }

        // Requires activity to be a BaseActivity because of the cast; the request is tied to its
        // lifecycle through AutoDispose and the answer goes to PlayUrlObserver on the main thread.
        ServiceFactory.createService(MovieApi.class).getMovieList(id, index, channnel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(
                        com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((BaseActivity) activity)))
                .subscribe(new PlayUrlObserver(this));
    }

    /**
     * 切换清晰度
     *
     * @param key
     * @param type
     */
    public void switchQuality(String key, int type) {
        // Does nothing if the key is missing from filterMove. Otherwise the current position is
        // saved as lastDuration before the new stream is set up, so it can resume where the old
        // one was.
        if (null != videoMsg
                && videoMsg.filterMove() != null
                && videoMsg.filterMove().containsKey(key)) {
            clarityType = type;
            int position = getPlayPosition();
            videoMsg.setLastDuration(position);
            MovieResult.MovieInfo currentSg = videoMsg.filterMove().get(key);
            playUrl(currentSg.getUrl(), currentSg.getHeader());
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The returned copy starts blank, so everything below moves this instance's state into it;
        // clearFullscreenLayout does the reverse.
        QyVideoView view = (QyVideoView) super.startWindowFullscreen(context, actionBar, statusBar);
        showControls();
        dismissProgressDialog();
        dismissBrightnessDialog();
        dismissVolumeDialog();
        // A view can have only one parent, so a paste ad still running is removed from both
        // containers before the fullscreen copy adopts it.
        if (pasteAdView != null && pasteAdContainer.getVisibility() == View.VISIBLE && pasteAdState != 872) {
            pasteAdContainer.removeAllViews();
            view.pasteAdContainer.removeAllViews();
            view.showPasteAd(pasteAdView);
        }
        if (breakpointAdView == null) {
            breakpointAdView = new VideoPlayerBreakpointADView(getContext());
        }
        view.breakpointChecked = breakpointChecked;
        // The breakpoint ad moves only if it is visible, in the 738 state and attached; otherwise
        // the fullscreen container stays hidden.
        if (breakpointAdContainer.getVisibility() != View.VISIBLE
                || breakpointAdState == 872
                || breakpointAdView.getParent() == null) {
            view.breakpointAdContainer.setVisibility(View.GONE);
        } else {
            ((ViewGroup) breakpointAdView.getParent()).removeAllViews();
            view.breakpointAdContainer.setVisibility(View.VISIBLE);
            view.breakpointAdContainer.addView(breakpointAdView);
            view.adjustBreakpointSize();
        }
        view.mLockScreen.setVisibility(View.VISIBLE);
        view.orientationUtils = orientationUtils;
        view.videoFromType = videoFromType;
        view.setMovieData(movieResult);
        view.setEpisodeListAndUI(episodeList, true);
        view.qyListener = qyListener;
        // The shared ad views get the fullscreen copy's listeners, so their callbacks act on the
        // visible player.
        view.breakpointAdView = breakpointAdView;
        view.breakpointAdView.setOnVideoPlayerBreakpointADListener(view.breakpointAdListener);
        // initPlayer runs with isFull true, so no second paste ad is loaded; setEpisodeList then
        // rewires the copy's download list.
        view.initPlayer(activity, true);
        view.setEpisodeList(videoId, videoChannel, videoSource, episodeList);
        view.blockingTimeSec = blockingTimeSec;
        view.episodeIndex = episodeIndex;
        view.sourceName = sourceName;
        view.sourceText.setText(sourceName);
        view.mobileNetworkAllowed = mobileNetworkAllowed;
        view.clarityType = clarityType;
        view.pasteAdView = pasteAdView;
        if (view.pasteAdView != null) {
            view.pasteAdView.setOnPasteADViewListener(view.pasteAdListener);
        }
        view.pasteAdState = pasteAdState;
        view.breakpointAdState = breakpointAdState;
        view.playMode = playMode;
        // The overlay type is carried over only while visible, so a hidden overlay stays hidden on
        // the copy.
        if (stateTopView.getVisibility() == View.VISIBLE) {
            view.setViewType(stateTopView.getViewStateType());
        } else {
            view.stateTopView.setVisibility(View.GONE);
        }
        view.refreshClarity();
        return view;
    }

    @Override
    protected void clearFullscreenLayout() {
        super.clearFullscreenLayout();
        downListView.hide();
        hideControls();
        // The fullscreen copy is still found by GSY's FULLSCREEN_ID here, so its state can be read
        // back before it goes.
        View smallView = getViewGroup().findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (smallView != null) {
            QyVideoView videoView = (QyVideoView) smallView;
            episodeIndex = videoView.episodeIndex;
            sourceName = videoView.sourceName;
            mobileNetworkAllowed = videoView.mobileNetworkAllowed;
            clarityType = videoView.clarityType;
            pasteAdView = videoView.pasteAdView;
            pasteAdState = videoView.pasteAdState;
            breakpointAdState = videoView.breakpointAdState;
            playMode = videoView.playMode;
            videoView.dismissProgressDialog();
            videoView.dismissBrightnessDialog();
            videoView.dismissVolumeDialog();
            // A running paste ad is moved back into this container, but only when it sits in a
            // FrameLayout.
            if (pasteAdState != 872) {
                ViewParent viewById = pasteAdView.getParent();
                if (viewById != null && viewById instanceof FrameLayout) {
                    ((FrameLayout) viewById).removeAllViews();
                    pasteAdContainer.addView(pasteAdView);
                }
            }
            if (pasteAdView != null) {
                pasteAdView.setOnPasteADViewListener(pasteAdListener);
            }
            if (breakpointAdView != null) {
                breakpointAdView.setOnVideoPlayerBreakpointADListener(breakpointAdListener);
            }
            // The breakpoint ad comes back only if the fullscreen copy still showed it in a state
            // other than 872; otherwise the inline container is hidden.
            if (breakpointAdState == 872 || videoView.breakpointAdContainer.getVisibility() != View.VISIBLE) {
                breakpointAdContainer.setVisibility(View.GONE);
            } else {
                ViewParent viewById = breakpointAdView.getParent();
                if (viewById != null && viewById instanceof FrameLayout) {
                    ((FrameLayout) viewById).removeAllViews();
                    breakpointAdContainer.addView(breakpointAdView);
                    breakpointAdContainer.setVisibility(View.VISIBLE);
                    adjustBreakpointSize();
                }
            }
            breakpointChecked = videoView.breakpointChecked;
            if (videoView.stateTopView.getVisibility() == View.VISIBLE) {
                setViewType(videoView.stateTopView.getViewStateType());
            } else {
                stateTopView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * videoFromType 397 hides the extra controls unless fullscreen, 592 uses showMinimalControls,
     * 723 uses showCastingControls, and any other value leaves the layout unchanged.
     */
    public void applyFromTypeLayout() {
        switch (videoFromType) {
            case 397: {
                if (!isIfCurrentIsFullscreen())
                    hideControls();
                break;
            }
            case 592: {
                showMinimalControls();
                break;
            }
            case 723: {
                showCastingControls();
                break;
            }
        }
    }

    public void handleConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The GSY orientation handling runs only while play is requested and pause is not.
        if (!playRequested || pauseRequested) {
            return;
        }
        onConfigurationChanged(activity, newConfig, orientationUtils, true, true);
    }

    /**
     * Returns true only when GSYVideoManager left a fullscreen window, so the caller should then
     * skip its own back handling.
     */
    public boolean handleBackPress() {
        if (activity == null)
            return false;
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();
        if (GSYVideoManager.backFromWindowFull(activity)) {
            return true;
        }
        return false;
    }

    public void checkVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 当前的媒体音量
        float currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Warns below 5% of the maximum: with a maximum of 15, volume 0 (0.0) shows the toast and
        // volume 1 (about 0.067) does not.
        if (currentVolume / maxVolume < 0.05) {
            ToastUtils.showAppToast("音量调大才能听到哦");
        }
    }

    /**
     * 隐藏所有控制view
     */
    public void hideControls() {
        setViewShowState(nextButton, View.GONE);
        setViewShowState(selectButton, View.GONE);
        setViewShowState(clarityButton, View.GONE);
        setViewShowState(sourceText, View.GONE);
        setViewShowState(projectionButton, View.GONE);
        setViewShowState(downButton, View.GONE);
        setViewShowState(shareButton, View.GONE);
        setViewShowState(selectButton, View.GONE);
        setViewShowState(moreButton, View.GONE);
        setViewShowState(timeBattery, View.GONE);
        setViewShowState(fullscreenButton, View.VISIBLE);
        setViewShowState(mBackButton, View.INVISIBLE);
    }

    /**
     * The opposite of hideControls for fullscreen: the custom fullscreen button is hidden because
     * the player is already fullscreen.
     */
    private void showControls() {
        setViewShowState(nextButton, View.VISIBLE);
        setViewShowState(selectButton, View.VISIBLE);
        setViewShowState(clarityButton, View.VISIBLE);
        setViewShowState(sourceText, View.VISIBLE);
        setViewShowState(downButton, View.VISIBLE);
        setViewShowState(shareButton, View.VISIBLE);
        setViewShowState(moreButton, View.VISIBLE);
        setViewShowState(fullscreenButton, View.GONE);
    }

    @Override
    protected void lockTouchLogic() {
        // Unlocking only changes the icon; locking also hides every widget so the screen can't be
        // touched by accident.
        if (mLockCurScreen) {
            mLockScreen.setImageResource(R.drawable.play_icon_unlock);
            mLockCurScreen = false;
        } else {
            mLockScreen.setImageResource(R.drawable.play_icon_lock);
            mLockCurScreen = true;
            hideAllWidget();
        }
    }

    @Override
    protected void updateStartImage() {
        ImageView imageView = (ImageView) mStartButton;
        // Only the playing state shows the pause icon; error and every other state show the play
        // icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.drawable.play_icon_pause);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.play_icon_play);
        } else {
            imageView.setImageResource(R.drawable.play_icon_play);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Base-class show/hide calls never change the start button through this path.
        if (view == mStartButton)
            return;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    protected void createNetWorkState() {
        // Created once per instance; the first connection type is stored on the visible player.
        if (mNetInfoModule == null) {
            mNetInfoModule = new NetInfoModule(getActivityContext().getApplicationContext(), new NetChangeListener(this));
            getCurPlay().mNetSate = mNetInfoModule.getCurrentConnectionType();
        }
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        // Seek previews are suppressed for type 592, whose showMinimalControls clears
        // mProgressDialog.
        if (592 != videoFromType) {
            super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        }
    }

    public void setVideoAllCallBack(PlayerEventListener videoAllCallBack) {
        // The caller's listener is kept in allCallBack, and GSY gets VideoViewListener, which
        // wraps it.
        allCallBack = videoAllCallBack;
        mVideoAllCallBack = new VideoViewListener(this);
    }

    /**
     * 跳转展示方式
     */
    public void showCastingControls() {
        mFullscreenButton.setVisibility(GONE);
        selectButton.setVisibility(GONE);
        clarityButton.setVisibility(VISIBLE);
        downButton.setVisibility(VISIBLE);
        shareButton.setVisibility(VISIBLE);
        moreButton.setVisibility(VISIBLE);
        fullscreenButton.setVisibility(GONE);
        mBackButton.setVisibility(VISIBLE);
        // In this layout the back button closes the host activity instead of leaving fullscreen.
        mBackButton.setOnClickListener(view -> {
            activity.finish();
        });
    }

    public void showMinimalControls() {
        // With mProgressDialog null and the progress bar invisible, the player shows no seek bar
        // or timing, only play and back.
        mProgressDialog = null;
        mProgressBar.setVisibility(INVISIBLE);
        mFullscreenButton.setVisibility(GONE);
        mCurrentTimeTextView.setVisibility(GONE);
        mTotalTimeTextView.setVisibility(GONE);
        selectButton.setVisibility(GONE);
        clarityButton.setVisibility(GONE);
        projectionButton.setVisibility(GONE);
        downButton.setVisibility(GONE);
        shareButton.setVisibility(GONE);
        moreButton.setVisibility(GONE);
        fullscreenButton.setVisibility(GONE);
        mBackButton.setVisibility(VISIBLE);
        mBackButton.setOnClickListener(view -> {
            activity.finish();
        });
    }

    private void slideInChannel() {
        // Slides in from the right edge by animating translationX from the measured width to 0
        // over 300 ms; FocusAnimatorListener handles the animation events.
        ObjectAnimator animator = ObjectAnimator.ofFloat(channelListLayout, "translationX", channelListLayout.getMeasuredWidth(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new FocusAnimatorListener(this));
        animator.start();
    }

    public void slideOutChannel(final AnimatorListenerAdapter listenerAdapter) {
        // Skipped if not visible, so calls from onClickUiToggle cost nothing when the panel is
        // closed; listenerAdapter is passed into WrappedHideAnimatorListener, which can be null.
        if (channelListLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(channelListLayout, "translationX", channelListLayout.getMeasuredWidth());
        animator.setDuration(500);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new WrappedHideAnimatorListener(this, listenerAdapter));
        animator.start();
    }

    /**
     * 初始化投屏
     */
    private void initProjection() {
        // deviceItems and projectionAdapter are created here, so loadDeviceList only works after
        // this has run.
        deviceItems = new ArrayList<>();
        projectionAdapter = new DeviceAdapter(deviceItems, getContext());
        deviceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        deviceRecycler.setAdapter(projectionAdapter);
        projectionAdapter.setOnItemClickListener(position -> {
            StatService.trackCustomEvent(AppContext.getInstance(), "video_projection");
            Intent intent = new Intent(activity, ProjectionActivity.class);
            intent.putExtra("VideoResult", movieResult);
            intent.putParcelableArrayListExtra("EpisodeList", (ArrayList) episodeList);
            // The chosen device's friendly name is saved only for a valid position;
            // ProjectionActivity then gets the movie result and episode list and this activity
            // finishes.
            if (deviceItems.size() > position) {
                AppContext.putString("sp_key_dlna_device",
                        deviceItems.get(position).getDevice().getDetails().getFriendlyName());
            }
            activity.startActivity(intent);
            activity.finish();
        });
        upnpListener.addListener(new DeviceListListener(this));
        bindClingService();
    }

    private void bindClingService() {
        // Binding happens only when a QyVideoListener is set; serviceBound records it so onDestroy
        // unbinds only what was bound.
        if (qyListener != null) {
            Intent intent = new Intent(activity, ClingUpnpService.class);
            activity.bindService(intent, clingConnection, Context.BIND_AUTO_CREATE);
            serviceBound = true;
        }
    }

    final void slideInDeviceList() {
        // Made visible before the animation so it can slide from its measured width to 0; the hide
        // path relies on this visibility check.
        deviceListLayout.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(deviceListLayout, "translationX", deviceListLayout.getMeasuredWidth(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new ShowSurfaceListener(this));
        animator.start();
    }

    public void slideOutDeviceList(final AnimatorListenerAdapter listenerAdapter) {
        if (deviceListLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(deviceListLayout, "translationX", deviceListLayout.getMeasuredWidth());
        animator.setDuration(500);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new HideSurfaceListener(this, listenerAdapter));
        animator.start();
    }

    private void loadDeviceList() {
        // The list from ClingManager is also published to DeviceList; a null list leaves the
        // current items unchanged.
        Collection<DeviceWrapper> deviceCollection = ClingManager.getInstance().getDevices2();
        DeviceList.getInstance().setDevices(deviceCollection);
        if (deviceCollection != null) {
            deviceItems.clear();
            deviceItems.addAll(deviceCollection);
            projectionAdapter.notifyDataSetChanged();
        }
    }

    public void reportError(Exception exception) {
        // Errors always appear on the visible player's overlay, even when reported from the other
        // instance.
        getCurPlay().setViewType(VideoStateTopView.VIEW_STATE_TAG_FLASH_PLAYER_ERROR);
        ErrorReporter.report(exception);
    }

    @Override
    public void onError(int what, int extra) {
        // An error unlocks the screen and hides the lock button, so the error controls can be
        // reached.
        if (mLockCurScreen) {
            lockTouchLogic();
            mLockScreen.setVisibility(GONE);
        }
        // When the network changed, the error goes to GSY's network-error handling and listener,
        // and the extra stats and report below are skipped.
        if (mNetChanged) {
            mNetChanged = false;
            netWorkErrorLogic();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
            return;
        }

        // Codes 38 and -38 don't set the error state or call onPlayError, but they are still
        // logged and shown as FRAMEWORK_ERROR below.
        if (what != 38 && what != -38) {
            setStateAndUi(CURRENT_STATE_ERROR);
            deleteCacheFileWhenError();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
        }
        String videoName = videoMsg == null ? "null" : videoMsg.getTitle();
        String index = videoMsg == null ? "null" : videoMsg.getIndex();
        Properties prop = new Properties();
        // Records whether the failure came after playback had started ("middle") or before it
        // ("start").
        prop.put("framework_err", videoName + ":" + index + "\t" + (getCurrentPositionWhenPlaying() > 0 ? "middle" : "start"));
        StatService.trackCustomKVEvent(AppContext.getInstance(), "play_error", prop);
        Properties prop2 = new Properties();
        prop2.put("framework_err_test", "what:" + what + "  extra= " + extra);
        StatService.trackCustomKVEvent(AppContext.getInstance(), "play_error", prop2);
        reportError(new VideoException(VideoException.FRAMEWORK_ERROR, "播放器错误"));
    }

    final void showFirstPlayGuide() {
        // Shown at most once per install: the flag is cleared in memory and in preferences before
        // the image loads, and tapping it fades it out.
        if (firstPlay) {
            firstPlay = false;
            AppContext.putBoolean("first_play", false);
            Glide.with(getContext())
                    .load(Integer.valueOf(R.drawable.video_guide_img))
                    .into(guideView);
            guideView.setVisibility(VISIBLE);
            guideView.setOnClickListener(view -> fadeOutGuide());
        }
    }

    private void fadeOutGuide() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(guideView, "alpha", 1.0f, 0.0f);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new HideViewAnimatorListener(this));
        animator.start();
    }

    private void refreshClarity() {
        if (videoMsg != null && videoMsg.filterMove() != null) {
            clarityView.setData(videoMsg.filterMove());
        }
        // The type and label are set even when there is no clarity data, and then show the last
        // clarityType.
        clarityView.setSelectType(clarityType);
        clarityButton.setText(getClarity());
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FromType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdState {
    }

    public interface QyVideoListener {
        void onPlayStart();

        void onPlayFinish();
    }

    public void saveRecord(boolean manual, boolean forceSave) {
        LOG.debug("saveRecord :" + manual);
        try {
            // Manual saves need only a movie result; automatic ones also need a known duration.
            // The key is "id&index", for example "123&4".
            if (movieResult != null && (manual || (videoMsg != null && getDuration() > 0))) {
                String url = videoMsg.getId() + "&" + videoMsg.getIndex();
                long current = System.currentTimeMillis();
                //创建一个播放纪录
                HVideoBean hVideoBean = new HVideoBean();
                hVideoBean.setPic(videoMsg.getPic());
                hVideoBean.setTittle(videoMsg.getTitle());
                hVideoBean.setVideo_id(videoMsg.getId());
                hVideoBean.setTime(current);
                hVideoBean.setIndex(videoMsg.getIndex());
                hVideoBean.setUrl(url);
                if ("1".equals(videoMsg.getVideo_type())) {
                    hVideoBean.setType("电影");
                } else if ("2".equals(videoMsg.getVideo_type())) {
                    hVideoBean.setType("电视剧");
                } else if ("3".equals(videoMsg.getVideo_type())) {
                    hVideoBean.setType("综艺");
                } else if ("4".equals(videoMsg.getVideo_type())) {
                    hVideoBean.setType("动漫");
                }
                hVideoBean.setTotal(getDuration());
                // The position is stored only for automatic or forced saves and only if more than
                // 20 is left of the duration; nearer the end no position is kept.
                if (!manual || forceSave) {
                    if (getDuration() - getCurrentPositionWhenPlaying() > 20) {
                        hVideoBean.setP_index(getCurrentPositionWhenPlaying());
                    }
                }
                HVideoHelp.HELP.add(hVideoBean);
                StaticHVideoHelp.HELP.add(hVideoBean);
                //添加时光记
                saveTsRecord(url);
            }
            // A non-manual save also closes the activity, even when no record was written; any
            // exception is logged and swallowed.
            if (!manual && activity != null) {
                activity.finish();
            }
        } catch (Exception e) {
            LOG.logThrowable(e);
        }
    }

    /**
     * Keeps "id&index&position" in ts_video_url. If the stored id and index match the current
     * video, only the show flag changes (true if the position has moved); otherwise, or if the
     * value is empty or not in three parts, the value is replaced and the flag set to true.
     */
    private void saveTsRecord(String url) {
        String tsStr = AppContext.getString2("ts_video_url", null);
        if (!TextUtils.isEmpty(tsStr)) {
            String[] strings = tsStr.split("&");
            if (strings.length == 3) {
                if (strings[0].equals(videoMsg.getId()) && strings[1].equals(videoMsg.getIndex())) {
                    //判断时光集是否已经显示过了
                    if (Integer.parseInt(strings[2]) != getCurrentPositionWhenPlaying()) {
                        AppContext.putBoolean("ts_video_show", true);
                    } else {
                        AppContext.putBoolean("ts_video_show", false);
                    }
                } else {
                    //直接保存新记录
                    AppContext.putString("ts_video_url", url + "&" + getCurrentPositionWhenPlaying());
                    AppContext.putBoolean("ts_video_show", true);
                }
            } else {
                AppContext.putString("ts_video_url", url + "&" + getCurrentPositionWhenPlaying());
                AppContext.putBoolean("ts_video_show", true);
            }
        } else {
            AppContext.putString("ts_video_url", url + "&" + getCurrentPositionWhenPlaying());
            AppContext.putBoolean("ts_video_show", true);
        }
    }

    public MovieResult getMovieResult() {
        return movieResult;
    }

    public void setMovieData(MovieResult result) {
        movieResult = result;
        // A null result keeps the previous videoMsg and label; missing source text shows as
        // "来源：网络".
        if (movieResult != null) {
            videoMsg = movieResult.getMsg();
        }
        if (videoMsg != null) {
            sourceName = "来源：" + (TextUtils.isEmpty(videoMsg.getFrom()) ? "网络" : videoMsg.getFrom());
            sourceText.setText(sourceName);
        }
    }

    public MovieResult.MsgInfo getVideoMsgInfo() {
        return videoMsg;
    }

    public List<EpisodeInfo> getEpisodeList() {
        return episodeList;
    }

    public void setEpisodeListAndUI(List<EpisodeInfo> episodeList, boolean show) {
        this.episodeList = episodeList;
        if (show) {
            // Next and select are only shown for more than one episode and are never hidden here.
            if (this.episodeList != null && this.episodeList.size() > 1) {
                nextButton.setVisibility(VISIBLE);
                selectButton.setVisibility(VISIBLE);
            }
        }
    }

    public MovieResult.MovieInfo pickClarity(HashMap<String, MovieResult.MovieInfo> hashMap) {
        if (hashMap == null)
            return null;

        // Preference order is HD, SHD, BHD, SD. The codes match the clarity list's in initPlayer
        // and the labels in getClarity.
        if (hashMap.containsKey("HD")) {
            clarityType = SelectClarityView.CLARITY_360;
            return hashMap.get("HD");
        } else if (hashMap.containsKey("SHD")) {
            clarityType = SelectClarityView.CLARITY_720;
            return hashMap.get("SHD");
        } else if (hashMap.containsKey("BHD")) {
            clarityType = SelectClarityView.CLARITY_1080;
            return hashMap.get("BHD");
        } else if (hashMap.containsKey("SD")) {
            clarityType = SelectClarityView.CLARITY_270;
            return hashMap.get("SD");
        }
        return null;
    }

    public String getClarity() {
        if (clarityType == SelectClarityView.CLARITY_720) {
            return "超清";
        } else if (clarityType == SelectClarityView.CLARITY_1080) {
            return "蓝光";
        } else if (clarityType == SelectClarityView.CLARITY_270) {
            return "标清";
        }
        // Used for CLARITY_360 and for any unknown clarityType.
        return "高清";
    }


    public int getVideoFromType() {
        return videoFromType;
    }

    public void setVideoFromType(int fromType) {
        this.videoFromType = fromType;
    }

    public void showSkipHeadTip() {
        // The toast appears once per time skipHeadShown is set, and the flag is cleared here.
        if (skipHeadShown) {
            skipHeadShown = false;
            ToastUtils.showAppToast("已为您跳过片头");
        }
    }

    /**
     * 影片时长和End_time做比较，如到片尾了，则自动播放下一集
     */
    private void checkEndTime() {
        if (videoMsg == null)
            return;
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        LOG.info("checkEndTime   :position=" + position + "   duration= " + duration + "   end=" + videoMsg.getEnd_time());
        // Seconds left before the end credits, with integer division: duration 2,700,000 ms,
        // position 2,610,000 ms and end_time 85 give 90 − 85 = 5, so the toast shows; at 85 s left
        // the value is 0 and the next episode plays.
        int nextTime = (duration - position) / 1000 - videoMsg.getEnd_time();
        // Both branches need a video over 3 seconds and an end_time over 2; the window of 0 to −1
        // lets a one-second poll hit it.
        if (nextTime >= 5 && nextTime <= 6 && duration > 3000 && videoMsg.getEnd_time() > 2) {
            ToastUtils.showAppToast("即将为您跳过片尾");
        } else if (nextTime <= 0 && nextTime >= -1 && duration > 3000 && videoMsg.getEnd_time() > 2) {
            playNextEpisode();
        }

    }

    public void loadPasteAd(Activity activity) {
        if (!NetworkUtils2.isNetworkConnected(getContext()))
            return;
        // getAdInfo reads adsCache, so the cache is set up first.
        if (adsCache == null)
            initAdsCache();
        if (pasteAdView == null)
            pasteAdView = new PasteADView(this.activity, 1);
        int width, height;
        if (isIfCurrentIsFullscreen()) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Inline, the ad gets the screen width converted to dp and a height of 205; fullscreen
            // fills the parent.
            width = DeviceUtils.px2dp(AppContext.getInstance(), DeviceUtils.getScreenWidthPx(AppContext.getInstance()));
            height = 205;
        }
        boolean isVideoProOpen = AppContext.getBoolean2("sp_key_is_play_video_spread_ist_tail", true);//是否显示前贴
        // Without ad data, or with the preference off, the state becomes 872 and the container is
        // hidden, so playback proceeds with no pre-roll.
        if (getAdInfo() == null || !isVideoProOpen) {
            setPasteAdState(872);
            pasteAdContainer.setVisibility(View.GONE);
            return;
        } else {
            setPasteAdState(738);
        }
        pasteAdView.loadAd(activity, getAdInfo(), width, height, null, pasteAdListener);
        pasteAdView.openAdLink(this.activity, "video_pro", "is_video_pro_show_gdt");
    }

    /**
     * Entering 738 also schedules message 598 for 15000 ms; any other state cancels it, so the
     * timer runs only while an ad is loading.
     */
    final void setPasteAdState(@AdState int adState) {
        pasteAdState = adState;
        if (adState == 738) {
            handler.sendEmptyMessageDelayed(598, 15000);
        } else {
            handler.removeMessages(598);
        }
    }

    public void setPlay(boolean play) {
        this.playRequested = play;
    }

    public void setPause(boolean pause) {
        this.pauseRequested = pause;
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    public void setOrientationUtils(OrientationUtils orientationUtils) {
        this.orientationUtils = orientationUtils;
    }

    public QyVideoListener getQyVideoListener() {
        return qyListener;
    }

    public void setQyVideoListener(QyVideoListener listener) {
        qyListener = listener;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Runs when the observer is registered with the owner's lifecycle; a non-numeric
        // preference value would throw NumberFormatException.
        blockingTimeSec = Integer.valueOf(AppContext.getString2("sp_key_blocking_time", "10"));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (pasteAdView != null) {
            pasteAdView.restartTimer();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // The visible player is paused, so leaving while fullscreen also pauses the fullscreen
        // copy.
        getCurPlay().onVideoPause();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // In paste-ad state 290 only the ad timer stops; in any other state the visible player
        // tries to show the pause ad.
        if (pasteAdState == 290 && pasteAdView != null) {
            pasteAdView.cancelTimer();
            return;
        }
        getCurPlay().showPauseAd();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Also tracks whether a breakpoint ad was in a state other than 872 at teardown, and uses
        // orientationUtils, which initPlayer creates.
        cancelProgressTimer();
        orientationUtils.releaseListener();
        GSYVideoManager.releaseAllVideos();
        handler.removeCallbacksAndMessages(null);
        if (pasteAdView != null) {
            pasteAdView.release();
        }
        if (clingConnection != null && serviceBound && activity != null) {
            activity.unbindService(clingConnection);
        }
        if (breakpointAdView != null) {
            breakpointAdView.cancelSkipCountDown();
        }
        if (breakpointAdState != 872) {
            StatService.trackCustomEvent(AppContext.getInstance(), "play_end_ads_s");
        } else {
            StatService.trackCustomEvent(AppContext.getInstance(), "play_end_ads_h");
        }
        releaseNetWorkState();
    }

    /**
     * 显示前贴广告
     */
    private void showPasteAd(PasteADView pasteAdView) {
        pasteAdContainer.setVisibility(View.VISIBLE);
        // The ad is detached from any old parent first, because addView on a view that still has a
        // parent throws.
        if (pasteAdView.getParent() != null && pasteAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) pasteAdView.getParent()).removeView(this.pasteAdView);
        }
        pasteAdContainer.addView(pasteAdView);
        // stopAd is called right after the ad is attached to the fullscreen container.
        pasteAdView.stopAd();
    }

    /**
     * 显示视频暂停广告
     */
    public void showPauseAd() {
        if (!NetworkUtils2.isNetworkConnected(getContext()))
            return;
        // Skipped when a breakpoint ad is already on screen or in a state other than 872, so pause
        // and timed ads never stack.
        if (breakpointAdContainer.getVisibility() == VISIBLE || breakpointAdState != 872) {
            return;
        }
        if (adsCache == null) {
            initAdsCache();
        }
        StatService.trackCustomEvent(AppContext.getInstance(), "video_pause_ad_pop_num");
        // Ad data comes first from the cached is_video_insert_show_gdt entry as JSON, then from
        // the control info's video insert; if both are missing, no state changes.
        Cache.Entry entry = adsCache.get("is_video_insert_show_gdt");
        AdsInfo data = null;
        if (breakpointAdView == null) {
            breakpointAdView = new VideoPlayerBreakpointADView(getContext());
        }
        breakpointAdView.setOnVideoPlayerBreakpointADListener(breakpointAdListener);
        // The state is set to 738 once ad data is found.
        adjustBreakpointSize();
        if (entry != null && entry.data != null) {
            data = AppContext.getInstance().getGson().fromJson(
                    new String(entry.data),
                    AdsInfo.class);
            if (data == null)
                return;
            breakpointAdState = 738;
            if (breakpointAdView.getParent() == null) {
                breakpointAdContainer.addView(breakpointAdView);
            } else {
                ((ViewGroup) breakpointAdView.getParent()).removeAllViews();
                breakpointAdContainer.addView(breakpointAdView);
            }
            breakpointAdView.setVisibility(View.VISIBLE);
            breakpointAdContainer.setVisibility(View.VISIBLE);
            breakpointAdView.loadAd(activity, data, DeviceUtils.isTablet(activity), activity, false);
        } else if (AppContext.getInstance().getControlInfo() != null) {
            data = AppContext.getInstance().getControlInfo().getVideoInsert();
            if (data == null)
                return;
            breakpointAdState = 738;
            if (breakpointAdView.getParent() == null) {
                breakpointAdContainer.addView(breakpointAdView);
            } else {
                ((ViewGroup) breakpointAdView.getParent()).removeAllViews();
                breakpointAdContainer.addView(breakpointAdView);
            }
            breakpointAdView.setVisibility(View.VISIBLE);
            breakpointAdContainer.setVisibility(View.VISIBLE);
            breakpointAdView.loadAd(activity, data, DeviceUtils.isTablet(activity), activity, false);
        }
    }

    private void checkBreakpointAd() {
        // Same guard as showPauseAd; this runs on every progress tick.
        if (breakpointAdContainer.getVisibility() == VISIBLE || breakpointAdState != 872) {
            return;
        }
        //检查是否需要强制分享
        boolean jumpNoAd = AppContext.getBoolean2("sp_key_jump_no_video_ad", false);
        // After 10 minutes (600,000 ms), a video flagged is_share == 1 and not yet shared opens
        // the share sheet and pauses, unless the no-ad flag is set.
        if (getCurrentPositionWhenPlaying() > 1000 * 60 * 10
                && !AlreadyShareInfoHelp.HELP.isAlready(videoId)
                && videoMsg != null
                && videoMsg.getIs_share() == 1
                && !jumpNoAd) {
            shareView.showShare(videoMsg);
            shareAdShown = true;
            onVideoPause();
        }
        long firstShowTime = AppContext.getLong2("sp_key_video_breakpoint_time", 0);
        int showNumber = AppContext.getInt2("sp_key_video_breakpoint_show_number", 0);
        List<PlayingAdsInfo> playingAdsInfos = AppContext.getInstance().getPlayingAdsInfos();
        if (playingAdsInfos != null && playingAdsInfos.size() > 0) {
            // With no first time stored, or one older than 60,400,000 ms, the counter and
            // timestamp are reset and the tick ends without showing an ad.
            if (firstShowTime == 0 || System.currentTimeMillis() - firstShowTime >= 60400000L) {
                AppContext.putInt("sp_key_video_breakpoint_show_number", 0);
                AppContext.putLong("sp_key_video_breakpoint_time", System.currentTimeMillis());
                return;
            }
        } else {
            return;
        }
        PlayingAdsInfo adsInfos = null;
        // The first playing-ad entry is used only while its show_num is greater than the stored
        // show count.
        if (Integer.valueOf(playingAdsInfos.get(0).getShow_num()) > showNumber
                && playingAdsInfos != null
                && playingAdsInfos.size() > 0
                && playingAdsInfos.get(0) != null) {
            adsInfos = playingAdsInfos.get(0);
        } else {
            return;
        }
        // Fires in a short window after first_show minutes: with first_show "10" the window is
        // 600,000 to 601,500 ms, and breakpointChecked keeps it to once per playback.
        if (getCurrentPositionWhenPlaying() >= Integer.valueOf(adsInfos.getFirst_show()) * 60 * 1000
                && getCurrentPositionWhenPlaying() <= Integer.valueOf(adsInfos.getFirst_show()) * 60 * 1000 + pollInterval + 500 && !breakpointChecked) {
            if (!NetworkUtils2.isNetworkConnected(getContext()))
                return;
            //到了普通广告的显示时间点，广告只显示一次
            breakpointChecked = true;
            // breakpointChecked is set before these exits, so a skipped window is not retried in
            // the same playback.
            if (playingAdsInfos == null || playingAdsInfos.get(0) == null || AppContext.getBoolean2("SP_KEY_IS_EXAMINE", AppConfig.examineFlag))
                return;
            if (breakpointAdView == null) {
                breakpointAdView = new VideoPlayerBreakpointADView(getContext());
            }
            breakpointAdView.setOnVideoPlayerBreakpointADListener(breakpointAdListener);
            breakpointAdState = 738;
            breakpointAdView.setVisibility(View.VISIBLE);
            breakpointAdContainer.setVisibility(View.VISIBLE);
            if (breakpointAdView.getParent() == null) {
                breakpointAdContainer.addView(breakpointAdView);
            } else {
                ((ViewGroup) breakpointAdView.getParent()).removeAllViews();
                breakpointAdContainer.addView(breakpointAdView);
            }
            onVideoPause();
            adjustBreakpointSize();
            breakpointAdView.loadPlayingAd(activity, adsInfos, DeviceUtils.isTablet(activity), activity, true);
            StatService.trackCustomEvent(activity, "ad_interrupt_show");
        }
    }

    private void adjustBreakpointSize() {
        // Only rewrites the existing RelativeLayout params: 280×170 dp inline and 355×220 dp
        // fullscreen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) breakpointAdContainer.getLayoutParams();
        if (!isIfCurrentIsFullscreen()) {
            layoutParams.height = DeviceUtils.dp2px(getContext(), 170.0F);
            layoutParams.width = DeviceUtils.dp2px(getContext(), 280.0F);
        } else {
            layoutParams.height = DeviceUtils.dp2px(getContext(), 220.0F);
            layoutParams.width = DeviceUtils.dp2px(getContext(), 355.0F);
        }
    }

    public void onPasteAdFinished() {
        // A second call, or a call when no ad ran, does nothing.
        if (pasteAdState == 872)
            return;
        setPasteAdState(872);
        pasteAdContainer.setVisibility(GONE);
        // Playback starts only if the player has already prepared; otherwise the overlay and
        // playback are left to the normal prepare path.
        if (mHadPrepared) {
            stateTopView.setVisibility(View.GONE);
            showSkipHeadTip();
            startPlayLogic();
            showFirstPlayGuide();
        }
        //前贴广告显示改为默认不显示
        AppContext.putBoolean("sp_key_is_play_video_spread_ist_tail", false);
        VideoPasteServiceController.startCountDown(activity);
    }

    public AdsInfo getAdInfo() {
        AdsInfo data = null;
        // The cached is_video_pro_show_gdt JSON wins over the control info's video-pro ad; null
        // means no pre-roll. adsCache must be set up first.
        Cache.Entry entry = adsCache.get("is_video_pro_show_gdt");
        if (entry != null && entry.data != null) {
            data = AppContext.getInstance().getGson().fromJson(
                    new String(entry.data),
                    AdsInfo.class);
        } else {
            ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
            if (controlInfo == null || controlInfo.getVideoPro() == null) {
                return null;
            } else {
                data = controlInfo.getVideoPro();
            }

        }
        return data;
    }

    /**
     * Always makes the overlay visible before setting its type; callers hide it separately.
     */
    public void setViewType(int viewType) {
        stateTopView.setVisibility(View.VISIBLE);
        stateTopView.setType(viewType);
    }
}
