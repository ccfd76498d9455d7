/*
 * Connects a VideoDetailActivity to the views of an inflated layout and routes their clicks to
 * methods on that activity. The constructor finds each view by resource id inside the given source
 * view. Where the target field needs a concrete type it checks and casts the view, then stores it
 * on the activity. For clickable views it installs a debouncing listener that forwards the click
 * to an activity method, and it also keeps those 13 views in private fields of this object so that
 * unbind can detach the listeners later. The constructor runs once on the UI thread after the
 * layout exists, and unbind may run once afterwards; a second unbind call throws.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.media.QyVideoView;
import com.base.movie.view.widget.QYNestedScrollView;
import com.base.movie.view.widget.RecImageView;

/**
 * Binds the views and click handlers of {@link VideoDetailActivity}.
 */

public class VideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in and whose handlers receive clicks; unbind sets it to
     * null, and that null is how a repeated unbind is detected.
     */
    private VideoDetailActivity target;

    /**
     * Each view held in this group of fields got a click listener in the constructor and is kept
     * only so unbind can remove that listener later. Views that receive a field assignment but no
     * listener are not kept here.
     */
    private View shadowBgView;
    private View videoMenuView;
    private View loadingView;
    private View activityPicView;
    private View downloadView;
    private View moreSubjectView;
    private View feedbackView;
    private View feedbackTextView;
    private View introduceBtnView;
    private View toolBarArrowView;
    private View hintSelectedView;
    private View jujiBtnView;
    private View shareLongView;

    /**
     * Every lookup is required: if source has no view with the id, the library throws
     * IllegalStateException quoting the description string. For example, a layout without
     * R.id.iv_seelist fails with a message naming both field 'mVideoMenu' and method
     * 'onVideoMenu'. Fields assigned before a failing lookup stay set on the activity. The layout
     * must therefore contain every id used here.
     */
    @UiThread
    public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each view that needs both a field and a click handler, so
        // the same found instance is cast, stored on the activity and remembered for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.v_shadow_bg, "field 'v_shadow_bg' and method 'hintPop'");
        // v_shadow_bg is a plain View field, so no cast is needed, and the same instance is also
        // recorded in shadowBgView.
        target.v_shadow_bg = view;
        shadowBgView = view;
        // The library's DebouncingOnClickListener shares one enabled flag across all such
        // listeners and re-enables it on the next main-thread pass. A second tap arriving before
        // then is dropped, so a fast double tap calls hintPop once. The anonymous class captures
        // the constructor's target parameter, not this.target, so it keeps reaching the activity
        // until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hintPop(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_seelist, "field 'mVideoMenu' and method 'onVideoMenu'");
        // castView throws IllegalStateException naming field 'mVideoMenu' if the view under
        // iv_seelist is not an ImageView. The uncast reference is what gets stored for unbind,
        // which only needs View methods.
        target.mVideoMenu = Utils.castView(view, R.id.iv_seelist, "field 'mVideoMenu'", ImageView.class);
        videoMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoMenu(v);
            }
        });
        // The loading container is also a click target: a tap anywhere on it calls clickRefresh
        // with the tapped view.
        view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLLLoading' and method 'clickRefresh'");
        target.mLLLoading = view;
        loadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRefresh(v);
            }
        });
        // Field-only bindings: findRequiredViewAsType does the required lookup and the type check
        // in one call. These views get no listener, so unbind only has to null the matching
        // activity fields.
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
        target.mIvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mIvLoadingName'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", QYNestedScrollView.class);
        target.mIvBriefArrow = Utils.findRequiredViewAsType(source, R.id.iv_brief_arrow, "field 'mIvBriefArrow'", ImageView.class);
        // mRlIntroduce and mLlJujiContent go through findRequiredView with no type check, so any
        // View subclass under these ids is accepted.
        target.mRlIntroduce = Utils.findRequiredView(source, R.id.rl_introduce, "field 'mRlIntroduce'");
        target.mLlJujiContent = Utils.findRequiredView(source, R.id.ll_juji_content, "field 'mLlJujiContent'");
        target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvVideoTitle'", TextView.class);
        target.mTvVideoClarity = Utils.findRequiredViewAsType(source, R.id.tv_clarity, "field 'mTvVideoClarity'", TextView.class);
        target.mTvVideoGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvVideoGrade'", TextView.class);
        target.mTvVideoCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvVideoCountry'", TextView.class);
        target.mTvVideoType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvVideoType'", TextView.class);
        target.mTvVideoAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvVideoAuthor'", TextView.class);
        target.mTvVideoDes = Utils.findRequiredViewAsType(source, R.id.tv_video_des, "field 'mTvVideoDes'", TextView.class);
        target.mTvNextRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_next_refresh_time, "field 'mTvNextRefreshTime'", TextView.class);
        target.tv_ad_more_text_top = Utils.findRequiredViewAsType(source, R.id.tv_ad_more_text_top, "field 'tv_ad_more_text_top'", TextView.class);
        // The episode list is only located here; nothing in this binding sets an adapter or layout
        // manager on it.
        target.mRvEpisode = Utils.findRequiredViewAsType(source, R.id.rv_juji, "field 'mRvEpisode'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_activity, "field 'mActivityPic' and method 'onActivityPicClick'");
        target.mActivityPic = Utils.castView(view, R.id.iv_activity, "field 'mActivityPic'", ImageView.class);
        activityPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other handlers, onActivityPicClick takes no argument, so the clicked
                // view v is not passed on.
                target.onActivityPicClick();

            }
        });
        target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_soybean_recommend, "field 'mRvRecommend'", RecyclerView.class);
        target.rcv_pop_selected = Utils.findRequiredViewAsType(source, R.id.rcv_pop_selected, "field 'rcv_pop_selected'", RecyclerView.class);
        // ll_selected is stored as a plain View, while rcv_pop_selected just above must be a
        // RecyclerView or the type check throws.
        target.ll_selected = Utils.findRequiredView(source, R.id.ll_selected, "field 'll_selected'");
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download' and method 'clickDownload'");
        target.iv_download = Utils.castView(view, R.id.iv_download, "field 'iv_download'", ImageView.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // clickDownload receives the clicked view, which is the same instance stored in
                // iv_download and downloadView.
                target.clickDownload(v);

            }
        });
        target.mLLShortVideo = Utils.findRequiredViewAsType(source, R.id.ll_short_video, "field 'mLLShortVideo'", LinearLayout.class);
        // The layout element under vv_player must be a QyVideoView or a subclass of it; any other
        // type fails here at bind time rather than later in the activity.
        target.mQyVideoView = Utils.findRequiredViewAsType(source, R.id.vv_player, "field 'mQyVideoView'", QyVideoView.class);
        // Three parallel groups follow (top, middle, bottom), each made of a RelativeLayout
        // container, a title TextView, a large ImageView and a tag ImageView. All twelve ids must
        // be present even if one group is never shown.
        target.rl_top_ad = Utils.findRequiredViewAsType(source, R.id.rl_top_ad, "field 'rl_top_ad'", RelativeLayout.class);
        target.rl_middle_ad = Utils.findRequiredViewAsType(source, R.id.rl_middle_ad, "field 'rl_middle_ad'", RelativeLayout.class);
        target.rl_bottom_ad = Utils.findRequiredViewAsType(source, R.id.rl_bottom_ad, "field 'rl_bottom_ad'", RelativeLayout.class);
        target.tv_top_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_top_ad_title, "field 'tv_top_ad_title'", TextView.class);
        target.tv_middle_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_middle_ad_title, "field 'tv_middle_ad_title'", TextView.class);
        target.tv_bottom_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_ad_title, "field 'tv_bottom_ad_title'", TextView.class);
        target.iv_top_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_top_ad_big, "field 'iv_top_ad_big'", ImageView.class);
        target.iv_middle_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_middle_ad_big, "field 'iv_middle_ad_big'", ImageView.class);
        target.iv_bottom_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_bottom_ad_big, "field 'iv_bottom_ad_big'", ImageView.class);
        target.iv_ad_tag_top = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag_top, "field 'iv_ad_tag_top'", ImageView.class);
        target.iv_ad_tag_middle = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag_middle, "field 'iv_ad_tag_middle'", ImageView.class);
        target.iv_ad_tag_bottom = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag_bottom, "field 'iv_ad_tag_bottom'", ImageView.class);

        // These three containers need three different layout types: RelativeLayout, LinearLayout
        // and FrameLayout. A layout that swaps one for another type throws during binding.
        target.mRLADShortVideo = Utils.findRequiredViewAsType(source, R.id.rl_ad_short_video, "field 'mRLADShortVideo'", RelativeLayout.class);
        target.mAdAppLayout = Utils.findRequiredViewAsType(source, R.id.ll_ad_app_layout, "field 'mAdAppLayout'", LinearLayout.class);
        target.ll_57ad_layout = Utils.findRequiredViewAsType(source, R.id.ll_57ad_layout, "field 'll_57ad_layout'", FrameLayout.class);

        // Top grid of six slots: for each n from 1 to 6, a RecImageView, a title TextView and a
        // second TextView come from ids ending in n. For example, slot 3 uses
        // fg_rec_content_top_img3, fg_rec_content_top_title3 and fg_rec_content_top_dis3.
        target.mImg_top_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img1, "field 'mImg_top_1'", RecImageView.class);
        target.mImg_top_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img2, "field 'mImg_top_2'", RecImageView.class);
        target.mImg_top_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img3, "field 'mImg_top_3'", RecImageView.class);
        target.mImg_top_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img4, "field 'mImg_top_4'", RecImageView.class);
        target.mImg_top_5 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img5, "field 'mImg_top_5'", RecImageView.class);
        target.mImg_top_6 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img6, "field 'mImg_top_6'", RecImageView.class);
        target.mTitle_top_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title1, "field 'mTitle_top_1'", TextView.class);
        target.mTitle_top_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title2, "field 'mTitle_top_2'", TextView.class);
        target.mTitle_top_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title3, "field 'mTitle_top_3'", TextView.class);
        target.mTitle_top_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title4, "field 'mTitle_top_4'", TextView.class);
        target.mTitle_top_5 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title5, "field 'mTitle_top_5'", TextView.class);
        target.mTitle_top_6 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title6, "field 'mTitle_top_6'", TextView.class);

        target.mDis_top_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis1, "field 'mDis_top_1'", TextView.class);
        target.mDis_top_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis2, "field 'mDis_top_2'", TextView.class);
        target.mDis_top_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis3, "field 'mDis_top_3'", TextView.class);
        target.mDis_top_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis4, "field 'mDis_top_4'", TextView.class);
        target.mDis_top_5 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis5, "field 'mDis_top_5'", TextView.class);
        target.mDis_top_6 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis6, "field 'mDis_top_6'", TextView.class);

        // Four RelativeLayout containers bound for field access only; no click handling is
        // attached to them here.
        target.rl_item1 = Utils.findRequiredViewAsType(source, R.id.rl_item1, "field 'rl_item1'", RelativeLayout.class);
        target.rl_item2 = Utils.findRequiredViewAsType(source, R.id.rl_item2, "field 'rl_item2'", RelativeLayout.class);
        target.rl_item3 = Utils.findRequiredViewAsType(source, R.id.rl_item3, "field 'rl_item3'", RelativeLayout.class);
        target.rl_item4 = Utils.findRequiredViewAsType(source, R.id.rl_item4, "field 'rl_item4'", RelativeLayout.class);

        // The middle block uses six slots numbered 1, 2, 22, 3, 4 and 44 rather than 1 to 6. Each
        // number matches across the img, title and dis ids, so mImg_22, mTitle_22 and mDis_22 all
        // come from ids ending in 22.
        target.mImg_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img1, "field 'mImg_1'", RecImageView.class);
        target.mImg_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img2, "field 'mImg_2'", RecImageView.class);
        target.mImg_22 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img22, "field 'mImg_22'", RecImageView.class);
        target.mImg_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img3, "field 'mImg_3'", RecImageView.class);
        target.mImg_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img4, "field 'mImg_4'", RecImageView.class);
        target.mImg_44 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img44, "field 'mImg_44'", RecImageView.class);

        // Titles of the middle block, following the same 1, 2, 22, 3, 4, 44 numbering as the
        // images above.
        target.mTitle_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title1, "field 'mTitle_1'", TextView.class);
        target.mTitle_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title2, "field 'mTitle_2'", TextView.class);
        target.mTitle_22 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title22, "field 'mTitle_22'", TextView.class);
        target.mTitle_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title3, "field 'mTitle_3'", TextView.class);
        target.mTitle_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title4, "field 'mTitle_4'", TextView.class);
        target.mTitle_44 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title44, "field 'mTitle_44'", TextView.class);

        // Second text views of the middle block, again keyed by 1, 2, 22, 3, 4, 44.
        target.mDis_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_dis1, "field 'mDis_1'", TextView.class);
        target.mDis_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_dis2, "field 'mDis_2'", TextView.class);
        target.mDis_22 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_dis22, "field 'mDis_22'", TextView.class);
        target.mDis_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_dis3, "field 'mDis_3'", TextView.class);
        target.mDis_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_dis4, "field 'mDis_4'", TextView.class);
        target.mDis_44 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_dis44, "field 'mDis_44'", TextView.class);


        // The bottom grid mirrors the top one: six slots, each with a RecImageView, a title and a
        // second text view whose ids end in the slot number.
        target.mImg_bottom_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img1, "field 'mImg_bottom_1'", RecImageView.class);
        target.mImg_bottom_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img2, "field 'mImg_bottom_2'", RecImageView.class);
        target.mImg_bottom_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img3, "field 'mImg_bottom_3'", RecImageView.class);
        target.mImg_bottom_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img4, "field 'mImg_bottom_4'", RecImageView.class);
        target.mImg_bottom_5 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img5, "field 'mImg_bottom_5'", RecImageView.class);
        target.mImg_bottom_6 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img6, "field 'mImg_bottom_6'", RecImageView.class);

        target.mTitle_bottom_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title1, "field 'mTitle_bottom_1'", TextView.class);
        target.mTitle_bottom_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title2, "field 'mTitle_bottom_2'", TextView.class);
        target.mTitle_bottom_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title3, "field 'mTitle_bottom_3'", TextView.class);
        target.mTitle_bottom_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title4, "field 'mTitle_bottom_4'", TextView.class);
        target.mTitle_bottom_5 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title5, "field 'mTitle_bottom_5'", TextView.class);
        target.mTitle_bottom_6 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title6, "field 'mTitle_bottom_6'", TextView.class);

        target.mDis_bottom_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_dis1, "field 'mDis_bottom_1'", TextView.class);
        target.mDis_bottom_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_dis2, "field 'mDis_bottom_2'", TextView.class);
        target.mDis_bottom_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_dis3, "field 'mDis_bottom_3'", TextView.class);
        target.mDis_bottom_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_dis4, "field 'mDis_bottom_4'", TextView.class);
        target.mDis_bottom_5 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_dis5, "field 'mDis_bottom_5'", TextView.class);
        target.mDis_bottom_6 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_dis6, "field 'mDis_bottom_6'", TextView.class);

        // From here on, views are bound only for a click handler. The description names a method
        // and no field, the activity gets no reference to the view, and the field on this binding
        // is the only copy kept.
        view = Utils.findRequiredView(source, R.id.rl_more_subject, "method 'goSubject'");
        moreSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goSubject(v);
            }
        });
        // iv_feedback and tv_feedback are separate views wired to separate handlers, clickFeedback
        // and clickFeedback1; a tap on either calls only its own method.
        view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'clickFeedback'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFeedback(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'clickFeedback1'");
        feedbackTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFeedback1(v);
            }
        });
        // showIntroduce is reached through the ll_introduce_btn view, which is distinct from the
        // rl_introduce view stored earlier as mRlIntroduce.
        view = Utils.findRequiredView(source, R.id.ll_introduce_btn, "method 'showIntroduce'");
        introduceBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showIntroduce(v);
            }
        });
        // goBack receives the toolbar arrow view as its argument, like the other view-taking
        // handlers.
        view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'goBack'");
        toolBarArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hint_selected_view, "method 'clickHintSelectedView'");
        hintSelectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickHintSelectedView(v);
            }
        });
        // showJujiPop is reached through ll_juji_btn, which is a different view from
        // ll_juji_content bound earlier as mLlJujiContent.
        view = Utils.findRequiredView(source, R.id.ll_juji_btn, "method 'showJujiPop'");
        jujiBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showJujiPop(v);
            }
        });
        // This is the last of the 13 listeners; once it is set, every view held in the private
        // fields has a listener for unbind to remove.
        view = Utils.findRequiredView(source, R.id.iv_share_long, "method 'onVideoShare'");
        shareLongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoShare(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the method set this.target to null first and still clear the
        // activity's fields through the copy.
        VideoDetailActivity target = this.target;
        // Guard against a repeated call: the first unbind leaves this.target null, so a second
        // call throws instead of touching views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the field resets means the binding counts as spent from
        // this point, even if a later step throws.
        this.target = null;

        // Each field the constructor assigned on the activity is set back to null, so the activity
        // no longer holds the layout's views. Activity code that reads these fields after unbind
        // gets null.
        target.v_shadow_bg = null;
        target.mVideoMenu = null;
        target.mLLLoading = null;
        target.mIvLoading = null;
        target.mIvLoadingName = null;
        target.scrollView = null;
        target.mIvBriefArrow = null;
        target.mRlIntroduce = null;
        target.mLlJujiContent = null;
        target.mTvVideoTitle = null;
        target.mTvVideoClarity = null;
        target.mTvVideoGrade = null;
        target.mTvVideoCountry = null;
        target.mTvVideoType = null;
        target.mTvVideoAuthor = null;
        target.mTvVideoDes = null;
        target.mTvNextRefreshTime = null;
        target.tv_ad_more_text_top = null;
        target.mRvEpisode = null;
        target.mActivityPic = null;
        target.mRvRecommend = null;
        target.rcv_pop_selected = null;
        target.ll_selected = null;
        target.iv_download = null;
        target.mLLShortVideo = null;
        target.mQyVideoView = null;
        target.rl_top_ad = null;
        target.rl_middle_ad = null;
        target.rl_bottom_ad = null;
        target.tv_top_ad_title = null;
        target.tv_middle_ad_title = null;
        target.tv_bottom_ad_title = null;
        target.iv_top_ad_big = null;
        target.iv_middle_ad_big = null;
        target.iv_bottom_ad_big = null;
        target.iv_ad_tag_top = null;
        target.iv_ad_tag_middle = null;
        target.iv_ad_tag_bottom = null;
        target.mRLADShortVideo = null;
        target.mAdAppLayout = null;
        target.ll_57ad_layout = null;
        target.mImg_top_1 = null;
        target.mImg_top_2 = null;
        target.mImg_top_3 = null;
        target.mImg_top_4 = null;
        target.mImg_top_5 = null;
        target.mImg_top_6 = null;
        target.mTitle_top_1 = null;
        target.mTitle_top_2 = null;
        target.mTitle_top_3 = null;
        target.mTitle_top_4 = null;
        target.mTitle_top_5 = null;
        target.mTitle_top_6 = null;
        target.mDis_top_1 = null;
        target.mDis_top_2 = null;
        target.mDis_top_3 = null;
        target.mDis_top_4 = null;
        target.mDis_top_5 = null;
        target.mDis_top_6 = null;
        target.rl_item1 = null;
        target.rl_item2 = null;
        target.rl_item3 = null;
        target.rl_item4 = null;
        target.mImg_1 = null;
        target.mImg_2 = null;
        target.mImg_22 = null;
        target.mImg_3 = null;
        target.mImg_4 = null;
        target.mImg_44 = null;
        target.mTitle_1 = null;
        target.mTitle_2 = null;
        target.mTitle_22 = null;
        target.mTitle_3 = null;
        target.mTitle_4 = null;
        target.mTitle_44 = null;
        target.mDis_1 = null;
        target.mDis_2 = null;
        target.mDis_22 = null;
        target.mDis_3 = null;
        target.mDis_4 = null;
        target.mDis_44 = null;
        target.mImg_bottom_1 = null;
        target.mImg_bottom_2 = null;
        target.mImg_bottom_3 = null;
        target.mImg_bottom_4 = null;
        target.mImg_bottom_5 = null;
        target.mImg_bottom_6 = null;
        target.mTitle_bottom_1 = null;
        target.mTitle_bottom_2 = null;
        target.mTitle_bottom_3 = null;
        target.mTitle_bottom_4 = null;
        target.mTitle_bottom_5 = null;
        target.mTitle_bottom_6 = null;
        target.mDis_bottom_1 = null;
        target.mDis_bottom_2 = null;
        target.mDis_bottom_3 = null;
        target.mDis_bottom_4 = null;
        target.mDis_bottom_5 = null;
        target.mDis_bottom_6 = null;

        // Removing each listener breaks the chain from view to listener to activity that the
        // constructor built. The 13 views cleared here are exactly the 13 that received listeners,
        // and each one's field is nulled right after.
        shadowBgView.setOnClickListener(null);
        shadowBgView = null;
        videoMenuView.setOnClickListener(null);
        videoMenuView = null;
        loadingView.setOnClickListener(null);
        loadingView = null;
        activityPicView.setOnClickListener(null);
        activityPicView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        moreSubjectView.setOnClickListener(null);
        moreSubjectView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        feedbackTextView.setOnClickListener(null);
        feedbackTextView = null;
        introduceBtnView.setOnClickListener(null);
        introduceBtnView = null;
        toolBarArrowView.setOnClickListener(null);
        toolBarArrowView = null;
        hintSelectedView.setOnClickListener(null);
        hintSelectedView = null;
        jujiBtnView.setOnClickListener(null);
        jujiBtnView = null;
        shareLongView.setOnClickListener(null);
        // After this last step, both the activity's bound fields and this object's own view fields
        // are null, and target is already null, so nothing set up by the constructor remains
        // referenced.
        shareLongView = null;
    }
}
