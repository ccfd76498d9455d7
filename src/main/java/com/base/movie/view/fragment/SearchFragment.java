/*
 * Shows search results for a keyword in a vertical list, with an ad row first and a "more" row
 * last. The keyword comes from the fragment arguments or from setKeyword, and search fires a
 * request through SearchApi with a 500 ms throttle. SearchResultObserver receives the results on
 * the main thread. The inner VideoAdapter turns a result list into rows by view type: ad row,
 * video row or "more" row. Binding the ad row calls back into bindSearchAds, which shows either an
 * image ad from the app's king-card list or a flow ad built from control info. The single live
 * FlowMediaADView is shared across ad binds and destroyed in onDestroy.
 */
package com.base.movie.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.R;
import com.base.movie.manager.EventReporter;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.AdsTencentKingCardInfo;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.net.bean.search.SVideo;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.DividerItemDecoration;
import com.base.movie.view.activity.MainActivity;
import com.base.movie.view.activity.SearchApi;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.VideoDetailActivity;
import com.base.movie.view.activity.WebActivity;
import com.base.movie.view.widget.FlowMediaADView;
import com.base.movie.view.widget.RecImageView;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class SearchFragment extends Fragment {
    /**
     * Created in onViewCreated. It is package-private, so code outside this class can pass it
     * result data.
     */
    VideoAdapter adapter;
    /**
     * Empty or null means no search is run, either on view creation or in reSearch.
     */
    private String keyword;
    private SearchApi searchService;
    /**
     * Built in onCreateView and configured in onViewCreated, so that order of lifecycle calls is
     * required.
     */
    private RecyclerView resultList;
    /**
     * Starts invisible. It is package-private, and nothing in this class makes it visible.
     */
    TextView emptyView;
    /**
     * Time of the last search call in milliseconds, including calls that were ignored. It starts
     * at 0, so the first search always runs.
     */
    long lastSearchTime;
    /**
     * Kept between ad binds. If the king-card list is null, empty or holds only null entries, it
     * keeps the value set by the previous bind.
     */
    private boolean hasSearchAds;
    /**
     * Only the most recently created flow ad view; an earlier one is destroyed before it is
     * replaced.
     */
    FlowMediaADView adView;
    private AdsInfo searchAds;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Null when the arguments carry no "key" entry.
            keyword = getArguments().getString("key");
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The empty-result text is added after the list, so the FrameLayout draws it on top of the
        // list, filling the whole area.
        FrameLayout layout = new FrameLayout(container.getContext());
        resultList = new RecyclerView(container.getContext());
        resultList.setBackgroundColor(Color.WHITE);
        emptyView = new TextView(container.getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(16);
        emptyView.setTextColor(getResources().getColor(R.color.colorAccent));
        emptyView.setText("没有搜索到影片？快去求片");
        emptyView.setVisibility(View.INVISIBLE);
        // Tapping the empty-result text opens the same user-feedback web page as the "more" row.
        emptyView.setOnClickListener((View v) -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", HostConfig.userbackPageUrl);
            startActivity(intent);
        });


        layout.addView(resultList);
        layout.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        adapter = new VideoAdapter();
        // The 1 passed here selects the divider orientation used by DividerItemDecoration, whose
        // code lives elsewhere.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(view.getContext(), 1);
        itemDecoration.setDivider(getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp));
        resultList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        resultList.setItemAnimator(new DefaultItemAnimator());
        resultList.addItemDecoration(itemDecoration);
        resultList.setAdapter(adapter);

        if (!TextUtils.isEmpty(keyword)) {
            // Only the keyword from the arguments or an earlier setKeyword triggers a search here;
            // otherwise the list stays empty.
            search(keyword);
        }
    }

    private void search(String keyword) {
        // The service is fetched again on every call, before the throttle check.
        searchService = ServiceFactory.getService(SearchApi.class);

        // Ignore calls made within 500 ms of the previous one.
        if (System.currentTimeMillis() - lastSearchTime < 500) {
            // An ignored call still moves the timestamp forward, so a steady stream of calls keeps
            // being ignored. For example, with calls at 0, 400 and 800 ms after a search, the 400
            // call is ignored and stores 400, and the 800 call sees 800 − 400 = 400 < 500 and is
            // ignored too.
            lastSearchTime = System.currentTimeMillis();
            return;
        }
        lastSearchTime = System.currentTimeMillis();


        // The request start time goes to the observer.
        long time = System.currentTimeMillis();

        // The request runs on the IO scheduler and delivers results on the main thread.
        // AutoDispose ties the subscription to this fragment's lifecycle, so results are not
        // delivered after the lifecycle scope ends.
        searchService.searchResults(getContext(), keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new SearchResultObserver(this, time));

    }

    /**
     * Only stores the keyword; reSearch or a new view creation must follow for a request to run.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    /**
     * Re-runs the current keyword, subject to the same 500 ms throttle as any other search call.
     */
    public void reSearch() {
        if (!TextUtils.isEmpty(keyword)) {
            search(keyword);
        }
    }

    /**
     * 展示搜索页信息流广告
     */
    final void showFlowAd(AdsInfo adsInfo, VideoAdapter.AdsHolder holder) {
        // Any ad content left in a recycled ad row is removed before the new ad view is created.
        if (holder.mSearchResultAds.getChildCount() > 0) {
            holder.mSearchResultAds.removeAllViews();
        }
        // An earlier ad view is destroyed first. Only the most recently created ad view is kept,
        // and only that one is destroyed in onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        // A new ad view is created for every bind of an ad row, even when the same AdsInfo is
        // shown again.
        adView = new FlowMediaADView(getContext());
        // The callback receives this fragment, the row holder and the ad info, so that it can
        // place the loaded ad into the row.
        adView.loadAd(getActivity(), adsInfo, -1, -2, 1, false, 0,
                null, new SearchAdCallback(SearchFragment.this, holder, adsInfo));
    }


    /**
     * 加载广告
     */
    private void bindSearchAds(VideoAdapter.AdsHolder holder) {
        // Read before the king-card check but only used when no king-card ad matches.
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();

        List<AdsTencentKingCardInfo> tencentKingCardInfos = AppContext.getInstance().getAdsTencentKingCardInfos();
        if (tencentKingCardInfos != null && tencentKingCardInfos.size() > 0) {
            // Scanning stops at the first entry named "search_result_page". A non-null entry with
            // another name sets the flag to false, so the flag reflects the last non-null entry
            // checked when nothing matches.
            for (int i = 0; i < tencentKingCardInfos.size(); i++) {
                AdsTencentKingCardInfo kingCardInfo = tencentKingCardInfos.get(i);
                if (kingCardInfo != null) {
                    if ("search_result_page".equals(kingCardInfo.getName())) {
                        hasSearchAds = true;
                        break;
                    } else {
                        hasSearchAds = false;
                    }
                }
            }
        }

        if (hasSearchAds) {
            holder.mSearchResultAds.removeAllViews();
            // The list is read again from AppContext instead of reusing the one just scanned.
            tencentKingCardInfos = AppContext.getInstance().getAdsTencentKingCardInfos();
            if (tencentKingCardInfos != null) {
                for (int i = 0; i < tencentKingCardInfos.size(); i++) {
                    AdsTencentKingCardInfo kingCardInfo = tencentKingCardInfos.get(i);
                    if (kingCardInfo != null) {
                        // Every matching entry adds its own image to the row. Each one also
                        // replaces the row's click listener, so a tap opens the URL of the last
                        // matching entry.
                        if ("search_result_page".equals(kingCardInfo.getName())) {
                            holder.mSearchResultAds.setVisibility(View.VISIBLE);
                            ImageView iv = new ImageView(getContext());
                            // The width is MainActivity.density truncated to an int, and the
                            // height is 80 dp converted to pixels.
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) MainActivity.density, DeviceUtils.dp2px(getContext(), 80.0F));
                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            iv.setLayoutParams(lp);
                            Glide.with(getContext()).load(kingCardInfo.getImage()).into(iv);
                            holder.mSearchResultAds.addView(iv);
                            // kingCardInfo is captured per loop pass, so the listener keeps the
                            // URL of the entry that set it.
                            holder.mSearchResultAds.setOnClickListener(view -> {
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("url", kingCardInfo.getUrl());
                                startActivity(intent);
                            });
                        }
                    }

                }
            }
        } else {
            if (controlInfo != null) {
                // The search ad is stored in the field as well as passed on, so it survives after
                // this call.
                searchAds = controlInfo.getSearch_ads();

                if (searchAds != null) {
                    showFlowAd(searchAds, holder);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the last flow ad view is destroyed here, because showFlowAd already destroyed any
        // earlier one.
        if (adView != null) {
            adView.destroy();
        }
    }


    class VideoAdapter extends RecyclerView.Adapter {
        /**
         * Holds the search results plus the two synthetic rows added by setData; it is never null
         * after construction.
         */
        private List<SVideo> videos;

        public VideoAdapter() {
            videos = new ArrayList<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder;
            switch (viewType) {
                // View type numbers come from getItemViewType: 1 is the ad row, 3 is the "more"
                // row, and everything else, including 2, is a video row.
                case 1:
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_model_ads, parent, false);
                    viewHolder = new AdsHolder(v);
                    break;
                case 3:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_more, parent, false);
                    viewHolder = new MoreHolder(v);
                    break;
                default:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_video, parent, false);
                    viewHolder = new VideoHolder(v);
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Ad and "more" rows occupy positions in the same list, so video rows read their own
            // position directly.
            if (holder instanceof VideoHolder) {
                ((VideoHolder) holder).bind(videos.get(position));
            }
            // The ad row has no data item and re-runs the whole ad selection each time it is
            // bound.
            if (holder instanceof AdsHolder) {
                ((AdsHolder) holder).bindAds();
            }
        }

        @Override
        public int getItemCount() {
            return videos == null ? 0 : videos.size();
        }

        /**
         * Replaces all rows. With non-null data, an ad row is put first and a "more" row last. For
         * example, three results give five rows: the ad at 0, the videos at 1 to 3 and "more" at
         * 4. With null data the list stays empty and no ad or "more" row appears.
         */
        public void setData(List<SVideo> data) {
            videos.clear();
            if (data != null) {
                videos.addAll(data);
                SVideo adModel = new SVideo();
                adModel.setType("ads");
                videos.add(0, adModel);
                SVideo more = new SVideo();
                more.setType("more");
                videos.add(more);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry falls through to the superclass type 0, which onCreateViewHolder treats
            // as a video row.
            SVideo video = videos.get(position);
            if (video != null) {
                switch (video.getType()) {
                    case "ads":
                        return 1;
                    case "more":
                        return 3;
                    default:
                        return 2;
                }
            }
            return super.getItemViewType(position);
        }

        class AdsHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_search_result_ads)
            RelativeLayout mSearchResultAds;

            public AdsHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind creates the AdsHolder view binding, which fills
                // mSearchResultAds.
                ButterKnife.bind(this, itemView);
            }

            public void bindAds() {
                bindSearchAds(this);
            }
        }

        class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.fg_rec_content_title1)
            TextView mTitle;

            @BindView(R.id.subject_detail_actor)
            TextView mActor;

            @BindView(R.id.subject_detail_genres)
            TextView mGenres;

            @BindView(R.id.fg_rec_content_img1)
            RecImageView imageView;

            /**
             * Remembered from the last bind so the click handler knows which video was tapped. It
             * stays null if the holder has only ever been bound with a null video.
             */
            SVideo video;

            public VideoHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            public void bind(SVideo video) {
                if (video == null) {
                    // A null item leaves the views showing whatever they held before.
                    return;
                }

                this.video = video;
                // Joins the type, time and area with " · ", for example "Movie · 2019 · US" for
                // those three values.
                String areaActor = video.getType() + " · " + video.getTime() + " · " + video.getArea();
                mActor.setText(areaActor);
                mGenres.setText("演员: " + video.getActor());
                mTitle.setText(video.getTitle());
                // The score is passed to the poster view together with an empty first argument.
                imageView.setReadText("", video.getScore());

                // crossFade animates the poster in once Glide has loaded it from the video's image
                // address.
                Glide.with(itemView.getContext()).load(video.getImg()).crossFade().into(imageView);
            }

            @Override
            public void onClick(View view) {
                // Taps are ignored while the fragment is not attached to an activity.
                if(getActivity() != null){
                    // The current keyword is reported along with the video's id, title and qkid
                    // before the detail screen opens.
                    EventReporter.getInstance().onEventDetail(keyword, video.getId(), video.getTitle(), video.getQkid());
                    Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                    // The id is turned into a string because the detail screen receives its extras
                    // as strings; the index is always "1".
                    intent.putExtra("id", video.getId() + "");
                    intent.putExtra("index", "1");
                    startActivity(intent);
                }
            }
        }

        /**
         * The final row of any non-empty result list. It has no data and only handles taps.
         */
        class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public MoreHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Opens the same feedback web page as the empty-result text.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", HostConfig.userbackPageUrl);
                startActivity(intent);
            }
        }
    }
}
