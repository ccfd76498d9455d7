/*
 * Shows one channel's content stream from the GDT content ad SDK in a pull-to-refresh list.
 * Loading starts in refreshData, which resets to page 1 and calls loadAd. loadAd allows one
 * request at a time, guarded by isLoading, and the SDK answers through the ContentADListener
 * callbacks. A successful page 1 replaces the shared adDataList and immediately requests page 2,
 * while later pages append. Each load callback first checks for a refresh queued during the
 * request; if there is one, it drops its own result and starts that refresh. A response with no
 * ads blocks paging until page 1 loads again.
 */
package com.base.movie.view.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.view.activity.DividerItemDecoration;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.Logger;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.activity.WrapperAdapter;
import com.base.movie.view.adapter.GDTContentStreamAdapter;
import com.base.movie.view.base.BaseFragment;
import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAD;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.nativ.NativeMediaADData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GDTContentStreamFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ContentAD.ContentADListener {
    private static Logger logger = new Logger(GDTContentStreamFragment.class);
    @BindView(R.id.fg_home_rec_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fg_rec_home_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mErrorText;
    private GDTContentStreamAdapter adapter;
    private String channelId;
    /**
     * hasLoaded is set by refreshData and read by onResume and setUserVisibleHint, so the
     * automatic first load runs once. firstLoad limits the visibility path to the time before any
     * refresh.
     */
    private boolean hasLoaded = false;
    private boolean firstLoad = true;
    private ContentAD contentAd;
    /**
     * The adapter is built on this list, so change it in place and call notifyDataSetChanged.
     */
    private List<ContentAdData> adDataList = new ArrayList<>();
    /**
     * The page last requested. refreshData resets it to 1, it is raised to 2 after page 1 loads,
     * and it is lowered again on a load error.
     */
    int pageNumber = 1;
    private boolean isLoading = false;
    /**
     * True after a response with no ads. While it is set, loadAd refuses any page other than 1
     * until setNoAdState(false) clears it.
     */
    boolean refreshBlocked = false;
    /**
     * Set when a refresh is asked for while a request is in flight. The refresh starts once that
     * request's callback arrives.
     */
    private boolean refreshPending = false;
    /**
     * The manual flag for the queued refresh. A later queued call overwrites an earlier one.
     */
    private boolean pendingManual = false;

    public static GDTContentStreamFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("channelID", id);
        GDTContentStreamFragment fragment = new GDTContentStreamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ID is read from the arguments that newInstance stores. loadAd later parses it as an
        // int.
        channelId = getArguments().getString("channelID");
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_divider_translate_vectical_8dp);
        dividerItemDecoration.setDivider(drawable);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter holds adDataList itself, so the callbacks change that list in place and then
        // only notify.
        adapter = new GDTContentStreamAdapter(getActivity(), adDataList);
        WrapperAdapter wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.addOnScrollListener(new GdtStreamScrollListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // This covers a fragment that is already visible when it resumes. setUserVisibleHint
        // covers one that becomes visible later.
        if (getUserVisibleHint() && !isLoaded()) {
            refreshData(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.ll_loading})
    void OnClick(View view) {
        // Tapping the loading layout retries page 1, but only when a network is available. Without
        // one, a toast is shown instead.
        if (activity.isFinishing()) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(activity)) {
            ToastUtils.showToast(getContext(), "请检查网络链接");
            return;
        }
        refreshData(false);
    }

    public void refreshData(boolean isManual) {
        // Both flags are set before the checks, so even a call made offline or while the activity
        // is finishing counts as loaded. That stops the automatic first load from running again.
        firstLoad = false;
        hasLoaded = true;
        if (activity.isFinishing()) {
            return;
        }
        if (NetworkUtils2.isNetworkAvailable(activity)) {
            // A request is already in flight, so the refresh is recorded instead of starting a
            // second one. The next load callback starts it through restartIfRefreshPending.
            if (isLoading) {
                refreshPending = true;
                pendingManual = isManual;
                return;
            }
            // A refresh always restarts at page 1, which also passes the refreshBlocked check in
            // loadAd.
            pageNumber = 1;
            loadAd(pageNumber, isManual);
        } else {
            // The views are null-checked because unbind nulls them. When offline, the spinner
            // stops and the loading text shows the network error.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null && mErrorText != null) {
                mErrorText.setText(activity.getString(R.string.network_error_pop));
            }
        }
    }

    public boolean isLoaded() {
        return hasLoaded;
    }

    public void loadAd(int pageNumber, boolean isManualOperation) {
        // A call made while a request is in flight is dropped silently here; refreshData queues
        // the refresh instead.
        if (isLoading) {
            return;
        }

        if (refreshBlocked && pageNumber != 1) {
            ToastUtils.showAppToast("歇会再刷新吧~");
            return;
        }

        // The ContentAD is created once per fragment, on the first load. The app ID comes from
        // control info when present and otherwise from a fixed string, and AppConfig.version is
        // passed as the second argument.
        if (contentAd == null) {
            ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
            final String GDTAPPID;
            if (controlInfo != null && controlInfo.getHotChannel() != null && !TextUtils.isEmpty(controlInfo.getHotChannel().getGdtID())) {
                GDTAPPID = controlInfo.getHotChannel().getGdtID();
            } else {
                GDTAPPID = "YOUR_GDT_POS_ID";
            }
            String GDTCCID = AppConfig.version;
            contentAd = new ContentAD(getActivity(), GDTCCID, GDTAPPID, this);
        }
        // If channelId does not parse as an int, the error is reported and the request uses 99.
        int cid = 99;

        try {
            cid = Integer.valueOf(channelId);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        // This is set just before the SDK call. Each of the three load callbacks clears it, either
        // directly or through restartIfRefreshPending.
        isLoading = true;
        Log.e("text_ad", "loadAD: pageNumber=" + pageNumber + "  channel=" + cid + "  isManualOperation+" + isManualOperation);
        contentAd.loadAD(pageNumber, cid, isManualOperation);
    }

    @Override
    public void onContentADLoaded(List<ContentAdData> contentAdDataList) {
        // A refresh queued during this request takes priority, so this result is discarded.
        if (restartIfRefreshPending()) {
            return;
        }
        Log.e("text_ad", "onContentADLoaded: 请求到广告" + contentAdDataList.size() + "条");
        // This happens before the cap below, so an ad anywhere in the response is kept. For
        // example, [c, c, c, c, c, AD] becomes [AD, c, c, c, c, c], and the first four items keep
        // the ad.
        moveAdToTop(contentAdDataList);//将广告移至第一条数据

        if (contentAdDataList.size() > 4) {
            // At most four items are used per response; for example, seven items become indexes 0
            // to 3.
            contentAdDataList = contentAdDataList.subList(0, 4);
        }

        // Any response that reaches this point lifts the no-ad block, even before its size is
        // checked.
        setNoAdState(false);
        // isLoading is cleared before the page-2 request below, which loadAd would otherwise
        // ignore.
        isLoading = false;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (contentAdDataList != null) {
            if (contentAdDataList.size() >= 1) {
                if (pageNumber == 1) {
                    // A non-empty page-1 result replaces the old items instead of appending. An
                    // empty page 1 leaves them in place.
                    if (adDataList != null && adDataList.size() > 0) {
                        adDataList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                if (contentAdDataList.size() > 0) {
                    adDataList.addAll(contentAdDataList);
                    mLoadingLayout.setVisibility(View.GONE);

                    preloadVideos();
                    adapter.notifyDataSetChanged();
                }
                // after the first page, fetch the next one right away
                if (pageNumber == 1) {
                    // The follow-up request is flagged as manual. Only page 1 chains, so a page-2
                    // result does not request page 3 here.
                    pageNumber++;
                    loadAd(pageNumber, true);
                }
            }
        }
    }

    /**
     * Returns true after handing control to a queued refresh. The pending flag and isLoading are
     * cleared first; otherwise refreshData would queue again instead of loading.
     */
    private boolean restartIfRefreshPending() {
        if (!refreshPending) {
            return false;
        }
        refreshPending = false;
        isLoading = false;
        refreshData(pendingManual);
        return true;
    }

    private void moveAdToTop(List<ContentAdData> contentAdDataList) {
        if (contentAdDataList == null && contentAdDataList.size() < 1) {
            return;
        }
        // Only the first ad is moved. For example, [c, AD, c, AD] becomes [AD, c, c, AD].
        for (int i = 0; i < contentAdDataList.size(); i++) {
            contentAdDataList.get(i).getType();
            if (contentAdDataList.get(i).getType() == ContentAdType.AD) {
                Collections.swap(contentAdDataList, 0, i);
                return;
            }
        }
    }

    @Override
    public void onContentADStatusChanged(ContentAdData arg0) {

    }

    @Override
    public void onNoContentAD(int eCode) {
        // No ads came back, so paging beyond page 1 is blocked and the adapter is told loading has
        // finished. The current list stays as it is.
        if (restartIfRefreshPending()) {
            return;
        }
        isLoading = false;
        setNoAdState(true);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onContentADError(ContentAdData arg0, int arg1) {
        if (restartIfRefreshPending()) {
            return;
        }
        // This undoes the page advance, so pageNumber again names the last page that loaded. Page
        // 1 is never lowered.
        if (pageNumber > 1) {
            pageNumber--;
        }
        isLoading = false;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onADVideoLoaded(ContentAdData arg0) {

    }

    /**
     * Goes over the whole list each time, skipping non-ad items and asking each video ad to
     * preload.
     */
    private void preloadVideos() {
        if (adDataList == null || adDataList.isEmpty()) {
            return;
        }
        for (int i = 0; i < adDataList.size(); i++) {
            ContentAdData data = adDataList.get(i);
            if (data.getType() != ContentAdType.AD) {
                continue;
            }
            // This cast relies on every AD-typed item being a NativeMediaADData.
            NativeMediaADData contentADItem = (NativeMediaADData) data;
            if (contentADItem.isVideoAD()) {
                contentADItem.preLoadVideo();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page becomes visible while it is already resumed and before any
        // refresh has run.
        if (isVisibleToUser && !hasLoaded && isResumed() && firstLoad) {
            hasLoaded = true;
            refreshData(false);
        }

    }

    @Override
    protected void initView() {
        // The fragment starts in the loading state: placeholder text, a visible loading layout
        // and, if the background is an AnimationDrawable, a running animation. The layout is
        // hidden once items arrive.
        mErrorText.setText(getString(R.string.per_load_data));
        mLoadingLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        Drawable drawable = mLoadingView.getBackground();
        if (drawable instanceof AnimationDrawable) {
            final AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.start();
        }
        initRecyclerView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_gdt_content_stream;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh counts as a manual request.
        refreshData(true);
    }

    /**
     * true means no more ads: the adapter is told loading has finished and loadAd stops paging.
     * false undoes both.
     */
    public void setNoAdState(boolean hasLoad) {

        if (adapter != null) {
            adapter.setLoadFinished(hasLoad);
        }
        refreshBlocked = hasLoad;
    }
}
