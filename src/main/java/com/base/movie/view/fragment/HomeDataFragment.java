/*
 * Builds the home screen's tab area: a ViewPager of per-category pages with a sliding tab strip, a
 * search bar, filter shortcuts and a "recently watched" banner. onViewCreated first fills the tabs
 * from cards stored in the local database, or shows a tap-to-retry loading view when that list is
 * empty, then always asks the network for fresh tab data through loadHomeData. The outer cardList
 * and the adapter's own card list are filled separately; the click handlers read the outer one by
 * the pager's current index. EventBus registration in onCreate is paired with unregistration in
 * onDestroy, and the insert-ad message is scheduled in onResume and removed in onPause.
 */
package com.base.movie.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.R;
import com.base.movie.db.bean.CardInfo;
import com.base.movie.db.bean.HVideoBean;
import com.base.movie.db.help.CardHelp;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.manager.UserAccountManager;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.depot.DpKey;
import com.base.movie.net.bean.event.HomeDataCurrentEvent;
import com.base.movie.view.activity.DownloadingActivity;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.HistoryActivity;
import com.base.movie.view.activity.LoginActivity;
import com.base.movie.view.activity.MainActivity;
import com.base.movie.view.activity.MenuActivity;
import com.base.movie.view.activity.MovieFullActivity;
import com.base.movie.view.activity.MovieApi;
import com.base.movie.view.activity.PianKuActivity;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.SearchActivity;
import com.base.movie.view.activity.ChannelDataSource;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.Md5Utils;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.StringUtils;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.widget.UnRelativeLayout;
import com.base.movie.view.widget.tab.SlidingTabLayout;
import com.tencent.stat.StatService;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页 标签数据 逻辑处理
 */
public class HomeDataFragment extends Fragment {

    @BindView(R.layout.qmui_empty_view)
    ViewPager mViewPager;
    @BindView(R.layout.qmui_dialog_layout)
    SlidingTabLayout mTabLayout;
    @BindView(2131493170)
    TextView mTabSearch;
    @BindView(2131493171)
    RelativeLayout mTabSearchLayout;
    @BindView(2131493453)
    TextView mTextView1;
    @BindView(2131493454)
    TextView mTextView2;
    @BindView(2131493164)
    TextView mTabFilter;
    @BindView(2131493166)
    UnRelativeLayout mFilterLayout;
    @BindView(2131493167)
    LinearLayout mMovieLayout;
    @BindView(2131493909)
    TextView mToastText;
    @BindView(2131493232)
    RelativeLayout mToastLayout;
    @BindView(2131493165)
    LinearLayout mCacheLayout;
    @BindView(2131493413)
    AppBarLayout barLayout;
    @BindView(R.layout.qmui_common_list_item)
    ViewStub mStubPerView;
    @BindView(2131493157)
    RelativeLayout mSearchTabLayout;

    /**
     * Created in onViewCreated, so any code that reads it before the view exists must allow for
     * null, as the null checks below do.
     */
    public HomeFragmentAdapter pagerAdapter;
    int pendingIndex;

    Context context;
    ObjectAnimator toastAnimator;
    String firstDepotTitle;
    String secondDepotTitle;
    AnimatorSet animatorSet;
    /**
     * Set by showRecentVideoToast from the database lookup; the banner click handler returns early
     * while it is null.
     */
    private HVideoBean recentVideo;

    /**
     * When true, the next setCards call marks every cached HomePagerFragment for refresh and then
     * clears this flag.
     */
    private boolean needRefresh = false;
    int currentPosition = 0;
    /**
     * Cards loaded from the database in onViewCreated; the filter and depot click handlers index
     * it with the pager's current item and check its size first.
     */
    List<CardInfo> cardList = new ArrayList<>();
    /**
     * Counts the web pages the adapter has created so far; getItem subtracts it from the position
     * so that non-web pages get their own running index.
     */
    private int extraPageCount = 0;

    // 计算 vodid 的签名参数；返回值只带 par 参数名
    public String buildSignedQuery(String s) {
        Long ts = DeviceUtils.getCurrentTimeSeconds();
        String sign = Md5Utils.md5(s + ts + "SIGN_SALT_PLACEHOLDER");
        String q = "vodid=" + s + "&timestamp=" + ts + "&sign=" + sign;
        return "?" + "par=";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the loading view's click listener, which checks the network with this context.
        this.context = context;
    }

    /**
     * Uses a weak reference, so pending messages do not keep the fragment alive after it is
     * destroyed.
     */
    Handler handler = new HomeHandler(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be matched by the unregister call in onDestroy; otherwise EventBus would keep
        // delivering HomeDataCurrentEvent to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            // The insert ad is scheduled only while the activity's first tab is showing; onPause
            // removes the pending message, so leaving the screen cancels it.
            if (activity.getCurrentTab() == 0) {
                activity.scheduleInsertAd();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeInsertAdMessage();
        }
    }

    @OnClick(2131493270)
    public void openAllChannel(View icon) {
        showChannelMenu(icon);
    }

    /**
     * Acts as a toggle: if the channel menu fragment is already attached under its class-name tag,
     * the call closes it instead of opening a second one.
     */
    private void showChannelMenu(View icon) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment pre = fm.findFragmentByTag(ChannerMenuFragment.class.getName());
        if (pre != null) {
            hideChannelMenu();
            return;
        }
        Fragment f = new ChannerMenuFragment();
        Bundle bundle = new Bundle();
        int locations[] = new int[2];
        // The icon's position in the window is passed as startX and startY, giving the menu
        // fragment a point to start its animation from.
        icon.getLocationInWindow(locations);
        bundle.putFloat("startX", locations[0]);
        bundle.putFloat("startY", locations[1]);
        f.setArguments(bundle);
        ft.replace(R.id.menu_content, f, ChannerMenuFragment.class.getName()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state, where a plain commit would throw.
        ft.commitAllowingStateLoss();
    }

    private void hideChannelMenu() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment pre = fm.findFragmentByTag(ChannerMenuFragment.class.getName());
        if (pre != null) {
            ft.remove(pre);
            ft.commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_main_home_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabSearch.setText("搜搜看");
        // The filter bar's background starts fully transparent by setting its alpha to 0.
        if (mFilterLayout != null) {
            Drawable topBackground = mFilterLayout.getBackground();
            if (topBackground != null) {
                topBackground.setAlpha(0);
                mFilterLayout.setBackground(topBackground);
            }
        }
        pagerAdapter = new HomeFragmentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The tab listener, page listener and both global-layout listeners receive this fragment,
        // so they can call back into it, for example into measureTabWidth.
        mTabLayout.addOnTabSelectedListener(new HomeTabListener(this));
        mViewPager.addOnPageChangeListener(new HomePageChangeListener(this));
        mMovieLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HomeLayoutListener(this));
        mCacheLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HomeDataLayoutListener(this));

        List<CardInfo> tabs = CardHelp.HELP.loadAll();
        if (tabs != null) {
            if (tabs != null && tabs.size() > 0) {
                hasCards = true;
                cardList.addAll(tabs);
                // A tab count of 5 or fewer fits the strip in fixed mode; for example 4 cards give
                // fixed tabs and 6 cards give scrollable ones.
                if (tabs.size() <= 5) {
                    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                } else {
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (pagerAdapter != null) {
                    // An offscreen limit equal to the tab count keeps every page alive instead of
                    // recreating pages while the user swipes.
                    mViewPager.setOffscreenPageLimit(tabs.size());
                    pagerAdapter.setCards(tabs);
                    mTabLayout.disableClipping();
                    // This runs after setCards, so the tab count now equals the number of cards
                    // and tabs.get(i) stays in range.
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = mTabLayout.getTabAt(i);
                        if (tab != null) {
                            View tabView = createTabView(i, tabs.get(i).getTitle());
                            tab.setCustomView(tabView);
                            if (tab.getCustomView() != null) {
                                View parent = (View) tab.getCustomView().getParent();
                                // Tags the tab's container view with its position so that code
                                // handling the container can recover the index.
                                parent.setTag(i);
                            }
                        }
                    }
                }
            } else {
                // Reached only when the database returns an empty, non-null list; the view is
                // inflated once and reused on later retries.
                if (loadingView == null) {
                    loadingView = mStubPerView.inflate();
                    View iv = loadingView.findViewById(R.id.iv_loading);
                    Drawable background = iv.getBackground();
                    if (background instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) background;
                        animationDrawable.start();
                    }
                    loadingNameText = (TextView) loadingView.findViewById(R.id.tv_loading_name);
                    // Tapping the loading view retries loadHomeData, but only when the activity is
                    // not finishing and the network is available.
                    loadingView.setOnClickListener(v -> {
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        boolean connected = NetworkUtils2.isNetworkAvailable(context);
                        if (!connected) {
                            ToastUtils.showToast(getContext(), "请检查网络链接");
                            return;
                        }
                        loadHomeData();
                    });
                    mSearchTabLayout.setVisibility(View.INVISIBLE);
                }
            }
        }

        try {
            // Runs even when cached cards were shown, so the network result can replace them;
            // exceptions from either call are reported rather than thrown.
            loadHomeData();
            showRecentVideoToast();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    View loadingView;
    TextView loadingNameText;
    boolean hasCards = false;

    private void resumeWebPage(int position) {
        if (pagerAdapter != null && pagerAdapter.fragmentCache != null
                && pagerAdapter.fragmentCache.containsKey(position)) {
            Fragment fragment = pagerAdapter.fragmentCache.get(position);
            if (fragment instanceof WebFragment) {
                WebFragment webFragment = (WebFragment) fragment;
                webFragment.onStart();
            }
        }
    }

    /**
     * Shows the banner only while the stored flag "ts_video_show" is true, and sets it to false
     * once a video has been found and shown.
     */
    private void showRecentVideoToast() {
        if (mToastLayout != null && mToastText != null) {
            boolean showTs = AppContext.getBoolean2("ts_video_show", true);
            if (showTs) {
                String url = AppContext.getString2("ts_video_url", null);
                if (!TextUtils.isEmpty(url)) {
                    // The stored value must split into exactly three parts on "&"; the first two,
                    // joined again, form the history lookup key. For example "a&b&c" looks up
                    // "a&b", while "a&b" is ignored.
                    String[] ts = url.split("&");
                    if (ts.length == 3) {
                        String query = ts[0] + "&" + ts[1];
                        final HVideoBean bean = HVideoHelp.HELP.loadOne(query);
                        recentVideo = bean;
                        if (bean != null) {
                            mToastText.setText("最近观看  " + bean.getTittle());
                            // Slides the banner down from one full measured height above its place
                            // to its normal position over 350 ms.
                            ObjectAnimator toastAnimator = ObjectAnimator.ofFloat(mToastLayout,
                                    "translationY", -mToastLayout.getMeasuredHeight(),
                                    0);
                            toastAnimator.addListener(new HomeToastAnimListener(this));
                            toastAnimator.setDuration(350);
                            toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
                            toastAnimator.start();
                            AppContext.putBoolean("ts_video_show", false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Slides the banner up by its measured height. HomeHandler also calls this when
     * MESSAGE_TOAST_SHOW arrives.
     */
    private void hideRecentVideoToast() {
        if (mToastLayout != null) {
            ObjectAnimator toastAnimator = ObjectAnimator.ofFloat(mToastLayout,
                    "translationY", -mToastLayout.getMeasuredHeight());
            toastAnimator.setDuration(350);
            toastAnimator.addListener(new HomeToastAnimListener2(this));
            toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
            toastAnimator.start();
        }
    }

    /**
     * Returns the total width of the depot shortcut row for the card at pos and stores the first
     * two depot titles in fields. An empty or missing title hides its text view and adds 0 to the
     * width.
     */
    final int measureTabWidth(int pos) {
        List<DpKey> depotKeys = null;
        if (cardList.size() > pos) {
            depotKeys = cardList.get(pos).getDepot_key();
        }
        firstDepotTitle = (depotKeys != null && depotKeys.size() > 0) ? depotKeys.get(0).getTitle() : "";
        secondDepotTitle = (depotKeys != null && depotKeys.size() > 1) ? depotKeys.get(1).getTitle() : "";
        // 计算宽度
        Paint textPaint = mTextView1.getPaint();
        textPaint.setTextSize(mTextView1.getTextSize());
        float w1;
        float w2;
        if (!TextUtils.isEmpty(firstDepotTitle)) {
            mTextView1.setVisibility(View.VISIBLE);
            // Each label's width is the measured text plus left padding counted on both sides; a
            // title measuring 60 px with 10 px padding gives 80.
            w1 = textPaint.measureText(firstDepotTitle) + mTextView1.getPaddingLeft() * 2;
        } else {
            w1 = 0;
            mTextView1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secondDepotTitle)) {
            mTextView2.setVisibility(View.VISIBLE);
            w2 = textPaint.measureText(secondDepotTitle) + mTextView2.getPaddingLeft() * 2;
        } else {
            w2 = 0;
            mTextView2.setVisibility(View.GONE);
        }
        // Sum of both label widths, the filter button's measured width and the movie layout's left
        // padding counted twice; for example 80 + 70 + 40 + 2×12 = 214.
        int left = (int) (w1 + w2 + mTabFilter.getMeasuredWidth() + mMovieLayout.getPaddingLeft() * 2);
        return left;
    }


    /**
     * Returns true, after showing a toast, when there is no network; every click handler below
     * stops early on true.
     */
    private boolean checkNetworkUnavailable() {
        boolean connected = NetworkUtils2.isNetworkAvailable(getActivity());
        if (connected)
            return false;
        else {
            ToastUtils.showToast(getActivity(), "网络未连接，请检查网络");
            return true;
        }
    }

    @OnClick(2131493171)
    public void fg_tab_search_layout(View view) {
        if (checkNetworkUnavailable()) return;
        StatService.trackCustomEvent(getContext(), "search_lyt");
        Intent search = new Intent(getActivity(), SearchActivity.class);
        startActivity(search);
    }

    @OnClick(2131493168)
    public void onFgTabHistoryClick(View view) {
        if (checkNetworkUnavailable()) return;
        StatService.trackCustomEvent(getContext(), "history_btn");
        Intent history = new Intent(getActivity(), HistoryActivity.class);
        getActivity().startActivity(history);
    }

    @OnClick(2131493162)
    public void onFgTabDownLoadClick(View view) {
        if (checkNetworkUnavailable()) return;
        StatService.trackCustomEvent(getContext(), "loaded_btn");
        Intent download = new Intent(getActivity(), DownloadingActivity.class);
        getActivity().startActivity(download);
    }

    @OnClick(2131493163)
    public void onfgTabFileClick(View view) {
        if (checkNetworkUnavailable()) return;
        StatService.trackCustomEvent(getContext(), "loading_btn");
        // Logged-out users are sent to the login screen and logged-in users to the menu screen;
        // both paths record the tap first.
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            StatService.trackCustomEvent(getContext(), "main_enter_login");
            Intent loading = new Intent(getActivity(), LoginActivity.class);
            startActivity(loading);
        } else {
            Intent loading = new Intent(getActivity(), MenuActivity.class);
            startActivity(loading);
        }

    }

    @OnClick(2131493164)
    public void onFgTabFilter2Click(View view) {
        if (checkNetworkUnavailable()) return;
        StatService.trackCustomEvent(getContext(), "filter_btn");
        Intent filter = new Intent(getActivity(), PianKuActivity.class);

        // Without a card for the current page, the filter screen opens with no category extras;
        // with one it gets the card's id and title plus catch-all genre, area and time keys.
        if (cardList != null && cardList.size() > mViewPager.getCurrentItem()) {
            CardInfo card = cardList.get(mViewPager.getCurrentItem());
            if (card != null) {
                filter.putExtra("cid", (int) card.getCid());
                filter.putExtra("genres_key", "0");
                filter.putExtra("area_key", "全部");
                filter.putExtra("time_key", "全部");
                filter.putExtra("title", card.getTitle());
            }
        }

        startActivity(filter);
    }

    /**
     * Opens the library for the current card using its second depot key; the first-key variant
     * below uses index 0. The screen opens only when a card exists for the current page.
     */
    @OnClick(2131493454)
    public void onMovieText2Click(View view) {
        if (checkNetworkUnavailable()) return;
        StatService.trackCustomEvent(getContext(), "depot_tab_key");
        Intent intent = new Intent(getActivity(), PianKuActivity.class);
        if (cardList != null && cardList.size() > mViewPager.getCurrentItem()) {
            CardInfo card = cardList.get(mViewPager.getCurrentItem());
            intent.putExtra("cid", (int) card.getCid());
            intent.putExtra("title", card.getTitle());
            List<DpKey> depotKeyList = card.getDepot_key();
            // With fewer than two depot keys, the screen opens with only the card id and title.
            if (depotKeyList.size() > 1) {
                DpKey dp = depotKeyList.get(1);
                if (dp != null && dp.getKey() != null) {
                    intent.putExtra("genres_key", dp.getKey().getGenres());
                    intent.putExtra("area_key", dp.getKey().getArea());
                    intent.putExtra("time_key", dp.getKey().getTime());
                }
            }
            startActivity(intent);
        }

    }


    @OnClick(2131493453)
    public void onMovieText1Click(View view) {
        if (checkNetworkUnavailable()) return;
        StatService.trackCustomEvent(getContext(), "depot_tab_key");
        Intent intent = new Intent(getActivity(), PianKuActivity.class);
        if (cardList != null && cardList.size() > mViewPager.getCurrentItem()) {
            CardInfo card = cardList.get(mViewPager.getCurrentItem());
            if (card != null) {
                intent.putExtra("cid", (int) card.getCid());
                intent.putExtra("title", card.getTitle());
                List<DpKey> depotKeyList = card.getDepot_key();
                if (depotKeyList.size() > 0) {
                    DpKey dp = depotKeyList.get(0);
                    if (dp != null && dp.getKey() != null) {
                        intent.putExtra("genres_key", dp.getKey().getGenres());
                        intent.putExtra("area_key", dp.getKey().getArea());
                        intent.putExtra("time_key", dp.getKey().getTime());
                    }
                }
                startActivity(intent);
            }

        }
    }

    @OnClick(2131493008)
    public void onDeleteToastClick(View view) {
        // Removes a pending MESSAGE_TOAST_SHOW first, so the handler cannot start a second hide
        // animation after this one.
        handler.removeMessages(MESSAGE_TOAST_SHOW);
        hideRecentVideoToast();
    }

    @OnClick(2131493232)
    public void onHistoryToastLayoutClick(View view) {
        if (recentVideo == null) return;
        if (!StringUtils.isEmpty(recentVideo.getUrl())) {
            int p = (int) recentVideo.getP_index();
            // The stored URL is split on "&": the first part is the video id and the second the
            // episode, which defaults to "1". For example "123&4" requests episode 4 and "123"
            // requests episode 1.
            String[] params = recentVideo.getUrl().split("&");
            String videoId = null;
            String episode = null;
            if (params.length > 0) {
                videoId = params[0];
                episode = "1";
                if (params.length > 1) {
                    if (!StringUtils.isEmpty(params[1])) {
                        episode = params[1];
                    }
                }
            }
            boolean connected = NetworkUtils2.isNetworkAvailable(getActivity());
            if (!connected) {
                ToastUtils.showToast(getActivity(), "网络未连接，请检查网络");
                return;
            }
            boolean isWifi = NetworkUtils2.isWifi(getActivity());
            // A non-WiFi connection only produces a warning toast; the request still goes ahead.
            if (!isWifi) {
                ToastUtils.showToast(getActivity(), "当前是非WIFI状态连接，播放将耗数据流量");
            }
            MovieApi api = ServiceFactory.create(MovieApi.class);


            ((MainActivity) getActivity()).showLoading(getString(R.string.parsing));
            // The request runs on the io scheduler and its result is delivered on the main thread;
            // AutoDispose ends the subscription with this fragment's lifecycle. HomeDataObserver
            // also receives the stored play index p.
            api.getMovieDetail(videoId, episode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new HomeDataObserver(this, p));
        }
    }

    /**
     * Has a side effect: it opens the player for the first non-empty URL it finds, checking HD,
     * then SD, then SuperHD, and returns true. Any non-zero status, missing message or set of
     * empty URLs returns false without opening anything.
     */
    boolean hasPlayableUrl(MovieResult movieResult) {
        if (movieResult != null) {
            if (movieResult.getStatus() == 0) {
                MovieResult.MsgInfo msg = movieResult.getMsg();
                if (msg != null) {
                    if (msg.getHD() != null) {
                        if (!StringUtils.isEmpty(msg.getHD().getUrl())) {
                            openMovie(movieResult);
                            return true;
                        }
                    }

                    if (msg.getSD() != null) {
                        if (!StringUtils.isEmpty(msg.getSD().getUrl())) {
                            openMovie(movieResult);
                            return true;
                        }
                    }

                    if (msg.getSuperHD() != null) {
                        if (!StringUtils.isEmpty(msg.getSuperHD().getUrl())) {
                            openMovie(movieResult);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private void openMovie(MovieResult movieResult) {
        if (movieResult == null)
            return;
        MovieFullActivity.start(getActivity(), movieResult);
    }

    // 请求首页的标签数据；无网络时在加载页上提示
    private void loadHomeData() {
        if (getActivity().isFinishing()) return;
        boolean netOk = NetworkUtils2.isNetworkAvailable(getActivity());
        if (!netOk) {
            if (!getActivity().isFinishing()) {
                if (getActivity() != null) {
                    if (loadingView != null && loadingNameText != null) {
                        loadingNameText.setText(getString(R.string.network_error_pop));
                    }
                }
            }
            return;
        }
        // The tab request runs on the io scheduler and the result is observed on the main thread;
        // AutoDispose cancels it with this fragment's lifecycle, and HomeCardObserver handles the
        // result.
        ServiceFactory.create(ChannelDataSource.class)
                .fetchTabs(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new HomeCardObserver(this));
    }

    /**
     * Sends a custom statistics event with the error text, the stored operator type (or its
     * default when unset), the current hour from 0 to 23, the cached city and the configured host.
     */
    void reportAccessError(String errMsg) {
        int ipType = com.base.movie.AppContext.getInt2("sp_key_ip_typepro", 5002);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        java.util.Properties pro = new Properties();
        pro.put("error", errMsg);
        pro.put("operator", String.valueOf(ipType));
        pro.put("time", String.valueOf(hour));
        pro.put("from", DeviceUtils.getCachedCity());
        pro.put("domain", HostConfig.host);
        StatService.trackCustomKVEvent(com.base.movie.AppContext.getInstance(), "home_access_error", pro);
    }

    public View createTabView(int position, String title) {
        // Inflating with a null parent leaves the layout parameters for the tab to assign when the
        // view is set as the custom view.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_item,
                null);
        TextView tabTitleNameTextView = (TextView) root.findViewById(R.id.tv_tab_title);
        // The first tab is drawn black and scaled up to 1.6 times over 400 ms, matching the page
        // that is selected first.
        if (position == 0) {
            tabTitleNameTextView.setTextColor(getResources().getColor(R.color.black));
            tabTitleNameTextView.animate().scaleX(1.6f).scaleY(1.6f).setDuration(400);
        }
        tabTitleNameTextView.setText(title);
        return root;
    }

    /**
     * An index at or beyond the page count is ignored, so a request made before the cards load
     * does nothing.
     */
    public void selectPage(int index) {
        if (pagerAdapter != null && index < pagerAdapter.getCount()) {
            mViewPager.setCurrentItem(index);
        }
    }

    static final int MESSAGE_TOAST_SHOW = 102;

    private static class HomeHandler extends Handler {
        WeakReference<HomeDataFragment> fragmentWeakReference;
        public HomeHandler(HomeDataFragment fragment) {
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // This message hides the banner, and only while the fragment is still reachable
            // through the weak reference.
            if (msg.what == MESSAGE_TOAST_SHOW) {
                if (fragmentWeakReference.get() != null) {
                    fragmentWeakReference.get().hideRecentVideoToast();
                }
            }
        }
    }

    /**
     * EventBus delivers page-change requests here; as in selectPage, an index at or beyond the
     * adapter's count is ignored.
     */
    @Subscribe
    public void setCurrentItem(HomeDataCurrentEvent event) {
        if (pagerAdapter != null && event.getIndex() < pagerAdapter.getCount()) {
            mViewPager.setCurrentItem(event.getIndex());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An inner class, so it can read and change the outer fragment's needRefresh flag, its
     * extraPageCount and its buildSignedQuery method.
     */
    public class HomeFragmentAdapter extends FragmentPagerAdapter {
        private List<CardInfo> cardList = new ArrayList<>();
        /**
         * Fragments built for each position, keyed by position; getItem returns a cached entry
         * instead of building a new one.
         */
        public ConcurrentHashMap<Integer, Fragment> fragmentCache = new ConcurrentHashMap<>();

        public HomeFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            if (fragmentCache.containsKey(i)) {
                return fragmentCache.get(i);
            }
            String type = getCardType(i);
            // Cards of type "jump_web" become WebFragment pages; every other type becomes a
            // HomePagerFragment.
            if ("jump_web".equals(type)) {
                extraPageCount++;
                WebFragment webFragment = WebFragment.newInstance(buildUrl(i));
                fragmentCache.put(i, webFragment);
                return webFragment;
            } else {
                // The index passed on skips web pages created so far: with cards [web, normal],
                // position 0 makes the web page and position 1 gets index 0.
                HomePagerFragment fg = HomePagerFragment.newInstance(i - extraPageCount,
                        getBottomTitle(i),
                        getJumpUrl(i),
                        getCardType(i),
                        getCardCid(i), getCardTitle(i));
                fragmentCache.put(i, fg);
                return fg;
            }
        }

        @Override
        public int getCount() {
            // Returns the card count, which is 0 for an empty list.
            return cardList.size() > 0 ? cardList.size() : 0;
        }

        /**
         * These getters return a default when the list is empty; otherwise index must be a valid
         * position, since List.get throws for one out of range.
         */
        private String getCardTitle(int index) {
            return cardList.size() > 0 ? cardList.get(index).getTitle() : "";
        }

        public int getCardCid(int index) {
            return cardList.size() > 0 ? (int) cardList.get(index).getCid() : 0;
        }

        public String getBottomTitle(int index) {
            return cardList.size() > 0 ? cardList.get(index).getBotton_title() : "";
        }

        public String getJumpUrl(int index) {
            return cardList.size() > 0 ? cardList.get(index).getJump_url() : "";
        }

        public String getVodId(int index) {
            return cardList.size() > 0 ? cardList.get(index).getVodid() : "";
        }

        public String getCardType(int index) {
            return cardList.size() > 0 ? cardList.get(index).getType() : "";
        }

        public void setCards(List<CardInfo> cardInfos) {
            // The outer flag is pushed to every cached HomePagerFragment before the cards are
            // replaced and is then cleared, so each refresh request applies once.
            if (needRefresh) {
                Collection<Fragment> it = fragmentCache.values();
                for (Fragment f : it) {
                    if (f instanceof HomePagerFragment) {
                        HomePagerFragment pagerFragment = (HomePagerFragment) f;
                        pagerFragment.setNeedRefresh(needRefresh);
                    }
                }
                HomeDataFragment.this.needRefresh = false;
            }
            cardList.clear();
            cardList.addAll(cardInfos);
            // Makes the ViewPager and the tab strip rebuild from the new list; the cached
            // fragments in fragmentCache are kept.
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getCardTitle(position);
        }

        /**
         * 构造带签名query的jumpUrl。
         */
        public String buildUrl(int position) {
            String base = getJumpUrl(position);
            // 如果后台没给JumpUrl，使用默认首页
            String url = TextUtils.isEmpty(base) ? "https://www.baidu.com/" : base;
            String vodid = getVodId(position);
            // The vod id of the same card is passed through buildSignedQuery, and its result is
            // appended as the query part of the URL.
            String query = buildSignedQuery(vodid);
            return url + query;
        }
    }
}
