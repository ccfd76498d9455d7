/*
 * Shows one ranked video channel as a paged list, optionally narrowed by a row of filter chips and
 * mixed with ad rows. initView reads the card and its position from the arguments, sets up
 * refresh, filters and the list, picks the ad config whose location matches the card position and
 * starts the first load. loadData records the page and filter, marks the fragment as loading and
 * hands the RankApi response to VideoSortObserver, while VideoAdapter's setData and appendData
 * take a fresh first page or a further page. A footer row at the end of the list asks for the next
 * page when it is bound or tapped, guarded by the loading and noMoreData flags. Filter taps, the
 * loading view and pull-to-refresh all restart loading through loadData.
 */
package com.base.movie.view.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.db.bean.VideoInfo;
import com.base.movie.net.bean.WebCardInfo;
import com.base.movie.view.activity.AdApi;
import com.base.movie.view.activity.AppPackageUtils;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.Logger;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.RankApi;
import com.base.movie.view.activity.ResourceUtils;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.StringUtils;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.activity.VideoDetailActivity;
import com.bumptech.glide.Glide;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
 * 视频频道Page
 */
public class VideoSortFragment extends BaseFragment {
    private static Logger LOG = new Logger(VideoSortFragment.class);
    private WebCardInfo cardInfo;

    private RankApi videoService;
    private FilterAdapter filterAdapter;
    /**
     * Zero-based page last requested; loadNextPage advances it by one and setData resets it to 0.
     */
    private int currentPage = 0;
    /**
     * Filter id sent with every request and compared by FilterHolder to highlight the selected
     * chip; stays 0 when the card has no filters.
     */
    private int currentFilterId = 0;
    /**
     * Adapter position of the footer that last triggered an automatic page load, so rebinding the
     * same footer does not request again; -1 means none yet.
     */
    private int lastClickPosition = -1;
    /**
     * Becomes true once a page comes back with fewer than 15 items; it stops further page loads
     * and changes the footer text.
     */
    boolean noMoreData = false;
    boolean loadMoreRequested = false;
    /**
     * Set by loadData for the request in flight; refresh, the footer and loadNextPage check it so
     * two requests do not overlap.
     */
    boolean loading = false;

    /**
     * Card position from the arguments, -1 when absent; only a value of 0 or more lets an ad
     * config be chosen.
     */
    private int cardPosition = -1;

    /**
     * The card goes into the arguments Bundle rather than into fields, so initView can read it
     * back after the system recreates the fragment.
     */
    public static VideoSortFragment newInstance(WebCardInfo cardInfo, int cardPosition) {
        Bundle args = new Bundle();
        args.putSerializable("CARD_INFO", cardInfo);
        args.putInt("CARD_POSITION", cardPosition);
        VideoSortFragment fragment = new VideoSortFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.llt_loading)
    View mLLLoading;
    @BindView(R.id.llt_top)
    View mLLTop;
    @BindView(R.id.rcv_filters)
    RecyclerView mRcvFilters;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading_name)
    TextView mIvLoadingName;

    AnimationDrawable loadingAnimation;
    VideoAdapter videoAdapter;

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            cardInfo = (WebCardInfo) args.getSerializable("CARD_INFO");
            cardPosition = args.getInt("CARD_POSITION", -1);
        }

        // The animation starts before the card check, so the loading view is animated even when it
        // only shows the data error text.
        loadingAnimation = (AnimationDrawable) mIvLoading.getBackground();
        loadingAnimation.start();

        // Without a card nothing else is set up, not even videoService; clickRefresh checks the
        // same condition so it never calls loadData in this state.
        if (cardInfo == null) {
            mIvLoadingName.setText(getString(R.string.data_error_pop));
            return;
        }
        videoService = ServiceFactory.create(RankApi.class);

        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtils.getColor(appContext, R.color.colorAccent));
        // A pull while a request is running only hides the spinner; otherwise it reloads page 0 of
        // the current filter.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (!loading) {
                loadData(0, currentFilterId);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        int[] filterIds = cardInfo.getFilterIds();
        if (filterIds != null && filterIds.length > 0) {
            mLLTop.setVisibility(View.VISIBLE);
            // The first filter is selected by default, so the first request already uses it.
            currentFilterId = filterIds[0];
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mRcvFilters.setHasFixedSize(true);
            mRcvFilters.setLayoutManager(linearLayoutManager);
            filterAdapter = new FilterAdapter(cardInfo.getFilterKeys(), cardInfo.getFilterIds());
            mRcvFilters.setAdapter(filterAdapter);
        } else {
            mLLTop.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        videoAdapter = new VideoAdapter();

        // Takes the first sort-page ad whose location equals this card's position; it must be
        // chosen before loadData so insertAds sees it on the first page.
        if (cardPosition >= 0) {
            ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
            if (controlInfo != null) {
                List<AdsInfo> ads = controlInfo.getSortPage();
                if (ads != null && ads.size() > 0) {
                    for (AdsInfo adsInfo : ads) {
                        if (adsInfo.getLocation() == cardPosition) {
                            this.adsInfo = adsInfo;
                            break;
                        }
                    }
                }
            }
        }
        loadData(0, currentFilterId);
    }

    /**
     * Created in AdsHolder.bind when an ad has to be fetched, and used by handleAdsClick to report
     * clicks.
     */
    AdApi adsService;
    private AdsInfo adsInfo;

    /**
     * List adapter over VideoInfo rows plus one trailing footer; each row's view type comes from
     * its item.
     */
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<VideoInfo> items = new ArrayList<>();

        public void setData(List<VideoInfo> items) {
            if (items != null) {
                // The size is checked before insertAds adds rows, so a full page of 15 videos
                // still counts as full.
                noMoreData = items.size() < 15;
                // Resetting lastClickPosition lets the footer of the new list trigger the next
                // page again.
                lastClickPosition = -1;
                currentPage = 0;
                insertAds(items);
                this.items = items;
            }
        }

        public void appendData(List<VideoInfo> items) {
            if (items != null) {
                noMoreData = items.size() < 15;
                insertAds(items);
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        /**
         * Inserts the same ad item after every third video, up to five times; each insert grows
         * the list, so each later index already counts the ads placed before it. A page of 15
         * videos grows to 20 rows with ads at 3, 7, 11, 15 and 19; a page of 3 gets one ad
         * appended at index 3.
         */
        private void insertAds(List<VideoInfo> items) {
            if (adsInfo != null) {
                VideoInfo ads = new VideoInfo();
                // The ad source picks the row type: 0 or 1 give the image ad row, 3 an empty row,
                // anything else the banner row.
                switch (adsInfo.getFrom()) {
                    case 0:
                    case 1:
                        ads.setViewType(1);
                        break;

                    case 3:
                        ads.setViewType(3);
                        break;

                    default:
                        ads.setViewType(2);
                        break;
                }
                ads.setpId(adsInfo.getPid());
                if (items.size() >= 3) {
                    items.add(3, ads);
                    if (items.size() >= 7) {
                        items.add(7, ads);
                        if (items.size() >= 11) {
                            items.add(11, ads);
                            if (items.size() >= 15) {
                                items.add(15, ads);
                                if (items.size() >= 19) {
                                    items.add(19, ads);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Builds the row for each view type: 0 video, 1 image ad, 2 banner, 3 empty
            // placeholder, and any other type, including the footer's -1, the load-more footer.
            switch (viewType) {
                case 0:
                    return new VideoViewHolder(layoutInflater.inflate(R.layout.item_sort_video,
                            parent, false));

                case 1:
                    return new AdsHolder(layoutInflater.inflate(R.layout.item_discover_banner,
                            parent, false));

                case 2:
                    // The banner row is built in code: a full-width 64dp container with 8dp side
                    // padding and the banner centred in it.
                    RelativeLayout container = new RelativeLayout(getActivity());
                    container.setLayoutParams(new RecyclerView.LayoutParams(-1, DeviceUtils.dp2px(getContext(),64f)));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The ad id from the config is used when it is non-empty, otherwise this
                    // default.
                    String adsId = "GDT_POS_ID_PLACEHOLDER";
                    if (adsInfo != null && !StringUtils.isEmpty(adsInfo.getGdtID())) {
                        adsId = adsInfo.getGdtID();
                    }
                    BannerView bannerView = new BannerView(getActivity(), ADSize.BANNER, AppConfig.version, adsId);
                    container.setBackgroundColor(0xffffffff);
                    // This id is what GDTBanner's binding looks up, so it must match gdt_banner.
                    bannerView.setId(R.id.gdt_banner);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    bannerView.setLayoutParams(layoutParams);
                    int padding = DeviceUtils.dp2px(getActivity(),8f);
                    ViewCompat.setPaddingRelative(container, padding, 0, padding,0);
                    container.addView(bannerView);
                    return new GDTBanner(container);

                case 3:
                    if (adsInfo != null && !StringUtils.isEmpty(adsInfo.getBaiduID())) {
                        adsInfo.getBaiduID();
                    }
                    // The empty row keeps the same 64dp height as the banner row.
                    RelativeLayout container3 = new RelativeLayout(getActivity());
                    container3.setLayoutParams(new RecyclerView.LayoutParams(-1, DeviceUtils.dp2px(getContext(),64f)));
                    return new EmptyHolder(container3);

                default:
                    return new LoadMoreHolder(layoutInflater.inflate(R.layout.item_more_layout,
                            parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding the footer is how the list loads more on its own: the first bind at a new
            // footer position asks for the next page, and loadNextPage ignores the call while
            // loading or once no more data is left.
            if (holder instanceof LoadMoreHolder) {
                if (lastClickPosition != position) {
                    lastClickPosition = position;
                    loadNextPage();
                }
                ((LoadMoreHolder) holder).updateState();

            } else if (holder instanceof AdsHolder) {
                ((AdsHolder) holder).bind(getItem(position));

            } else if (holder instanceof VideoViewHolder) {
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                // The first three rows get the top-three rank badges and later rows the generic
                // one; positions here count ad rows too.
                switch (position) {
                    case 0:
                        videoHolder.tvRank.setBackgroundResource(R.drawable.rank_icon_1);
                        break;
                    case 1:
                        videoHolder.tvRank.setBackgroundResource(R.drawable.rank_icon_2);
                        break;
                    case 2:
                        videoHolder.tvRank.setBackgroundResource(R.drawable.rank_icon_3);
                        break;
                    default:
                        videoHolder.tvRank.setBackgroundResource(R.drawable.rank_icon_more);
                        break;
                }
                videoHolder.bind(getItem(position));
                // With ads, every fourth row is an ad, so rank/4 ads come before this row and are
                // subtracted. Position 8 gives 9 - 9/4 = 7: the videos at 0–2 and 4–6 come first,
                // then this one.
                int rank = position + 1;
                if(adsInfo!=null){
                    rank = rank - rank/4;
                }
                videoHolder.tvRank.setText(""+ rank);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The footer lies past the end of items, so getItem returns null and it gets type -1.
            if (getItem(position) != null) {
                return getItem(position).getViewType();
            }
            return -1;
        }

        @Override
        public int getItemCount() {
            // One extra slot for the load-more footer, so an empty list still shows one row, at
            // position 0.
            return items.size() + 1;
        }

        public VideoInfo getItem(int position) {
            return items.size() > position ? items.get(position) : null;
        }

        /**
         * Removes the row at position. The load-more footer has no item, so for it the rows are
         * only redrawn and the footer shows its new state.
         */
        public void removeAt(int position) {
            if (position < items.size()) {
                items.remove(position);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Tapping the loading view retries the last requested page with the current filter.
     */
    @OnClick(R.id.llt_loading)
    public void clickRefresh(View view) {
        if (cardInfo == null) {
            return;
        }
        loadData(currentPage, currentFilterId);
    }

    /**
     * Reports the click through adsService before opening the app or its download.
     */
    private void handleAdsClick(String adUrl, String gp, String downloadUrl, int id, int from) {
        adsService.reportClick(gp, id, from);
        AppPackageUtils.openOrDownload(adUrl, downloadUrl);
    }

    private void loadData(int page, int filterId) {
        loading = true;
        currentFilterId = filterId;
        currentPage = page;
        mIvLoadingName.setText(getString(R.string.per_load_data));
        // Results arrive on the main thread at VideoSortObserver, and AutoDispose ends the
        // subscription with the fragment's lifecycle so no result is delivered after that point.
        videoService.getRankVideos(cardInfo.getWcId(), page, filterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new VideoSortObserver(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_sort_video;
    }

    /**
     * loadMoreRequested is set for this request, and currentPage is advanced before loadData so
     * clickRefresh retries this same page if it has to.
     */
    private void loadNextPage() {
        if (!loading && !noMoreData) {
            loadMoreRequested = true;
            this.currentPage += 1;
            loadData(this.currentPage, currentFilterId);
        }
    }

    /**
     * Footer row that shows the paging state and loads the next page when tapped.
     */
    class LoadMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView moreText;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            moreText = itemView.findViewById(R.id.item_more_text);
            itemView.setOnClickListener(this);
        }

        public void updateState() {
            // The text is hidden unless getAdapterPosition() returns more than zero.
            if (getAdapterPosition() > 0) {
                moreText.setVisibility(View.VISIBLE);
                // No network wins over the other states, then no more data, then a running
                // request.
                if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
                    moreText.setText("网络不可用");
                } else if (noMoreData) {
                    moreText.setText(getString(R.string.no_more_data));
                } else if (loading) {
                    moreText.setText("加载中...");
                } else {
                    moreText.setText("点击加载更多");
                }
            } else {
                moreText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Checks run in order: no network, a request already running, then no more data; only
            // when all pass does a tap load the next page.
            if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
                ToastUtils.showToast(getActivity(), "网络错误");
                moreText.setText("网络不可用");
                return;
            }
            if(loading){
                moreText.setText("正在加载");
                ToastUtils.showToast(getActivity(), "正在加载");
                return;
            }
            if (noMoreData) {
                ToastUtils.showToast(getActivity(), "数据已全部加载");
                return;
            }
            loadNextPage();
        }
    }

    /**
     * One chip per filter key, paired by index with filterIds; binding skips an index that either
     * array lacks.
     */
    public class FilterAdapter extends RecyclerView.Adapter<FilterHolder> {
        String[] filterKeys;
        int[] filterIds;

        @Override
        public void onBindViewHolder(FilterHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public FilterAdapter(String[] filterKeys, int[] filterIds) {
            this.filterKeys = filterKeys;
            this.filterIds = filterIds;
        }

        public FilterHolder createHolder(ViewGroup parent, int viewType) {
            return new FilterHolder(layoutInflater.inflate(R.layout.item_filter, parent, false));
        }

        public void bindHolder(FilterHolder holder, int position) {
            if (filterKeys != null && filterKeys.length > position && filterIds != null && filterIds.length > position) {
                holder.bind(filterKeys[position], filterIds[position]);
            }
        }

        @Override
        public int getItemCount() {
            return filterKeys.length;
        }
    }

    public class FilterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        String filterName;
        int filterId;
        View bgView;
        TextView filterText;

        public FilterHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            bgView = itemView.findViewById(R.id.rl_bg);
            filterText = itemView.findViewById(R.id.tv_filter);
        }

        /**
         * An empty key leaves the holder unchanged; otherwise the chip is highlighted when its id
         * equals currentFilterId.
         */
        public void bind(String filterKey, int filterId) {
            if (StringUtils.isEmpty(filterKey)) {
                return;
            }
            this.filterName = filterKey;
            this.filterId = filterId;
            filterText.setText(filterKey);
            if (currentFilterId == filterId) {
                bgView.setVisibility(View.VISIBLE);
                filterText.setTextColor(ResourceUtils.getColor(appContext, R.color.colorAccent));
            } else {
                bgView.setVisibility(View.GONE);
                filterText.setTextColor(ResourceUtils.getColor(appContext, R.color.color_66));
            }
        }

        @Override
        public void onClick(View v) {
            // Tapping the selected chip does nothing. Otherwise the chips are redrawn, the list is
            // hidden behind the loading view and page 0 of the new filter is requested; the redraw
            // runs on a later layout pass, after loadData has set currentFilterId, so the
            // highlight moves to the tapped chip.
            if (currentFilterId != filterId) {
                filterAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
                mLLLoading.setVisibility(View.VISIBLE);
                loadingAnimation.start();
                loadData(0, filterId);
            }
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_clarity)
        TextView tvClarity;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_country)
        TextView tvCountry;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_view_num)
        TextView tvViewNum;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.iv_trend)
        ImageView ivTrend;

        VideoInfo videoInfo;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(VideoInfo videoInfo) {
            if (videoInfo == null) {
                return;
            }
            this.videoInfo = videoInfo;
            // The placeholder shows while the poster loads and stays if loading fails.
            Glide.with(appContext).load(videoInfo.getPic()).
                    dontAnimate().crossFade().
                    placeholder(R.drawable.image_placeholder).
                    error(R.drawable.image_placeholder).
                    into(ivVideo);

            // Trend 1 shows the up arrow, 2 the down arrow, and any other value the flat one.
            switch (videoInfo.getTrend()) {
                case 1:
                    ivTrend.setImageResource(R.drawable.rank_icon_up);
                    break;
                case 2:
                    ivTrend.setImageResource(R.drawable.rank_icon_down);
                    break;
                default:
                    ivTrend.setImageResource(R.drawable.rank_icon_hor);
                    break;
            }
            tvViewNum.setText("" + videoInfo.getViewNum());
            tvCountry.setText(videoInfo.getCountry());
            tvYear.setText(videoInfo.getYear());
            tvType.setText(videoInfo.getType());
            tvAuthor.setText(videoInfo.getActor());
            tvTitle.setText(videoInfo.getTitle());
            tvGrade.setText(videoInfo.getGrade());
            tvClarity.setText(videoInfo.getClarity());
        }

        @OnClick(R.id.rl_item)
        public void goWebPage(View view) {
            // videoInfo stays null until bind has run with an item; the id and index go to the
            // detail screen as strings.
            if (videoInfo != null) {
                Intent intent = new Intent(appContext, VideoDetailActivity.class);
                intent.putExtra("id", "" + videoInfo.getId());
                intent.putExtra("index", "" + videoInfo.getIndex());
                startActivity(intent);
            }
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    class GDTBanner extends RecyclerView.ViewHolder {
        @BindView(R.id.gdt_banner)
        BannerView bannerView;

        public GDTBanner(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets the banner's auto-refresh interval to 10 before its first ad is requested.
            bannerView.setRefresh(10);
            bannerView.loadAD();
        }
    }

    class AdsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rec_item_ads_view)
        ImageView mAdsView;
        VideoInfo adsInfo;
        final VideoSortFragment fragment = VideoSortFragment.this;

        public AdsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the placeholder at once, then for ad sources 0 or 1 with a positive id either
         * loads the ad's image URL or, when there is none, fetches the ad through AdApi and lets
         * AdLoadObserver fill this holder.
         */
        public void bind(VideoInfo ads) {
            if (ads != null) {
                this.adsInfo = ads;
                Glide.with(getActivity()).
                        load(R.drawable.image_ad_placeholder).crossFade().
                        into(mAdsView);
                if ((ads.getFrom() == 0 || ads.getFrom() == 1) && ads.getpId() > 0) {
                    if (!TextUtils.isEmpty(ads.getAdsImgUrl())) {
                        Glide.with(getActivity()).load(ads.getAdsImgUrl()).
                                placeholder(R.drawable.image_ad_placeholder).
                                error(R.drawable.image_ad_placeholder).
                                crossFade().
                                into(mAdsView);
                    } else {
                        adsService = ServiceFactory.create(AdApi.class);
                        adsService.loadAd("" + ads.getpId(), ads.getFrom())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AdLoadObserver(AdsHolder.this, ads));
                    }
                }
            }
        }

        @OnClick(R.id.rec_item_ads_view)
        public void OnClick(View view) {
            // A tap counts only when the ad has a non-empty gp, a positive image id and a
            // non-empty URL; any other ad ignores it.
            if (adsInfo == null) {
                return;
            }

            String gp = adsInfo.getAdsGp();
            if(!TextUtils.isEmpty(gp)){
                int id = adsInfo.getAdsImgId();
                String adUrl = adsInfo.getAdsUrl();
                int from = adsInfo.getFrom();
                if (id > 0 && !TextUtils.isEmpty(adUrl)) {
                    handleAdsClick(adUrl, gp, adsInfo.getDownloadUrl(), id, from);
                }
            }
        }
    }
}
