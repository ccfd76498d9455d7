/*
 * Shows one subject's detail screen as a single vertical list. The list holds an optional header
 * row, the subject's videos with ad rows mixed in, then related subjects and a link to more
 * subjects. onCreate reads the cid and video extras, builds the share panel and calls setupViews,
 * which reads the ad settings and starts loadSubject. loadSubject fetches the detail, flattens it
 * into typed rows and hands them to VideoListObserver on the main thread. SubDetailAdapter turns
 * each row's type number into a holder. The topic field is shared by the activity, the mapping
 * step and the holders, so tapping a related subject replaces topic and reloads the whole list.
 */
package com.base.movie.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.R;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.net.bean.PhAdResult;
import com.base.movie.net.bean.subject.SjVideo;
import com.base.movie.view.widget.RecImageView;
import com.base.movie.view.widget.XRecycleView;
import com.base.movie.view.widget.YJPercentRelativeLayout;
import com.bumptech.glide.Glide;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.tencent.stat.StatService;
import com.umeng.message.PushAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ZhuanTiDetailActivity extends AppCompatActivity {
    /**
     * Loading overlay: a container, an image whose background may be a frame animation, and a
     * caption. Tapping the container retries the load.
     */
    @BindView(R.id.lin_loading)
    LinearLayout mLoadingView;
    @BindView(R.id.iv_load_image)
    ImageView mLaodImg;
    @BindView(R.id.tv_load_text)
    TextView mLoadText;

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.iv_share)
    ImageView mShare;
    @BindView(R.id.tv_title)
    TextView mTitle;
    /**
     * The single list that shows every row of the screen, fed by SubDetailAdapter.
     */
    @BindView(R.id.xRecycleView)
    XRecycleView xRecycleView;
    /**
     * Created in onCreate before setupViews builds the adapter, which uses it for most row types.
     */
    private LayoutInflater inflater;
    private SubjectApi subjectApi;
    /**
     * Stays null until loadAd first runs, and each loadAd call replaces it with a new instance.
     * AdsHolder click reports use whichever instance is current.
     */
    AdApi adsApi;
    /**
     * Ad settings for this screen, taken from the app's control info. When null, the mapping adds
     * no ad rows and the banner row keeps its default id.
     */
    private AdsInfo subjectAds;
    /**
     * Raw cid extra. When present it takes priority over the topic's id in setupViews.
     */
    private String subjectId;

    /**
     * Same object as this. It is used as the context for Glide loads in ad rows and for the banner
     * view.
     */
    Activity activity;
    Drawable backIconDrawable;
    Drawable shareIconDrawable;
    SubDetailAdapter adapter;
    /**
     * Current subject. It is set from the video extra, from the response's topic while it is still
     * null, or from a tapped related subject. When non-null it drives the title, the header row
     * and whether related subjects bind.
     */
    SjVideo topic;
    /**
     * Built once in onCreate and reused each time the share button is pressed.
     */
    private ShareAction shareAction;
    private ShareCallback shareListener;

    /**
     * The extras must be read before setupViews, which uses topic and subjectId to decide what to
     * load. The share panel is built first so that the share button works as soon as the views
     * exist.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_detail_layout);
        ButterKnife.bind(this);
        StatService.trackCustomEvent(this, "subject_detail");
        PushAgent.getInstance(this).onAppStart();
        if (getIntent().hasExtra("cid")) {
            subjectId = getIntent().getStringExtra("cid");
        }
        this.activity = this;
        if (getIntent().hasExtra("video")) {
            topic = (SjVideo) getIntent().getSerializableExtra("video");
        }
        inflater = LayoutInflater.from(this);
        shareListener = new ShareCallback(this);

        subjectApi = ServiceFactory.create(SubjectApi.class);
        // Share content is a link to the app's page, with the launcher icon as its thumbnail.
        UMImage img = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        UMWeb tWeb = new UMWeb(HostConfig.appUrl);
        tWeb.setTitle(getString(R.string.app_main_name));//标题
        tWeb.setDescription("手机在线看全网最新电影电视剧");//描述
        tWeb.setThumb(img);//设置缩略图

        // The panel offers six targets. Its results go to ShareCallback, which holds this activity
        // only weakly.
        shareAction = new ShareAction(this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withText("分享面板").withMedia(tWeb).setCallback(shareListener);

        // setupViews already starts the request, so the overlay below appears after loading has
        // begun.
        setupViews();

        // 展示加载中
        showLoading("数据加载中");
    }

    /**
     * Closes any open share panel when a configuration change reaches this activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        shareAction.close();
    }

    /**
     * Retries with the topic's id only. If topic is still null, for example when only a cid was
     * given and no response arrived, a tap does nothing beyond the network check.
     */
    @OnClick(R.id.lin_loading)
    public void ll_loading(View view) {
        if (NetworkUtils2.isNetworkAvailable(this)) {
            if (topic != null)
                loadSubject(topic.getId());
        } else {
            ToastUtils.showToast(this, "网络连接不可用");
        }
    }

    @OnClick(R.id.iv_back)
    public void iv_back(View view) {
        onBackPressed();
    }

    @OnClick(R.id.iv_share)
    public void iv_share(View view) {
        if (shareAction != null) {
            shareAction.open();
        }
    }

    /**
     * Does nothing when the overlay is not bound. It starts the frame animation only when the
     * image background is an AnimationDrawable.
     */
    private void showLoading(String text) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            Drawable drawable = mLaodImg.getBackground();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
            mLoadText.setText(text);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the overlay keeps its layout space.
     */
    final void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The adapter starts empty; rows appear only after loadSubject's result arrives. loadAdsInfo
     * must run before loadSubject because the mapping step reads subjectAds.
     */
    private void setupViews() {
        if (topic != null)
            mTitle.setText((topic).getTitle());
        backIconDrawable = mBack.getDrawable();
        shareIconDrawable = mShare.getDrawable();
        adapter = new SubDetailAdapter();
        xRecycleView.setItemAnimator(new DefaultItemAnimator());
        xRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecycleView.setAdapter(adapter);
        xRecycleView.addOnScrollListener(new TitleFadeScrollListener(this));
        loadAdsInfo();
        // A cid extra takes priority over the topic's id. A non-numeric cid makes Integer.parseInt
        // throw NumberFormatException. With neither a cid nor a topic, nothing is loaded.
        if (TextUtils.isEmpty(subjectId)) {
            if (topic != null)
                loadSubject(topic.getId());
        } else {
            loadSubject(Integer.parseInt(subjectId));
        }
    }

    /**
     * 加载广告信息
     */
    private void loadAdsInfo() {
        // When there is no control info or no subject-page entry, subjectAds keeps its previous
        // value, which is null on first use.
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null && controlInfo.getSubjectPage() != null) {
            this.subjectAds = controlInfo.getSubjectPage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that results from apps opened for sharing reach
        // it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void loadSubject(int id) {
        // Without a network this only shows a toast and returns, leaving the list as it was.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.network_error_pop));
            return;
        }
        if (topic != null)
            mTitle.setText(topic.getTitle());
        if (subjectApi == null) {
            return;
        }
        // Fetches the detail and flattens it into typed rows, then delivers them to
        // VideoListObserver on the main thread. AutoDispose ties the subscription to this
        // activity's lifecycle, so it is disposed when that lifecycle scope ends.
        subjectApi.getSubjectDetail(this, id)
                .map(list -> {
                    List<SjVideo> result = new ArrayList<>();
                    // Only status 0 produces rows. A null response or any other status maps to an
                    // empty list.
                    if (list != null && list.getStatus() == 0) {
                        List<SjVideo> videos = list.getList();
                        List<SjVideo> subjects = list.getSubject();
                        // A topic that is already known, from the extra or a tapped subject, is
                        // kept. Otherwise the response's topic is adopted here, so the checks
                        // below see it.
                        if (topic == null) {
                            topic = list.getTopic();
                        }
                        SjVideo ad = null;
                        if (videos != null) {
                            // With a topic, a separate header row of type 1 goes before the
                            // videos. Without one, the first video itself is marked type 1 and
                            // shown by TopHolder.
                            if (topic != null) {
                                result.add(new SjVideo(1));
                            } else if (videos.size() > 0) {
                                (videos.get(0)).setType(1);
                            }
                            // Ad rows are type 107 and carry the configured pid, source and show
                            // time. getItemViewType later uses these to choose the ad holder.
                            if (subjectAds != null) {
                                ad = new SjVideo();
                                ad.setType(107);
                                ad.setPid(subjectAds.getPid());
                                ad.setAdsFrom(subjectAds.getFrom());
                                ad.setShowtime(subjectAds.getShowTime());
                                // The same ad object goes into videos twice: once near the head
                                // and once at the end. Near the head means index 0 when there is a
                                // topic, or after the first video when there is none. Example, no
                                // topic and videos [A, B]: min(1, 2) = 1 gives [A, ad, B, ad]. An
                                // empty list gives min(1, 0) = 0, so the list becomes [ad, ad].
                                videos.add((topic == null ? Math.min(1, videos.size()) : 0), ad);
                                videos.add(ad);
                            }
                            result.addAll(videos);
                        }
                        // Related subjects follow a section title row of type 3. Each subject is
                        // retyped to 2 so that TopicHolder shows it.
                        if (subjects != null && subjects.size() > 0) {
                            result.add(new SjVideo(3));
                            SjVideo item;
                            Iterator iterator = subjects.iterator();
                            while (iterator.hasNext()) {
                                item = (SjVideo) iterator.next();
                                item.setType(2);
                                result.add(item);
                            }
                            // The "more" row (type 5) and a final copy of the ad are added only
                            // when there is at least one subject and an ad. Example, with a topic,
                            // videos [A] and subjects [S]: the result is [header, ad, A, ad,
                            // title, S, more, ad].
                            if (ad != null) {
                                item = new SjVideo();
                                item.setType(5);
                                result.add(item);
                                result.add(ad);
                            }
                        }
                    }
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(
                        com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new VideoListObserver(this));
    }

    private void loadAd(String slug, int from, Observer<PhAdResult> observer) {
        // Creates a new AdApi on every call and stores it in adsApi before subscribing. The
        // observer receives the result on the main thread.
        adsApi = ServiceFactory.create(AdApi.class);
        adsApi.loadAd(slug, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Row adapter: getItemViewType turns each row's type, and for ads its source and pid, into a
     * view type. onCreateViewHolder builds the matching holder, and onBindViewHolder fills it from
     * items.
     */
    class SubDetailAdapter extends RecyclerView.Adapter {
        /**
         * The adapter's own list; its contents change only through setItems.
         */
        private List<SjVideo> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View view;
            RelativeLayout container;
            RecyclerView.LayoutParams params;
            RelativeLayout.LayoutParams adsParams;
            int padding;
            // View types: 0 video, 1 header, 2 related subject, 3 section title, 5 more link, 107
            // image ad, 108 banner built in code, 109 empty fixed-height container.
            switch (viewType) {
                case 0:
                    view = inflater.inflate(R.layout.subject_detail_video, parent, false);
                    holder = new VerticalHolder(view);
                    break;
                case 1:
                    view = inflater.inflate(R.layout.subject_detail_topic, parent, false);
                    holder = new TopHolder(view);
                    break;
                // Uses the same layout as the header, with 8dp padding on every side.
                case 2:
                    view = inflater.inflate(R.layout.subject_detail_topic, parent, false);
                    int p2 = DeviceUtils.dp2px(parent.getContext(), 8.0F);
                    ViewCompat.setPaddingRelative(view, p2, p2, p2, p2);
                    holder = new TopicHolder(view);
                    break;
                case 3:
                    view = inflater.inflate(R.layout.subject_detail_title, parent, false);
                    holder = new TitleHolder(view);
                    break;
                case 5:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_detial_more, parent, false);
                    holder = new MoreHolder(view);
                    break;
                case 107:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_rec_item_ads, null);
                    holder = new AdsHolder(view);
                    break;
                // The banner is built in code inside a white RelativeLayout that fills the row's
                // width.
                case 108:
                    container = new RelativeLayout(getBaseContext());
                    params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    container.setLayoutParams(params);

                    adsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    container.setBackgroundColor(Color.WHITE);
                    // This default id is replaced by the configured one when subjectAds has a
                    // non-empty value.
                    String gdtId = "YOUR_GDT_POSITION_ID";
                    if (subjectAds != null && !TextUtils.isEmpty(subjectAds.getGdtID())) {
                        gdtId = subjectAds.getGdtID();
                    }
                    BannerView adsView = new BannerView(activity, ADSize.BANNER, AppConfig.version, gdtId);
                    // This id lets GDTBanner's binding find the banner inside the container.
                    adsView.setId(R.id.gdt_banner);
                    adsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    adsView.setLayoutParams(adsParams);
                    padding = DeviceUtils.dp2px(activity, 8.0F);
                    // Only the start and end get padding; the top and bottom stay at 0.
                    ViewCompat.setPaddingRelative(container, padding, 0, padding, 0);
                    container.addView(adsView);
                    holder = new GDTBanner(container);
                    break;
                case 109:
                    container = new RelativeLayout(getBaseContext());
                    // A width of -1 is MATCH_PARENT. The container is a fixed 64dp tall and gets
                    // no child views.
                    params = new RecyclerView.LayoutParams(-1, DeviceUtils.dp2px(getBaseContext(), 64.0F));
                    container.setLayoutParams(params);
                    if (subjectAds != null && !TextUtils.isEmpty(subjectAds.getBaiduID())) {
                        subjectAds.getBaiduID();
                    }
                    holder = new BaiduHolder(container);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // TopHolder shows the topic field, or the row itself when no topic is known. Related subjects bind only
            // once a topic is known. Title, more and banner holders need no binding.
            if (holder instanceof VerticalHolder) {
                ((VerticalHolder) holder).bind(items.get(position));
            } else if (holder instanceof TopicHolder && topic != null) {
                ((TopicHolder) holder).bind(items.get(position));
            } else if (holder instanceof TopHolder) {
                ((TopHolder) holder).bind(topic != null ? topic : items.get(position));
            } else if (holder instanceof AdsHolder) {
                ((AdsHolder) holder).bind(items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Non-ad rows use their type as it is. For ad rows (107): source 0 or 1 with pid > 0
            // gives 107. Source 0 or 1 with pid ≤ 0 leaves the switch and gives 109. Source 3
            // gives 109, and any other source gives 108. Example: source 2 gives 108, and source 1
            // with pid 0 gives 109.
            SjVideo mediaContentBean = items.get(position);
            if (mediaContentBean != null) {
                if (mediaContentBean.getType() == 107) {
                    switch (mediaContentBean.getAdsFrom()) {
                        case 0:
                        case 1:
                            if (mediaContentBean.getPid() > 0) {
                                return 107;
                            }
                            break;
                        case 3:
                            return 109;
                        default:
                            return 108;
                    }
                    return 109;
                } else {
                    return mediaContentBean.getType();
                }
            }
            // A null row falls back to the adapter's default type 0, so it gets a VerticalHolder
            // whose bind ignores null.
            return super.getItemViewType(position);
        }

        /**
         * Its text is fixed when the holder is created, and tapping it opens ZhuanTiActivity.
         */
        class MoreHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.fg_rec_enter_btn)
            TextView mTitle;

            public MoreHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mTitle.setText("更多专题");
                itemView.setOnClickListener((v) -> {
                    Intent intent = new Intent(ZhuanTiDetailActivity.this, ZhuanTiActivity.class);
                    startActivity(intent);
                });
            }
        }

        class VerticalHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.fg_rec_content_img1)
            RecImageView imageView;
            @BindView(R.id.fg_rec_content_title1)
            TextView mTitle;
            @BindView(R.id.subject_detail_score)
            TextView mScore;
            @BindView(R.id.subject_detail_sub_tittle)
            TextView mSubtitle;
            @BindView(R.id.subject_detail_director)
            TextView mDirector;
            @BindView(R.id.subject_detail_actor)
            TextView mActor;
            @BindView(R.id.subject_detail_genres)
            TextView mGenres;
            /**
             * Set on each bind; the click handler reads it to build the detail intent.
             */
            SjVideo video;

            public VerticalHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The rapid-click guard drops repeated taps. The id and index are passed to
                // VideoDetailActivity as strings.
                itemView.setOnClickListener((View view) -> {
                    if (items == null || RapidClickGuard.isRapidClick(view)) {
                        return;
                    }
                    Intent intent = new Intent(getBaseContext(), VideoDetailActivity.class);
                    intent.putExtra("id", video.getId() + "");
                    intent.putExtra("index", video.getIndex() + "");
                    startActivity(intent);
                });
            }

            public void bind(SjVideo bean) {
                this.video = bean;
                // A null row leaves the views as they were, so a recycled holder keeps its
                // previous content.
                if (this.video != null) {
                    mTitle.setText(bean.getTitle());
                    mScore.setText(bean.getScore());
                    mSubtitle.setText(bean.getSub_title());
                    mDirector.setText("导演：" + bean.getDirector());
                    mActor.setText("演员：" + bean.getActor());
                    mGenres.setText("类型：" + bean.getGenres());

                    // The quality value is drawn over the poster by RecImageView.
                    imageView.setReadText(bean.getQuality(), "");
                    Glide.with(getBaseContext()).load(bean.getV_img_url())
                            .dontAnimate()
                            .into(imageView);
                }
            }
        }

        class TitleHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.subject_detail_title)
            TextView mTitle;

            public TitleHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Header row with no click handler; it loads the row's img_url, not the poster URL that
         * video rows use.
         */
        class TopHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.subject_detail_topic_img)
            ImageView mImg;
            @BindView(R.id.subject_detail_topic_title)
            TextView mTitle;
            SjVideo video;

            public TopHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bind(SjVideo bean) {
                this.video = bean;
                if (video != null) {
                    mTitle.setText(bean.getTitle());
                    Glide.with(getBaseContext()).load(bean.getImg_url()).dontAnimate().into(mImg);
                }
            }
        }

        class TopicHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.subject_detail_topic_img)
            ImageView mImg;
            @BindView(R.id.subject_detail_topic_title)
            TextView mTitle;
            SjVideo video;

            public TopicHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Makes the tapped subject the current topic before reloading, so the mapping adds
                // a header row for it and loadSubject sets the title from it. The list scrolls to
                // the top at once, before the new rows arrive.
                itemView.setOnClickListener((v) -> {
                    if (video == null) return;
                    if (xRecycleView != null) {
                        topic = video;
                        xRecycleView.scrollToPosition(0);
                        loadSubject(video.getId());
                    }
                });
            }

            public void bind(SjVideo bean) {
                this.video = bean;
                if (video != null) {
                    mTitle.setText(bean.getTitle());
                    Glide.with(getBaseContext()).load(bean.getImg_url()).dontAnimate().into(mImg);
                }
            }
        }

        class AdsHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.rec_item_ads_view)
            ImageView mAdsView;
            @BindView(R.id.rec_ads_layout)
            YJPercentRelativeLayout percentRelativeLayout;
            /**
             * The last ad bound to this holder; OnClick reads it.
             */
            private SjVideo currentAd;

            public AdsHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * The placeholder is loaded first so a recycled holder never shows the previous ad's
             * image. A stored image URL is shown directly; otherwise the ad is fetched by pid and
             * handed to AdResultObserver with this row's image.
             */
            public void bind(SjVideo ad) {
                if (ad != null) {
                    currentAd = ad;
                    if (activity != null)
                        Glide.with((Activity) activity).load(Integer.valueOf(R.drawable.image_ad_placeholder)).crossFade().into(mAdsView);
                    // Only sources 0 and 1 with a positive pid load here, which matches the rows
                    // getItemViewType sends to type 107.
                    if (ad.getAdsFrom() == 0 || ad.getAdsFrom() == 1) {
                        if (ad.getPid() > 0) {
                            if (!TextUtils.isEmpty(ad.getAdsImgUrl())) {
                                if (activity != null)
                                    Glide.with((Activity) activity).load(ad.getAdsImgUrl()).placeholder(R.drawable.image_ad_placeholder).error(R.drawable.image_ad_placeholder).crossFade().into(mAdsView);
                                return;
                            }
                            // The fetched ad goes to AdResultObserver together with this row's
                            // image view and the ad row.
                            loadAd(String.valueOf(ad.getPid()), ad.getAdsFrom(), new AdResultObserver(mAdsView, adsApi, ad));
                        }
                    }
                }
            }

            @OnClick(R.id.rec_item_ads_view)
            void OnClick(View v) {
                // Acts only when the ad has a non-empty gp, a positive image id and a non-empty
                // URL. The click is reported only if adsApi exists, and then both URLs go to
                // AppPackageUtils.openOrDownload.
                if (currentAd == null) return;
                String gp = currentAd.getAdsGp();
                if (TextUtils.isEmpty(gp)) return;
                int adsImgId = currentAd.getAdsImgId();
                String adsUrl = currentAd.getAdsUrl();
                if (adsImgId > 0 && (!TextUtils.isEmpty(adsUrl))) {
                    if (adsApi != null) {
                        adsApi.reportClick(gp, adsImgId, currentAd.getAdsFrom());
                    }
                    AppPackageUtils.openOrDownload(adsUrl, currentAd.getAdDownloadUrl());
                }
            }
        }

        class GDTBanner extends RecyclerView.ViewHolder {
            @BindView(R.id.gdt_banner)
            BannerView bannerView;

            /**
             * onBindViewHolder never binds banner rows, so each new holder starts loading its own
             * ad here, with a refresh setting of 10.
             */
            public GDTBanner(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                bannerView.setRefresh(10);
                bannerView.loadAD();
            }
        }

        /**
         * Holds only the empty container; nothing is loaded into it.
         */
        class BaiduHolder extends RecyclerView.ViewHolder {
            public BaiduHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Copies data into items and redraws every row. data must not be null, or addAll throws.
         */
        public void setItems(List<SjVideo> data) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the activity through a weak reference so the share SDK's listener does not keep it
     * alive. Each callback does nothing once the reference is cleared.
     */
    private static class ShareCallback implements UMShareListener {
        private WeakReference<ZhuanTiDetailActivity> activityRef;

        private ShareCallback(ZhuanTiDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (activityRef.get() == null) return;
            // Saving to favorites gets its own message. For other platforms, a success toast
            // appears only when the platform is not in the list below.
            if ("WEIXIN_FAVORITE".equals(platform.name())) {
                Toast.makeText(activityRef.get(), " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(activityRef.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (activityRef.get() == null) return;
            // The error message is logged before the platform check, so every failure is logged
            // even when no toast appears.
            Log.d("throw", "throw:" + t.getMessage());
            // The listed platforms get no failure toast; all other platforms do.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(activityRef.get(), " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike success and failure, a cancel shows a toast for every platform.
            ZhuanTiDetailActivity activity = activityRef.get();
            if (activity == null) return;
            Toast.makeText(activity, " 分享取消了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    }
}
