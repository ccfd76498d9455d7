/*
 * Shows the completed downloads of one album, whose id comes from the "video_id" intent extra, as
 * a vertical list headed by a placeholder row whose video_id is "More". onResume reloads the list
 * from DownLoadHelp each time. The menu button switches edit mode, which drops the "More" row,
 * shows check marks and slides up a toolbar with select-all and delete buttons. Selection is
 * shared between the activity and its row holders through dataList, allSelected and
 * selectAllPending. Binding a row reads them, so a select-all reaches rows that are not yet on
 * screen when they bind. Deletion runs on an IO thread. Tapping a row outside edit mode either
 * plays the local file or, for "More", requests the album's play data.
 */
package com.base.movie.view.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.view.widget.EmptyLayout;
import com.hls.code.HlsKeyUtils;
import com.tencent.stat.StatService;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 已经下载完成的视频
 */
public class DownloadedActivity extends BaseActivity {
    /**
     * The menu button toggles edit mode, and its text shows "编辑" or "完成".
     */
    @BindView(2131493695)
    TextView mMenu;
    @BindView(2131493825)
    TextView mTvTitle;
    @BindView(R.id.downloaded_recycle_view)
    public RecyclerView mRecycleView;

    @BindView(R.id.bottom_btn_must_container)
    public LinearLayout mToolBarLayout;
    @BindView(2131493245)
    public TextView mSelectBtn;
    @BindView(2131493244)
    public TextView mDeleteBtn;
    @BindView(R.id.network_flash)
    public EmptyLayout mEmptyLayout;


    VideoAdapter adapter;
    /**
     * Items the user has selected for deletion. contains and remove on this list rely on
     * DownloadVideoInfo equality. It is cleared on every edit-mode toggle.
     */
    List<DownloadVideoInfo> dataList = new ArrayList<>();
    /**
     * editMode controls whether check marks are shown and whether a row tap toggles selection
     * instead of opening it.
     */
    private boolean editMode = false;
    /**
     * The state the last select-all press or selection update applied, used to label the select
     * button.
     */
    private boolean allSelected = false;
    /**
     * While true, binding a row overwrites that row's select flag with allSelected. It is set on
     * entering edit mode and on select-all, and a single-row toggle clears it.
     */
    private boolean selectAllPending = false;
    /**
     * Set only from the intent extra. While it stays empty, loadLocalVideos loads nothing.
     */
    private String videoId;//专辑的id
    private MovieApi videoApi;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result code 171 opens the share popup 600 ms later, posted on the recycler view.
        if (resultCode == 171) {
            //分享
            mRecycleView.postDelayed(() -> {
                ShareHelper.getInstance().showPopup(DownloadedActivity.this, mRecycleView, 23);
            }, 600);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloaded_video;
    }

    private void initRecyclerView() {
        // Binds this activity's annotated views before the recycler view and toolbar fields are
        // used below.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        mRecycleView.setHasFixedSize(true);
        DividerItemDecoration decor = new DividerItemDecoration(this, 1);
        decor.setLeftMargin(DeviceUtils.dp2px(this, 10f));
        decor.setDivider(getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp));
        mRecycleView.addItemDecoration(decor);
        mRecycleView.setLayoutManager(linearLayoutManager);
        adapter = new VideoAdapter();
        mRecycleView.setAdapter(adapter);
    }

    @OnClick(2131493695)
    public void tool_bar_menu(View view) {
        // Ignores a tap that follows the previous one too quickly, so edit mode is not toggled
        // twice.
        if (RapidClickGuard.isRapidClick(view))
            return;
        toggleEditMode();
    }

    @OnClick(R.id.tool_bar_arrow)
    public void tool_bar_arrow(View view) {
        onBackPressed();
    }

    private void toggleEditMode() {
        // The selection is discarded both on entering and on leaving edit mode.
        dataList.clear();
        editMode = !editMode;
        if (editMode) {
            allSelected = false;
            selectAllPending = true;
            // Clears each row's flag, and selectAllPending with allSelected false also forces rows
            // that bind later to show as unchecked.
            for (DownloadVideoInfo item : adapter.getItems()) item.setSelect(false);
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            showToolBar();
            // Entering edit mode removes the row at position 0, which is the "More" row, so it
            // cannot be selected. Leaving edit mode inserts it again.
            adapter.removeMoreItem();
        } else {
            adapter.addMoreItem();
            hideToolBar();
        }
        mSelectBtn.setText("全选");
        mMenu.setText(editMode ? "完成" : "编辑");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt from the database helper each time the activity comes back to the
        // foreground.
        loadData();
    }


    private void loadData() {
        loadLocalVideos();
    }

    private void loadLocalVideos() {
        if (getIntent().hasExtra("video_id")) {
            videoId = getIntent().getStringExtra("video_id");
            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
        }
        if (isFinishing()) return;
        List<DownloadVideoInfo> items = null;
        // With an empty id, items stays null and the method returns, leaving the adapter as it
        // was.
        if (!TextUtils.isEmpty(videoId)) {
            items = DownLoadHelp.HELP.loadCompletedAll(videoId);
        }
        if (items == null) return;
        if (items.size() > 0) {
            // 添加更多的item
            DownloadVideoInfo moreInfo = new DownloadVideoInfo();
            moreInfo.setVideo_id("More");
            // The "More" row is added only outside edit mode. Two finished files give [More, A, B]
            // normally and [A, B] while editing.
            if (!editMode) items.add(0, moreInfo);
            mEmptyLayout.setVisibility(View.GONE);
            mMenu.setEnabled(true);
            adapter.setItems(items);
        } else {
            adapter.setItems(items);
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyImgByGlide(R.drawable.img_empty_no_video);
            mEmptyLayout.setEmptyText("没有缓存的视频");
            // With no items, the menu is reset to "编辑" and disabled, but editMode itself is not
            // changed here.
            mMenu.setText("编辑");
            mMenu.setEnabled(false);
        }
    }

    private void updateSelectionState() {
        if (dataList.size() > 0) {
            mDeleteBtn.setTextColor(Color.RED);
            mDeleteBtn.setEnabled(true);
            // All rows count as selected when the selection size equals the adapter size. This
            // works because the "More" row is absent in edit mode. For example, 3 rows with 3
            // selected shows "取消".
            if (dataList.size() == adapter.getItemCount()) {
                mSelectBtn.setText("取消");
                // The chained assignment sets both flags to the same value.
                selectAllPending = allSelected = true;
            } else {
                mSelectBtn.setText("全选");
                selectAllPending = allSelected = false;
            }
        } else {
            selectAllPending = allSelected = false;
            mSelectBtn.setText("全选");
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    private void finishActivity() {
        finish();
    }

    /**
     * Keeps its own row list. setItems copies the given list's contents into it rather than
     * keeping that list.
     */
    class VideoAdapter extends RecyclerView.Adapter {

        private List<DownloadVideoInfo> items = new ArrayList<>();

        private VideoAdapter() {}

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindVideoHolder((VideoHolder) holder, position);

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createVideoHolder(parent, viewType);
        }

        @NonNull
        public VideoHolder createVideoHolder(@NonNull ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(getBaseContext()).inflate(R.layout.item_downloaded_video, parent, false));
        }

        public void bindVideoHolder(@NonNull VideoHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public DownloadVideoInfo getItem(int position) {
            return items.get(position);
        }

        void setItems(List<DownloadVideoInfo> items) {
            // A null list is ignored, so the previous rows stay on screen.
            if (items == null) return;
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void removeMoreItem() {
            if (items.size() > 0) {
                // Marks rows 1 to the end as changed before removing row 0. For 4 rows, rows 1 to
                // 3 rebind (showing check marks) and then row 0 is removed.
                notifyItemRangeChanged(1, items.size() - 1);
                items.remove(0);
                notifyItemRemoved(0);
            }
        }


        void addMoreItem() {
            //添加item
            if (items.size() > 0) {
                DownloadVideoInfo moreInfo = new DownloadVideoInfo();
                moreInfo.setVideo_id("More");
                // Inserts a fresh "More" row at the top, then rebinds every row so the check marks
                // hide again. An empty list gets no "More" row.
                items.add(0, moreInfo);
                this.notifyItemInserted(0);
                this.notifyItemRangeChanged(0, items.size());
            }
        }

        public void removeItems(List<DownloadVideoInfo> items) {
            // Removes rows by equals and sends no change notification to the RecyclerView.
            this.items.removeAll(items);
        }

        List<DownloadVideoInfo> getItems() {
            // Returns the live list, so the setSelect calls made by callers change the adapter's
            // rows directly.
            return items;
        }

    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_downloaded_video_title)
        TextView tv_title;
        @BindView(R.id.item_downloaded_video_path)
        TextView tv_path;
        @BindView(R.id.item_downloaded_video_album)
        ImageView iv_icon;
        @BindView(R.id.item_downloaded_video_checker)
        ImageView iv_check;
        @BindView(R.id.more_title)
        TextView mMoreText;
        @BindView(R.id.video_center_icon)
        ImageView mVidoeIcon;
        WeakReference<TextView> titleRef;
        private DownloadVideoInfo itemInfo;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            titleRef = new WeakReference<>(tv_path);
        }

        public void bind(DownloadVideoInfo info) {
            itemInfo = info;
            // A row is treated as the "More" placeholder only when its video_id is exactly "More".
            String videoId = "More";
            if (videoId.equals(info.getVideo_id())) {
                iv_icon.setImageResource(R.drawable.image_ad_placeholder);
                tv_title.setVisibility(View.INVISIBLE);
                tv_path.setVisibility(View.GONE);
                iv_check.setVisibility(View.GONE);
                mMoreText.setVisibility(View.VISIBLE);
                mVidoeIcon.setImageResource(R.drawable.cache_icon_add);
            } else {
                if (!TextUtils.isEmpty(info.getPicUrl())) {
                    Glide.with(AppContext.getInstance())
                            .load(info.getPicUrl())
                            .asBitmap().placeholder(R.drawable.ic_pre_load_img).centerCrop().into(iv_icon);
                } else {
                    // A fully transparent color clears any image left over from the recycled row.
                    iv_icon.setImageDrawable(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                }
                mVidoeIcon.setImageResource(R.drawable.video_play);
                tv_title.setVisibility(View.VISIBLE);
                mMoreText.setVisibility(View.INVISIBLE);
                // A "电影" type shows the title alone, and any other non-empty type adds "第N集".
                // Without a type, the episode is shown unless it is empty or "1". For example,
                // title "X" with episode "3" and no type shows "X 第3集 ".
                if (!TextUtils.isEmpty(info.getType())) {
                    if ("电影".equals(info.getType())) {
                        tv_title.setText(String.format("%s ", info.getTitle()));
                    } else {
                        tv_title.setText(String.format("%s 第%s集 ", info.getTitle(), info.getEpisode()));
                    }
                } else if (TextUtils.isEmpty(info.getEpisode()) || "1".equals(info.getEpisode())) {
                    tv_title.setText(String.format("%s ", info.getTitle()));
                } else {
                    tv_title.setText(String.format("%s 第%s集 ", info.getTitle(), info.getEpisode()));
                }
                iv_check.setVisibility(editMode ? View.VISIBLE : View.GONE);
                tv_path.setVisibility(View.VISIBLE);
                // A pending select-all is written into the item while it binds, so rows scrolled
                // in after the button press get the same state.
                if (selectAllPending) {
                    info.setSelect(allSelected);
                }
                iv_check.setImageResource(info.isSelect() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
            }
        }


        @OnClick(R.id.item_downloaded_video_checker)
        public void item_downloaded_video_checker() {
            toggleSelection();
        }

        @OnClick(R.id.item_downloaded_video_content_layout)
        public void item_downloaded_video_content_layout() {
            if (editMode) {
                toggleSelection();
            } else {
                // The "More" row asks for the whole album by the activity's videoId rather than by
                // this row.
                if ("More".equals(itemInfo.getVideo_id())) {
                    loadVideoDetail(videoId);
                } else {
                    // Builds a MovieResult for local playback, with the HD url set to the
                    // downloaded file path and the source marked "本地".
                    MovieResult result = new MovieResult();
                    MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
                    msgInfo.setTitle(itemInfo.getTitle());
                    msgInfo.setPic(itemInfo.getPicUrl());
                    msgInfo.setIndex(itemInfo.getEpisode());
                    msgInfo.setId(itemInfo.getVideoId());
                    msgInfo.setFrom("本地");
                    msgInfo.setType(itemInfo.getType());
                    MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
                    movieInfo.setUrl(itemInfo.getFilePath());
                    msgInfo.setHD(movieInfo);
                    result.setMsg(msgInfo);
                    MovieFullActivity.start(DownloadedActivity.this, result);
                }
            }
        }

        private void toggleSelection() {
            // A manual toggle ends the pending select-all, so later binds keep each row's own
            // flag.
            selectAllPending = false;
            itemInfo.setSelect(!itemInfo.isSelect());
            iv_check.setImageResource(!itemInfo.isSelect() ? R.drawable.downing_icon_unsel : R.drawable.downing_icon_sel);
            if (itemInfo.isSelect()) {
                // The contains checks keep dataList free of duplicates and avoid removing an
                // absent item.
                if (!dataList.contains(itemInfo)) {
                    dataList.add(itemInfo);
                }
            } else {
                if (dataList.contains(itemInfo)) {
                    dataList.remove(itemInfo);
                }
            }
            updateSelectionState();
        }

        @OnLongClick(R.id.item_downloaded_video_content_layout)
        boolean onLongClick() {
            // Returning false reports the long press as not handled.
            return false;
        }
    }

    public void showToolBar() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Animates the toolbar's bottom margin from its current value to 0 over 320 ms, sliding it
        // into view. The layout params are reapplied on every frame.
        ValueAnimator bottomMarginAnim = ValueAnimator.ofInt(
                ((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams())
                        .bottomMargin, 0);
        bottomMarginAnim.addUpdateListener(animation -> {
            int bottomMargin = (Integer) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) mToolBarLayout
                    .getLayoutParams();
            mParams.bottomMargin = bottomMargin;
            mToolBarLayout.setLayoutParams(mParams);
        });
        animatorSet.play(bottomMarginAnim);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    public void hideToolBar() {
        AnimatorSet animatorSet = new AnimatorSet();
        // The target is minus the toolbar height, so a 50 px toolbar ends at margin -50 and sits
        // fully below the bottom edge.
        int height = -(int) getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height);
        ValueAnimator bottomMarginAnim = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout
                .getLayoutParams()).bottomMargin, height);
        bottomMarginAnim.addUpdateListener(animation -> {
            int bottomMargin = (Integer) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            mParams.bottomMargin = bottomMargin;
            mToolBarLayout.setLayoutParams(mParams);
        });
        animatorSet.play(bottomMarginAnim);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    @OnClick(2131493245)
    public void selectOrUnselectAllItems() {
        // Flips select-all and marks it pending, so rows not yet bound pick up the same state.
        allSelected = !allSelected;
        selectAllPending = true;
        for (DownloadVideoInfo item : adapter.getItems()) item.setSelect(allSelected);
        if (allSelected) {
            dataList.clear();
            // The selection becomes every adapter row. In edit mode the "More" row has already
            // been removed, so it is not included.
            dataList.addAll(adapter.getItems());

            // Delete is enabled only if there is at least one row to select.
            if (dataList.size() > 0) {
                mDeleteBtn.setTextColor(Color.RED);
                mDeleteBtn.setEnabled(true);
            }
            mSelectBtn.setText("取消");
            adapter.notifyDataSetChanged();
        } else {
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            dataList.clear();
            mSelectBtn.setText("全选");
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(2131493244)
    public void deleteAllSelectedItems() {
        deleteSelectedFiles();
    }

    private void deleteSelectedFiles() {
        // Resets the select-all state before deleting, since the selected rows are about to go
        // away.
        selectAllPending = allSelected = false;
        mSelectBtn.setText("全选");
        // Empties the whole preference file whose name is the fixed prefix plus a key from
        // HlsKeyUtils before any files are removed.
        SharedPreferences preferences = getSharedPreferences("__cyberplayer_dl_" + HlsKeyUtils.getKey("hls_simple"), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
        showLoading("正在删除文件中~~~");
        // Deletes the selected records and files on an IO thread and delivers the result on the
        // main thread. The subscription is tied to this activity's lifecycle and handled by
        // DeleteObserver2.
        DownLoadHelp.HELP.deleteDataAndFileByInfoObservable(this, dataList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribeWith(new DeleteObserver2(this));
    }

    /**
     * Returns true when a loading dialog is already showing. Otherwise it shows one and returns
     * false, so the caller's request runs with the dialog marking it as in progress.
     */
    private boolean isBusy() {
        if (isLoadingShowing()) return true;
        showLoading(getString(R.string.parsing));
        return false;
    }

    public void loadVideoDetail(String videoId) {
        StatService.trackCustomEvent(activity, "video_download");
        // Work is posted to the main-thread handler. An empty id shows a toast, unless the
        // activity is finishing.
        mainHandler.post(() -> {
            if (StringUtils.isEmpty(videoId)) {
                if (isFinishing()) return;
                ToastUtils.showToast(activity, "视频id错误");
                return;
            }
            if (isBusy()) return;
            // A new service is created on each call, and the play result is passed to
            // PlayResultObserver together with the album id.
            videoApi = ServiceFactory.createService(MovieApi.class);
            videoApi.getVideoPlay(videoId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle())
                    .subscribe(new PlayResultObserver(DownloadedActivity.this, videoId));
        });
    }

}
