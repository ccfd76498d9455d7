/*
 * Shows the cached videos in a list and lets the user select and delete them. loadCacheList reads
 * DownLoadHelp's cache list into VideoAdapter, on creation and on each resume, and switches
 * between the list and an empty view. Edit mode, the select-all button and the row checkers share
 * selectedVideos and the allSelected/applySelection flags: while applySelection is true, every row
 * copies allSelected into its item at bind time, otherwise rows keep their own flags. An item
 * whose video_id is "暂停" stands for unfinished downloads; when it is the first item, select-all
 * leaves it out of selectedVideos and the full-selection count ignores it. Deletion runs
 * DownLoadHelp's observable on the io scheduler and updates the list on the main thread.
 */
package com.base.movie.view.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.download.DownloadManager3;
import com.base.movie.view.widget.EmptyLayout;
import com.base.movie.view.widget.OverlapImageView;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CacheOfflineActivity extends BaseActivity {


    @BindView(R.layout.abc_tooltip)
    public LinearLayout mToolBarLayout;
    @BindView(R.layout.abc_select_dialog_material)
    public EmptyLayout mEmptyLayout;

    @BindView(R.id.select_btn)
    public TextView mSelectBtn;
    @BindView(R.id.delete)
    public TextView mDeleteBtn;

    @BindView(com.base.movie.R.layout.acivity_video_depot_layout)
    public RecyclerView mRecycleView;
    @BindView(R.id.tool_bar_menu)
    TextView mMenu;

    VideoAdapter adapter;

    /**
     * Items chosen for deletion and passed to the delete request; kept in step with item flags by
     * toggleSelect, select-all and toggleEditMode.
     */
    List<DownloadVideoInfo> selectedVideos = new ArrayList<DownloadVideoInfo>();

    /**
     * True while checkers are shown; bindData reads it to show or hide the checker on ordinary
     * rows.
     */
    private boolean editMode = false;
    /**
     * State of the select-all button: true after everything was selected, when the button reads
     * "取消".
     */
    private boolean allSelected = false;
    /**
     * When true, bindData overwrites each item's select flag with allSelected; toggleSelect clears
     * it so a single row's choice is not undone on the next rebind.
     */
    private boolean applySelection = false;


    /**
     * Keeps EventBus off, so BaseActivity neither registers nor unregisters this screen.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Runs from BaseActivity.onCreate after the layout is bound; the adapter is created before
     * loading so setVideos has somewhere to put the items.
     */
    @Override
    protected void initView() {


        initRecyclerView();
        initData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloaded_video;
    }


    private void initRecyclerView() {
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        // Tells RecyclerView that content changes never change the list's own size, so it can skip
        // relayout of the list itself.
        mRecycleView.setHasFixedSize(true);
        // the decoration is configured but never added to the list
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        itemDecoration.setLeftMargin(DeviceUtils.dp2px(this, 10.0F));
        mRecycleView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter();
        mRecycleView.setAdapter(adapter);
    }

    @OnClick(R.id.tool_bar_menu)
    public void tool_bar_menu(View v) {
        // A click that RapidClickGuard reports as rapid is dropped, so a double tap cannot toggle
        // edit mode twice.
        if (RapidClickGuard.isRapidClick(v)) {
            return;
        }
        toggleEditMode();
    }

    @OnClick(R.id.tool_bar_arrow)
    public void tool_bar_arrow(View view) {
        onBackPressed();
    }

    /**
     * Each toggle starts from an empty selection. Entering edit mode clears every item's flag,
     * sets applySelection so rows rebind with allSelected false, disables delete and slides the
     * toolbar in; leaving only slides it out. Both directions reset the select-all label and
     * rebind all rows so the checkers appear or hide.
     */
    private void toggleEditMode() {

        selectedVideos.clear();
        editMode = !editMode;

        if (editMode) {
            allSelected = false;
            applySelection = true;
            for (DownloadVideoInfo item : adapter.getVideos()) item.setSelect(false);
            mDeleteBtn.setTextColor(0xFF888888);
            mDeleteBtn.setEnabled(false);
            showToolBar();
        } else {
            hideToolBar();

        }

        mSelectBtn.setText("全选");
        mMenu.setText((editMode) ? "完成" : "编辑");
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    private void closeActivity() {
        finish();
    }


    private void initData() {
        loadCacheList();
    }

    /**
     * A null result leaves the current list and views as they are; an empty one shows the empty
     * view and disables the menu. Called from initView and again from onResume, so on first launch
     * it runs twice.
     */
    final void loadCacheList() {
        if (isFinishing()) return;

        List<DownloadVideoInfo> models = DownLoadHelp.HELP.loadCache(false);

        if (models == null) return;

        if (models.size() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
            mMenu.setEnabled(true);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyText("快去下载影片吧");
            mMenu.setText("编辑");
            mMenu.setEnabled(false);
        }
        adapter.setVideos(models);


    }

    /**
     * Slides the toolbar into view by animating its bottom margin from its current value to 0 over
     * 320 ms; starting from the current margin means it works from any position.
     */
    public void showToolBar() {
        AnimatorSet animatorSet = new AnimatorSet();
        float from = ((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin;
        float to = 0;
        // Margins are ints, so the float bounds are truncated; each frame writes the value back
        // and reapplies the layout params so the layout updates.
        ValueAnimator bottomMarginAnimator = ValueAnimator.ofInt((int) from, (int) to);
        bottomMarginAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            lp.bottomMargin = (int) value;
            mToolBarLayout.setLayoutParams(lp);
        });
        animatorSet.play(bottomMarginAnimator);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    public void hideToolBar() {
        AnimatorSet animatorSet = new AnimatorSet();
        float from = ((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin;
        // getDimension returns pixels, negated so the toolbar ends its own height below the edge;
        // a 48 px height, for example, ends at a margin of -48.
        float to = -getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height);
        ValueAnimator bottomMarginAnimator = ValueAnimator.ofInt((int) from, (int) to);
        bottomMarginAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            lp.bottomMargin = (int) value;
            mToolBarLayout.setLayoutParams(lp);
        });
        animatorSet.play(bottomMarginAnimator);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so cache changes made on other screens show
        // up here.
        loadCacheList();
    }

    /**
     * Flips between selecting and clearing every item. With three items whose first is the "暂停"
     * entry, selecting all flags all three but puts only two into selectedVideos, so the pause
     * entry is never sent for deletion. Delete is enabled only if something was added.
     */
    @OnClick(R.id.select_btn)
    public void selectOrUnselectAllItems(View v) {
        allSelected = !allSelected;
        applySelection = true;
        // Flags are written to the items right away, not only at rebind, so rows that are off
        // screen agree with the button.
        for (DownloadVideoInfo item : adapter.getVideos()) item.setSelect(allSelected);

        if (allSelected) {
            selectedVideos.clear();

            if (adapter.videos.size() > 0) {
                if ("暂停".equals(adapter.videos.get(0).getVideo_id())) {
                    for (int i = 1; i < adapter.getVideos().size(); i++) {
                        selectedVideos.add(adapter.getVideos().get(i));
                    }
                } else {
                    selectedVideos.addAll(adapter.getVideos());
                }
            }

            if (selectedVideos.size() > 0) {
                mDeleteBtn.setTextColor(0xFFFF0000);
                mDeleteBtn.setEnabled(true);
            }

            mSelectBtn.setText("取消");
            adapter.notifyDataSetChanged();

        } else {
            // The loop above has already cleared every item's flag; only the buttons and the
            // selection list remain to reset.
            mDeleteBtn.setTextColor(0xFF888888);
            mDeleteBtn.setEnabled(false);
            selectedVideos.clear();
            mSelectBtn.setText("全选");
            adapter.notifyDataSetChanged();

        }

    }

    @OnClick(R.id.delete)
    public void deleteAllSelectedItems(View v) {
        deleteSelected();
    }


    /**
     * Resets the select-all state and shows the non-cancelable loading popup before the request
     * starts. On a true result the selected items leave the adapter and the selection is cleared;
     * a list emptied this way toggles edit mode and shows the empty view. A false result only
     * hides the popup and keeps the selection.
     */
    private void deleteSelected() {
        applySelection = false;
        allSelected = false;
        mSelectBtn.setText("全选");
        showLoading("正在删除文件中~~~");
        // Work runs on the io scheduler and callbacks on the main thread, since they touch views;
        // bindLifecycle ties the subscription to this activity.
        DownLoadHelp.HELP.deleteDataAndFileByIdObservable(this, selectedVideos)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle()).subscribe(new BaseBooleanObserver(this) {
            @Override
            public void onSuccess(Boolean t) {
                dismissLoading();
                if (t) {
                    // selectedVideos holds the same instances the adapter holds, so removeAll
                    // finds each of them.
                    adapter.removeVideos(selectedVideos);
                    selectedVideos.clear();
                    mDeleteBtn.setTextColor(0xFF888888);
                    mDeleteBtn.setEnabled(false);

                    adapter.notifyDataSetChanged();
                    if (adapter.getItemCount() == 0) {
                        // With nothing left, this toggles edit mode and then shows the same empty
                        // state that loadCacheList shows for an empty cache.
                        toggleEditMode();
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        mEmptyLayout.setEmptyText("快去下载影片吧");
                        mMenu.setText("编辑");
                        mMenu.setEnabled(false);

                    }
                }
            }

            @Override
            public boolean onToast(String msg) {
                Toast.makeText(CacheOfflineActivity.this, msg, Toast.LENGTH_SHORT).show();
                return true;
            }

            @Override
            public boolean onError(Throwable e) {
                Toast.makeText(CacheOfflineActivity.this, "删除文件失败", Toast.LENGTH_SHORT).show();
                return true;
            }
        }.observer());

    }

    /**
     * Recomputes the buttons after a single row toggle. The full count ignores a leading "暂停"
     * entry: with four rows whose first is that entry, three selected counts as all, the button
     * reads "取消" and applySelection keeps every row flagged on rebind. Any smaller count sets both
     * flags false so rows keep their own choices.
     */
    private void updateSelectButtons() {
        if (selectedVideos.size() > 0) {
            mDeleteBtn.setTextColor(0xFFFF0000);
            mDeleteBtn.setEnabled(true);

            boolean hasPauseCell = false;
            if (adapter.videos.size() > 0) {
                DownloadVideoInfo videoInfo = adapter.videos.get(0);
                if ("暂停".equals(videoInfo.getVideo_id())) {
                    hasPauseCell = true;
                }
            }

            int count = adapter.getItemCount();
            if (hasPauseCell) {
                count = count - 1;
            }
            if (selectedVideos.size() == count) {
                mSelectBtn.setText("取消");
                allSelected = true;
                applySelection = true;
            } else {
                mSelectBtn.setText("全选");
                allSelected = false;
                applySelection = false;
            }
        } else {
            allSelected = false;
            mSelectBtn.setText("全选");
            mDeleteBtn.setTextColor(0xFF888888);
            mDeleteBtn.setEnabled(false);
        }
    }

    /**
     * Holds its own list; the activity reads and changes it through getVideos and the videos
     * field.
     */
    class VideoAdapter extends RecyclerView.Adapter {


        private List<DownloadVideoInfo> videos = new ArrayList<>();

        private VideoAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((VideoHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public VideoHolder createHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(getBaseContext()).
                    inflate(R.layout.item_offline_cache_layout, parent, false));
        }

        public void bindHolder(VideoHolder holder, final int position) {
            holder.bindData(getItem(position));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }


        public DownloadVideoInfo getItem(int position) {
            return videos.get(position);
        }

        public void setVideos(List<DownloadVideoInfo> videos) {
            if (videos == null) {
                return;
            }

            // The items are copied into the adapter's own list, so later changes to the caller's
            // list do not reach the adapter.
            this.videos.clear();
            this.videos.addAll(videos);
            notifyDataSetChanged();
        }

        /**
         * Does not notify; the caller must call notifyDataSetChanged afterwards, as deleteSelected
         * does.
         */
        public void removeVideos(List<DownloadVideoInfo> selectedVideos) {
            videos.removeAll(selectedVideos);
        }

        /**
         * Returns the live list, so callers iterating it read and change the adapter's items
         * directly.
         */
        public List<DownloadVideoInfo> getVideos() {
            return videos;
        }
    }


    public class VideoHolder extends RecyclerView.ViewHolder {
        final CacheOfflineActivity activity = CacheOfflineActivity.this;

        @BindView(R.id.item_downloaded_video_title)
        TextView tv_title;

        @BindView(R.id.item_downloaded_video_path)
        TextView tv_path;

        @BindView(R.id.item_downloaded_video_album)
        OverlapImageView iv_icon;

        @BindView(R.id.item_downloaded_video_checker)
        ImageView iv_check;

        @BindView(R.id.file_size)
        TextView mTextSize;
        @BindView(R.id.progress_bar)
        ProgressBar mBar;
        @BindView(R.id.offline_icon)
        ImageView mOfflineIcon;

        /**
         * Item last bound to this holder; the click handlers act on it.
         */
        private DownloadVideoInfo videoInfo;

        /**
         * Fills the fields below through CacheOfflineActivity$VideoHolder_ViewBinding.
         */
        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }





        /**
         * Rows are recycled, so each branch sets the visibility of every view it uses, and each
         * applies allSelected to the item first while applySelection is on.
         */
        public void bindData(DownloadVideoInfo videoInfo) {
            this.videoInfo = videoInfo;

            // the "暂停" entry stands for the downloads still in progress
            if ("暂停".equals(videoInfo.getVideo_id())) {
                iv_icon.setRepaint(false, false);
                iv_icon.setImageResource(R.drawable.cache_icon_file);
                tv_title.setText("正在缓存");
                tv_path.setText(videoInfo.getTitle());
                // The checker stays hidden on this row even in edit mode, although its image is
                // still updated below.
                iv_check.setVisibility(View.GONE);
                mTextSize.setVisibility(View.INVISIBLE);
                mOfflineIcon.setVisibility(View.INVISIBLE);

                if (applySelection) {
                    videoInfo.setSelect(allSelected);
                }
                mBar.setVisibility(View.VISIBLE);
                iv_check.setImageResource(videoInfo.isSelect() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);

                // Without a file URL there is nothing to follow, so progress shows 0; otherwise
                // the bar starts at the stored current value and a DownloadProgressListener is
                // added for the URL on each bind.
                if (videoInfo.getFileUrl() != null) {
                    mBar.setProgress((int) videoInfo.getCurrent());
                    DownloadManager3.getInstance().addDownloadListener(videoInfo.getFileUrl(), new DownloadProgressListener(this, videoInfo));//重新监听
                } else {
                    mBar.setProgress(0);
                }

            } else {
                iv_icon.setRepaint(true, true);

                if (!TextUtils.isEmpty(videoInfo.getPicUrl())) {
                    Glide.with(getBaseContext()).load(videoInfo.getPicUrl()).asBitmap().placeholder(R.drawable.ic_pre_load_img).centerCrop().into(iv_icon);
                } else {
                    // A fully transparent drawable clears any picture left from the row's previous
                    // item.
                    iv_icon.setImageDrawable(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                }
                mOfflineIcon.setVisibility(View.VISIBLE);
                mBar.setVisibility(View.INVISIBLE);
                tv_title.setText(videoInfo.getTitle());
                // Shows the number DownLoadHelp.HELP.count returns for this video_id, fetched on
                // every bind.
                long count = DownLoadHelp.HELP.count(videoInfo.getVideo_id());
                tv_path.setText((int) count + "个文件");

                iv_check.setVisibility(editMode ? View.VISIBLE : View.GONE);

                if (applySelection) {
                    videoInfo.setSelect(allSelected);
                }
                iv_check.setImageResource(videoInfo.isSelect() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
            }

        }

        @OnClick(R.id.item_downloaded_video_checker)
        public void item_downloaded_video_checker(View v) {
            toggleSelect();
        }


        /**
         * In edit mode a tap toggles selection, except on the in-progress row, recognised by its
         * "正在缓存" title. Outside edit mode it opens DownloadingActivity for that row, or
         * DownloadedActivity with the video_id and title extras for the others.
         */
        @OnClick(R.id.item_downloaded_video_content_layout)
        public void item_downloaded_video_content_layout(View v) {


            if (editMode) {
                if ("正在缓存".equals(tv_title.getText())) {
                    return;
                }
                toggleSelect();
            } else {
                if (videoInfo == null) {
                    return;
                }

                if ("暂停".equals(videoInfo.getVideo_id())) {
                    Intent intent = new Intent(CacheOfflineActivity.this, DownloadingActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CacheOfflineActivity.this, DownloadedActivity.class);
                    intent.putExtra("video_id", videoInfo.getVideo_id());
                    intent.putExtra("title", videoInfo.getTitle());
                    startActivity(intent);
                }

            }
        }


        @OnLongClick(R.id.item_downloaded_video_content_layout)
        boolean onLongClick() {
            return false;
        }

        /**
         * Clearing applySelection first keeps the next rebind from overwriting this choice with
         * allSelected. The contains checks keep selectedVideos free of duplicates, and the buttons
         * are recomputed afterwards.
         */
        private void toggleSelect() {


            applySelection = false;
            videoInfo.setSelect(!videoInfo.isSelect());

            iv_check.setImageResource(videoInfo.isSelect() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);

            if (videoInfo.isSelect()) {
                if (!selectedVideos.contains(videoInfo))
                    selectedVideos.add(videoInfo);
            } else {
                if (selectedVideos.contains(videoInfo))
                    selectedVideos.remove(videoInfo);
            }

            updateSelectButtons();


        }


    }


}
