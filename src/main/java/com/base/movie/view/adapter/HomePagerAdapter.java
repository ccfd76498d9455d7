/*
 * Renders each home-page row (a BoxInfo) by its view type: a banner that mixes videos and ads,
 * paged video grids with enter and refresh buttons, a flow ad, a tool grid, a single enter button,
 * and a row of filter labels. convert binds each row on every pass and rebuilds its click
 * listeners there. Those listeners either start an activity through an Intent or post a
 * HomeDataCurrentEvent on EventBus to switch the host's tab. Each grid row keeps its current page
 * in BoxInfo.getPager(), and the adapter-wide pager and showCount fields are only scratch space.
 * Banner ads come from two places: server ads fetched through AdApi by requestAd, and native ads
 * loaded by loadNativeAd.
 */
package com.base.movie.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.BoxInfo;
import com.base.movie.db.bean.ButtonInfo;
import com.base.movie.db.bean.CardInfo;
import com.base.movie.db.bean.VideoInfo;
import com.base.movie.db.help.CardHelp;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.PhAdResult;
import com.base.movie.net.bean.ToolBean;
import com.base.movie.net.bean.depot.DKey;
import com.base.movie.net.bean.event.HomeDataCurrentEvent;
import com.base.movie.view.activity.AdApi;
import com.base.movie.view.activity.AdLoadCallback2;
import com.base.movie.view.activity.AppPackageUtils;
import com.base.movie.view.activity.MainActivity;
import com.base.movie.view.activity.ManMovieActivity;
import com.base.movie.view.activity.PianKuActivity;
import com.base.movie.view.activity.RapidClickGuard;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.SortListActivity;
import com.base.movie.view.activity.StringUtils;
import com.base.movie.view.activity.TVActivity;
import com.base.movie.view.activity.VideoDetailActivity;
import com.base.movie.view.activity.VipActivity;
import com.base.movie.view.activity.WebActivity;
import com.base.movie.view.activity.ZhuanTiActivity;
import com.base.movie.view.activity.ZhuanTiDetailActivity;
import com.base.movie.view.widget.FlowMediaADView;
import com.base.movie.view.widget.YJPercentRelativeLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qq.e.ads.nativ.NativeAD;
import com.tencent.stat.StatService;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoaderInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Multi-type adapter. The view type that each BoxInfo reports picks both the inflated layout and
 * the branch that convert runs.
 */
public class HomePagerAdapter extends BaseMultiItemQuickAdapter<BoxInfo, BaseViewHolder> {

    /**
     * These values must match the item types that BoxInfo reports. The constructor maps each one
     * to a layout and convert handles each one in a switch case.
     */
    public static final int ITEM_TYPE_BANNER = 1;
    public static final int ITEM_TYPE_MORE = 2;
    public static final int ITEM_TYPE_REC = 3;
    public static final int ITEM_TYPE_AD = 4;
    public static final int ITEM_TYPE_TOOL_TEST = 6;
    public static final int ITEM_TYPE_MORE_TEST = 7;
    public static final int ITEM_TYPE_MORE_FIVE_TEST = 8;
    public static final int ITEM_TYPE_AD2 = 9;

    /**
     * Scratch page index that only the refresh handlers use. The page that must survive rebinding
     * is written back into the row with item.setPager, not kept here.
     */
    private int pager;
    /**
     * Shared by all rows and overwritten on every grid bind and refresh, so it only holds the
     * value from the most recent row. It is min(show_num, video count), which is the number of
     * cells per page.
     */
    private int showCount;
    /**
     * Passed to FlowMediaADView.loadAd in bindFlowAd. Every other launch in this class goes
     * through the base adapter's mContext instead.
     */
    Activity activity;

    /**
     * Host settings. title is forwarded to PianKuActivity, enterText labels the MORE_TEST button,
     * cardType chooses where that button goes, and a noteTag containing "vip" swaps the title note
     * icon to the VIP drawable.
     */
    private String title,enterText,cardType,noteTag;
    /**
     * Card id of the host page. PianKuActivity launches from the MORE_TEST button and from
     * jump_depot labels use this id, not the jump cid of a button or tool.
     */
    private int cid;

    public HomePagerAdapter(Activity activity,String title,String enterText,String catdType,int cid,String noteTag) {
        // Starts with no rows; the row list is supplied later through the base adapter.
        super(null);
        this.activity = activity;
        addItemType(ITEM_TYPE_BANNER, R.layout.fg_rec_item_banner);
        // MORE, REC and AD2 all inflate the same vertical-video layout, so the MORE and REC
        // branches of convert look up the same view ids.
        addItemType(ITEM_TYPE_MORE, R.layout.fg_homepage_item_vertical_video);
        addItemType(ITEM_TYPE_REC, R.layout.fg_homepage_item_vertical_video);
        addItemType(ITEM_TYPE_AD, R.layout.item_flow_media_ad_view);
        addItemType(ITEM_TYPE_TOOL_TEST, R.layout.fg_rec_item_tool_test);
        addItemType(ITEM_TYPE_MORE_TEST, R.layout.fg_rec_item_more_test);
        addItemType(ITEM_TYPE_MORE_FIVE_TEST, R.layout.fg_rec_item_depot_tool);
        addItemType(ITEM_TYPE_AD2, R.layout.fg_homepage_item_vertical_video);
        // Created once per adapter. requestAd and the banner click report both check it for null
        // before use.
        adService = ServiceFactory.create(AdApi.class);

        this.title = title;
        this.enterText = enterText;
        this.cardType = catdType;
        this.cid = cid;
        this.noteTag = noteTag;

    }

    /**
     * Reads the row's three buttons and its video list once, then branches on the view type. Each
     * lambda captures this row's item, videos and buttons, so a recycled holder gets fresh
     * listeners on every bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, final BoxInfo item) {
        final ButtonInfo leftBtn = item.botton_left;
        final ButtonInfo rightBtn = item.botton_right;
        final ButtonInfo centerBtn = item.botton_center;
        final List<VideoInfo> videos = item.getVideos();
        switch (helper.getItemViewType()) {
            //广告
            case ITEM_TYPE_BANNER:
                // Banner row: each video supplies one page image and one title, in list order.
                Banner banner = helper.getView(R.id.fg_rec_advert_item_banner);
                final List<String> imageUrls = new ArrayList<>();
                final List<String> titles = new ArrayList<>();
                // A null video list leaves both lists empty, so the banner starts with no pages.
                if (null != videos) {
                    for (VideoInfo vInfo : videos) {
                        imageUrls.add(vInfo.getPic());
                        titles.add(vInfo.getTitle());
                    }
                }

                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE);
                //实例化图片list
                banner.setImages(imageUrls);
                banner.setDefaultPicResId(R.drawable.ic_video_default_horizontal);
                // Asks the banner to keep every page, plus one, off screen. Page views are then
                // kept rather than rebuilt while swiping, which avoids rerunning displayImage and
                // its ad requests.
                banner.setOffscreenPageLimit(imageUrls.size() + 1);
                //设置标题
                banner.setBannerTitles(titles);

                banner.setOnBannerListener((v, position) -> {
                    // The banner position is used directly as an index into videos. This works
                    // because imageUrls and titles were built from the same list in the same
                    // order.
                    VideoInfo videoInfo = videos.get(position);

                    String type = videoInfo.getType();
                    // Ad pages branch on getFrom(). Sources 0 and 1 are server ads, 3 opens a web
                    // page, and any other value is handled as a native ad.
                    if (!TextUtils.isEmpty(type) && "ads".equals(type)) {
                        int from = videoInfo.getFrom();
                        switch (from) {
                            case 0:
                            case 1:
                                // A server-ad tap does nothing unless there is an ad URL. When
                                // there is, the click is reported through AdApi before
                                // AppPackageUtils opens the target or starts its download.
                                String adsUrl = videoInfo.getAdsUrl();
                                if (!StringUtils.isEmpty(adsUrl)) {
                                    String gp = videoInfo.getAdsGp();
                                    int idInt = videoInfo.getAdsImgId();
                                    if (null != adService) {
                                        adService.reportClick(gp, idInt, videoInfo.getFrom());
                                    }
                                    AppPackageUtils.openOrDownload(adsUrl, videoInfo.getDownloadUrl());
                                }
                                break;
                            case 3:
                                // Source 3 opens the ad's image URL in WebActivity.
                                Intent intent = new Intent(mContext, WebActivity.class);
                                intent.putExtra("url",videoInfo.getAdsImgUrl());
                                mContext.startActivity(intent);
                                break;
                            default:
                                // Other sources forward the tap to the native ad data stored on
                                // the VideoInfo. If none is stored, the tap is ignored.
                                if(null != videoInfo.getNativeADDataRef()){
                                    videoInfo.getNativeADDataRef().onClicked(v);
                                }
                                break;
                        }
                    } else {
                        // Plain video pages open the detail screen. A null entry is skipped rather
                        // than launched.
                        VideoInfo info = videos.get(position);
                        if (info == null) {
                            return;
                        }
                        startVideoDetail(mContext, info.getId() + "", info.getIndex() + "");
                    }
                });

                banner.setOnPageChangeListener(new AdTagPageListener(this, videos,helper));

                banner.setImageLoader(new ImageLoaderInterface<ImageView>() {
                    @Override
                    public void displayImage(final Context context, final Object path, ImageView imageView) {
                        // The page index is recovered from the image URL. If two videos share the
                        // same picture URL, indexOf returns the first match, so both pages load
                        // that first video's content.
                        int position = imageUrls.indexOf(path);
                        VideoInfo videoInfo = videos.get(position);
                        String type = videoInfo.getType();
                        if (!TextUtils.isEmpty(type) && "ads".equals(type)) {
                            //网络加载前的图片
                            Glide.with(context).load(R.drawable.ic_ads_banner).into(imageView);
                            // Server ads are fetched only for sources 0 and 1 with a positive pid.
                            // Any other non-3 source goes to the native ad SDK, and source 3 keeps
                            // the placeholder.
                            if ((videoInfo.getFrom() == 0 || 1  == videoInfo.getFrom()) && videoInfo.getPid() > 0) {
                                requestAd(String.valueOf(videoInfo.getPid()), videoInfo.getFrom(), new AdResponseObserver(HomePagerAdapter.this, videos, titles, position, context, imageView));
                            }
                            else if (videoInfo.getFrom() != 3) {//去掉本地广告
                                loadNativeAd(mContext,videoInfo, imageView,position,titles);
                            }
                        } else {
                            // Video pages load their picture URL directly, with a cross-fade.
                            Glide.with(context).load(path).crossFade().into(imageView);
                        }
                    }

                    @Override
                    public ImageView createImageView(Context context) {
                        ImageView imageView;
                        imageView = new ImageView(context);
                        return imageView;
                    }
                });
                //启动
                banner.start();
                break;
            //更多
            case ITEM_TYPE_MORE:
                // Holds the current page of videos for the grid. The refresh handler below adds to
                // this same list.
                List<VideoInfo> data = new ArrayList<>();

                boolean vipShow = false;
                if(!TextUtils.isEmpty(noteTag)){
                    if(noteTag.contains("vip")){
                        vipShow = false;
                    }
                }

                // The header strip is hidden when the row has no title. The title text is only set
                // when the strip is visible.
                int visibility = TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE;

                helper.setGone(R.id.fg_rec_tab_info_lyt, vipShow);
                // Visibility is only changed when it differs from the current state, which avoids
                // redundant layout changes on rebinding.
                if (helper.getView(R.id.fg_item_tab_layout).getVisibility() != visibility) {
                    helper.getView(R.id.fg_item_tab_layout).setVisibility(visibility);
                }
                if (visibility != View.GONE) {
                    helper.setText(R.id.fg_rec_tab_title, item.getTitle());
                }

                // Enter and refresh show together only when the left button has a title. In that
                // case rightBtn must also be present, because its title is read without a null
                // check.
                visibility = leftBtn == null || TextUtils.isEmpty(leftBtn.getTitle()) ? View.GONE : View.VISIBLE;
                helper.getView(R.id.fg_item_refresh_lyt).setVisibility(visibility);
                helper.getView(R.id.fg_item_enter_lyt).setVisibility(visibility);
                if (visibility != View.GONE) {
                    helper.setText(R.id.fg_rec_enter_btn, leftBtn.getTitle());
                    helper.setText(R.id.fg_rec_refresh_btn, rightBtn.getTitle());
                } else if (centerBtn != null && !TextUtils.isEmpty(centerBtn.getTitle())) {
                    helper.getView(R.id.fg_item_enter_lyt).setVisibility(View.VISIBLE);
                    helper.setText(R.id.fg_rec_enter_btn, centerBtn.getTitle());
                    ViewGroup.LayoutParams layoutParams = helper.getView(R.id.fg_item_enter_lyt).getLayoutParams();
                    if (layoutParams instanceof YJPercentRelativeLayout.LayoutParams) {
                        YJPercentRelativeLayout.LayoutParams plp = (YJPercentRelativeLayout.LayoutParams) layoutParams;
                        plp.getPercentLayoutInfo().widthPercent = 1.0f;
                    }
                    // The layout params are set back on the view even when they are not percent
                    // params.
                    helper.getView(R.id.fg_item_enter_lyt).setLayoutParams(layoutParams);
                }

                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_video_data);

                VideoVerticalAdapter videoVerticalAdapter = new VideoVerticalAdapter();

                // The MORE grid has three columns.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(gridLayoutManager);
                // A recycled RecyclerView keeps its decorations, so adding one on every bind would
                // stack margins. The count check adds it only once.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new MarginItemDecoration(this));
                }
                recyclerView.setAdapter(videoVerticalAdapter);

                // Example: show_num 6 with 4 videos gives showCount 4, so one page shows every
                // video.
                showCount = Math.min(item.getShow_num(), videos.size());
                if(null != videoVerticalAdapter.getData()){
                    videoVerticalAdapter.getData().clear();
                }

                // Page p covers indexes p*showCount through p*showCount+showCount-1, and indexes
                // past the end are dropped. With showCount 6, pager 1 and 14 videos, this selects
                // indexes 6 to 11.
                for (int i = 0; i < showCount; i++) {
                    if ((item.getPager() * showCount + i) < videos.size()) {
                        data.add(videos.get(item.getPager() * showCount + i));
                    }
                }
                videoVerticalAdapter.setNewData(data);

                // A tapped cell opens its video detail, with the id and index sent as strings.
                videoVerticalAdapter.setOnItemClickListener((adapter, view, position) -> {
                    List<VideoInfo> dataList = adapter.getData();
                    if (dataList == null) {
                        return;
                    }
                    startVideoDetail(mContext, dataList.get(position).getId() + "", dataList.get(position).getIndex() + "");
                });
                // The left button takes precedence over the center button. When both are null, the
                // tap is counted but does nothing else.
                helper.setOnClickListener(R.id.fg_item_enter_lyt, v -> {
                    StatService.trackCustomEvent(mContext, "item_enter");
                    if (leftBtn != null) {
                        switch (leftBtn.getType()) {
                            case "jump_card":
                                // Looks up every stored card whose cid equals the jump cid and
                                // posts that card's tab index. Each match posts its own event, and
                                // no match posts nothing.
                                List<CardInfo> cardInfos = CardHelp.HELP.loadAll();
                                if (cardInfos.size() > 0) {
                                    for (CardInfo cardInfo : cardInfos) {
                                        if (cardInfo.getCid() == leftBtn.getJump_cid()) {
                                            HomeDataCurrentEvent dataCurrentEvent = new HomeDataCurrentEvent(cardInfo.getTabindex());
                                            EventBus.getDefault().post(dataCurrentEvent);
                                        }
                                    }
                                }

                                break;
                            case "jump_url":
                                Intent intent = new Intent(mContext, WebActivity.class);
                                intent.putExtra("url", leftBtn.getJump_url());
                                mContext.startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    } else if (centerBtn != null) {
                        String type = centerBtn.getType();
                        // This cid shadows the adapter's cid field inside the lambda.
                        int cid = centerBtn.getJump_cid();

                        StatService.trackCustomEvent(mContext, "item_center");

                        switch (type) {
                            case "jump_card":
                                // A center jump_card posts the jump cid itself as the target, with
                                // no card lookup, and only when the cid is not negative.
                                if (cid >= 0) {
                                    HomeDataCurrentEvent dataCurrentEvent = new HomeDataCurrentEvent(centerBtn.getJump_cid());
                                    EventBus.getDefault().post(dataCurrentEvent);
                                }
                                break;
                            case "jump_url":
                                Intent intent = new Intent(mContext, WebActivity.class);
                                intent.putExtra("url", centerBtn.getJump_url());
                                mContext.startActivity(intent);
                                break;
                            case "jump_depot":
                                Intent intent1 = new Intent(mContext, PianKuActivity.class);
                                // Opens PianKuActivity with the button's cid and the host title.
                                // Genre, area and time keys are added only when the button carries
                                // a DKey.
                                intent1.putExtra("cid", centerBtn.getJump_cid());
                                intent1.putExtra("title", title);
                                DKey dKey = centerBtn.getdKey();
                                if (dKey != null) {
                                    intent1.putExtra("genres_key", dKey.getGenres());
                                    intent1.putExtra("area_key", dKey.getArea());
                                    intent1.putExtra("time_key", dKey.getTime());
                                }
                                mContext.startActivity(intent1);
                                break;
                            case "jump_subject":
                                Intent intent2 = new Intent(mContext, ZhuanTiDetailActivity.class);
                                // ZhuanTiDetailActivity gets the cid as a string and is only
                                // started when the cid is not negative.
                                if (cid >= 0) {
                                    intent2.putExtra("cid", String.valueOf(cid));
                                    mContext.startActivity(intent2);
                                }
                                break;
                        }
                    }
                });
                helper.setOnClickListener(R.id.fg_item_refresh_lyt, v -> {
                    StatService.trackCustomEvent(mContext, "item_refresh");
                    // The spin animation plays on every tap, even when no paging happens.
                    helper.getView(R.id.fg_item_refresh_img).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_refresh));
                    // Fewer videos than one full page means there is nothing to page through.
                    if (videos.size() < item.getShow_num()) {
                        return;
                    }
                    // Advances one page and wraps to 0 when the next page would not fit. With 14
                    // videos and show_num 6: 0 goes to 1 (2*6=12, not over 14), then 1 wraps to 0
                    // (3*6=18 is over 14).
                    pager = item.getPager();
                    pager++;
                    if ((pager + 1) * item.getShow_num() > videos.size()) {
                        pager = 0;
                    }
                    // Clears the adapter's current data, saves the new page on the row so it
                    // survives rebinding, then refills from the same paging formula.
                    videoVerticalAdapter.getData().clear();
                    item.setPager(pager);
                    showCount = Math.min(item.getShow_num(), videos.size());
                    for (int i = 0; i < showCount; i++) {
                        if ((item.getPager() * showCount + i) < videos.size()) {
                            data.add(videos.get(item.getPager() * showCount + i));
                        }
                    }
                    videoVerticalAdapter.setNewData(data);
                });
                break;
            // REC row: same header, buttons and paging as MORE, but with a two-column grid and no
            // margin decoration.
            case ITEM_TYPE_REC:{
                int itemVisibility = TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE;
                List<VideoInfo> recData = new ArrayList<>();

                // A "vip" noteTag switches the title note icon. Other tags leave whatever icon the
                // layout or a previous bind set.
                if(!TextUtils.isEmpty(noteTag)){
                    if(noteTag.contains("vip")){
                        helper.setImageResource(R.id.title_note, R.drawable.ic_vip_note);
                    }
                }

                // The tab-info block is always hidden in this row type.
                helper.setGone(R.id.fg_rec_tab_info_lyt, false);
                if (helper.getView(R.id.fg_item_tab_layout).getVisibility() != itemVisibility) {
                    helper.getView(R.id.fg_item_tab_layout).setVisibility(itemVisibility);
                }
                if (itemVisibility != View.GONE) {
                    helper.setText(R.id.fg_rec_tab_title, item.getTitle());
                }

                // Same button rules as MORE: both buttons follow the left title, with a full-width
                // center button as the fallback.
                int buttonVisibility = leftBtn == null || TextUtils.isEmpty(leftBtn.getTitle()) ? View.GONE : View.VISIBLE;
                helper.getView(R.id.fg_item_enter_lyt).setVisibility(buttonVisibility);
                helper.getView(R.id.fg_item_refresh_lyt).setVisibility(buttonVisibility);
                if (buttonVisibility != View.GONE) {
                    helper.setText(R.id.fg_rec_enter_btn, leftBtn.getTitle());
                    helper.setText(R.id.fg_rec_refresh_btn, rightBtn.getTitle());
                }else if(centerBtn != null && !TextUtils.isEmpty(centerBtn.getTitle())){
                    helper.getView(R.id.fg_item_enter_lyt).setVisibility(View.VISIBLE);
                    helper.setText(R.id.fg_rec_enter_btn, centerBtn.getTitle());
                    ViewGroup.LayoutParams layoutParams = helper.getView(R.id.fg_item_enter_lyt).getLayoutParams();
                    if(layoutParams instanceof YJPercentRelativeLayout.LayoutParams) {
                        YJPercentRelativeLayout.LayoutParams plp = (YJPercentRelativeLayout.LayoutParams) layoutParams;
                        plp.getPercentLayoutInfo().widthPercent = 1.0f;
                    }
                    helper.getView(R.id.fg_item_enter_lyt).setLayoutParams(layoutParams);
                }

                RecyclerView recRecyclerView = (RecyclerView) helper.getView(R.id.rv_video_data);
                VideoHorizontalAdapter recAdapter = new VideoHorizontalAdapter();
                GridLayoutManager recLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
                recRecyclerView.setLayoutManager(recLayoutManager);
                recRecyclerView.setAdapter(recAdapter);

                // Paging works exactly as in MORE. The page index is read from the row, so a
                // rebound row resumes on its saved page.
                showCount = Math.min(item.getShow_num(), videos.size());
                if(null != recAdapter.getData()){
                    recAdapter.getData().clear();
                }
                for (int i = 0; i < showCount; i++) {
                    if ((item.getPager() * showCount + i) < videos.size()) {
                        recData.add(videos.get(item.getPager() * showCount + i));
                    }
                }

                recAdapter.setNewData(recData);
                recAdapter.setOnItemClickListener((adapter, view, position) -> {
                    List<VideoInfo> dataList = adapter.getData();
                    if (dataList == null) {
                        return;
                    }
                    startVideoDetail(mContext, dataList.get(position).getId() + "", dataList.get(position).getIndex() + "");
                });
                // Left buttons here also support jump_col. Center buttons support url, depot,
                // subject and card.
                helper.setOnClickListener(R.id.fg_item_enter_lyt, v -> {
                    StatService.trackCustomEvent(mContext, "item_enter");
                    if (leftBtn != null) {
                        String type = leftBtn.getType();
                        int cid = leftBtn.getJump_cid();
                        switch (type) {
                            case "jump_col":
                                // A jump_col with an empty column is ignored instead of opening an
                                // empty list.
                                if (TextUtils.isEmpty(leftBtn.getJump_col())) {
                                    return;
                                }
                                Intent intent2 = new Intent(mContext, ManMovieActivity.class);
                                intent2.putExtra("col", leftBtn.getJump_col());
                                intent2.putExtra("title", leftBtn.getTitle());
                                mContext.startActivity(intent2);
                                break;
                            case "jump_card":
                                // A negative cid is ignored. Card cids are cast to int before
                                // comparison, and each matching card posts its own tab index.
                                if(cid >= 0){
                                    List<CardInfo> cardInfos = CardHelp.HELP.loadAll();
                                    if (cardInfos.size() > 0) {
                                        for (CardInfo cardInfo : cardInfos) {
                                            int cardId = (int) cardInfo.getCid();
                                            if (cardId == leftBtn.getJump_cid()) {
                                                HomeDataCurrentEvent dataCurrentEvent = new HomeDataCurrentEvent(cardInfo.getTabindex());
                                                EventBus.getDefault().post(dataCurrentEvent);
                                            }
                                        }
                                    }
                                }
                                break;
                            case "jump_url":
                                Intent webIntent = new Intent(mContext, WebActivity.class);
                                webIntent.putExtra("url", leftBtn.getJump_url());
                                mContext.startActivity(webIntent);
                                break;
                            default:
                                break;
                        }
                    } else if (centerBtn != null) {
                        String type = centerBtn.getType();
                        int cid = centerBtn.getJump_cid();

                        StatService.trackCustomEvent(mContext, "item_center");
                        switch (type) {
                            case "jump_url":
                                Intent intent = new Intent(mContext, WebActivity.class);
                                intent.putExtra("url", centerBtn.getJump_url());
                                mContext.startActivity(intent);
                                break;
                            case "jump_depot":
                                Intent intent1 = new Intent(mContext, PianKuActivity.class);
                                intent1.putExtra("cid", centerBtn.getJump_cid());
                                intent1.putExtra("title", title);
                                DKey dKey = centerBtn.getdKey();
                                if (dKey != null) {
                                    intent1.putExtra("genres_key", dKey.getGenres());
                                    intent1.putExtra("area_key", dKey.getArea());
                                    intent1.putExtra("time_key", dKey.getTime());
                                }
                                mContext.startActivity(intent1);
                                break;
                            case "jump_subject":
                                Intent intent2 = new Intent(mContext, ZhuanTiDetailActivity.class);
                                if (cid >= 0) {
                                    intent2.putExtra("cid", String.valueOf(cid));
                                    mContext.startActivity(intent2);
                                }
                                break;
                            case "jump_card":
                                // Unlike the MORE branch, this posts the center jump cid without
                                // checking its sign.
                                HomeDataCurrentEvent dataCurrentEvent = new HomeDataCurrentEvent(centerBtn.getJump_cid());
                                EventBus.getDefault().post(dataCurrentEvent);
                                break;
                        }

                    }
                });
                // Same paging cycle as the MORE refresh: no-op when there are fewer than show_num
                // videos, otherwise advance and wrap.
                helper.setOnClickListener(R.id.fg_item_refresh_lyt, v -> {
                    StatService.trackCustomEvent(mContext, "item_refresh");
                    helper.getView(R.id.fg_item_refresh_img).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_refresh));
                    if (videos.size() < item.getShow_num()) {
                        return;
                    }
                    pager = item.getPager();
                    pager++;
                    if ((pager + 1) * item.getShow_num() > videos.size()) {
                        pager = 0;
                    }
                    recAdapter.getData().clear();

                    item.setPager(pager);
                    showCount = Math.min(item.getShow_num(), videos.size());
                    for (int i = 0; i < showCount; i++) {
                        if ((item.getPager() * showCount + i) < videos.size()) {
                            recData.add(videos.get(item.getPager() * showCount + i));
                        }
                    }
                    recAdapter.setNewData(recData);
                });
            }
            break;
            case ITEM_TYPE_AD://广告布局
                // A "vip" noteTag sets the VIP note icon on the ad row too.
                if(!TextUtils.isEmpty(noteTag)){
                    if(noteTag.contains("vip")){
                        helper.setImageResource(R.id.title_note, R.drawable.ic_vip_note);
                    }
                }

                // The ad is only requested when the row carries a GDT id.
                bindFlowAd(helper, item);
                break;
            case ITEM_TYPE_TOOL_TEST:
                RecyclerView ryt = (RecyclerView) helper.getView(R.id.rv_tools);
                // Five tools per grid row.
                ryt.setLayoutManager(new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));
                ToolsAdapter ada = new ToolsAdapter();
                ryt.setAdapter(ada);
                ada.setNewData(item.tools);
                ada.setOnItemClickListener((adapter, view, position) -> {
                    List<ToolBean> toolBeans = adapter.getData();
                    String type = toolBeans.get(position).getType();

                    switch (type) {

                        // jump_cid posts the tool's cid as the target. The cid must be numeric
                        // text, and an empty cid falls back to "1".
                        case "jump_cid":

                            String cid = "";
                            if ("".equals(toolBeans.get(position).getCid())) {
                                cid = "1";
                            }else {
                                cid = toolBeans.get(position).getCid();
                            }
                            int cidInt = Integer.parseInt(cid);
                            HomeDataCurrentEvent dataCurrentEvent = new HomeDataCurrentEvent(cidInt);
                            EventBus.getDefault().post(dataCurrentEvent);
                         break;
                        case "jump_col":
                            Intent intent2 = new Intent(mContext, ManMovieActivity.class);
                            intent2.putExtra("col",toolBeans.get(position).getCol());
                            intent2.putExtra("title",toolBeans.get(position).getTitle());
                            mContext.startActivity(intent2);
                            break;
                        case "jump_nav":
                            Intent intent = null;
                            String nav = toolBeans.get(position).getNav();
                            // Nav codes 1, 3, 5 and 6 open screens. 2 and 4 act directly on the
                            // host instead. An unknown code does nothing.
                            switch (nav) {
                                case "1"://导航到专题
                                    intent = new Intent(mContext, ZhuanTiActivity.class);
                                    break;
                                case "2":
                                    ( (MainActivity)mContext).setCurrentTab(2);
                                    break;
                                case "3"://导航到排行榜
                                    intent = new Intent(mContext, SortListActivity.class);
                                    break;
                                case "4"://导航刷新猜你喜欢
                                    // The stored counter is reset to 0 before the host reloads the
                                    // recommendations.
                                    AppContext.putInt("sp_key_guess_you_like_load_sum",0);
                                    ( (MainActivity)mContext).loadGuessYouLike();
                                    break;
                                case "5"://充值会员
                                    intent = new Intent(mContext, VipActivity.class);
                                    break;
                                case "6"://电视直播
                                    intent = new Intent(mContext, TVActivity.class);
                                    break;
                            }
                            // intent stays null for codes 2, 4 and unknown codes, so no activity
                            // is started for them.
                            if (intent != null) {
                                mContext.startActivity(intent);
                            }
                            break;
                    }

                });
                break;
            case ITEM_TYPE_MORE_TEST:
                // A single enter button labelled with the host's enterText. The refresh button is
                // always hidden.
                helper.setText(R.id.fg_rec_enter_btn, enterText);
                helper.setGone(R.id.fg_item_refresh_lyt, false);
                helper.setOnClickListener(R.id.fg_item_enter_lyt, v -> {
                    // An empty cardType makes the button inert. Unknown card types also fall
                    // through without action.
                    if (TextUtils.isEmpty(cardType)) {
                        return;
                    }
                    switch (cardType){
                        case "normal_card":
                            Intent intent1 = new Intent(mContext, PianKuActivity.class);
                            // normal_card opens the depot with the host cid and title and fixed
                            // default filter keys, rather than keys from a button.
                            intent1.putExtra("cid",cid);
                            intent1.putExtra("title",title);
                            intent1.putExtra("genres_key", "0");
                            intent1.putExtra("area_key", "全部");
                            intent1.putExtra("time_key", "全部");
                            mContext.startActivity(intent1);
                            break;
                        case "home_card":
                            mContext.startActivity(new Intent(mContext, ZhuanTiActivity.class));
                            break;
                    }
                });
                break;
            case ITEM_TYPE_MORE_FIVE_TEST:
                // This return leaves convert entirely, so a row without tools keeps whatever
                // labels a previous bind left.
                if (item == null || item.getTools() == null) {
                    return;
                }
                List<ToolBean> tools = item.getTools();
                LinearLayout ll = helper.getView(R.id.fg_depot_tool_layout);
                int labCount = ll.getChildCount();
                // Only the first min(tools, child views) labels are filled. Extra tools are
                // dropped, and extra children keep their previous state.
                for (int i = 0; i < Math.min(tools.size(), labCount); i++) {
                    ToolBean tool = tools.get(i);
                    // Each child of the tool layout is assumed to be a TextView.
                    TextView lab = (TextView) ((LinearLayout) helper.getView(R.id.fg_depot_tool_layout)).getChildAt(i);
                    lab.setVisibility(View.VISIBLE);
                    lab.setText(tool.getName());
                    lab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Taps that RapidClickGuard reports as rapid are ignored before any
                            // tracking or navigation.
                            if(RapidClickGuard.isRapidClick(view)){
                                return;
                            }
                            StatService.trackCustomEvent(mContext, "sub_tab");
                            // The tool's DKey is read before the type is checked, so every tool
                            // shown here must carry one.
                            String genresKey = tool.getdKey().getGenres();
                            String areaKey = tool.getdKey().getArea();
                            String timeKey = tool.getdKey().getTime();
                            String typeUrl = tool.getUrl();
                            String toolType = tool.getType();
                            String cid = tool.getCid();
                            if (null !=  toolType) {
                                switch (toolType.toString()) {
                                    case "jump_web":
                                        Intent intent = new Intent(mContext, WebActivity.class);
                                        intent.putExtra("url", typeUrl);
                                        mContext.startActivity(intent);
                                        break;
                                    case "jump_depot":
                                        Intent intent1 = new Intent(mContext, PianKuActivity.class);
                                        // jump_depot uses the host's cid and title. Only the
                                        // filter keys come from the tool.
                                        intent1.putExtra("cid", HomePagerAdapter.this.cid);
                                        intent1.putExtra("title", title);
                                        intent1.putExtra("genres_key", genresKey);
                                        intent1.putExtra("area_key", areaKey);
                                        intent1.putExtra("time_key", timeKey);
                                        mContext.startActivity(intent1);
                                        break;
                                    case "jump_subject":
                                        Intent intent2 = new Intent(mContext, ZhuanTiDetailActivity.class);
                                        // jump_subject uses the tool's own cid and opens nothing
                                        // when that cid is null.
                                        if (cid != null) {
                                            intent2.putExtra("cid", cid);
                                            mContext.startActivity(intent2);
                                        }
                                        break;
                                }
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    // gdtId 为空时使用默认广告位
    public void loadNativeAd(Context context,VideoInfo info,ImageView imageView,int position,List<String> titles){
        if(null == info){
            return;
        }
        String gdtId = info.getGdtId();
        String p = StringUtils.isEmpty(gdtId) ?"YOUR_GDT_POS_ID":gdtId;

        // The listener receives the page's VideoInfo, ImageView, position and the banner title
        // list, so the result can be drawn into that page.
        NativeAD gdtNativeAd = new NativeAD(AppContext.getInstance(),
                AppConfig.version,p, new NativeAdListenerImpl(this,info,context,imageView,titles,position));
        //拉取1条广告,并且不用传入超时时长参数
        gdtNativeAd.loadAD(1);
    }

    /**
    * @Description: 绑定信息流广告视图
    */
    private void bindFlowAd(BaseViewHolder helper, BoxInfo item) {
        // Each row builds its own AdsInfo from the GDT id and source, and the row's
        // FlowMediaADView is then asked to load into itself.
        String gdtId = item.getGdtId();
        if(StringUtils.isEmpty(gdtId)){
            return;
        }

        AdsInfo adsInfo = new AdsInfo();
        adsInfo.setGdtID(gdtId);
        adsInfo.setFrom(item.getFrom());

        FlowMediaADView adView = helper.getView(R.id.fmv_ad);
        // A layout without the ad view is skipped rather than failing.
        if(adView == null){
            return;
        }
        AdLoadCallback2 adLoadCallback= new AdLoadCallback2(0,0,0,0);
        adView.loadAd(activity, adsInfo, -1, 202, 1, false, 0, adLoadCallback, new NoOpFlowMediaADListener(this));

    }

    /**
     * Remote ad service, used by requestAd and by the banner's click reporting.
     */
    AdApi adService;

    /**
     * 请求广告数据，在 io 线程执行，在主线程回调
     */
    private void requestAd(String pid, int from, Observer<PhAdResult> observer){
        // When the service is missing, the observer is never subscribed, so the page keeps its
        // placeholder image.
        if(null != adService){
            adService.loadAd(pid,from)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * Opens the video detail screen. The id and index are passed as string extras, not numbers.
     */
    private void startVideoDetail(Context context, String id, String index) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }
}
