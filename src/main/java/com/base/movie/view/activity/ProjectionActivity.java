/*
 * Casts a movie to a UPnP device on the local network and acts as its remote control. initView
 * reads the movie and episode list from the intent and sets up the device list. It then binds the
 * UPnP service, registers a playback receiver and, half a second later, picks a device and starts
 * playback through the presenter. Playback broadcasts from the service become handler messages
 * that set the presenter's state, which startPlaying reads to choose between sending a url and
 * resuming. canExit is cleared when playback starts and set by the stop and next-episode paths,
 * and it decides whether back may leave the screen.
 */
package com.base.movie.view.activity;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.net.bean.EpisodeInfo;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.projection.entity.DeviceList;
import com.base.movie.projection.entity.DeviceWrapper;
import com.base.movie.projection.service.ClingUpnpService;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;

public class ProjectionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;

    @BindView(R.id.iv_video_start)
    ImageView mIvVideoStart;

    @BindView(R.id.ads_pause_img_view)
    ImageView mAdImg;

    @BindView(R.id.ll_device_close)
    LinearLayout mLlDeviceClose;

    @BindView(R.id.rl_device_layout)
    RelativeLayout mRlDeviceLayout;

    /**
     * Message part of movieResult, taken again on each startPlaying call.
     */
    private MovieResult.MsgInfo msgInfo;
    private MovieApi apiService;
    @BindView(R.id.rv_device_list)
    RecyclerView mRvDeviceList;
    /**
     * The same list instance is handed to deviceAdapter, so refreshDeviceList changes it in place
     * rather than replacing it.
     */
    List<DeviceWrapper> deviceList;

    MovieResult movieResult;
    private ArrayList<EpisodeInfo> episodeList;

    private HashMap<String, MovieResult.MovieInfo> movieInfos;
    private String quality;
    private String playUrl;
    private String title;
    /**
     * Position of the current episode, read from the movie message in initView. playNextEpisode
     * increments it before indexing the episode list with it minus one.
     */
    int episodeIndex;
    int pendingIndex;

    List<NativeADDataRef> adList;
    int adIndex;

    @OnClick({R.id.ads_pause_img_view})
    public void clickAd(View view) {
        // The ad object travels on the view's tag under R.id.video_pause_gdt, so a click with no
        // tag set does nothing.
        NativeADDataRef ad = (NativeADDataRef) view.getTag(R.id.video_pause_gdt);
        if (ad != null) ad.onClicked(view);
    }

    @Override
    protected void initView() {
        // Both extras may be absent; every later use checks for null first.
        movieResult = (MovieResult) getIntent().getSerializableExtra("VideoResult");
        episodeList = getIntent().getParcelableArrayListExtra("EpisodeList");
        initDevices();
        if (movieResult != null) {
            if (movieResult.getMsg() != null && !TextUtils.isEmpty(movieResult.getMsg().getTitle())) {
                mTvTitle.setText(movieResult.getMsg().getTitle());
            }

        }

        // A null movieResult or message, or an index that is not an integer, lands in the catch
        // block, so playback starts from index 0 and the exception is reported.
        try {
            episodeIndex = Integer.valueOf(movieResult.getMsg().getIndex());
        } catch (Exception e) {
            episodeIndex = 0;
            ErrorReporter.report(e);
        }
        // The ad is requested only when app-wide control info has been loaded and carries a
        // projection entry.
        ControlInfo configInfo = AppContext.getInstance().getControlInfo();
        if (configInfo != null) {
            loadAd(configInfo.getProjection());
        }


    }


    /**
     * Requests up to 5 native ads. The results go to a NativeAdListener that holds this activity,
     * not to this method.
     */
    public void loadAd(AdsInfo adsInfo) {
        if (adsInfo == null) return;
        String adId = adsInfo.getGdtID();
        if (StringUtils.isEmpty(adId)) {
            adId = "YOUR_GDT_POS_ID";
        }
        NativeAD nativeAD = new NativeAD(AppContext.getInstance(), AppConfig.version, adId, new NativeAdListener(ProjectionActivity.this));
        nativeAD.loadAD(5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projection;
    }

    /**
     * The order matters: the adapter must wrap deviceList before any refresh fills it, and the
     * service bind and receiver registration are requested before the delayed selection runs.
     */
    private void initDevices() {
        deviceList = new ArrayList<>();
        deviceAdapter = new DeviceAdapter(deviceList, this);
        mRvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mRvDeviceList.setAdapter(deviceAdapter);
        deviceRegistry.addListener(new DeviceListener(this));
        bindUpnpService();
        registerPlaybackReceiver();

        // Runs once, 500 ms later, on playbackHandler; onDestroy drops it if the screen closes
        // first.
        playbackHandler.postDelayed(() -> {
            refreshDeviceList();
            if (deviceList != null && deviceList.size() > 0) {
                Device selectedDevice = null;
                boolean isDevice = false;
                // With exactly one device the saved name is not consulted. The loop has no break,
                // so if several devices share the saved name, the last one wins.
                if (deviceList.size() > 1) {
                    // prefer the device that was used last time
                    String savedDevice = AppContext.getString2("sp_key_dlna_device", "null");
                    for (DeviceWrapper device : deviceList) {
                        DeviceDetails details = device.getDevice().getDetails();
                        String deviceName = details.getFriendlyName();
                        if (savedDevice.equals(deviceName)) {
                            selectedDevice = device.getDevice();
                            ClingManager.getInstance().setSelectedDevice(device);
                            isDevice = true;
                        }
                    }
                }
                // Falls back to the first device when none matched or only one exists. For
                // example, with two devices and no saved name, deviceList.get(0) is selected.
                if (!isDevice) {
                    selectedDevice = deviceList.get(0).getDevice();
                    ClingManager.getInstance().setSelectedDevice(deviceList.get(0));
                }
                if (ObjectUtils.isNull(selectedDevice)) return;


                DeviceDetails deviceDetails = selectedDevice.getDetails();
                String deviceName = deviceDetails.getFriendlyName();
                mTvDeviceName.setText(deviceName);
                startPlaying();

            }
        }, 500);


    }

    /**
     * Setting canExit first lets back leave the screen again, whatever the stop callback reports.
     */
    private void stopCasting() {
        canExit = true;
        presenter.stop(new ProjectionStopListener(ProjectionActivity.this));
    }

    private void pauseCasting() {

        // The button flips to play before the presenter confirms the pause; a later playing
        // broadcast only sets the presenter state and does not redraw the button.
        isPlaying = false;
        updatePlayButton();
        presenter.pause(new PauseCallback(ProjectionActivity.this));
    }

    /**
     * The presenter state is read before anything else, so the choice below reflects the device as
     * last reported by the handler. canExit is cleared at once, which makes onBackPressed refuse
     * until a stop or episode change sets it again.
     */
    final void startPlaying() {
        int state = presenter.getState();

        canExit = false;
        if (movieResult == null) return;
        msgInfo = movieResult.getMsg();
        if (msgInfo == null) return;
        msgInfo = movieResult.getMsg();
        title = msgInfo.getTitle();
        movieInfos = msgInfo.filterMove();
        // Uses the best quality present (see selectMovieInfo); with none of the four keys, nothing
        // is played.
        MovieResult.MovieInfo playInfo = selectMovieInfo();
        if (playInfo == null) return;
        playUrl = playInfo.getUrl();
        logger.debug("play:X " + playUrl);
        isPlaying = true;
        updatePlayButton();

        // 3: stopped, so a new url has to be sent
        if (state == 3) {
            // The empty string stands in for a null or empty url, so play always gets a non-null
            // value.
            String url = !TextUtils.isEmpty(playUrl) ? playUrl : "";
            presenter.play(url, msgInfo.getTitle(), new PlayCallback(ProjectionActivity.this));
        } else {
            // In states 1 or 2, the device already holds the url and is only told to play.
            presenter.startPlayback(new ProjectionStopOnlyListener(ProjectionActivity.this));
        }
    }


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this screen is shown, since the phone acts as the remote
        // during casting.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_return)
    public void iv_return(View view) {
        finish();
    }

    @OnClick(R.id.tv_device_name)
    public void tv_device_name(View view) {
        // The flag is toggled before the list refresh, so the panel opens with the current
        // devices.
        isPanelOpen = !isPanelOpen;
        refreshDeviceList();
        if (isPanelOpen) {
            showDevicePanel();
        } else {
            hideDevicePanel(null);
        }

    }

    @OnClick(R.id.iv_video_start)
    public void iv_video_start(View view) {
        // isPlaying tracks this button's own last action, not the presenter state set by
        // broadcasts.
        if (isPlaying) {
            pauseCasting();
        } else {
            startPlaying();
        }
    }

    @OnClick(R.id.iv_video_next)
    public void iv_video_next(View view) {
        playNextEpisode();
    }

    @OnClick(R.id.iv_close_icon)
    public void iv_close_icon(View view) {
        ToastUtils.showAppToast("正在关闭投屏，请稍等");
        // finish is scheduled 1 s ahead on the title view, and stopCasting follows right after.
        // The screen closes after that delay whether or not the stop has completed.
        mTvTitle.postDelayed(() -> ProjectionActivity.this.finish(), 1000);
        stopCasting();
    }

    @OnClick(R.id.ll_device_close)
    public void ll_device_close(View view) {
        hideDevicePanel(null);
    }


    private void playNextEpisode() {
        // Worked example: with 3 episodes and episodeIndex 2, the counter becomes 3 and
        // episodeList.get(2) is chosen. A further press makes it 4, and since 3 >= 3 the "no next
        // episode" toast is shown.
        if (episodeList == null) return;
        episodeIndex++;
        if ((episodeIndex - 1) >= episodeList.size()) {
            ToastUtils.showAppToast("没有下一集了 ");
        } else {
            canExit = true;
            showLoading("切换中");
            EpisodeInfo episodeBean = episodeList.get(episodeIndex - 1);
            // The next url is stored before stop is requested; NextEpisodeCallback receives the
            // stop result and continues from there.
            playUrl = episodeBean.getUrl();
            presenter.stop(new NextEpisodeCallback(ProjectionActivity.this));
        }

    }

    private void refreshDeviceList() {
        // The shared DeviceList receives the collection even when it is null, but the adapter's
        // list is replaced only for a non-null result.
        Collection<DeviceWrapper> devices = ClingManager.getInstance().getDevices2();
        DeviceList.getInstance().setDevices(devices);
        if (devices != null) {
            logger.debug("refreshDeviceList:" + devices.size());
            deviceList.clear();
            deviceList.addAll(devices);
            deviceAdapter.notifyDataSetChanged();
        }
    }

    private ProjectionPresenter presenter = new ProjectionPresenter();

    private void bindUpnpService() {
        bindService(new Intent(ProjectionActivity.this, ClingUpnpService.class),
                serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    private void registerPlaybackReceiver() {
        playbackReceiver = new PlaybackReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zane.androidupnpdemo.action.playing");
        intentFilter.addAction("com.zane.androidupnpdemo.action.paused_playback");
        intentFilter.addAction("com.zane.androidupnpdemo.action.stopped");
        intentFilter.addAction("com.zane.androidupnpdemo.action.transitioning");
        registerReceiver(playbackReceiver, intentFilter);
    }


    private class PlaybackReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only admits the four actions below, so any action reaching here matches
            // one case.
            String action = intent.getAction();
            logger.debug("Receive playback intent:" + action);
            // forwards the action to the playback handler: 161 play, 162 pause, 163 stop, 164 transitioning
            switch (action) {
                case "com.zane.androidupnpdemo.action.playing":
                    playbackHandler.sendEmptyMessage(161);
                    break;
                case "com.zane.androidupnpdemo.action.paused_playback":
                    playbackHandler.sendEmptyMessage(162);
                    break;
                case "com.zane.androidupnpdemo.action.stopped":
                    playbackHandler.sendEmptyMessage(163);
                    break;
                case "com.zane.androidupnpdemo.action.transitioning":
                    playbackHandler.sendEmptyMessage(164);
                    break;
            }
        }
    }


    private BroadcastReceiver playbackReceiver;

    private DeviceAdapter deviceAdapter;

    /**
     * Preference order is HD, SHD, BHD, then SD, and the chosen key is saved in quality. For
     * example, a map holding SD and SHD yields SHD.
     */
    private MovieResult.MovieInfo selectMovieInfo() {
        if (movieInfos == null) return null;
        if (movieInfos.containsKey("HD")) {
            quality = "HD";
            return movieInfos.get("HD");
        } else if (movieInfos.containsKey("SHD")) {
            quality = "SHD";
            return movieInfos.get("SHD");
        } else if (movieInfos.containsKey("BHD")) {
            quality = "BHD";
            return movieInfos.get("BHD");
        } else if (movieInfos.containsKey("SD")) {
            quality = "SD";
            return movieInfos.get("SD");
        }

        return null;
    }

    private final int requestCode = 111;
    private boolean isPanelOpen = false;
    boolean isPlaying = false;
    private ServiceConnection serviceConnection = new ProjectionServiceConnection(ProjectionActivity.this);
    private boolean canExit = true;


    private void showDevicePanel() {
        mLlDeviceClose.setVisibility(View.VISIBLE);
        // Slides the panel in from its own measured width to 0, so it enters from the right; the
        // close overlay is made visible first so a tap outside can dismiss it.
        ObjectAnimator visibleAnimator = ObjectAnimator.ofFloat(mRlDeviceLayout, "translationX", mRlDeviceLayout.getMeasuredWidth(), 0f);
        visibleAnimator.setDuration(300);
        visibleAnimator.setInterpolator(new FastOutSlowInInterpolator());
        visibleAnimator.addListener(new ShowPanelAnimatorListener(this));
        visibleAnimator.start();
    }


    /**
     * The overlay is hidden at once. If the panel is not visible, the method returns before
     * animating, and mListener is then never notified.
     */
    public void hideDevicePanel(final AnimatorListenerAdapter mListener) {
        mLlDeviceClose.setVisibility(View.GONE);
        if (mRlDeviceLayout.getVisibility() != View.VISIBLE) return;
        // Only the end value is given, so the panel slides from its current offset out to its
        // width, over 500 ms.
        ObjectAnimator visibleAnimator = ObjectAnimator.ofFloat(mRlDeviceLayout, "translationX", mRlDeviceLayout.getMeasuredWidth());
        visibleAnimator.setDuration(500);
        visibleAnimator.setInterpolator(new FastOutSlowInInterpolator());
        visibleAnimator.addListener(new HidePanelAnimatorListener(ProjectionActivity.this, mListener));
        visibleAnimator.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending messages and the delayed device selection, so neither runs against a
        // destroyed activity.
        playbackHandler.removeCallbacksAndMessages(null);
        // Each release matches a registration made in initDevices.
        unbindService(serviceConnection);
        unregisterReceiver(playbackReceiver);


    }

    /**
     * Shows the stop icon while playing and the play icon otherwise. Nothing happens if the button
     * view is not bound.
     */
    final void updatePlayButton() {
        if (isPlaying) {
            if (mIvVideoStart != null) {
                mIvVideoStart.setImageResource(R.drawable.player_icon_stop);
            }
        } else {
            if (mIvVideoStart != null) {
                mIvVideoStart.setImageResource(R.drawable.player_icon_play);
            }
        }
    }

    DeviceRegistry deviceRegistry = new DeviceRegistry();
    Logger logger = new Logger(ProjectionActivity.class);
    Handler uiHandler = new ActivityHandler(this);


    /**
     * Leaves early with a toast when there is no network. Otherwise the request runs on an IO
     * thread and the result is delivered on the main thread to FetchMovieCallback.
     */
    public void fetchMovie(String videoId, String episode) {


        if (!NetworkUtils2.isConnected(getBaseContext())) {
            ToastUtils.showToast(getBaseContext(), "无法连接网络，检查网络设置");
            return;
        }
        apiService = ServiceFactory.create(MovieApi.class);

        apiService.getMovieDetail(videoId, episode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FetchMovieCallback(ProjectionActivity.this));
    }


    @Override
    public void onBackPressed() {
        // Back is refused while canExit is false, meaning playback was started and no stop or
        // episode change has run since.
        if (canExit) {
            super.onBackPressed();
        } else {
            ToastUtils.showAppToast("请先结束投屏后再退出");
        }
    }


    PlaybackHandler playbackHandler = new PlaybackHandler();
    /**
     * Decides between the long first-cast toast and the short later one, and is cleared on the
     * first play message.
     */
    boolean firstPlay = true;

    // presenter states: 1 playing, 2 paused, 3 stopped
    final class PlaybackHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 161:
                    logger.debug("Execute PLAY_ACTION");

                    if (firstPlay) {
                        Toast.makeText(ProjectionActivity.this, "投屏成功，请用电视遥控器控制播放", Toast.LENGTH_LONG).show();
                        firstPlay = false;
                    } else {
                        Toast.makeText(ProjectionActivity.this, "开始播放", Toast.LENGTH_SHORT).show();
                    }
                    // Storing 1 makes the next startPlaying call resume instead of resending the
                    // url.
                    presenter.setState(1);

                    break;
                case 162:
                    logger.debug("Execute PAUSE_ACTION");
                    presenter.setState(2);
                    break;
                case 163:
                    logger.debug("Execute STOP_ACTION");
                    // After this, startPlaying sends the url again through presenter.play.
                    presenter.setState(3);
                    break;
                case 164:
                    logger.debug("Execute TRANSITIONING_ACTION");
                    // Transitioning only shows a toast; the presenter state stays as it was.
                    Toast.makeText(ProjectionActivity.this, "正在连接", Toast.LENGTH_SHORT).show();
                    break;
                case 165:
                    logger.debug("Execute ERROR_ACTION");
                    Toast.makeText(ProjectionActivity.this, "投屏失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

}
