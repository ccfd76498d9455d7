/*
 * Shows a two-column grid of live channels, section titles and ad rows loaded through LiveApi.
 * initView sets up pull-to-refresh and the RecyclerView and shows the loading overlay. It then
 * reads the live ad settings from AppContext's control info into adsInfo and liveType, and fetches
 * the list. Each row's LiveBean.getType value picks one of five holders. Tapping a channel row
 * requests its play URL under a loading message. The ad holders read the fragment's adsInfo,
 * adInfo and adService, so initView has to finish before any row is bound.
 */
package com.base.movie.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.net.bean.AdInfo;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.net.bean.live.LiveBean;
import com.base.movie.view.activity.AdApi;
import com.base.movie.view.activity.AppPackageUtils;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.DividerItemDecoration;
import com.base.movie.view.activity.Logger;
import com.base.movie.view.activity.LiveApi;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.ResourceUtils;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.StringUtils;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.widget.FlowMediaADView;
import com.base.movie.view.widget.XRecycleView;
import com.bumptech.glide.Glide;
import com.tencent.stat.StatService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final Logger logger = new Logger(LiveFragment.class);

    LiveAdapter adapter;
    /**
     * Static, so it is shared by every instance of this fragment; loadData and each channel tap
     * replace it with a new service before sending a request.
     */
    private static LiveApi liveApi;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rcy_live)
    XRecycleView xRecycleView;

    @BindView(R.id.loading_view)
    LinearLayout mLoadingView;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.load_icon)
    ImageView mLaodImg;
    @BindView(R.id.load_text)
    TextView mLoadText;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Set in onAttach; AdsHolder uses it as the Glide context.
     */
    Activity activity;

    /**
     * Set only by resolveLiveType, and stays 0 when there is no control info or no live ad
     * settings.
     */
    int liveType;
    /**
     * AdsHolder draws this ad when it has a resource; otherwise it asks adService for one each
     * time it binds.
     */
    AdInfo adInfo;
    /**
     * Live-page ad settings from control info; null when the control info or its live entry is
     * missing.
     */
    AdsInfo adsInfo;
    AdApi adService;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();

    }

    @Override
    protected void initView() {

        // Created before the adapter so that ad rows bound later can call it.
        adService = ServiceFactory.create(AdApi.class);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        xRecycleView.setItemAnimator(new DefaultItemAnimator());
        // Two spans per grid row; LiveSpanSizeLookup, installed when the adapter attaches,
        // receives the adapter and this manager.
        xRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        DividerItemDecoration liveLayoutManager = new LiveLayoutManager(this, getActivity(), 1);
        liveLayoutManager.setDivider(ResourceUtils.getDrawable(getContext(), R.drawable.ic_divider_horizontial_line_1dp));
        xRecycleView.addItemDecoration(liveLayoutManager);
        adapter = new LiveAdapter();
        xRecycleView.setAdapter(adapter);
        // The overlay starts visible while the first list request is pending.
        showLoading2("数据加载中");
        // Has to run before loadData and before any row binds, because the ad holders read
        // adsInfo.
        resolveLiveType();
        loadData();
    }

    private void resolveLiveType() {
        ControlInfo info  = AppContext.getInstance().getControlInfo();
        if(info != null){
            adsInfo =  info.getLive();
            if(adsInfo != null){
                // Examples: from=1 with pid=57 gives 2; from=1 with pid=0 gives 3; from=3 gives 4
                // whatever the pid is.
                if((adsInfo.getFrom() == 0 || adsInfo.getFrom() == 1)
                        && adsInfo.getPid() > 0){
                    liveType = 2;
                }else if(adsInfo.getFrom() == 3){
                    liveType = 4;
                }else {
                    liveType = 3;
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_live_layout;
    }

    /**
     * The loading overlay also acts as a retry button: tapping it reloads when the device is
     * online.
     */
    @OnClick(R.id.loading_view)
    void reLoad(View view) {
        if (getActivity().isFinishing()) {
            return;
        }
        if (NetworkUtils2.isConnected(getActivity())) {
            loadData();
        } else {
            ToastUtils.showToast(getActivity(), "网络连接不可用");
        }
    }

    /**
     * The network is fetched on the IO scheduler and results are delivered on the main thread to
     * LiveResultObserver.
     */
    private void loadData() {
        // When offline, the overlay turns into a tap-to-retry prompt and no request is sent.
        if (!NetworkUtils2.isConnected(getActivity())) {
            showLoading2("网络未连接，点击重试");
            return;
        }
        // The request runs on the IO scheduler, and LiveResultObserver receives this fragment on
        // the main thread.
        liveApi = ServiceFactory.create(LiveApi.class);
        liveApi.getLiveList(getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveResultObserver(this));
    }

    final void showLoading2(String message) {
        // Null before the views are bound, and in that case the call does nothing.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            final Drawable drawable = mLaodImg.getBackground();
            // The icon animates only when its background is an AnimationDrawable; otherwise only
            // the text changes.
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
            mLoadText.setText(message);

        }
    }

    final void hideLoading2() {
        if (mLoadingView != null) {
            // INVISIBLE, not GONE, so the overlay keeps its space in the layout.
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        if (getActivity().isFinishing()) {
            return;
        }
        // When offline, a refresh only shows a toast and leaves the overlay alone, unlike
        // loadData, which switches the overlay to the retry prompt.
        if (!NetworkUtils2.isConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), "网络未连接");
            return;
        }
        loadData();
    }

    @OnClick(R.id.back)
    void onBack(View view) {
        getActivity().onBackPressed();
    }

    class LiveAdapter extends RecyclerView.Adapter {

        private List<LiveBean> items;
        final LiveFragment fragment = LiveFragment.this;

        public LiveAdapter() {
            items = new ArrayList<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((BaseHolder) holder, position);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // The cast needs a GridLayoutManager, which initView sets before it attaches the
            // adapter.
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new LiveSpanSizeLookup(this, layoutManager));
        }

        public BaseHolder createHolder(ViewGroup parent, int viewType) {

            BaseHolder baseHolder = null;

            View view;
                // View types are the LiveBean.getType values: 0 channel, 1 section title, 2
                // self-served ad, 3 and 4 banner slots. Types 2 and 4 share one layout. Any other
                // value returns null.
                switch (viewType) {
                    case 0: //liveBean
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_live_video_layout, parent, false);
                        baseHolder = new LiveHolder(view);
                        break;
                    case 1:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_live_title_layout, parent, false);
                        baseHolder = new TitleHolder(view);
                        break;
                    case 2:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_big_ad, parent, false);
                        baseHolder = new AdsHolder(view);
                        break;
                    case 3:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_big_ad, parent, false);
                        baseHolder = new GDTBanner(view);
                        break;
                    case 4:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_big_ad, parent, false);
                        baseHolder = new BaiduBanner(view);
                        break;

                }

            return baseHolder;
        }

        public void bindHolder(BaseHolder holder, int pos) {
            // Passes the item as it is, possibly null; each holder's bindData either checks for
            // null or ignores the item.
            holder.bindData(items.get(pos));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the whole list and rebinds every row. newData must not be null, because addAll
         * would throw.
         */
        public void setData(List<LiveBean> newData) {
            items.clear();
            items.addAll(newData);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            LiveBean liveBean = items.get(position);
            // A null entry counts as a channel row of type 0.
            if (liveBean != null) {
                return liveBean.getType();
            }
            return 0;
        }

        abstract class BaseHolder extends RecyclerView.ViewHolder {
            final LiveAdapter adapter = LiveAdapter.this;

            public BaseHolder(View itemView) {
                super(itemView);
            }

            abstract void bindData(LiveBean obj);
        }

        class LiveHolder extends BaseHolder implements View.OnClickListener {

            @BindView(R.id.live_icon)
            ImageView mIcon;
            @BindView(R.id.live_title)
            TextView mTitle;
            LiveBean bean;

            public LiveHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The whole row is the tap target for this holder's onClick.
                itemView.setOnClickListener(this);
            }

            @Override
            void bindData(LiveBean obj) {
                // A null item leaves the earlier bean, title and image in place on a recycled row.
                if (obj == null)
                    return;
                bean = obj;
                mTitle.setText(obj.getTitle());
                Glide.with(itemView.getContext())
                        .load(obj.getImg_url())
                        .placeholder(R.drawable.image_ad_placeholder)
                        .error(R.drawable.image_ad_placeholder)
                        .crossFade()
                        .into(mIcon);
            }


            @Override
            public void onClick(View v) {
                // The statistics event is sent even for taps that the checks below then drop.
                StatService.trackCustomEvent(getActivity(), "live_item");
                if (isLoadingShowing()) {
                    return;
                }
                if (!NetworkUtils2.isConnected(itemView.getContext())) {
                    ToastUtils.showToast(itemView.getContext(), "网络未连接");
                    return;
                }
                showLoading(getString(R.string.parsing));
                liveApi = ServiceFactory.create(LiveApi.class);
                // bean is the last non-null item bound to this row. LiveVideoObserver receives
                // this holder.
                liveApi.getPlayUrl(itemView.getContext(), bean.getId())
                        .subscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LiveVideoObserver(this));
            }
        }

        class TitleHolder extends BaseHolder {

            @BindView(R.id.fg_rec_tab_title)
            TextView mTitle;

            LiveBean bean;

            public TitleHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            void bindData(LiveBean obj) {
                if (obj == null) {
                    return;
                }
                bean = obj;
                mTitle.setText(obj.getTitle());
            }

        }

        class AdsHolder extends BaseHolder{

            @BindView(R.id.tv_ad_title)
            TextView tv_ad_title;
            @BindView(R.id.iv_ad_big)
            ImageView iv_ad_big;
            @BindView(R.id.iv_ad_tag)
            ImageView iv_ad_tag;

            public AdsHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                // Set once when the holder is created; binding never changes it.
                iv_ad_tag.setImageResource(R.drawable.jk_ad_logo);
            }

            @Override
            void bindData(LiveBean obj) {
                // The row ignores its item and shows the fragment-wide ad. This requires adsInfo
                // to be non-null. Only when from is 0 or 1 with a positive pid does it draw
                // anything or request an ad.
                if((adsInfo.getFrom() == 0 || adsInfo.getFrom() == 1)
                  && adsInfo.getPid() > 0){
                    if(adInfo != null && adInfo.getResource() != null){
                        Glide.with(activity)
                                .load(adInfo.getResource().getThumb())
                                .placeholder(R.drawable.image_ad_placeholder)
                                .error(R.drawable.image_ad_placeholder)
                                .crossFade()
                                .into(iv_ad_big);
                        tv_ad_title.setText(adInfo.getTitle());
                    }else {
                        // Sends a new request on every bind until adInfo has a resource;
                        // AdsLoadObserver receives this holder.
                        adService.loadAd(String.valueOf(adsInfo.getPid()),adsInfo.getFrom()).subscribe(new AdsLoadObserver(this));
                    }
                }
            }

            @OnClick(R.id.native_outer_view)
            public void OnClick(View view){
                // A tap does nothing until an ad is present, while its gp is empty, or while its
                // resource id is not positive. Otherwise the click is reported first, and then the
                // ad's app is opened or downloaded.
                if(adInfo == null){
                    return;
                }
                String gp = adInfo.getGp();
                if(!TextUtils.isEmpty(gp)){
                    int id = adInfo.getResource().getId();
                    if(id <= 0){
                        return;
                    }
                    if(adService != null) adService.reportClick(gp,id,adsInfo.getFrom());
                    AppPackageUtils.openOrDownload(adInfo.getUrl(),adInfo.getDownloadUrl());
                }
            }

        }

        class GDTBanner extends BaseHolder{
            @BindView(R.id.native_outer_view)
            RelativeLayout native_outer_view;

            public GDTBanner(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }

            @Override
            void bindData(LiveBean obj) {
                // An empty position id from the settings falls back to the built-in one.
                String gdtId = adsInfo.getGdtID();
                if(StringUtils.isEmpty(gdtId)){
                    gdtId = "YOUR_GDT_POS_ID"; // fall back to the default ad position id
                }
                // A recycled row may still hold the previous ad view, so it is destroyed and
                // removed before a new one is added.
                if(native_outer_view.getChildCount() > 0){
                    if(native_outer_view.getChildAt(0) instanceof FlowMediaADView) ((FlowMediaADView) native_outer_view.getChildAt(0)).destroy();
                    native_outer_view.removeAllViews();
                }
                FlowMediaADView flowMediaADView = new FlowMediaADView(appContext);
                // Width in dp, 14 less than the screen width; for example, a 360 dp screen gives
                // 346.
                int adWidth = DeviceUtils.getScreenWidthDp(AppContext.getInstance()) - 14;
                // A new AdsInfo with from set to 4 carries only the position id to the ad view.
                // This local hides the fragment's adInfo field inside this method.
                AdsInfo adInfo =new AdsInfo();
                adInfo.setFrom(4);
                adInfo.setGdtID(gdtId);
                // GdtBannerAdListener receives this holder together with the view just created.
                flowMediaADView.loadAd(getActivity(),adInfo,adWidth,198,1,false,0,null,new GdtBannerAdListener(this,flowMediaADView));
            }
        }

        class BaiduBanner extends BaseHolder{

            @BindView(R.id.tv_ad_title)
            TextView tv_ad_title;
            @BindView(R.id.iv_ad_big)
            ImageView iv_ad_big;
            @BindView(R.id.iv_ad_tag)
            ImageView iv_ad_tag;

            public BaiduBanner(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                iv_ad_tag.setImageResource(R.drawable.jk_ad_logo);
            }

            @Override
            void bindData(LiveBean obj) {

            }

            @OnClick(R.id.native_outer_view)
            public void clickItem(View view){

            }
        }
    }
}
