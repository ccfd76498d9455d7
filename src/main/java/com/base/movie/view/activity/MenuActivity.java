/*
 * Shows the current user's collected videos in a RecyclerView and lets the user select and delete
 * them. loadVideoList() fetches the list on an IO thread and delivers it to CollectListObserver on
 * the main thread. The toolbar menu toggles edit mode, which slides a bottom bar with select-all
 * and delete buttons in or out and rebinds every row so that checkers appear. Selection lives in
 * three pieces of shared state: each SubVBean's selected flag, the selectedVideos list and the
 * allSelected/selectAllPending pair, which bindVideo applies to rows as they are bound. After a
 * delete request, onDeleteSucceeded removes the selected items locally and resets that state.
 */
package com.base.movie.view.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import com.base.movie.R;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.manager.UserAccountManager;
import com.base.movie.net.bean.SubVBean;
import com.base.movie.view.widget.EmptyLayout;
import com.base.movie.view.widget.LoadingView;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends BaseActivity {
    /**
     * Together with the other bound views, this field is filled by MenuActivity_ViewBinding, whose
     * ids are the ones that take effect at runtime.
     */
    @BindView(com.base.movie.R.layout.acivity_video_depot_layout)
    public RecyclerView mRecycleView;
    @BindView(R.layout.abc_select_dialog_material)
    public EmptyLayout mEmptyLayout;

    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    public TextView mDeleteBtn;

    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    public TextView mSelectBtn;

    @BindView(R.layout.abc_tooltip)
    public LinearLayout mToolBarLayout;

    @BindView(R.id.tv_web_title)
    TextView mTvTitle;
    @BindView(R.id.lv_load)
    LoadingView mLoadingView;
    @BindView(R.id.tool_bar_menu)
    TextView mMenu;
    /**
     * Created in initView2 and used by every selection method afterwards.
     */
    DownloadedVideoAdapter adapter;

    /**
     * The items the user has selected, in the order chosen. It is kept alongside each item's own
     * selected flag and handed to the delete request.
     */
    private List<SubVBean> selectedVideos = new ArrayList<>();
    /**
     * When true, rows show their checkers, and tapping a row toggles its selection instead of
     * opening details.
     */
    private boolean editMode = false;
    /**
     * Whether every item is currently selected. It decides the select-all button's next action
     * and, while selectAllPending is set, the state given to rows as they are bound.
     */
    private boolean allSelected = false;

    @Override
    protected boolean isEventBusEnabled() {
        // Returns false for the base activity's event-bus hook.
        return false;
    }

    // When set, items take over the allSelected state as they are bound
    private boolean selectAllPending = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloaded_video;
    }

    @Override
    protected void initView() {
        initView2();
    }

    private void initView2() {
        // Must run before any bound field is touched below.
        ButterKnife.bind(this);
        mTvTitle.setText("我的看单");
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        mRecycleView.setHasFixedSize(true);
        // Adds a divider between rows, indented by 10dp on the left.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(MenuActivity.this, 1);
        dividerItemDecoration.setLeftMargin(DeviceUtils.dp2px(MenuActivity.this, 10.0F));
        dividerItemDecoration.setDivider(getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp));
        mRecycleView.addItemDecoration(dividerItemDecoration);
        mRecycleView.setLayoutManager(manager);
        adapter = new DownloadedVideoAdapter();
        mRecycleView.setAdapter(adapter);
        // The loading view is started before the first request. Its error click retries the same
        // fetch.
        mLoadingView.startLoading();
        mLoadingView.setOnErrorClickListener(v -> {
            loadVideoList();
        });
        initData();
    }

    @OnClick(R.id.tool_bar_arrow)
    public void tool_bar_arrow(View view) {
        onBackPressed();
    }

    @OnClick(R.id.tool_bar_menu)
    public void tool_bar_menu(View view) {
        // Returns early when the guard reports a rapid repeat click, so edit mode cannot flip
        // twice.
        if (RapidClickGuard.isRapidClick(view)) {
            return;
        }
        // The selection list is emptied on both entering and leaving edit mode. On entering, every
        // item's flag is also cleared, so a new edit session starts with nothing selected.
        selectedVideos.clear();
        editMode = !editMode;
        if (editMode) {
            allSelected = false;
            // Set so that rebinding pushes allSelected (false) into every row.
            selectAllPending = true;
            for (SubVBean item : adapter.getItems()) {
                item.setSelected(false);
            }
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            showToolBar();
            // Rebinds all rows so that their checkers become visible.
            adapter.refresh();
        } else {
            // On leaving, all rows are rebound so that bindVideo hides their checkers.
            adapter.showAllItems();
            hideToolBar();
        }
        mSelectBtn.setText("全选");
        mMenu.setText(editMode ? "完成" : "编辑");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadVideoList() {
        // Requests the user's collection list. subscribeOn(io) runs the request off the main
        // thread, and observeOn(mainThread) delivers the results to CollectListObserver where
        // views can be updated.
        ServiceFactory.of(UserApi.class).getCollectList(UserAccountManager.getInstance().getCurrentUser().uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new CollectListObserver(this));
    }

    private void initData() {
        loadVideoList();
    }

    /**
     * Recomputes the bottom bar from selectedVideos after a single-item toggle. For example, with
     * 3 items, selecting the third one makes the count equal getItemCount(), so the button reads
     * cancel and allSelected becomes true. Deselecting one of them then drops back to the
     * select-all label.
     */
    private void updateBottomButtons() {
        if (selectedVideos.size() > 0) {
            mDeleteBtn.setTextColor(Color.RED);
            mDeleteBtn.setEnabled(true);
            if (selectedVideos.size() == adapter.getItemCount()) {
                mSelectBtn.setText("取消");
                allSelected = true;
                // Keeps rows bound later consistent with the all-selected state reached by
                // individual taps.
                selectAllPending = true;
            } else {
                mSelectBtn.setText("全选");
                allSelected = false;
                selectAllPending = false;
            }
        } else {
            mSelectBtn.setText("全选");
            allSelected = false;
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

    public void showToolBar() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Animates from whatever the current bottom margin is, so a bar that is only partly hidden
        // also slides smoothly to 0.
        int fromValue = ((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin;
        int endValue = 0;
        int startMargin = fromValue;
        int endMargin = endValue;
        ValueAnimator animator = ValueAnimator.ofInt(startMargin, endMargin);
        animator.addUpdateListener(animation -> {
            int currentValue = (int) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            params.bottomMargin = currentValue;
            mToolBarLayout.setLayoutParams(params);
        });
        animatorSet.play(animator);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    public void hideToolBar() {
        final AnimatorSet animatorSet = new AnimatorSet();
        // Hiding moves the bottom margin to minus the bar's height, which pushes the bar just
        // below the bottom edge. For example, a 48px bar animates from 0 to -48 over 320ms.
        int marginBottom = (int) getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height);

        final ValueAnimator animator = ValueAnimator
                .ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, -marginBottom);
        animator.addUpdateListener(animation -> {
            int currentValue = (int) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            params.bottomMargin = currentValue;
            mToolBarLayout.setLayoutParams(params);
        });
        animatorSet.play(animator);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    @OnClick(R.id.include_video_operate_tool_bar_btn_select)
    public void selectOrUnselectAllItems(View v) {
        // Flips between select-all and clear-all. Every item's flag is set directly, and
        // selectAllPending makes rows rebound later follow the same value.
        allSelected = !allSelected;

        selectAllPending = true;
        for (SubVBean item : adapter.getItems()) {
            item.setSelected(allSelected);
        }
        if (allSelected) {
            selectedVideos.clear();
            // Copies the adapter's live list, so selectedVideos holds the same objects that the
            // rows display.
            selectedVideos.addAll(adapter.getItems());

            // With an empty list, nothing is selected, so the delete button stays disabled.
            if (selectedVideos.size() > 0) {
                mDeleteBtn.setTextColor(Color.RED);
                mDeleteBtn.setEnabled(true);
            }
            mSelectBtn.setText("取消");
            adapter.notifyDataSetChanged();
        } else {
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            selectedVideos.clear();
            mSelectBtn.setText("全选");
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.include_video_operate_tool_bar_btn_delete)
    public void deleteAllSelectedItems(View v) {
        // Shows the loading text, then sends the ids of every selected item in one request. The
        // result is handled by DeleteResultObserver on the main thread.
        showLoading("正在删除");
        List<Integer> ids = new ArrayList<>();
        for (SubVBean download : selectedVideos) {
            ids.add(Integer.valueOf(download.getV_id()));
        }
        ServiceFactory.of(UserApi.class)
                .removeCollects(UserAccountManager.getInstance().getCurrentUser().uid, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new DeleteResultObserver(MenuActivity.this));
    }

    /**
     * Resets the selection after a successful removal. selectedVideos is cleared last because the
     * local delete and removeItems both read it first.
     */
    final void onDeleteSucceeded() {
        selectAllPending = false;
        allSelected = false;
        String unselectAllText = "全选";
        mSelectBtn.setText(unselectAllText);
        HVideoHelp.HELP.deleteAllSjVideo(selectedVideos);
        // Removes every adapter entry that equals one in the selection, then redraws all rows.
        adapter.removeItems(selectedVideos);
        adapter.notifyDataSetChanged();
        mDeleteBtn.setEnabled(false);
        int midGrey = Color.GRAY;
        mDeleteBtn.setTextColor(midGrey);
        selectedVideos.clear();
    }

    /**
     * Holds its own list of SubVBean, which setItems fills by copying. Every row is a VideoHolder.
     */
    class DownloadedVideoAdapter extends RecyclerView.Adapter {
        private List<SubVBean> items;

        private DownloadedVideoAdapter() {
            this.items = new ArrayList<>();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            this.bindVideoHolder((VideoHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return this.createVideoHolder(parent, viewType);
        }

        public VideoHolder createVideoHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(MenuActivity.this.getBaseContext()).inflate(R.layout.item_downloaded_video, parent, false));
        }

        public void bindVideoHolder(VideoHolder holder, int position) {
            holder.bindVideo(this.getItem(position));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public SubVBean getItem(int position) {
            return this.items.get(position);
        }


        /**
         * A null list is ignored and the current items stay. Otherwise the contents are replaced
         * and all rows redrawn.
         */
        public void setItems(List<SubVBean> items) {
            if (items == null) {
                return;
            }
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        /**
         * Rebinds all rows, but only when there is at least one item.
         */
        public void refresh() {
            if (items.size() > 0) {
                this.notifyDataSetChanged();
            }
        }

        /**
         * Rebinds positions 0 to size-1 so that each row re-reads editMode.
         */
        public void showAllItems() {
            if (items.size() > 0) {
                final int itemCount = items.size();
                final int startPosition = 0;
                this.notifyItemRangeChanged(startPosition, itemCount);
            }
        }

        public void removeItems(List<SubVBean> items) {
            this.items.removeAll(items);
        }

        /**
         * Returns the live list, not a copy. Callers that change an item's flag change what the
         * rows show.
         */
        public List<SubVBean> getItems() {
            return items;
        }

    }

    /**
     * Inner class, so it reads and writes the activity's editMode, allSelected, selectAllPending
     * and selectedVideos directly.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_downloaded_video_album)
        ImageView iv_icon;

        @BindView(R.id.item_downloaded_video_path)
        TextView tv_path;

        @BindView(R.id.tv_sub_title)
        TextView tv_sub_title;

        @BindView(R.id.item_downloaded_video_title)
        TextView tv_title;

        @BindView(R.id.item_downloaded_video_checker)
        ImageView iv_check;
        @BindView(R.id.more_title)
        TextView mMoreText;
        @BindView(R.id.video_center_icon)
        ImageView mVidoeIcon;

        /**
         * The item last bound to this row. The click handlers act on it.
         */
        private SubVBean video;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindVideo(SubVBean video) {
            this.video = video;
            // With an empty image URL, any pending Glide request on the recycled view is cleared,
            // so an earlier load cannot replace the placeholder.
            if (!TextUtils.isEmpty(video.getV_img())) {
                Glide.with(MenuActivity.this.getBaseContext())
                        .load(video.getV_img())
                        .placeholder(R.drawable.ic_pre_load_img)
                        .dontAnimate()
                        .crossFade()
                        .into(iv_icon);
            } else {
                Glide.clear(iv_icon);
                iv_icon.setImageResource(R.drawable.ic_pre_load_img);
            }
            mVidoeIcon.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(video.getV_title());
            mMoreText.setVisibility(View.INVISIBLE);
            iv_check.setVisibility(MenuActivity.this.editMode ? View.VISIBLE : View.GONE);
            tv_path.setVisibility(View.VISIBLE);
            tv_path.setText(video.getV_sbTitle());
            tv_sub_title.setText(video.getV_sbTitle());
            // While a bulk select or deselect is pending, rows take the shared allSelected value.
            // Otherwise they keep the item's own flag.
            if (selectAllPending) {
                video.setSelected(allSelected);
            }

            iv_check.setImageResource(video.isSelected() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
        }

        @OnClick(R.id.item_downloaded_video_checker)
        public void item_downloaded_video_checker(View view) {
            toggleSelected();
        }

        @OnClick(R.id.item_downloaded_video_content_layout)
        public void item_downloaded_video_content_layout(View conentView) {
            // In edit mode a tap toggles selection. Outside it, the tap opens VideoDetailActivity
            // with the id as a string and the item's index.
            if (editMode) {
                toggleSelected();
            } else {
                Intent intent = new Intent(activity, VideoDetailActivity.class);
                intent.putExtra("id", "" + video.getV_id());
                intent.putExtra("index", video.getV_index());
                startActivity(intent);
            }
        }

        @OnLongClick(R.id.item_downloaded_video_content_layout)
        boolean onLongClick() {
            // Returning false leaves the long press unconsumed.
            return false;
        }


        private void toggleSelected() {
            // Clearing this first stops later rebinds from overwriting the individual choice with
            // allSelected.
            selectAllPending = false;
            video.setSelected(!video.isSelected());
            iv_check.setImageResource(video.isSelected() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
            if (video.isSelected()) {
                // The contains checks keep selectedVideos free of duplicates and make removal a
                // no-op when the item is absent.
                if (!selectedVideos.contains(video)) {
                    selectedVideos.add(video);
                }
            } else {
                if (selectedVideos.contains(video)) {
                    selectedVideos.remove(video);
                }
            }
            updateBottomButtons();
        }
    }
}
