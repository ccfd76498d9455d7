/*
 * A pager page that shows a vertical list of recommendation boxes, loaded from the network through
 * ChannelDataSource. The factory methods put the page settings into the arguments Bundle, and
 * onCreate copies them into fields. initView then sets up the pull-to-refresh layout and the list,
 * and draws any cached cards. Loading starts from onResume, from setUserVisibleHint or from a tap
 * on the loading layout. The mHasLoaded and mFirstLoad flags keep these paths from starting
 * duplicate requests. Helper methods splice ad entries into the box list, or into the first banner
 * box's video list, by each ad's sorted location.
 */
package com.base.movie.view.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Cache;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.BoxInfo;
import com.base.movie.db.bean.VideoInfo;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.CardBean;
import com.base.movie.view.activity.ChannelDataSource;
import com.base.movie.view.activity.HorizontalDividerDecoration;
import com.base.movie.view.activity.Logger;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.StringUtils;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.adapter.HomePagerAdapter;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUICenterGravityRefreshOffsetCalculator;
import com.tencent.stat.StatService;
import com.youth.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class HomePagerFragment extends BaseFragment {

    private static Logger sLogger = new Logger(HomePagerFragment.class);
    @BindView(R.id.fg_home_rec_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fg_rec_home_swipe_refresh)
    QMUIPullRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mErrorText;
    String mBTitle;
    private String mTitle;
    private String mUrl;
    private String mType;
    private Context mContext;
    private ChannelDataSource mRecommendService;
    String mSjType;
    private boolean mHasLoaded = false;
    int mCid;
    int mPosition;
    private Banner mBanner;
    private boolean mFirstLoad = true;
    /**
     * Last timestamp read from the cached card. It is passed to fetchCards by loadData.
     */
    long mLastTs;
    HomePagerAdapter mAdapter;
    CardBean mCardBean;
    boolean mPendingLoad = false;
    static boolean sInitialized = false;

    /**
     * No "sj_type" key is stored here, so mSjType reads back as null and requestCards uses the
     * cid-based fetchCards path.
     */
    public static HomePagerFragment newInstance(int position, String b_title, String url, String type, int cid, String title) {

        HomePagerFragment fragment = new HomePagerFragment();
        Bundle args = new Bundle();
        args.putString("b_title", b_title);
        args.putString("title", title);
        args.putString("url", url);
        args.putString("type", type);
        args.putInt("cid", cid);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No "cid" key is stored here, so getInt in onCreate returns 0. That is one of the conditions
     * loadCachedCard requires.
     */
    public static HomePagerFragment newInstanceWithSjType(int position, String b_title, String url, String type, String sjType, String title) {
        HomePagerFragment fragment = new HomePagerFragment();
        Bundle args = new Bundle();
        args.putString("b_title", b_title);
        args.putString("title", title);
        args.putString("url", url);
        args.putString("type", type);
        args.putString("sj_type", sjType);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * getArguments() is dereferenced without a check, so the fragment must be created through one
     * of the factory methods.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCid = getArguments().getInt("cid");
        mBTitle = getArguments().getString("b_title");
        mTitle = getArguments().getString("title");
        mUrl = getArguments().getString("url");
        mType = getArguments().getString("type");
        mSjType = getArguments().getString("sj_type");
        mPosition = getArguments().getInt("position");
    }


    /**
     * The adapter is built from the argument fields, so onCreate must have run before this.
     */
    @Override
    protected void initView() {
        // The loading layout starts visible with the "loading" text. Failures later swap only the
        // text, and the layout stays up as a retry target.
        mErrorText.setText( getString(R.string.per_load_data));
        mLoadingLayout.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout.setRefreshOffsetCalculator(new QMUICenterGravityRefreshOffsetCalculator());
        mSwipeRefreshLayout.setOnPullListener(new HomePagerRefreshListener(this));
        Drawable background = mLoadingView.getBackground();
        // The background is animated only when it really is an AnimationDrawable. Any other
        // drawable is left as is.
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        HorizontalDividerDecoration itemDecoration = new
                HorizontalDividerDecoration(getContext(),
                LinearLayout.VERTICAL);
        itemDecoration.setDivider(getResources().getDrawable(R.drawable.ic_divider_translate_vectical_8dp));
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new HomePagerAdapter(getActivity(), mTitle, mBTitle, mType, mCid, mSjType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new HomePagerScrollListener(this));

        // Runs after mAdapter and mLoadingLayout exist, so the cached boxes have a target to fill.
        loadCachedCard();
    }

    // Shows the cached recommend cards before the network request returns.
    private void loadCachedCard() {
        // Only pages with cid 0 and a non-empty mSjType use the shared "recommend_card_info"
        // entry. Other pages keep the loading layout until the request returns.
        if (mCid == 0 && AppContext.getInstance().getVolleyCache() != null && StringUtils.isNotEmpty(mSjType)) {
            Cache.Entry info = AppContext.getInstance().getVolleyCache().get("recommend_card_info");
            if (info != null && info.data != null) {
                CardBean cardBean = AppContext.getInstance().getGson().fromJson(
                        new String(info.data), CardBean.class);
                if (cardBean != null) {
                    mLastTs = cardBean.getLast_ts();
                    List<BoxInfo> boxes = cardBean.getBoxes();
                    if (boxes != null && boxes.size() > 0) {
                        // When mBTitle is set, an empty box typed "more" is appended after the
                        // cached boxes. It is added only when at least one cached box exists.
                        if (!TextUtils.isEmpty(mBTitle)) {
                            BoxInfo boxInfo = new BoxInfo();
                            boxInfo.setType("more");
                            boxes.add(boxInfo);
                        }
                        // These null checks cover views that unbind has already cleared.
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setVisibility(View.GONE);
                        }
                        if (mAdapter != null)
                            mAdapter.setNewData(boxes);
                    }
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_home_rec_layout;
    }

    /**
     * This catches the case where setUserVisibleHint(true) arrived before the fragment was
     * resumed. That path requires isResumed() and so skips the load.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHasLoaded()) {
            loadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Loads only if the page is visible, resumed, not yet loaded and still marked as first load. A
     * custom event "rec_" + mSjType is also tracked on each visible call when mSjType contains
     * "vip", for example "rec_vip_movie".
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!mHasLoaded && isResumed() && mFirstLoad) {
                mHasLoaded = true;
                loadData();
            }
            if (mBanner != null)
                mBanner.startAutoPlay();
            if (isResumed() && !TextUtils.isEmpty(mSjType) && mSjType.contains("vip")) {
                StatService.trackCustomEvent(getContext(), "rec_" + mSjType);
            }

        } else {
            stopBanner();
        }
    }

    @OnClick(R.id.ll_loading)
    void OnClick(View view) {
        if (NetworkUtils2.isNetworkAvailable(mContext)) {
            loadData();
        } else {
            ToastUtils.showToast(getContext(), "请检查网络链接");
        }
    }

    /**
     * Both flags are set before the request is made, so later visibility or resume calls do not
     * issue a second request. Without a network, the refresh animation is ended and the error text
     * replaces the loading text.
     */
    public void loadData() {
        mFirstLoad = false;
        mHasLoaded = true;
        if (NetworkUtils2.isNetworkAvailable(getContext())) {
            requestCards(mLastTs);
        } else {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.finishRefresh();
            }
            if (mLoadingLayout != null) {
                mErrorText.setText(getString(R.string.network_error_pop));
            }
            ToastUtils.showToast(getContext(),"无法访问网络，请检查网络链接");
        }

    }

    /**
     * Setting this to true re-arms only the mFirstLoad condition. setUserVisibleHint still skips
     * loading while mHasLoaded is true.
     */
    public void setNeedRefresh(boolean needRefresh) {
        mFirstLoad = needRefresh;
    }

    private void stopBanner() {
        if (mBanner != null)
            mBanner.stopAutoPlay();
    }

    public boolean isHasLoaded() {
        return mHasLoaded;
    }

    /**
     * A new service is created on each call. Only the cid path records the request start time for
     * CardDataCallback; the sjType path passes 0. Work runs on the io scheduler, and results come
     * back on the main thread.
     */
    private void requestCards(long ts) {
        Observable<CardBean> observable;
        long current = 0;
        mRecommendService = ServiceFactory.create(ChannelDataSource.class);
        if (TextUtils.isEmpty(mSjType)) {
            observable = mRecommendService.fetchCards(getContext(), mCid, ts);
            current = System.currentTimeMillis();
        } else {
            observable = mRecommendService
                    .fetchCardsByKey(getContext(), mSjType);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardDataCallback(this, current));
    }


    /**
     * Sorts ads in place by ascending location, then places each ad relative to the last ad
     * inserted. boxes must be non-empty, and nothing happens unless the first box is a banner.
     * Example with 10 videos and locations 2 and 5: the first ad goes in at index 2-0+0+0=2, and
     * the second at 5-2+2+1=6. An ad whose index reaches videos.size() is skipped and leaves
     * lastLocation and position unchanged. The pic field carries the location as text.
     */
    final void insertBannerAds(List<BoxInfo> boxes, List<AdsInfo> ads) {
        Collections.sort(ads, (o1, o2) ->
                o1.getLocation() > o2.getLocation() ? 1 : o1.getLocation() == o2.getLocation() ? 0 : -1);
        BoxInfo boxInfo = boxes.get(0);
        if (!"banner".equals(boxInfo.getType())) {
            return;
        }
        List<VideoInfo> videos = boxInfo.getVideos();
        int lastLocation = 0;
        int position = 0;
        for (int i = 0; i < ads.size(); i++) {
            AdsInfo ad = ads.get(i);
            int location = ad.getLocation();
            // Each ad is placed relative to the last ad that was inserted.
            int index = location - lastLocation + position + (i == 0 ? 0 : 1);
            if (index < videos.size()) {
                VideoInfo video = new VideoInfo();
                video.setType("ads");
                video.setPic(String.valueOf(location));
                video.setPid(ad.getPid());
                video.setBaiduId(ad.getBaiduID());
                video.setGdtId(ad.getGdtID());
                video.setAdsType(ad.getType());
                video.setShow_time(ad.getShowTime());
                video.setFrom(ad.getFrom());
                videos.add(index, video);
                lastLocation = location;
                position = index;
            }
        }
    }

    /**
     * Uses the same sorted placement as insertBannerAds, but on the box list and with no banner
     * check. Here index may equal size, which appends the ad at the end. Example with 3 boxes and
     * locations 1 and 3: the first ad goes to index 1, so the size becomes 4. The second then gets
     * 3-1+1+1=4, which equals the size, so it is appended.
     */
    final void insertBoxAds(List<BoxInfo> boxes, List<AdsInfo> ads) {
        Collections.sort(ads, (o1, o2) ->
                o1.getLocation() > o2.getLocation() ? 1
                        : o1.getLocation() == o2.getLocation() ? 0 : -1);
        int lastLocation = 0;
        int position = 0;
        for (int i = 0; i < ads.size(); i++) {
            AdsInfo ad = ads.get(i);
            int location = ad.getLocation();
            // Each ad is placed relative to the last ad that was inserted.
            int index = location - lastLocation + position + (i == 0 ? 0 : 1);
            if (index <= boxes.size()) {
                BoxInfo boxInfo = new BoxInfo();
                boxInfo.setType("ads");
                boxInfo.setGdtId(ad.getGdtID());
                boxInfo.setId360(ad.getId360());
                boxInfo.setBaiduId(ad.getBaiduID());
                boxInfo.setPid(ad.getPid());
                boxInfo.setAdsType(ad.getType());
                boxInfo.setFrom(ad.getFrom());
                boxInfo.setShowTime(ad.getShowTime());
                boxes.add(index, boxInfo);
                lastLocation = location;
                position = index;
            }
        }

    }

    /**
     * Inserts one image ad at pos in the first box's video list, if that box is a banner. pos must
     * lie between 0 and the list size, or List.add throws. The pic field holds aClass, and from is
     * fixed at 3.
     */
    final void insertBannerAd(List<BoxInfo> boxes, String imgUrl, String aClass, int pos) {
        BoxInfo boxInfo = boxes.get(0);
        if (!"banner".equals(boxInfo.getType())) {
            return;
        }
        List<VideoInfo> videos = boxInfo.getVideos();
        VideoInfo video = new VideoInfo();
        video.setType("ads");
        video.setTitle("");
        video.setPic(aClass);
        video.setAdsImgUrl(imgUrl);
        video.setFrom(3);
        videos.add(pos, video);

    }
}
