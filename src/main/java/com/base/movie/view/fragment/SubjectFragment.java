/*
 * Shows one card's paged list of subject videos, with ad rows mixed in, under a pull-to-refresh
 * layout and a tappable loading overlay. The first load runs once, when the fragment is both
 * resumed and visible. The overlay retry, refresh and load-more all end in loadPage, which queries
 * SubjectApi on an io thread and delivers the result to a SubjectListObserver on the main thread.
 * The flags requesting, refreshing, loadingMore and noMoreData are shared by those entry points
 * and by the footer row, which reads them for its text. SubjectAdapter maps each SjVideo to a
 * video card, the footer or one of three ad rows.
 */
package com.base.movie.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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

import com.base.movie.AppConfig;
import com.base.movie.R;
import com.base.movie.net.bean.PhAdResult;
import com.base.movie.net.bean.subject.SjList;
import com.base.movie.net.bean.subject.SjVideo;
import com.base.movie.view.activity.AdApi;
import com.base.movie.view.activity.AppPackageUtils;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.StringUtils;
import com.base.movie.view.activity.SubjectApi;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.activity.ZhuanTiDetailActivity;
import com.base.movie.view.widget.XRecycleView;
import com.base.movie.view.widget.YJPercentRelativeLayout;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SubjectFragment extends Fragment implements XRecycleView.LoadMoreListener{
    @BindView(R.id.fg_subject_recycle_view)
    XRecycleView recyclerView;
    @BindView(R.id.fg_subject_pull_refresh_view)
    QMUIPullRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_empty_text)
    TextView mLoadText;
    @BindView(R.id.layout_loading)
    LinearLayout mLoadingView;
    @BindView(R.id.layout_empty_image)
    ImageView mLaodImg;

    /**
     * Created in onViewCreated, so it is null before the view exists; onLoadMore checks for that.
     */
    SubjectAdapter adapter;
    private SubjectApi subjectApi;
    /**
     * onLoadMore takes the next page number from this list's current page, so it must hold a
     * loaded page before load-more can run.
     */
    SjList subjectList;
    /**
     * Read from the "card_id" argument. It is -1 when the bundle lacks that key and stays 0 when
     * there are no arguments at all. loadPage sends nothing while it is negative.
     */
    private int cardId;
    /**
     * Stored in onAttach; AdsHolder loads images through Glide only while it is non-null.
     */
    Context context;
    /**
     * Replaced by each requestAds call; AdsHolder.OnClick reports a click only after it has been
     * set.
     */
    AdApi adsApi;

    /**
     * Codes understood by showState, which also treats 0 as the loading state.
     */
    private final int stateNetworkError = 1;
    private final int stateEmpty = 2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context= context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subjectApi= ServiceFactory.create(SubjectApi.class);
        if(getArguments()!= null) {
            cardId = getArguments().getInt("card_id", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from this root; showState and hideLoading test
        // mLoadingView for null so that they do nothing before this binding.
        View root= inflater.inflate(R.layout.fg_subject_layout, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setRefreshOffsetCalculator(new com.qmuiteam.qmui.widget.pullRefreshLayout.QMUICenterGravityRefreshOffsetCalculator());
        // Pull gestures go to a SubjectRefreshListener constructed with this fragment.
        swipeRefreshLayout.setOnPullListener(new SubjectRefreshListener(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadMoreListener(this);
        adapter= new SubjectAdapter();
        recyclerView.setAdapter(adapter);
        // Shows the loading overlay now; the request itself waits for onResume or
        // setUserVisibleHint.
        showState(0);
    }

    /**
     * Shows the overlay and sets its image and text for state 1 (no network), 2 (empty or failed)
     * or 0 (loading). Any other value only makes the overlay visible.
     */
    final void showState(int state){
        if(mLoadingView != null){
            mLoadingView.setVisibility(View.VISIBLE);
        }else {
            return;
        }
        switch (state){
            case stateNetworkError:
                mLaodImg.setBackgroundResource(R.drawable.img_empty_no_network);
                // The layout params are changed in place, so requestLayout is needed for the 48dp
                // square to take effect.
                mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(getActivity(), 48);
                mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(getActivity(), 48);
                mLaodImg.requestLayout();
                mLoadText.setText("网络链接不可用...");
                break;
            case stateEmpty:
                mLaodImg.setBackgroundResource(R.drawable.img_empty_no_video);
                mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(getActivity(), 48);
                mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(getActivity(), 48);
                mLaodImg.requestLayout();
                mLoadText.setText("数据加载失败,点击重试...");
                break;
            case 0:
                Drawable drawable = mLaodImg.getBackground();
                // The loading animation starts only when the image's background is an
                // AnimationDrawable; any other background is left as it is.
                if (drawable != null && (drawable instanceof AnimationDrawable)) {
                    ((AnimationDrawable)drawable).start();
                }
                mLoadText.setText("数据加载中...");
                break;
        }
    }

    final void hideLoading(){
        if(mLoadingView != null) {
            // INVISIBLE rather than GONE keeps the overlay's space in the layout.
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Guards the first load so that it runs once per fragment instance.
     */
    private boolean loaded= false;

    @Override
    public void onResume() {
        super.onResume();
        // onResume and setUserVisibleHint each check the other's condition, because either can
        // become true last; whichever comes last starts the load.
        if(getUserVisibleHint() && !loaded){
            loaded= true;
            loadInitialData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && isResumed() && !loaded){
            loaded= true;
            loadInitialData();
        }
    }

    private void loadInitialData() {
        // Without a network no request is made and the overlay switches to the network-error
        // state. Because loaded is already true, later resumes do not retry, but a tap on the
        // overlay does.
        if(NetworkUtils2.isNetworkAvailable(getActivity())) {
            loadPage(0);
        }else{
            ToastUtils.showToast(getActivity(),"网络连接不可用");
            showState(stateNetworkError);
        }
    }

    @OnClick(R.id.layout_loading)
    void reLoad(){
        loadInitialData();
    }

    private void loadPage(int page) {
        // Pages hold 8 items. While requesting is true or cardId is negative, the call is dropped
        // without any feedback.
        if(subjectApi != null && cardId >=0 && !requesting) {
            // Set before subscribing, so that a second trigger during the request is ignored.
            requesting = true;
            subjectApi.getSubjectList(getActivity(), cardId, page, 8)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubjectListObserver(this));
        }
    }

    /**
     * refreshing and loadingMore block repeated triggers, noMoreData stops load-more and changes
     * the footer text, and requesting blocks overlapping network calls.
     */
    boolean refreshing= false;
    boolean loadingMore = false;
    boolean noMoreData = false;
    boolean requesting = false;

    public void refresh() {
        if(NetworkUtils2.isNetworkAvailable(getActivity())) {
            if(refreshing) {
                return;
            }
            // Cleared first, so that the footer can offer loading more again after the list is
            // reloaded from page 0.
            noMoreData= false;
            refreshing= true;
            loadPage(0);
        }else{
            ToastUtils.showToast(getActivity(),"网络连接不可用");
            showState(stateNetworkError);
        }

    }

    @Override
    public void onLoadMore() {
        if(NetworkUtils2.isNetworkAvailable(getActivity())) {
            // Returns without feedback while a page is loading or after the end has been reached.
            if(loadingMore ||noMoreData) {
                return;
            }
            loadingMore= true;

            recyclerView.setLoadMore(true);

            if(adapter != null) {
                // The last item is the footer. Notifying it with a payload takes the partial bind
                // path, which only rewrites the footer text (now "加载中...") instead of rebinding
                // the row.
                adapter.notifyItemChanged(adapter.getItemCount() - 1, Integer.valueOf(1));
            }

            // For example, with current page 2 this asks for page 3.
            loadPage(subjectList.getCurrent_page() + 1);
        }else{
            // Unlike refresh, a missing network here leaves the list and the overlay unchanged and
            // only shows a toast.
            ToastUtils.showToast(getActivity(),"网络连接不可用");
        }
    }

    private void requestAds(String pid, int adsFrom, Observer<PhAdResult> observer) {
        // A new AdApi is created for each request and kept in adsApi, where ad clicks pick it up
        // for reporting.
        adsApi= ServiceFactory.create(AdApi.class);
        adsApi.loadAd(pid, adsFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Row for type 107 ads, whose image comes either from a URL cached on the item or from an ad
     * request. Clicks reach the listener set up in its view binding class.
     */
    class AdsHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rec_item_ads_view)
        ImageView mAdsView;
        @BindView(R.id.rec_ads_layout)
        YJPercentRelativeLayout percentRelativeLayout;
        private SjVideo video;
        /**
         * Explicit reference to the enclosing fragment, reachable from anything that holds the
         * holder.
         */
        final SubjectFragment fragment = SubjectFragment.this;

        public AdsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null item leaves the holder's earlier video in place.
         */
        public void bindVideo(SjVideo video) {
            if(video != null) {
                this.video= video;
                if(context != null){
                    // The placeholder goes in first, so a recycled row never shows the previous ad
                    // while the new one loads.
                    Glide.with(context).load(Integer.valueOf(R.drawable.image_ad_placeholder)).crossFade().into(mAdsView);
                }
                // getItemViewType gives type 107 only to sources 0 and 1 with a positive pid, so
                // for rows of this type both checks hold.
                if(video.getAdsFrom() == 0
                        || video.getAdsFrom() == 1) {
                    if(video.getPid() > 0) {
                        if(!TextUtils.isEmpty(video.getAdsImgUrl())) {
                            if(context != null) {
                                Glide.with(context).load(video.getAdsImgUrl())
                                        .placeholder(R.drawable.image_ad_placeholder)
                                        .error(R.drawable.image_ad_placeholder)
                                        .crossFade()
                                        .into(mAdsView);
                            }
                        }else{
                            // With no image URL cached on the item, an ad is requested, and a
                            // SubjectAdObserver built with this holder and the item receives the
                            // result.
                            requestAds(String.valueOf(video.getPid()), video.getAdsFrom(), new SubjectAdObserver(this, video));
                        }
                    }
                }
            }
        }

        @OnClick(R.id.rec_item_ads_view)
        void OnClick(View view){
            if(video == null) {
                return;
            }
            // A click does nothing unless the video has a gp value, an image id above 0 and an
            // ads URL. The ads URL is what gets passed to openOrDownload.
            String gp= video.getAdsGp();
            if(TextUtils.isEmpty(gp)) {
                return;
            }
            int imgId= video.getAdsImgId();
            String adsUrl= video.getAdsUrl();
            if(imgId <= 0 || TextUtils.isEmpty(adsUrl)) {
                return;
            }
            // adsApi exists only after some row has called requestAds, so clicks on ads shown
            // purely from a cached image URL may go unreported.
            if(adsApi != null) {
                adsApi.reportClick(gp, imgId, video.getAdsFrom());
            }
            AppPackageUtils.openOrDownload(adsUrl, video.getAdDownloadUrl());
        }

    }

    /**
     * Row for type 109 ads, wrapping the 64dp white container built in onCreateViewHolder.
     */
    class BaiduAdHolder extends RecyclerView.ViewHolder{

        private RelativeLayout container;
        public BaiduAdHolder(RelativeLayout itemView) {
            super(itemView);
            container= itemView;
        }

        public void bindVideo(SjVideo video) {
            // Emptying the container first keeps a recycled row from showing its earlier content.
            container.removeAllViews();
            if(video == null  || StringUtils.isEmpty(video.getBaiduId())){
            }else{
                String baiduId= video.getBaiduId();
            }
        }
    }

    /**
     * Row for type 108 ads. Each bind builds a new banner view and centres it in the 64dp padded
     * container.
     */
    class GdtBannerHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;

        public GdtBannerHolder(RelativeLayout itemView) {
            super(itemView);
            container= itemView;
        }

        public void bindVideo(SjVideo video) {
            String posID;
            // Removing the old view first means a rebind replaces the banner instead of stacking a
            // second one.
            container.removeAllViews();
            // A missing gdt id falls back to a fixed position id string, so a banner is still
            // requested.
            if(video == null || StringUtils.isEmpty(video.getGdtId())) {
                posID= "GDT_POS_ID_PLACEHOLDER";
            }else{
                posID= video.getGdtId();
            }
            BannerView bv = new BannerView(getActivity(), ADSize.BANNER, AppConfig.version, posID);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            bv.setLayoutParams(layoutParams);
            container.addView(bv);
            // The refresh interval of 10 is set before loadAD starts the request.
            bv.setRefresh(10);
            bv.loadAD();
        }
    }

    /**
     * Holds the rows and decides each row's view type from its SjVideo. After the first page, the
     * list ends with a footer item.
     */
    class SubjectAdapter extends RecyclerView.Adapter {

        /**
         * After a page-1 load, the last element is the footer item, which addVideos keeps at the
         * end.
         */
        private List<SjVideo> videos= new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            RecyclerView.ViewHolder holder= null;
            RecyclerView.LayoutParams layoutParams;
            // Types 0 and 1 inflate the video card and footer layouts; the ad types 107, 108 and
            // 109 are nested under default.
            switch(viewType) {
                case 0:
                    view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_item_subject_layout, parent, false);
                    holder= new VideoHolder(view);
                    break;
                case 1:
                    view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_rec_item_video_more,parent, false);
                    holder= new MoreHolder(view);
                    break;
                default:
                    switch (viewType){
                        case 107:
                            // Inflated with a null parent, so the XML root's layout_ attributes
                            // are not applied and RecyclerView gives the row default layout
                            // params.
                            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_rec_item_ads, null);
                            holder= new AdsHolder(view);
                            break;
                        case 108:
                            // Built in code: a white row 64dp tall with 8dp start and end padding.
                            // The type 109 row below is the same without the padding.
                            RelativeLayout container= new RelativeLayout(getActivity());
                            layoutParams= new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                    DeviceUtils.dp2px(getContext(), 64));
                            container.setLayoutParams(layoutParams);
                            container.setBackgroundColor(Color.WHITE);
                            int padding8= DeviceUtils.dp2px(getActivity(),8f);
                            ViewCompat.setPaddingRelative(container, padding8, 0, padding8, 0);
                            holder= new GdtBannerHolder(container);
                            break;
                        case 109:
                            container= new RelativeLayout(getActivity());
                            layoutParams= new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DeviceUtils.dp2px(getContext(), 64));
                            container.setLayoutParams(layoutParams);
                            container.setBackgroundColor(Color.WHITE);
                            holder= new BaiduAdHolder(container);
                            break;
                        default:
                    }
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Video rows bind their item. The chain below covers the footer, which only refreshes
            // its text, and the three ad rows.
            if(holder instanceof VideoHolder){
                ((VideoHolder)holder).bindVideo(videos.get(position));
            }
            if (holder instanceof MoreHolder){
                ((MoreHolder) holder).updateFooter();
            } else if(holder instanceof AdsHolder){
                ((AdsHolder) holder).bindVideo(videos.get(position));
            }else if (holder instanceof GdtBannerHolder){
                ((GdtBannerHolder) holder).bindVideo(videos.get(position));
            }else if (holder instanceof BaiduAdHolder){
                ((BaiduAdHolder) holder).bindVideo(videos.get(position));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            // A non-empty payload, such as the 1 sent by onLoadMore, only rewrites the footer and
            // leaves other rows untouched. With no payload, the call goes through super to the
            // full bind above.
            if(payloads != null && payloads.size() != 0) {
                if (holder instanceof MoreHolder) {
                    ((MoreHolder) holder).updateFooter();
                }
            }else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        @Override
        public int getItemViewType(int position) {
            SjVideo video;
            // Positions outside the list and null items fall back to the default type 0, the video
            // card type.
            if(videos.size() > position){
                video= videos.get(position);
            }else{
                return super.getItemViewType(position);
            }
            if (video!= null) {
                // Type 107 items are split by source. Sources 0 or 1 with a positive pid keep 107,
                // sources 0 or 1 without a pid and source 3 get 109, and any other source gets
                // 108. For example, source 1 with pid 0 gives 109 and source 2 gives 108.
                if(video.getType() == 107) {
                    switch (video.getAdsFrom()) {
                        case 1:
                        case 0:
                            if(video.getPid() > 0) {
                                return 107;
                            }
                            // without a pid the slot falls through to the Baidu holder
                        case 3:
                            return 109;
                        default:
                            return 108;
                    }
                }else{
                    // Other item types are used as the view type directly, so only 0, 1 and the ad
                    // codes have a matching holder.
                    return video.getType();
                }
            } else {
                return super.getItemViewType(position);
            }
        }

        public void addVideos(List<SjVideo> list, int page) {
            // Page 1 replaces the whole list and appends a footer; any other page is inserted just
            // before the footer, so the footer stays last. For example, 8 items plus the footer
            // give size 9, page 2's 8 items go in at index 8, and the footer moves to index 16. A
            // later page arriving before any page 1 would insert at index -1 on an empty list and
            // throw.
            if(page == 1) {
                videos.clear();
                videos.addAll(list);
                videos.add(new SjVideo(1));  //增加上拉下拉的图
            }else{
                videos.addAll(videos.size()-1, list);
            }
            // The whole list is redrawn, footer included, so its text picks up the current flags.
            notifyDataSetChanged();
        }

        /**
         * Footer row: the whole item is clickable, and its text follows the fragment's load flags.
         */
        class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            @BindView(R.id.fg_home_item_more_text)
            TextView mMore;

            public MoreHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            /**
             * Text priority is noMoreData, then loadingMore, then the idle prompt; a missing
             * network overrides all three.
             */
            public void updateFooter() {

                if (noMoreData) { //上拉到头后，显示
                    mMore.setText("没有更多数据");
                } else {        //一直下滑没上拉下来，显示加载更多
                    if (loadingMore) {
                        mMore.setText("加载中...");
                    } else {
                        mMore.setText("点击加载更多");
                    }
                }

                if (mMore == null) {
                    return;
                }

                if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
                    mMore.setText("网络不可用");
                }

                // The footer is hidden at position 0, meaning the list holds no data items, and
                // also when the holder has no position (-1).
                if (getAdapterPosition() > 0) {
                    mMore.setVisibility(View.VISIBLE);
                } else {
                    mMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                // Each refusal shows a toast. onLoadMore runs only when the network is up, no load
                // is running and more data remains, and it checks the same flags again.
                if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
                    ToastUtils.showToast(getActivity(), "网络错误");
                    mMore.setText("网络不可用");
                    return;
                }

                if (loadingMore) {
                    ToastUtils.showToast(getActivity(), "正在加载");
                    return;
                }

                if (noMoreData) {
                    ToastUtils.showToast(getActivity(), "数据已全部加载");
                    return;
                }
                onLoadMore();
            }
        }

        /**
         * Row for type 0 items, showing a cover image and a title.
         */
        class VideoHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.fg_subject_item_view)
            ImageView imageView;
            @BindView(R.id.fg_subject_item_text)
            TextView textView;
            SjVideo video;

            public VideoHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // The listener reads the video field at click time, so a recycled row opens the
                // item it is currently bound to, passed as the "video" extra to
                // ZhuanTiDetailActivity.
                itemView.setOnClickListener(v -> {
                    Intent intent= new Intent(getActivity(), ZhuanTiDetailActivity.class);
                    intent.putExtra("video", video);
                    getActivity().startActivity(intent);
                });
            }

            public void bindVideo(SjVideo video) {
                this.video= video;
                // A null item leaves the previous image and title on screen.
                if(video != null) {
                    // dontAnimate stops Glide's fade, so recycled rows swap images at once.
                    Glide.with(getActivity()).load(video.getImg_url()).dontAnimate().into(imageView);
                    textView.setText(video.getTitle());
                }
            }
        }

    }
}
