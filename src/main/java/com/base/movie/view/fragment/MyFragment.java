/*
 * Drives the personal page. Three horizontal RecyclerViews show watch history, offline cache
 * entries and SubVBean entries, each reloaded from local helpers on every onResume, and click
 * handlers open the other screens. Tapping a history row either plays a matching local download
 * directly or requests playback details over the network. The update flow runs checkUpdate, then
 * checkVersion (which may first request storage permission and is re-entered from
 * onRequestPermissionsResult), then showUpdateWindow, whose commit action calls downloadApk; the
 * shared updateWindow field carries the window along that path. An ad slot is filled either
 * through the ad API or with a banner, depending on the control info.
 */
package com.base.movie.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.bean.HVideoBean;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.download.DownloadManager2;
import com.base.movie.manager.UserAccountManager;
import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.net.bean.AdInfo;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.ResourceInfo;
import com.base.movie.net.bean.SubVBean;
import com.base.movie.net.bean.VersionInfo;
import com.base.movie.net.bean.event.NetworkEvent;
import com.base.movie.view.activity.AdApi;
import com.base.movie.view.activity.ApiService;
import com.base.movie.view.activity.AppPackageUtils;
import com.base.movie.view.activity.BaseActivity;
import com.base.movie.view.activity.CacheOfflineActivity;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.DownloadedActivity;
import com.base.movie.view.activity.DownloadingActivity;
import com.base.movie.view.activity.HistoryActivity;
import com.base.movie.view.activity.LoginActivity;
import com.base.movie.view.activity.Logger;
import com.base.movie.view.activity.Md5Utils;
import com.base.movie.view.activity.MenuActivity;
import com.base.movie.view.activity.MovieApi;
import com.base.movie.view.activity.MovieFullActivity;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.SettingActivity;
import com.base.movie.view.activity.ShareHelper;
import com.base.movie.view.activity.StringUtils;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.activity.VideoDetailActivity;
import com.base.movie.view.activity.WebActivity;
import com.base.movie.view.widget.OverlapImageView;
import com.base.movie.view.widget.UserLoginView;
import com.base.movie.view.widget.pop.QYUpdateWindow;
import com.base.movie.view.widget.pop.RequestWindow;
import com.bumptech.glide.Glide;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.tencent.stat.StatService;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {

    private static Logger logger = new Logger(MyFragment.class);

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.layout.fg_rec_item_vertical_video)
    RecyclerView mCacheList;
    @BindView(R.id.menu_list)
    RecyclerView mMenuList;

    @BindView(R.id.user_login_view)
    UserLoginView mUserLoginView;
    @BindView(R.id.tv_not_flow_look)
    TextView mTvNoFlowLook;
    @BindView(R.id.ll_no_flow_look)
    LinearLayout mLlNoFlowLook;

    @BindView(R.id.tv_app_version)
    TextView mAppVersion;


    /**
     * Each adapter is created on the first load that returns data and is then reused; later loads
     * only swap its list through setList.
     */
    private HistoryAdapter historyAdapter;
    private CacheAdapter cacheAdapter;
    private MenuAdapter menuAdapter;

    /**
     * Set by showUpdateWindow and read by that window's listeners and by downloadApk, so the
     * window must exist before a download starts.
     */
    QYUpdateWindow updateWindow;
    int selectedIndex = -1;
    /**
     * Main-looper handler, used to delay the cache reload after a network event.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    // 广告
    @BindView(R.id.rl_banner_layout)
    RelativeLayout mRlBanner;
    @BindView(R.id.ll_ad_layout)
    View mLlAd;
    @BindView(R.id.iv_ad)
    ImageView mIvAd;
    // 广告
    AdApi apiService;
    /**
     * Neither field is assigned by this class's shown methods; clickAd ignores taps while adInfo
     * is null.
     */
    AdInfo adInfo;
    ResourceInfo resourceInfo;
    private ApiService versionRequest;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onNetEvent receives events for the
        // whole life of the fragment object, not only while its view is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_video_manager;
    }

    @Override
    protected void initView() {
        // Created up front so that apiService is non-null whichever branch loadAdConfig takes.
        apiService = ServiceFactory.create(AdApi.class);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each list gets its own LinearLayoutManager because a layout manager can be attached to
        // only one RecyclerView at a time.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mCacheList.setItemAnimator(new DefaultItemAnimator());
        mCacheList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mMenuList.setItemAnimator(new DefaultItemAnimator());
        mMenuList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        String versionName = AppPackageUtils.getVersionName(getActivity());
        mAppVersion.setText(versionName);

        //广告
        loadAdConfig();
    }


    /**
     * Reveals the banner container and appends a newly loaded BannerView to it, falling back to
     * the fixed position id when none is configured. Each call adds another view, and the method
     * is reached only from loadAdConfig, which runs once per initView.
     */
    private void showBanner(String tencentAdId) {
        mRlBanner.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(tencentAdId)) {
            tencentAdId = "YOUR_GDT_POS_ID";
        }
        BannerView bv = new BannerView(getActivity(), ADSize.BANNER, AppConfig.version, tencentAdId);
        bv.setRefresh(10);
        bv.loadAD();
        mRlBanner.addView(bv);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets the lists and the login view reflect changes made on
        // screens this fragment starts.
        loadHistory();
        loadCache();
        loadMenu();
        refreshLoginView();
    }

    private void refreshLoginView() {
        mUserLoginView.refreshUserInfo();
    }

    @OnClick(R.id.iv_share)
    public void goWebPage(View view) {
        // Records the share event and calls VideoCategoryManager.onStop before showing the share
        // popup anchored at the tapped view.
        StatService.trackCustomEvent(getContext(), "set_share");
        VideoCategoryManager.getInstance().onStop(1);
        ShareHelper.getInstance().showPopup((BaseActivity) getActivity(), view, 582);
    }

    @OnClick(2131493545)
    public void clickAd() {
        if (adInfo == null) {
            return;
        }

        // Reports the click with the ad's gp value and resourceInfo's id, then hands the ad's url
        // and download url to AppPackageUtils.openOrDownload.
        apiService.reportClick(adInfo.getGp(), resourceInfo.getId(), 0);
        AppPackageUtils.openOrDownload(adInfo.getUrl(), adInfo.getDownloadUrl());
    }

    /**
     * Picks the ad source from the control info's MyPage settings. A from value of 0 or 1 with a
     * positive pid requests an ad from the API; anything else shows a banner. Example: from=1,
     * pid=42 requests ad "42" with from 1, while from=2 or pid=0 goes to showBanner with
     * getGdtID(). Missing control info or missing settings add nothing.
     */
    private void loadAdConfig() {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo == null) {
            return;
        }

        AdsInfo adsInfo = controlInfo.getMyPage();
        if (adsInfo == null) {
            return;
        }

        if ((adsInfo.getFrom() == 0 || adsInfo.getFrom() == 1) && adsInfo.getPid() > 0) {
            apiService = ServiceFactory.create(AdApi.class);
            // The request runs on the IO scheduler and AdResultCallback is invoked on the main
            // thread, where views may be touched.
            apiService.loadAd(String.valueOf(adsInfo.getPid()), adsInfo.getFrom())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdResultCallback(this));
        } else {
            showBanner(adsInfo.getGdtID());
        }

    }

    /**
     * A null or empty history hides the list instead of leaving an empty strip; otherwise the list
     * is shown and its adapter is created once or refreshed.
     */
    private void loadHistory() {
        List<HVideoBean> hVideoBeen = HVideoHelp.HELP.loadAll();
        if (hVideoBeen == null || hVideoBeen.size() <= 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            if (historyAdapter == null) {
                historyAdapter = new HistoryAdapter(hVideoBeen);
                mRecyclerView.setAdapter(historyAdapter);
            } else {
                historyAdapter.setList(hVideoBeen);
            }
        }

    }

    private boolean firstLoad = true;

    private void loadCache() {
        // firstLoad is true only on the first call for this fragment instance and is passed to the
        // helper, then cleared below whether or not a list came back.
        List<DownloadVideoInfo> databases = DownLoadHelp.HELP.loadCache(firstLoad);
        // A null result leaves the list and adapter as they were. Unlike the history list, an
        // empty result is still set and the view is never hidden.
        if (databases != null) {
            if (cacheAdapter == null) {
                cacheAdapter = new CacheAdapter(databases);
                mCacheList.setAdapter(cacheAdapter);
            } else {
                cacheAdapter.setList(databases);
            }
        }
        firstLoad = false;
    }

    private void loadMenu() {
        // Same create-once-then-setList pattern as loadCache, without a first-load flag.
        List<SubVBean> databases = HVideoHelp.HELP.loadAllSjVideo();
        if (databases != null) {
            if (menuAdapter == null) {
                menuAdapter = new MenuAdapter(databases);
                mMenuList.setAdapter(menuAdapter);
            } else {
                menuAdapter.setList(databases);
            }
        }
    }

    @OnClick(R.id.ll_owner_cache)
    public void onNwnerCacheClick(View view) {
        Intent intent = new Intent(getActivity(), CacheOfflineActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_owner_history)
    public void onOwnerHistoryClick(View view) {
        Intent intent = new Intent(getActivity(), HistoryActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_setting_layout)
    public void onSettingLayoutClick(View view) {
        StatService.trackCustomEvent(getActivity(), "user_setting");
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    /**
     * The feedback and disclaimer pages both open in WebActivity, with the page address passed in
     * the "url" extra taken from HostConfig.
     */
    @OnClick(R.id.ll_user_back_layout)
    public void onUserBackLayoutClick(View view) {
        StatService.trackCustomEvent(getActivity(), "user_feedback");
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", HostConfig.userbackPageUrl);
        startActivity(intent);
    }

    @OnClick(R.id.ll_avoid_note_layout)
    public void onAvoidNoteLayoutClick(View view) {
        StatService.trackCustomEvent(getActivity(), "user_disclaimer");
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", HostConfig.disclaimerUrl);
        startActivity(intent);
    }

    @OnClick(R.id.ll_menu)
    public void onVideoMenuClick(View view) {
        // A logged-out user is sent to LoginActivity with its own tracking event instead of
        // MenuActivity.
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            StatService.trackCustomEvent(getActivity(), "my_collect_login");
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MenuActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shows one history entry per row. The adapter keeps the caller's list reference rather than a
     * copy, and setList replaces that reference and redraws every row.
     */
    class HistoryAdapter extends RecyclerView.Adapter {
        private List<HVideoBean> historyList = new ArrayList<>();

        public HistoryAdapter(List<HVideoBean> hVideoBeen) {
            this.historyList = hVideoBeen;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createHolder produces only HViewHolder instances.
            bindHolder((HViewHolder) holder, position);
        }

        public HViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_layout, parent, false);
            return new HViewHolder(view);
        }

        /**
         * The first row gets 16dp left padding, the last row 4dp left and 16dp right, and the
         * others 4dp left, giving 16dp margins at both ends and 4dp gaps between rows. With a
         * single item, position 0 matches the first branch, so only the left 16dp applies.
         */
        public void bindHolder(HViewHolder holder, int position) {
            HVideoBean data = historyList.get(position);

            // padding
            if (position == 0) {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 16f), 0, 0, 0);
            } else if (position == historyList.size() - 1) {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 4f), 0, DeviceUtils.dp2px(getContext(), 16f), 0);
            } else {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 4f), 0, 0, 0);
            }

            holder.bind(data);
        }

        @Override
        public int getItemCount() {
            return historyList.size();
        }

        public void setList(List<HVideoBean> hVideoBeen) {
            this.historyList = hVideoBeen;
            notifyDataSetChanged();
        }

        class HViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_video_img)
            OverlapImageView videoImg;
            @BindView(R.id.tv_video_name)
            TextView videoName;
            @BindView(R.id.tv_view_progress)
            TextView viewProgress;
            @BindView(R.id.ll_go_play)
            View rootView;


            /**
             * Set by bind and read by the click handler, so a tap plays whichever entry was bound
             * to this recycled holder most recently.
             */
            HVideoBean currentVideo;


            public HViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bind(HVideoBean data) {
                // A null entry leaves the holder showing its previous content.
                if (data == null) {
                    return;
                }
                currentVideo = data;

                videoImg.setRepaint(false, false);
                Glide.with(appContext)
                        .load(currentVideo.getPic())
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(videoImg);

                // Only a type equal to 电影 shows the bare title; an empty or any other type appends
                // the episode. For example, title X with index 3 becomes "X 第3集".
                if (!TextUtils.isEmpty(currentVideo.getType())) {
                    if ("电影".equals(currentVideo.getType())) {
                        videoName.setText(currentVideo.getTittle());
                    } else {
                        videoName.setText(currentVideo.getTittle()
                                + " 第" + currentVideo.getIndex() + "集");
                    }
                } else {
                    videoName.setText(currentVideo.getTittle()
                            + " 第" + currentVideo.getIndex() + "集");
                }

                // p_index as a share of total, computed in float and rounded: p_index 45 and total
                // 60 give 0.75 × 100 = 75, shown as "75%".
                viewProgress.setText(Math.round(currentVideo.getP_index() * 1f / currentVideo.getTotal() * 100) + "%");
            }

            @OnClick(R.id.ll_go_play)
            public void goWebPage() {
                StatService.trackCustomEvent(getActivity(), "my_history_item");
                playHistoryItem(currentVideo);
            }
        }
    }

    /**
     * Plays a history entry. The stored url is split into id and episode index; a matching
     * download record with state 3 is played from its file. Otherwise, when a network is
     * available, the details are requested and passed to MovieResultCallback together with the
     * saved position.
     */
    private void playHistoryItem(HVideoBean currentVideo) {

        if (currentVideo == null) {
            return;
        }

        // Returning while a loading indicator is up stops a second tap from starting a duplicate
        // request.
        if (isLoadingShowing()) {
            return;
        }

        if (!StringUtils.isEmpty(currentVideo.getUrl())) {
            int lastDuration = (int) currentVideo.getP_index();
            // The url holds id and index separated by "&": "123&2" gives id 123 and index 2, while
            // "123" or "123&" (split drops trailing empty parts) gives index 1.
            String[] urls = currentVideo.getUrl().split("&");
            int length = urls.length;
            String id = null;
            String index = null;
            if (length > 0) {
                id = urls[0];
                if (urls.length > 1 && !StringUtils.isEmpty(urls[1])) {
                    index = urls[1];
                } else {
                    index = "1";
                }
            }

            // Only state 3 plays locally; any other state, or no record at all, falls through to
            // the network path.
            DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(id, index);
            if (downloadVideoInfo != null && downloadVideoInfo.getDownloadState() == 3) {
                // Builds a MovieResult by hand so that MovieFullActivity receives the local file
                // in the same shape as a fetched result. The file path goes into the HD slot, from
                // is set to 本地, and the resume position comes from p_index.
                MovieResult movieResult = new MovieResult();
                MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
                msgInfo.setTitle(downloadVideoInfo.getTitle());
                msgInfo.setPic(downloadVideoInfo.getPicUrl());
                msgInfo.setIndex(downloadVideoInfo.getEpisode());
                msgInfo.setId(downloadVideoInfo.getVideoId());
                msgInfo.setFrom("本地");
                msgInfo.setType(downloadVideoInfo.getType());
                msgInfo.setLastDuration((int) currentVideo.getP_index());
                MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
                movieInfo.setUrl(downloadVideoInfo.getFilePath());
                msgInfo.setHD(movieInfo);
                movieResult.setMsg(msgInfo);
                MovieFullActivity.start(getActivity(), movieResult);
            } else {
                // No connection aborts with a toast; a non-WiFi connection only shows a warning
                // and still plays.
                if (!NetworkUtils2.isNetworkConnected(getActivity())) {
                    ToastUtils.showAppToast("网络未连接，请检查网络");
                    return;
                }
                if (!NetworkUtils2.isWifi(getActivity())) {
                    ToastUtils.showAppToast("当前是非WIFI状态连接，播放将耗数据流量");
                }

                // 播放
                MovieApi movieRequest = ServiceFactory.create(MovieApi.class);
                // The indicator shown here is what isLoadingShowing checks above, so repeat taps
                // stay blocked until it is dismissed.
                showLoading(getString(R.string.parsing));
                // The subscription is tied to the fragment's lifecycle through bindLifecycle, and
                // lastDuration travels with the callback so playback can resume from it.
                movieRequest.getMovieDetail(id, index)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(bindLifecycle())
                        .subscribe(new MovieResultCallback(this, lastDuration));
            }
        }
    }

    /**
     * Opens the player and returns true only for a status-0 result whose msg has a non-empty url,
     * checked in the order HD, SD, super HD; the whole result is passed on, whichever url matched.
     * Null input, a nonzero status, a null msg or all-empty urls return false with no side
     * effects.
     */
    boolean startPlayIfAvailable(MovieResult info) {
        if (info == null || info.getStatus() != 0) {
            return false;
        }
        MovieResult.MsgInfo msg = info.getMsg();
        if (msg == null) {
            return false;
        }
        if (msg.getHD() != null && !StringUtils.isEmpty(msg.getHD().getUrl())) {
            openMovieFull(info);
            return true;
        } else if (msg.getSD() != null && !StringUtils.isEmpty(msg.getSD().getUrl())) {
            openMovieFull(info);
            return true;
        } else if (msg.getSuperHD() != null && !StringUtils.isEmpty(msg.getSuperHD().getUrl())) {
            openMovieFull(info);
            return true;
        }
        return false;
    }

    private void openMovieFull(MovieResult result) {
        if (result == null) {
            return;
        }
        MovieFullActivity.start(getActivity(), result);
    }

    /**
     * Same row logic as HistoryAdapter, applied to download records: it keeps the caller's list
     * reference, and setList replaces it and redraws every row.
     */
    class CacheAdapter extends RecyclerView.Adapter {

        private List<DownloadVideoInfo> cacheList = new ArrayList<>();

        public CacheAdapter(List<DownloadVideoInfo> hVideoBeen) {
            this.cacheList = hVideoBeen;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((CacheHolder) holder, position);
        }

        public CacheHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cache_item_video_layout, parent, false);
            return new CacheHolder(view);
        }

        /**
         * Same edge padding rule as the history list.
         */
        public void bindHolder(CacheHolder holder, int position) {
            DownloadVideoInfo data = cacheList.get(position);

            // padding
            if (position == 0) {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 16f), 0, 0, 0);
            } else if (position == cacheList.size() - 1) {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 4f), 0, DeviceUtils.dp2px(getContext(), 16f), 0);
            } else {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 4f), 0, 0, 0);
            }

            holder.bind(data);
        }

        @Override
        public int getItemCount() {
            return cacheList.size();
        }

        public void setList(List<DownloadVideoInfo> databases) {
            this.cacheList = databases;
            notifyDataSetChanged();
        }

        class CacheHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_video_img)
            OverlapImageView videoImg;
            @BindView(R.id.tv_video_name)
            TextView videoName;
            @BindView(R.id.tv_view_progress)
            TextView viewProgress;
            @BindView(R.id.ll_go_play)
            View rootView;
            @BindView(R.id.video_count)
            TextView mCount;
            DownloadVideoInfo currentInfo;


            public CacheHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The listener is set once per holder and reads currentInfo at click time, so it
                // follows the entry bound most recently.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatService.trackCustomEvent(getActivity(), "my_cache_item");
                        // An entry whose video_id is the literal 暂停 opens DownloadingActivity. Any
                        // other non-empty id opens DownloadedActivity with that id and title, and
                        // an empty id does nothing.
                        if (!TextUtils.isEmpty(currentInfo.getVideo_id())) {
                            if ("暂停".equals(currentInfo.getVideo_id())) {
                                Intent intent = new Intent(getActivity(), DownloadingActivity.class);
                                getActivity().startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), DownloadedActivity.class);
                                intent.putExtra("video_id", currentInfo.getVideo_id());
                                intent.putExtra("title", currentInfo.getTitle());
                                getActivity().startActivity(intent);
                            }
                        }
                    }
                });
            }

            public void bind(DownloadVideoInfo data) {
                if (data == null) {
                    return;
                }
                currentInfo = data;

                // Entries with an empty title are not drawn, so a recycled holder keeps the image
                // and text of the entry it showed before.
                if (!TextUtils.isEmpty(currentInfo.getTitle())) {
                    if ("暂停".equals(currentInfo.getVideo_id())) {
                        // Example: a count of 3 shows "3个文件在缓存列表", next to the fixed bg_cache
                        // image in place of a loaded picture.
                        mCount.setText(String.valueOf(currentInfo.getCount() + "个文件在缓存列表"));
                        videoImg.setRepaint(false, false);
                        videoImg.setImageDrawable(getResources().getDrawable(R.drawable.bg_cache));
                    } else {
                        videoImg.setRepaint(true, true);
                        // Clearing the count matters because holders are reused; a row that
                        // earlier showed the 暂停 entry would otherwise keep its count text.
                        mCount.setText("");
                        Glide.with(appContext)
                                .load(currentInfo.getPic_url())
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.drawable.image_placeholder)
                                .error(R.drawable.image_placeholder)
                                .into(videoImg);
                    }

                    videoName.setText(currentInfo.getTitle());
                }
            }
        }
    }

    /**
     * Lists SubVBean entries using the cache item layout, which is why MenuHolder also binds the
     * count view and clears it.
     */
    class MenuAdapter extends RecyclerView.Adapter {

        private List<SubVBean> menuList = new ArrayList<>();

        public MenuAdapter(List<SubVBean> hVideoBeen) {
            this.menuList = hVideoBeen;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((MenuHolder) holder, position);
        }

        public MenuHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cache_item_video_layout, parent, false);
            return new MenuHolder(view);
        }

        public void bindHolder(MenuHolder holder, int position) {
            SubVBean data = menuList.get(position);

            // padding
            if (position == 0) {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 16f), 0, 0, 0);
            } else if (position == menuList.size() - 1) {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 4f), 0, DeviceUtils.dp2px(getContext(), 16f), 0);
            } else {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 4f), 0, 0, 0);
            }

            holder.bind(data);
        }

        @Override
        public int getItemCount() {
            return menuList.size();
        }

        public void setList(List<SubVBean> databases) {
            this.menuList = databases;
            notifyDataSetChanged();
        }

        class MenuHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_video_img)
            OverlapImageView videoImg;
            @BindView(R.id.tv_video_name)
            TextView videoName;
            @BindView(R.id.tv_view_progress)
            TextView viewProgress;
            @BindView(R.id.ll_go_play)
            View rootView;
            @BindView(R.id.video_count)
            TextView mCount;
            SubVBean currentBean;


            public MenuHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatService.trackCustomEvent(getActivity(), "my_menu_item");
                        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                        // The id is sent as a String built from v_id, while index keeps the type
                        // that getV_index returns.
                        intent.putExtra("id", "" + currentBean.getV_id());
                        intent.putExtra("index", currentBean.getV_index());
                        startActivity(intent);
                    }
                });
            }

            public void bind(SubVBean data) {
                if (data == null) {
                    return;
                }
                currentBean = data;

                videoImg.setRepaint(true, false);
                mCount.setText("");
                videoName.setText(currentBean.getV_title());
                Glide.with(appContext)
                        .load(currentBean.getV_img())
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(videoImg);

                videoName.setText(currentBean.getV_title());
            }
        }
    }


    /**
     * Each network event reloads the cache list 1500 ms later on the main looper; several events
     * in quick succession each schedule their own reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetworkEvent event) {
        handler.postDelayed(() -> {
            event.isWifi();
            loadCache();
        }, 1500);
    }

    /**
     * Shows a loading message, calls getVersion(0) on the IO scheduler and delivers the result to
     * UpdateCheckObserver on the main thread. AutoDispose disposes the subscription along with the
     * fragment's lifecycle. Nothing happens while the activity is finishing.
     */
    private void checkUpdate() {
        if (isActivityFinishing()) return;
        showLoading("正在查询版本信息");
        versionRequest = ServiceFactory.create(ApiService.class);
        versionRequest.getVersion(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new UpdateCheckObserver(this));
    }

    /**
     * Without storage permission, it only requests that permission under code 10001 and stops;
     * onRequestPermissionsResult later re-enters with the version stored in AppContext. With
     * permission, a null info shows the already-up-to-date dialog. A newer versionCode shows the
     * update window in install mode when video-install.apk already exists in rootDir with the
     * expected MD5, and in download mode otherwise.
     */
    void checkVersion(VersionInfo info) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    10001);
        } else {
            // The dialog appears only while the activity is alive; a null info during finishing
            // simply returns below.
            if (info == null && !isActivityFinishing()) {
                RequestWindow requestWindow = new RequestWindow.Builder(getContext())
                        .setTitle(getString(R.string.title_pop_update))
                        .setMessage(getString(R.string.message_pop_update_already_new))
                        .setLeftText(getResources().getString(R.string.btn_cancel))
                        .setRightText(getString(R.string.btn_confirm))
                        .build();
                requestWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                return;
            }
            if (info == null) {
                return;
            }
            // An equal or older server version shows nothing. Example: server code 12 against
            // installed 11 opens the window, while 11 against 11 does not.
            if (info.getVersionCode() > AppPackageUtils.getVersionCode(getContext())) {
                File apkPkg = new File(AppConfig.rootDir, "video-install.apk");
                // This file name is the one downloadApk writes, so an earlier finished download is
                // offered for install without being downloaded again.
                if (apkPkg.exists() && Md5Utils.md5(apkPkg).equals(info.getAppMd5())) {
                    // 弹出安装界面
                    showUpdateWindow(info, true);
                } else if (NetworkUtils2.isWifi(getContext())) {
                    // 弹出下载界面
                    showUpdateWindow(info, false);
                } else {
                    // 弹出下载界面
                    showUpdateWindow(info, false);
                }
            }
        }
    }

    /**
     * Builds a fresh window on each call and stores it in updateWindow, replacing any earlier
     * reference. A nonzero updateType calls onDownloadStart and uses the *_forced button labels,
     * while type 0 uses the plain labels. install selects both the button wording and the commit
     * action.
     */
    final void showUpdateWindow(VersionInfo info, boolean install) {
        updateWindow = new QYUpdateWindow(getActivity());

        if (info.getUpdateType() != 0) {
            updateWindow.onDownloadStart();
            if (install) {
                updateWindow.setCommitText(getString(R.string.click_install_forced));
            } else {
                updateWindow.setCommitText(getString(R.string.btn_update_forced));
            }
        } else {
            if (install) {
                updateWindow.setCommitText(getString(R.string.click_install));
            } else {
                updateWindow.setCommitText(getString(R.string.btn_update));
            }
        }
        updateWindow.setContent(info.getMessages());
        updateWindow.setSize(info.getAppSize());
        updateWindow.setVersion("v" + info.getVersionName());

        // Tracks an app_update event of type setting, then installs from apkInstallPath only if
        // that package is valid. An invalid package is ignored here, whereas the commit path shows
        // a toast.
        updateWindow.setInstallListener(() -> {
            Properties properties = new Properties();
            properties.put("type", "setting");
            StatService.trackCustomKVEvent(AppContext.getInstance(), "app_update", properties);
            if (AppPackageUtils.isApkPackageValid(AppConfig.apkInstallPath)) {
                AppPackageUtils.installApk(getContext(), AppConfig.apkInstallPath);
            }
        });

        updateWindow.setCloseListener(() -> updateWindow.dismiss());

        // In install mode the commit tracks the event and installs, or shows app_down_error if the
        // package is invalid. In download mode a non-WiFi connection asks for confirmation first,
        // while WiFi downloads at once. Both download routes call downloadApk with install set to
        // true.
        updateWindow.setCommitListener(() -> {
            if (install) {
                Properties properties = new Properties();
                properties.put("type", "setting");
                StatService.trackCustomKVEvent(AppContext.getInstance(), "app_update", properties);
                if (AppPackageUtils.isApkPackageValid(AppConfig.apkInstallPath)) {
                    AppPackageUtils.installApk(getContext(), AppConfig.apkInstallPath);
                } else {
                    ToastUtils.showAppToast(getString(R.string.app_down_error));
                }
            } else {
                if (!NetworkUtils2.isWifi(appContext)) {
                    RequestWindow requestWindow = new RequestWindow.Builder(getContext())
                            .setTitle(getString(R.string.title_pop_update))
                            .setMessage(getString(R.string.message_pop_update_no_wifi))
                            .setLeftText(getString(R.string.btn_cancel))
                            .setRightText(getString(R.string.btn_confirm))
                            .setRightClickListener(view -> downloadApk(info, true))
                            .build();
                    requestWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                } else {
                    downloadApk(info, true);
                }
            }
        });

        // Showing a popup needs a view attached to a window. If the list is detached or the
        // activity is finishing, the window is built but never shown.
        if (mRecyclerView.getWindowToken() != null && !isActivityFinishing()) {
            updateWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Switches the current updateWindow to its progress view and downloads the APK into rootDir as
     * video-install.apk, passing the expected MD5 and the app name. Progress goes to
     * UpdateDownloadListener with a formatter that always keeps two decimals, for example 3.14159
     * becomes "3.14" and 5 becomes "5.00".
     */
    private void downloadApk(VersionInfo info, boolean install) {
        if (info == null) {
            return;
        }
        // updateWindow must already have been created by showUpdateWindow; this method never
        // creates it.
        updateWindow.showDownloadProgress();
        DecimalFormat df = new DecimalFormat("######0.00");
        DownloadManager2.getInstance().download(appContext,
                info.getDownloadUrl(),
                AppConfig.rootDir,
                "video-install.apk",
                true,
                info.getAppMd5(),
                getString(R.string.app_main_name),
                new UpdateDownloadListener(this, df, install, info));
    }

    @OnClick(R.id.update_app_btn)
    public void update_app_btn(View view) {
        checkUpdate();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 10001 is handled here; every other code is passed to the superclass.
        switch (requestCode) {
            case 10001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant retries checkVersion with the VersionInfo stored in AppContext. A
                    // denial, a missing stored version or a finishing activity ends the flow
                    // without any message.
                    VersionInfo info = AppContext.getInstance().getVersionInfo();
                    if (info == null || isActivityFinishing()) return;
                    checkVersion(info);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

}
