/*
 * Shows one category's videos, chosen by the intent's cid, in a paged three-column grid filtered
 * by genre, area and time. onCreate reads the starting filters, initView loads the filter cards
 * for cid off the main thread, and loadPage sends the current filters with a page number and hands
 * the response to SubjectListObserver. Filter chips exist twice, in the activity menu rows and in
 * the list header built by MenuHolder, and six maps keyed by filter value let a click in either
 * place move the selection in both. onRefresh restarts at page 1 with firstPage set, onLoadMore
 * asks for the page after sjList's current one, and DepotAdapter.updateVideos uses those flags to
 * replace or extend its rows.
 */
package com.base.movie.view.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.help.CardHelp;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.net.bean.PhAdResult;
import com.base.movie.net.bean.depot.Card;
import com.base.movie.net.bean.subject.SjList;
import com.base.movie.net.bean.subject.SjVideo;
import com.base.movie.view.widget.RecImageView;
import com.base.movie.view.widget.XRecycleView;
import com.base.movie.view.widget.YJPercentRelativeLayout;
import com.bumptech.glide.Glide;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.umeng.message.PushAgent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PianKuActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, XRecycleView.LoadMoreListener {

    /**
     * Views bound from acivity_video_depot_layout by ButterKnife.bind in onCreate; they stay null
     * until that call, which is why onCreate binds before showLoadState or initView touch them.
     */
    @BindView(R.id.rc_video_depot)
    XRecycleView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.menu_layout)
    LinearLayout mMenuLayout;
    @BindView(R.id.depot_genres_layout)
    LinearLayout mGenresMenuLayout;
    @BindView(R.id.depot_area_layout)
    LinearLayout mAreaMenuLayout;
    @BindView(R.id.depot_time_layout)
    LinearLayout mTimeMenuLayout;

    /**
     * Scroll containers of the activity menu; chip clicks in both menus scroll these to the chosen
     * chip's left edge.
     */
    @BindView(R.id.depot_tab_genres_scroll)
    HorizontalScrollView mGenresMenuRecycle;
    @BindView(R.id.depot_tab_area_scroll)
    HorizontalScrollView mAreaMenuRecycle;
    @BindView(R.id.depot_tab_time_scroll)
    HorizontalScrollView mTimeMenuRecycle;

    @BindView(R.id.menu_info_layout)
    RelativeLayout mMenuInfoLayout;
    @BindView(R.id.menu_info)
    TextView mMenuInfo;

    @BindView(R.id.head_view_title)
    TextView mTitleView;

    @BindView(R.id.loadImg)
    ImageView mLaodImg;

    @BindView(R.id.loadText)
    TextView mLoadText;

    @BindView(R.id.loading)
    LinearLayout mLoadingView;
    /**
     * Category id from the intent. It is -1 when genres_key is present but cid is missing, and
     * stays 0 when genres_key is absent. It selects the ad settings and the stored filter cards,
     * and it goes with every page request.
     */
    private int cid;


    /**
     * Ad position ids first set by cid in applyControlInfo; onCreateViewHolder may overwrite them
     * with server values or defaults.
     */
    private String gdtAdId;
    private String baiduAdId;


    private Activity activity;
    /**
     * Replaced by each loadAd call and read when an ad click is reported.
     */
    AdApi adApi;
    AdsInfo depotAdsInfo;

    /**
     * Current filter values sent with each page request. Genres holds a card id, while area and
     * time hold card titles, matching the keys of the chip maps below.
     */
    String genresId;
    String areaName;
    String timeName;
    /**
     * Page data that onLoadMore reads for the current page number; while it is null, no further
     * page is requested.
     */
    SjList sjList;
    DepotAdapter depotAdapter;
    /**
     * Filter cards for cid, filled on an io thread in initView and read on the main thread by the
     * chip builders.
     */
    List<Card> genresList = new ArrayList();
    private List<Card> areaList = new ArrayList();
    private List<Card> timeList = new ArrayList();
    /**
     * loadingMore and firstPage tell updateVideos whether to insert before the footer or replace
     * every row; onLoadMore sets loadingMore and onRefresh sets firstPage.
     */
    boolean loadingMore = false;
    boolean firstPage = true;
    ObjectAnimator menuAnimator;
    /**
     * Once true, onLoadMore stops asking for pages until onRefresh clears it.
     */
    boolean noMoreData = false;
    String genresName;
    boolean needReload = true;
    /**
     * Chip lookup by filter value. The *MenuViews maps hold header chips built by MenuHolder, and
     * the *Views maps hold activity menu chips built by buildMenus. A click in either menu
     * deselects the old value's chip in both maps and selects the new one, so both menus show the
     * same choice. A duplicate key keeps only the last chip added.
     */
    private ConcurrentHashMap<String, TextView> timeMenuViews = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, TextView> areaMenuViews = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, TextView> genresMenuViews = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, TextView> timeViews = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, TextView> areaViews = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, TextView> genresViews = new ConcurrentHashMap<>();

    private MovieApi depotApi;

    /**
     * Cleared by onRefresh. The next header bind only sets it back to true, and binds after that
     * scroll the header rows to the selected chips.
     */
    private boolean menuReady = false;
    private String pageTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_video_depot_layout);
        ButterKnife.bind(this);
        activity = this;
        PushAgent.getInstance(this).onAppStart();
        depotApi = ServiceFactory.create(MovieApi.class);
        // Filters are read only when genres_key is present. An empty genres value falls back to
        // "0", and empty area or time values fall back to the default label, which must equal a
        // card title for that chip to start selected.
        if (getIntent().hasExtra("genres_key")) {
            this.genresId = getIntent().getStringExtra("genres_key");
            this.genresId = TextUtils.isEmpty(genresId) ? "0" : genresId;
            this.areaName = getIntent().getStringExtra("area_key");
            this.areaName = TextUtils.isEmpty(areaName) ? "全部" : areaName;
            this.timeName = getIntent().getStringExtra("time_key");
            this.timeName = TextUtils.isEmpty(timeName) ? "全部" : timeName;
            this.cid = getIntent().getIntExtra("cid", -1);
            this.pageTitle = getIntent().getStringExtra("title");
        }
        // Order matters: the loading view shows first, initView sets up the list and starts the
        // card load, applyControlInfo picks ad ids before any ad row can be created, and then the
        // first page is requested.
        showLoadState(0);
        initView();
        applyControlInfo();
        loadPage(1);
    }

    /**
     * Picks the ad settings and fallback ad ids for cid 1 to 4. Any other cid, or missing control
     * info, leaves depotAdsInfo and both ids unset for onCreateViewHolder to resolve.
     */
    private void applyControlInfo() {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            switch (cid) {
                case 1:
                    depotAdsInfo = controlInfo.getDepot();
                    gdtAdId = "YOUR_GDT_POS_ID_1";
                    baiduAdId = "YOUR_BAIDU_AD_ID_1";
                    break;
                case 2:
                    depotAdsInfo = controlInfo.getTvDepot();
                    gdtAdId = "YOUR_GDT_POS_ID_2";
                    baiduAdId = "YOUR_BAIDU_AD_ID_2";
                    break;
                case 3:
                    depotAdsInfo = controlInfo.getVarietyDepot();
                    gdtAdId = "YOUR_GDT_POS_ID_3";
                    baiduAdId = "YOUR_BAIDU_AD_ID_3";
                    break;
                case 4:
                    depotAdsInfo = controlInfo.getComicDepot();
                    gdtAdId = "YOUR_GDT_POS_ID_4";
                    baiduAdId = "YOUR_BAIDU_AD_ID_4";
                    break;
            }
        }
    }

    /**
     * Reopens the activity menu only while it is INVISIBLE. The clicked info bar is hidden, and
     * the menu slides from one measured height above its place down to 0 over 300 ms; a GONE or
     * already visible menu is left alone.
     */
    @OnClick(R.id.menu_info_layout)
    public void menu_info_layout(View view) {
        if (this.mMenuLayout.getVisibility() == View.INVISIBLE) {
            this.mMenuLayout.setVisibility(View.VISIBLE);
            view.setVisibility(View.INVISIBLE);
            ObjectAnimator visAnim = ObjectAnimator.ofFloat(mMenuLayout, "translationY", -mMenuLayout.getMeasuredHeight(), 0f);
            visAnim.setDuration(300);
            visAnim.setInterpolator(new FastOutSlowInInterpolator());
            visAnim.start();
        }
    }

    @OnClick(R.id.iv_find)
    public void iv_find(View view) {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tool_bar_arrow)
    public void tool_bar_arrow(View view) {
        finish();
    }

    // state: 0 loading, 1 no network, 2 load failed
    private void showLoadState(final int state) {
        // Case 0 starts the frame animation only if the image's background is an
        // AnimationDrawable, while cases 1 and 2 replace the background with a static image
        // resized to 48 dp square. Any other state just shows the view unchanged.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            switch (state) {
                case 0:
                    Drawable drawable = mLaodImg.getBackground();
                    if (drawable instanceof AnimationDrawable) {
                        ((AnimationDrawable) drawable).start();
                    }
                    mLoadText.setText("数据加载中...");
                    break;
                case 1:
                    mLaodImg.setBackgroundResource(R.drawable.img_empty_no_network);
                    mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(this, 48);
                    mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(this, 48);
                    mLaodImg.requestLayout();
                    mLoadText.setText("网络链接不可用...");
                    break;
                case 2:
                    mLaodImg.setBackgroundResource(R.drawable.img_empty_no_video);
                    mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(this, 48);
                    mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(this, 48);
                    mLaodImg.requestLayout();
                    mLoadText.setText("数据加载失败,点击重试...");
                    break;
            }
        }
    }

    /**
     * Uses INVISIBLE, so the loading view keeps its space in the layout.
     */
    final void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends the current filters, cid and page number. The request runs on an io thread, and its
     * result is delivered on the main thread to a new SubjectListObserver holding this activity.
     */
    private void loadPage(int page) {
        if (depotApi != null) {
            depotApi.getSubjectPage(this, genresId, areaName, timeName, cid, page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubjectListObserver(this));
        }
    }

    /**
     * Builds the activity menu's three chip rows from the loaded cards and registers each chip in
     * the *Views maps. Chips are appended without clearing the rows, so the rows need to be empty
     * before this runs. Each chip's tag carries the value its click writes back: the card id for
     * genres and the title for area and time.
     */
    final void buildMenus() {
        int horizontalPadding = DeviceUtils.dp2px(getBaseContext(), 13);
        int verticalPadding = DeviceUtils.dp2px(getBaseContext(), 8);

        for (Card card : genresList) {
            TextView view = new TextView(getBaseContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            view.setTextColor(Color.BLACK);
            view.setTextSize(14);
            view.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
            view.setGravity(Gravity.CENTER);
            ViewCompat.setPaddingRelative(view, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            view.setTag(R.id.genres_key, card.getId());
            view.setText(card.getTitle());
            // Deselects the old genre in both menus, stores the new id and name, and selects the
            // matching header chip. It then hides the activity menu, scrolls the grid to its top
            // and refreshes from page 1. Example: switching from "0" to "5" clears the chips found
            // under "0" and sets the one under "5".
            view.setOnClickListener((v) -> {
                if (genresViews.containsKey(genresId)) {
                    genresViews.get(genresId).setSelected(false);
                }
                if (genresMenuViews.containsKey(genresId)) {
                    genresMenuViews.get(genresId).setSelected(false);
                }
                v.setSelected(true);
                genresId = (String) v.getTag(R.id.genres_key);
                genresName = ((TextView) v).getText().toString();
                if (genresMenuViews.containsKey(genresId)) {
                    genresMenuViews.get(genresId).setSelected(true);
                }
                // scrollTo jumps at once here, while the area and time rows below use
                // smoothScrollTo.
                mGenresMenuRecycle.scrollTo(v.getLeft(), 0);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                if (mMenuLayout != null) {
                    mMenuLayout.setVisibility(View.INVISIBLE);
                }
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                }
                needReload = true;
                onRefresh();
            });
            // The chip for the starting genre is selected now and its name recorded; a global
            // layout listener is added because the chip's left edge is only known after layout.
            if (card.getId().equals(genresId)) {
                view.setSelected(true);
                this.genresName = card.getTitle();
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToViewOnLayout(this, view));
            }
            genresViews.put(card.getId(), view);
            mGenresMenuLayout.addView(view);
        }

        // Area and time chips use the card title as both key and tag, and a click reads the new
        // value from the chip text, so titles must be unique within each list for the selection to
        // track.
        for (Card card : areaList) {
            TextView view = new TextView(getBaseContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            view.setTextColor(Color.BLACK);
            view.setTextSize(14);
            view.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
            view.setGravity(Gravity.CENTER);
            ViewCompat.setPaddingRelative(view, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            view.setTag(R.id.area_key, card.getTitle());
            view.setText(card.getTitle());
            view.setOnClickListener((v) -> {
                if (areaViews.containsKey(areaName)) {
                    areaViews.get(areaName).setSelected(false);
                }
                if (areaMenuViews.containsKey(areaName)) {
                    areaMenuViews.get(areaName).setSelected(false);
                }
                v.setSelected(true);
                areaName = ((TextView) v).getText().toString();
                if (areaMenuViews.containsKey(areaName)) {
                    areaMenuViews.get(areaName).setSelected(true);
                }
                mAreaMenuRecycle.smoothScrollTo(v.getLeft(), 0);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                if (mMenuLayout != null) {
                    mMenuLayout.setVisibility(View.INVISIBLE);
                }
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                }
                needReload = true;
                onRefresh();
            });
            // Unlike the genre loop, no name field is set here, because the area value itself is
            // the title.
            if (card.getTitle().equals(areaName)) {
                view.setSelected(true);
                view.getViewTreeObserver().addOnGlobalLayoutListener(new AreaLayoutListener(this, view));

            }
            areaViews.put(card.getTitle(), view);
            mAreaMenuLayout.addView(view);
        }

        for (Card card : this.timeList) {
            TextView view = new TextView(getBaseContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            view.setTextColor(Color.BLACK);
            view.setTextSize(14);
            view.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
            view.setGravity(Gravity.CENTER);
            ViewCompat.setPaddingRelative(view, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            view.setTag(R.id.time_key, card.getTitle());
            view.setText(card.getTitle());
            view.setOnClickListener((v) -> {
                if (timeViews.containsKey(timeName)) {
                    timeViews.get(timeName).setSelected(false);
                }
                if (timeMenuViews.containsKey(timeName)) {
                    timeMenuViews.get(timeName).setSelected(false);
                }
                v.setSelected(true);
                timeName = ((TextView) v).getText().toString();
                if (timeMenuViews.containsKey(timeName)) {
                    timeMenuViews.get(timeName).setSelected(true);
                }
                mTimeMenuRecycle.smoothScrollTo(v.getLeft(), 0);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                if (mMenuLayout != null) {
                    mMenuLayout.setVisibility(View.INVISIBLE);
                }
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                }
                needReload = true;
                onRefresh();
            });
            if (card.getTitle().equals(timeName)) {
                view.setSelected(true);
                view.getViewTreeObserver().addOnGlobalLayoutListener(new TimeLayoutListener(this, view));
            }
            timeViews.put(card.getTitle(), view);
            mTimeMenuLayout.addView(view);
        }
    }

    /**
     * Sets the title with a fixed suffix when one was passed, then wires the refresh, load-more
     * and scroll listeners. The grid layout manager must be set before setAdapter, because
     * DepotAdapter.onAttachedToRecyclerView casts it to GridLayoutManager.
     */
    private void initView() {
        if (!TextUtils.isEmpty(this.pageTitle)) {
            mTitleView.setText(this.pageTitle + " 全部分类");
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        depotAdapter = new DepotAdapter();
        recyclerView.setLoadMoreListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, OrientationHelper.VERTICAL, false));
        recyclerView.addOnScrollListener(new DepotScrollListener(this));
        recyclerView.setAdapter(depotAdapter);
        // The three card lists are filled on an io thread, each with its own CardHelp.HELP.loadCid
        // lookup, and the single empty item lets CardLoadObserver continue on the main thread
        // after they are filled. With cid -1 the lists stay empty; a cid of 0 from a missing
        // genres_key still runs the lookups.
        Flowable.create((FlowableEmitter<String> emitter) -> {
            if (cid != -1) {
                genresList.addAll(CardHelp.HELP.loadCid(cid).getDepot().getGenres());
                areaList.addAll(CardHelp.HELP.loadCid(cid).getDepot().getArea());
                timeList.addAll(CardHelp.HELP.loadCid(cid).getDepot().getTime());
            }
            emitter.onNext("");
            emitter.onComplete();//无此行，下游回调的onComplete方法不会被调用
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardLoadObserver(PianKuActivity.this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Offline, it only shows a toast and stops the spinner, keeping the current rows. Online, it
     * clears noMoreData and menuReady, sets firstPage so that updateVideos replaces the rows,
     * turns the list's load-more state off and requests page 1 with the current filters.
     */
    @Override
    public void onRefresh() {
        if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
            ToastUtils.showToast(getBaseContext(), "网络未连接");
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            menuReady = false;
            noMoreData = false;
            firstPage = true;
            recyclerView.setLoadMore(false);
            loadPage(1);
        }
    }

    /**
     * Skips the request while one is pending, after the last page, or when the list is missing.
     * Example: with sjList at current page 3, it sets loadingMore and asks for page 4, and
     * updateVideos then inserts the results before the footer.
     */
    @Override
    public void onLoadMore() {
        if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
            ToastUtils.showToast(getBaseContext(), "网络未连接");
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        if (loadingMore || noMoreData || recyclerView == null) {
            return;
        }
        loadingMore = true;
        recyclerView.setLoadMore(true);
        if (sjList != null) {
            loadPage(sjList.getCurrent_page() + 1);
        }
    }

    /**
     * Holds the grid rows: a header entry, the fetched videos and a footer entry. getItemViewType
     * maps each row to a view type that onCreateViewHolder turns into a holder; ads are rows of
     * entry type 107 whose source picks the layout.
     */
    class DepotAdapter extends RecyclerView.Adapter {

        /**
         * Rows in display order; index 0 and the last index are the entries that updateVideos adds
         * around the videos.
         */
        private List<SjVideo> videos = new ArrayList();

        public DepotAdapter() {
        }

        /**
         * Requires a GridLayoutManager already set on the list, or the cast fails; the span lookup
         * receives this adapter and that manager.
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new VideoSpanSizeLookup(this, layoutManager));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            // View types 0, 1 and 2 inflate the video cell, the header menu and the footer, and
            // 107 to 109 build ad rows; any other type leaves holder null.
            RecyclerView.ViewHolder holder = null;
            View view;
            switch (type) {
                case 1:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_video_depot_menu, viewGroup, false);
                    holder = new MenuHolder(view);
                    break;
                case 0:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_item_depot_video, viewGroup, false);
                    holder = new VideoHolder(view);
                    break;
                case 2:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.acivity_video_depot_more, viewGroup, false);
                    holder = new MoreHolder(view);
                    break;
                case 107:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fg_rec_item_ads, null);
                    holder = new AdsHolder(view);
                    break;
                // The banner row is a white, full-width box 64 dp tall. Its ad id comes from the
                // server's gdt id when present, otherwise from the cid id set in applyControlInfo,
                // otherwise from a default, and the chosen id stays in gdtAdId for later banners.
                case 108:
                    RelativeLayout gdt_layout = new RelativeLayout(getBaseContext());
                    gdt_layout.setLayoutParams(new RecyclerView.LayoutParams(-1, DeviceUtils.dp2px(getBaseContext(), 64)));
                    RelativeLayout.LayoutParams gdtParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    gdt_layout.setBackgroundColor(Color.WHITE);
                    if (depotAdsInfo != null && !StringUtils.isEmpty(depotAdsInfo.getGdtID())) {
                        gdtAdId = depotAdsInfo.getGdtID();
                    }
                    if (StringUtils.isEmpty(gdtAdId)) {
                        gdtAdId = "YOUR_GDT_POS_ID_DEFAULT";
                    }
                    BannerView bannerView = new BannerView(activity, ADSize.BANNER, AppConfig.version, gdtAdId);
                    // GDTBanner's binding finds the banner by this id.
                    bannerView.setId(R.id.gdt_banner);
                    gdtParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    bannerView.setLayoutParams(gdtParams);
                    // The padding is 2 dp at the sides and four times that value above and below.
                    int radius = DeviceUtils.dp2px(activity, 2);
                    ViewCompat.setPaddingRelative(gdt_layout, radius, radius * 4, radius, radius * 4);
                    gdt_layout.addView(bannerView);
                    holder = new GDTBanner(gdt_layout);
                    break;
                // The Baidu row is an empty layout 64 dp tall. A server id replaces baiduAdId;
                // without one, the default replaces any id set by cid, unlike the banner case.
                case 109:
                    RelativeLayout baidulayout = new RelativeLayout(getBaseContext());
                    baidulayout.setLayoutParams(new RecyclerView.LayoutParams(-1, DeviceUtils.dp2px(getBaseContext(), 64)));
                    if (depotAdsInfo != null && !StringUtils.isEmpty(depotAdsInfo.getBaiduID())) {
                        baiduAdId = depotAdsInfo.getBaiduID();
                    } else {
                        baiduAdId = "YOUR_BAIDU_AD_ID_DEFAULT";
                    }
                    holder = new BaiduHolder(baidulayout);
                    break;
            }
            return holder;
        }

        /**
         * Only header, video and own-ad rows are filled here; banner rows load in their holder's
         * constructor, and footer and Baidu rows have nothing to fill.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            if (holder instanceof MenuHolder) {
                ((MenuHolder) holder).buildMenu();
            } else if (holder instanceof VideoHolder) {
                ((VideoHolder) holder).bindVideo(videos.get(i));
            } else if (holder instanceof AdsHolder) {
                ((AdsHolder) holder).bindAd(videos.get(i));
            }
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        /**
         * A null entry falls back to the base type 0, the video cell. Example: an entry of type
         * 107 with source 1 and pid 0 becomes 109, the Baidu layout, while the same entry with pid
         * 12 becomes 107.
         */
        @Override
        public int getItemViewType(int position) {
            SjVideo entity = videos.get(position);
            if (entity != null) {
                if (entity.getType() == 107) {
                    // ad source: 3 baidu banner, 0/1 own ads (needs a pid), others gdt banner
                    switch (entity.getAdsFrom()) {
                        case 3:
                            return 109;
                        case 0:
                        case 1:
                            if (entity.getPid() > 0) {
                                return 107;
                            }
                            return 109;
                        default:
                            return 108;
                    }
                } else {
                    return entity.getType();
                }
            }
            return super.getItemViewType(position);
        }

        /**
         * Header copy of the three filter rows. Its chips are created once per holder, guarded by
         * menuBuilt, and registered in the *MenuViews maps so that activity menu clicks can mirror
         * the selection.
         */
        class MenuHolder extends RecyclerView.ViewHolder {
            boolean menuBuilt;
            @BindView(R.id.depot_tab_genres_scroll)
            HorizontalScrollView mGenresScrollLayout;
            @BindView(R.id.depot_tab_area_scroll)
            HorizontalScrollView mAreaScrollLayout;
            @BindView(R.id.depot_tab_time_scroll)
            HorizontalScrollView mTimeScrollLayout;
            @BindView(R.id.depot_genres_layout)
            LinearLayout mGenresLayout;
            @BindView(R.id.depot_area_layout)
            LinearLayout mAreaLayout;
            @BindView(R.id.depot_time_layout)
            LinearLayout mTimeLayout;

            public MenuHolder(View itemView) {
                super(itemView);
                menuBuilt = false;
                ButterKnife.bind(this, itemView);
            }

            /**
             * The first bind builds the chips. A later bind either sets menuReady, which happens
             * on the first bind after a refresh cleared it, or scrolls each row to its selected
             * chip.
             */
            private void buildMenu() {
                int horizontalPadding = DeviceUtils.dp2px(getBaseContext(), 13);
                int verticalPadding = DeviceUtils.dp2px(getBaseContext(), 8);

                if (!menuBuilt) {
                    menuBuilt = true;
                    for (Card card : genresList) {
                        TextView view = new TextView(getBaseContext());
                        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                        view.setTextColor(Color.BLACK);
                        view.setTextSize(14);
                        view.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
                        view.setGravity(Gravity.CENTER);
                        ViewCompat.setPaddingRelative(view, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        view.setTag(R.id.genres_key, card.getId());
                        view.setText(card.getTitle());
                        // Mirrors the selection into the activity menu chips and scrolls the
                        // activity menu's genre row, not this header row, to the chip's left edge.
                        // Unlike the activity menu click, it neither hides that menu nor scrolls
                        // the grid before refreshing.
                        view.setOnClickListener((v) -> {
                            if (genresMenuViews.containsKey(genresId)) {
                                genresMenuViews.get(genresId).setSelected(false);
                            }
                            if (genresViews.containsKey(genresId)) {
                                genresViews.get(genresId).setSelected(false);
                            }
                            v.setSelected(true);
                            genresId = (String) v.getTag(R.id.genres_key);
                            if (genresViews.containsKey(genresId)) {
                                genresViews.get(genresId).setSelected(true);
                            }
                            genresName = ((TextView) v).getText().toString();
                            mGenresMenuRecycle.scrollTo(v.getLeft(), 0);
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                            needReload = false;
                            onRefresh();
                        });
                        // A header chip whose id equals the starting genre is selected and its
                        // name recorded; a layout listener is added because its left edge is
                        // unknown until layout.
                        if (card.getId().equals(genresId)) {
                            view.setSelected(true);
                            genresName = card.getTitle();
                            view.getViewTreeObserver().addOnGlobalLayoutListener(new MenuGenresLayoutListener(this, view));
                        }
                        genresMenuViews.put(card.getId(), view);
                        mGenresLayout.addView(view);
                    }

                    for (Card card : areaList) {
                        TextView view = new TextView(getBaseContext());
                        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                        view.setTextColor(Color.BLACK);
                        view.setTextSize(14);
                        view.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
                        view.setGravity(Gravity.CENTER);
                        ViewCompat.setPaddingRelative(view, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        view.setTag(R.id.area_key, card.getTitle());
                        view.setText(card.getTitle());
                        view.setOnClickListener((v) -> {
                            if (areaMenuViews.containsKey(areaName)) {
                                areaMenuViews.get(areaName).setSelected(false);
                            }
                            if (areaViews.containsKey(areaName)) {
                                areaViews.get(areaName).setSelected(false);
                            }
                            v.setSelected(true);
                            areaName = ((TextView) v).getText().toString();
                            if (areaViews.containsKey(areaName)) {
                                areaViews.get(areaName).setSelected(true);
                            }
                            mAreaMenuRecycle.scrollTo(v.getLeft(), 0);
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                            needReload = false;
                            onRefresh();
                        });
                        if (card.getTitle().equals(areaName)) {
                            view.setSelected(true);
                            view.getViewTreeObserver().addOnGlobalLayoutListener(new MenuAreaLayoutListener(this, view));
                        }
                        areaMenuViews.put(card.getTitle(), view);
                        mAreaLayout.addView(view);
                    }

                    for (Card card : timeList) {
                        TextView view = new TextView(getBaseContext());
                        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                        view.setTextColor(Color.BLACK);
                        view.setTextSize(14);
                        view.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
                        view.setGravity(Gravity.CENTER);

                        ViewCompat.setPaddingRelative(view, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        view.setTag(R.id.time_key, card.getTitle());
                        view.setText(card.getTitle());
                        view.setOnClickListener((v) -> {
                            if (timeMenuViews.containsKey(timeName)) {
                                timeMenuViews.get(timeName).setSelected(false);
                            }
                            if (timeViews.containsKey(timeName)) {
                                timeViews.get(timeName).setSelected(false);
                            }
                            v.setSelected(true);
                            timeName = ((TextView) v).getText().toString();
                            if (timeViews.containsKey(timeName)) {
                                timeViews.get(timeName).setSelected(true);
                            }
                            mTimeMenuRecycle.scrollTo(v.getLeft(), 0);
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                            needReload = false;
                            onRefresh();
                        });

                        if (card.getTitle().equals(timeName)) {
                            view.setSelected(true);
                            view.getViewTreeObserver().addOnGlobalLayoutListener(new MenuTimeLayoutListener(this, view));
                        }
                        timeMenuViews.put(card.getTitle(), view);
                        mTimeLayout.addView(view);
                    }
                } else {
                    // getLeft is the chip's offset within its row, so this brings the selected
                    // chip to the row's left edge, with the scroll view clamping the scroll at the
                    // row's end.
                    if (menuReady) {
                        if (genresMenuViews.containsKey(genresId)) {
                            mGenresScrollLayout.scrollTo(genresMenuViews.get(genresId).getLeft(), 0);
                        }
                        if (areaMenuViews.containsKey(areaName)) {
                            mAreaScrollLayout.scrollTo(areaMenuViews.get(areaName).getLeft(), 0);
                        }
                        if (timeMenuViews.containsKey(timeName)) {
                            mTimeScrollLayout.scrollTo(timeMenuViews.get(timeName).getLeft(), 0);
                        }
                    } else {
                        menuReady = true;
                    }
                }
            }
        }

        /**
         * Footer row; it has nothing to bind.
         */
        class MoreHolder extends RecyclerView.ViewHolder {
            public MoreHolder(View view) {
                super(view);
            }
        }

        /**
         * Own-ad row: bindAd fetches the ad for the entry's pid and source, and a click on the
         * image reports the click and opens the ad's target.
         */
        class AdsHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rec_ads_layout)
            YJPercentRelativeLayout percentRelativeLayout;
            @BindView(R.id.rec_item_ads_view)
            ImageView mAdsView;
            private SjVideo adVideo;

            public AdsHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * A null entry is skipped, and adVideo keeps its previous value. The observer is
             * built, reading adApi, before loadAd replaces that field, so it receives the instance
             * from the previous call, which is null for the first ad.
             */
            public void bindAd(SjVideo video) {
                if (video != null) {
                    adVideo = video;
                    loadAd(String.valueOf(video.getPid()), video.getAdsFrom(), new AdResultObserver(mAdsView, adApi, video));
                }
            }

            /**
             * Acts only with a non-empty ads group, a positive image id and a non-empty url; the
             * click is reported when adApi exists, and then both urls go to
             * AppPackageUtils.openOrDownload. Example: an image id of 0 makes the click do
             * nothing.
             */
            @OnClick(R.id.rec_item_ads_view)
            void OnClick(View v) {
                if (adVideo == null) {
                    return;
                }
                String ads_gp = adVideo.getAdsGp();
                if (!TextUtils.isEmpty(ads_gp)) {
                    int ads_img_id = adVideo.getAdsImgId();
                    String ads_url = adVideo.getAdsUrl();
                    if (ads_img_id > 0 && !TextUtils.isEmpty(ads_url)) {
                        if (adApi != null) {
                            adApi.reportClick(ads_gp, ads_img_id, adVideo.getAdsFrom());
                        }
                        AppPackageUtils.openOrDownload(ads_url, adVideo.getAdDownloadUrl());
                    }
                }
            }
        }

        class BaiduHolder extends RecyclerView.ViewHolder {
            public BaiduHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * The banner starts loading as soon as the holder is created, so each new holder sends its
         * own request while a recycled one sends none on rebind.
         */
        class GDTBanner extends RecyclerView.ViewHolder {
            @BindView(R.id.gdt_banner)
            BannerView bannerView;

            public GDTBanner(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                bannerView.setRefresh(10);
                bannerView.loadAD();
            }
        }

        /**
         * Video cell. The click listener is set once and reads the video field at click time, so
         * it opens whichever entry was bound last, passing id and index as strings.
         */
        class VideoHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.fg_rec_content_title1)
            TextView mTitle;
            @BindView(R.id.subject_detail_sub_tittle)
            TextView mSubTitle;
            @BindView(R.id.fg_rec_content_img1)
            RecImageView mImg;
            SjVideo video;

            public VideoHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener((v) -> {
                    Intent intent = new Intent(getBaseContext(), VideoDetailActivity.class);
                    intent.putExtra("id", "" + video.getId());
                    intent.putExtra("index", "" + video.getIndex());
                    startActivity(intent);
                });
            }

            /**
             * A null entry is stored, but the views keep the previous row's text and image.
             */
            private void bindVideo(SjVideo video) {
                this.video = video;
                if (video != null) {
                    mTitle.setText(video.getTitle());
                    mSubTitle.setText(video.getSub_title());
                    mImg.setReadText(video.getQuality(), video.getScore());
                    Glide.with(getBaseContext()).load(video.getImg_url()).dontAnimate().into(mImg);
                }
            }
        }

        /**
         * A null list is ignored. With firstPage set, the rows become header, videos, footer: 20
         * videos give 22 rows with the footer at index 21. With loadingMore set instead, 20 more
         * videos are inserted at index 21, which moves the footer to 41. If neither flag is set,
         * nothing changes, and neither flag is cleared here.
         */
        public void updateVideos(List<SjVideo> videos) {
            if (videos == null) {
                return;
            }
            int position;
            if (firstPage) {
                this.videos.clear();
                this.videos.add(new SjVideo(1));
                this.videos.addAll(videos);
                this.videos.add(new SjVideo(2));
                notifyDataSetChanged();
            } else if (loadingMore) {
                position = this.videos.size() - 1;
                this.videos.addAll(position, videos);
                notifyItemRangeInserted(position, videos.size());
            }
        }
    }

    /**
     * Creates a fresh AdApi and keeps it in adApi for click reports, then loads the ad for pid and
     * source on an io thread, delivering the result to callback on the main thread.
     */
    private void loadAd(String pid, int adFrom, Observer<PhAdResult> callback) {
        adApi = ServiceFactory.create(AdApi.class);
        adApi.loadAd(pid, adFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
