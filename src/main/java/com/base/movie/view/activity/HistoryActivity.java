/*
 * Shows the user's watch history as a vertical list grouped by day, and lets them play an entry or
 * delete entries in an edit mode. Rows come from HVideoHelp.HELP.loadAll into HistoryAdapter. A
 * tap either plays the entry or, in edit mode, toggles that row's selection. Playback prefers a
 * downloaded file found through DownLoadHelp and otherwise requests the stream from MovieApi. Edit
 * mode, the selection list and the allSelected and selectionChanged flags are activity fields
 * shared by the toolbar handlers, the adapter and every view holder. Selection-only refreshes pass
 * payload 1, so rows redraw just their checker instead of rebinding fully.
 */
package com.base.movie.view.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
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

import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.bean.HVideoBean;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.view.widget.EmptyLayout;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity {

    /**
     * Made visible, with a hint text, when the database returns no history.
     */
    @BindView(R.layout.acivity_video_depot_menu)
    public EmptyLayout mEmptyLayout;
    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    TextView mSelectAll;
    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    TextView mDelete;
    /**
     * Bottom bar holding the select-all and delete buttons. It slides in and out by animating its
     * bottom margin.
     */
    @BindView(R.layout.abc_tooltip)
    LinearLayout mToolBarLayout;
    private ImageView backArrow;
    private TextView menuText;
    private RecyclerView recyclerView;
    private HistoryAdapter adapter;
    private int firstVisiblePosition;
    private int lastVisiblePosition;

    /**
     * Beans picked for deletion. The handlers keep it free of duplicates with contains checks, and
     * it is cleared whenever edit mode toggles or a delete finishes.
     */
    private List<HVideoBean> selectedVideos = new ArrayList<>();
    /**
     * True while rows show checkers. Taps then toggle selection instead of starting playback.
     */
    private boolean editMode = false;
    /**
     * Whether select-all is in effect. It also becomes true when single taps end up selecting
     * every row.
     */
    private boolean allSelected = false;
    /**
     * When true, binding overwrites each row's bean flag with allSelected. When false, each row
     * shows the flag its bean already has. Handlers set it before the refresh that should obey it.
     */
    private boolean selectionChanged = false;

    /**
     * Every result is forwarded to the Umeng share API first. For request code 144 the list is
     * then reloaded from the database, so it shows what is stored now.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 144 && adapter != null) {
            adapter.setVideos(HVideoHelp.HELP.loadAll());
        }
        // For result code 171 the share popup is anchored to the toolbar layout. postDelayed shows
        // it 600 ms later on the UI thread.
        if (resultCode == 171) {
            mToolBarLayout.postDelayed(() -> {
                ShareHelper.getInstance().showPopup(this, mToolBarLayout, 23);
            }, 600);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_history_layout;
    }

    /**
     * Finds the title-bar views and the list, wires the back and edit controls, and fills the
     * list. The adapter must be set before loadHistory, because loadHistory writes into it.
     */
    @Override
    protected void initView() {
        backArrow = (ImageView) findViewById(R.id.tool_bar_arrow);
        menuText = (TextView) findViewById(R.id.tool_bar_menu);
        recyclerView = (RecyclerView) findViewById(R.id.history_recycle);
        backArrow.setOnClickListener(v -> onBackPressed());
        // When this tap leaves edit mode, the false value stays in effect, so the full rebind
        // draws each row from its own flag. Entering edit mode sets it back to true.
        menuText.setOnClickListener(v -> {
            selectionChanged = false;
            toggleEditMode(v);
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new HistoryAdapter();
        recyclerView.setAdapter(adapter);
        loadHistory();
    }

    /**
     * Flips edit mode and brings the label, the rows and the toolbar in line with it. A tap
     * rejected by RapidClickGuard changes nothing, and that includes the call made from
     * onBackPressed.
     */
    private void toggleEditMode(View v) {
        if (RapidClickGuard.isRapidClick(v)) {
            return;
        }
        selectedVideos.clear();
        editMode = !editMode;
        menuText.setText(editMode ? "完成" : "编辑");
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        // Entering: every bean is unchecked. selectionChanged true with allSelected false keeps
        // rows bound later unchecked as well. The payload refresh only reveals the checkers, and
        // delete starts disabled because nothing is selected yet.
        if (editMode) {
            allSelected = false;
            selectionChanged = true;
            for (HVideoBean bean : adapter.getVideos()) bean.setSelect(false);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
            mDelete.setTextColor(Color.GRAY);
            mDelete.setEnabled(false);
            showToolBar();
        } else {
            mSelectAll.setText("全选");
            adapter.notifyDataSetChanged();
            hideToolBar();
        }
    }


    /**
     * Toggles between all rows selected and none. Each bean is set directly, and selectedVideos is
     * rebuilt from the adapter's list so it matches what is shown. With an empty list allSelected
     * still flips and the label changes, but delete stays disabled because the selection is empty.
     */
    @OnClick(R.id.include_video_operate_tool_bar_btn_select)
    public void include_video_operate_tool_bar_btn_select(View view) {
        selectedVideos.clear();
        selectionChanged = true;
        allSelected = !allSelected;
        for (HVideoBean bean : adapter.getVideos()) bean.setSelect(allSelected);
        if (allSelected) {
            mSelectAll.setText("取消");
            selectedVideos.addAll(adapter.getVideos());
        } else {
            mSelectAll.setText("全选");
            selectedVideos.clear();
        }
        if (selectedVideos.size() > 0) {
            mDelete.setTextColor(Color.RED);
            mDelete.setEnabled(true);
        } else {
            mDelete.setTextColor(Color.GRAY);
            mDelete.setEnabled(false);
        }
        // Payload 1 sends each row to updateSelectionState, which redraws only its checker.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
    }

    /**
     * Removes the selected beans from the adapter and from the database, then redraws the list.
     * Both removals read selectedVideos, so the list is cleared only afterwards. Edit mode stays
     * on, with select-all and delete reset.
     */
    @OnClick(R.id.include_video_operate_tool_bar_btn_delete)
    public void include_video_operate_tool_bar_btn_delete(View view) {
        allSelected = false;
        selectionChanged = false;
        // removeAll drops every list entry that selectedVideos contains, comparing entries with
        // equals.
        adapter.removeVideos(selectedVideos);
        HVideoHelp.HELP.delete(selectedVideos);
        adapter.notifyDataSetChanged();
        mDelete.setTextColor(Color.GRAY);
        mDelete.setEnabled(false);
        mSelectAll.setText("全选");
        selectedVideos.clear();
    }


    /**
     * In edit mode, back only leaves edit mode. The next press closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (editMode) {
            toggleEditMode(menuText);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Fills the adapter when the database has entries. On a null or empty result it shows the
     * empty layout and disables the edit button, so edit mode cannot be entered on an empty list.
     */
    private void loadHistory() {
        List<HVideoBean> hVideoBeans = HVideoHelp.HELP.loadAll();
        if (hVideoBeans != null && hVideoBeans.size() > 0) {
            adapter.setVideos(HVideoHelp.HELP.loadAll());
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyText("快去看你想看的影片吧");
            menuText.setText("编辑");
            menuText.setEnabled(false);
        }
    }

    /**
     * Keeps its own list of beans. setVideos replaces the contents, while getVideos returns the
     * live list that the activity walks to set selection flags.
     */
    class HistoryAdapter extends RecyclerView.Adapter {
        private List<HVideoBean> videos = new ArrayList<>();

        /**
         * Full-bind path. It is also reached from the payload overload when no payload is given.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindItem((HViewHolder) viewHolder, position);
        }

        /**
         * Every bind from RecyclerView arrives here first. The payload list decides between a full
         * bind and a checker-only update.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            updateSelectionState((HViewHolder) holder, position, payloads);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        /**
         * The row is inflated against the parent for its layout params but not attached, because
         * RecyclerView attaches it itself.
         */
        public HViewHolder inflateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_history_item_layout, parent, false);
            return new HViewHolder(view);
        }

        /**
         * Draws one row: checker visibility from editMode, a day header when the row starts a new
         * day, the progress, the title, the checker state and the poster. The holder stores the
         * bean so its click handlers act on the row's current item.
         */
        public void bindItem(HViewHolder holder, int position) {
            HVideoBean video = getVideo(position);
            if (editMode) {
                holder.item_history_video_checker.setVisibility(View.VISIBLE);
            } else {
                holder.item_history_video_checker.setVisibility(View.GONE);
            }
            // The header text comes from getDateTime for the stored time, and the same text
            // chooses the shape of the timeline point.
            if (isDateHeader(position)) {
                holder.mLetter.setText(HVideoHelp.HELP.getDateTime(video.getTime()));
                holder.mLetter.setVisibility(View.VISIBLE);
                holder.mPoint.setBackgroundResource(getPointDrawable(HVideoHelp.HELP.getDateTime(video.getTime())));
            } else {
                holder.mLetter.setVisibility(View.GONE);
            }
            holder.setVideo(video);
            // Casting to float before dividing keeps the fraction. For example, p_index 450 of
            // total 1800 gives 0.25 × 100 = 25, shown as 观看至 25%.
            int rate = Math.round((float) video.getP_index() / video.getTotal() * 100);
            holder.mLaodText.setText("观看至 " + rate + "%");
            // With a type set, only 电影 shows the bare title, and any other type appends 第N集. With
            // no type, an empty index or "1" shows the bare title. Example: title X, index 3 and
            // no type give X 第3集.
            if (!TextUtils.isEmpty(video.getType())) {
                if ("电影".equals(video.getType())) {
                    holder.mText.setText(video.getTittle());
                } else {
                    holder.mText.setText(video.getTittle() + " 第" + video.getIndex() + "集");
                }
            } else {
                if (TextUtils.isEmpty(video.getIndex()) || "1".equals(video.getIndex())) {
                    holder.mText.setText(video.getTittle());
                } else {
                    holder.mText.setText(video.getTittle() + " 第" + video.getIndex() + "集");
                }
            }
            // Under selectionChanged the bean is overwritten before the checker reads it. Rows
            // scrolled into view after a select-all therefore match it.
            if (selectionChanged) holder.video.setSelect(allSelected);
            holder.item_history_video_checker.setSelected(holder.video.isSelect());
            // Glide loads the poster as a bitmap and shows a placeholder until it arrives.
            Glide.with(getBaseContext())
                    .load(video.getPic())
                    .asBitmap()
                    .placeholder(R.drawable.ic_pre_load_img)
                    .into(holder.mIcon);
        }

        /**
         * Maps the header label to one of four point shapes. Any label other than 今天, 昨天 or 前天
         * gets the fourth.
         */
        private int getPointDrawable(String dateTime) {
            if ("今天".equals(dateTime)) {
                return R.drawable.shape_point1;
            } else if ("昨天".equals(dateTime)) {
                return R.drawable.shape_point2;
            } else if ("前天".equals(dateTime)) {
                return R.drawable.shape_point3;
            } else {
                return R.drawable.shape_point4;
            }
        }

        public void updateSelectionState(HViewHolder holder, int position, List<Object> payloads) {
            if (payloads == null || payloads.size() == 0) {
                // With no payload, RecyclerView.Adapter's three-argument onBindViewHolder falls
                // back to the two-argument one, so the row gets a full bindItem.
                super.onBindViewHolder(holder, position, payloads);
            } else {
                // Payload update: only refresh the checker state
                if (editMode) {
                    holder.item_history_video_checker.setVisibility(View.VISIBLE);
                } else {
                    holder.item_history_video_checker.setVisibility(View.GONE);
                }
                // Reads the bean stored by the row's last full bind, so this branch relies on that
                // bind having run.
                if (selectionChanged) holder.video.setSelect(allSelected);
                holder.item_history_video_checker.setSelected(holder.video.isSelect());
            }
        }

        /**
         * A null list leaves the current rows alone. Otherwise the contents are copied in, so
         * later changes to the caller's list do not show, although the bean objects are shared.
         */
        public void setVideos(List<HVideoBean> videos) {
            if (videos == null) return;
            this.videos.clear();
            this.videos.addAll(videos);
            this.notifyDataSetChanged();
        }

        /**
         * Sends no notification; callers refresh the list afterwards.
         */
        public void removeVideos(List<HVideoBean> videos) {
            this.videos.removeAll(videos);
        }

        /**
         * Returns the live list, not a copy, so flag changes made through it reach what the
         * adapter binds.
         */
        public List<HVideoBean> getVideos() {
            return videos;
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        public HVideoBean getVideo(int position) {
            return videos.get(position);
        }

        // The first item of each day shows the date label
        public boolean isDateHeader(int position) {
            // Only the previous row is compared, by year and day, so same-day rows share one
            // header only when they are next to each other. Example: day values 12, 12, 11 put
            // headers at positions 0 and 2. Position 0 short-circuits before any previous row is
            // read.
            HVideoBean video = getVideo(position);
            int year = video.getYear();
            int day = video.getDay();
            return position == 0 || (year != getVideo(position - 1).getYear() || day != getVideo(position - 1).getDay());
        }

        /**
         * Row holder whose content area handles taps and long presses and whose checker has its
         * own click handler. All of these read and write the activity's edit and selection state.
         */
        class HViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

            @BindView(R.id.history_item_letter)
            public TextView mLetter;
            @BindView(R.id.history_item_icon)
            ImageView mIcon;
            @BindView(R.id.history_item_name)
            public TextView mText;
            @BindView(R.id.history_item_load)
            TextView mLaodText;
            @BindView(R.id.history_item_content)
            public RelativeLayout mContent;
            @BindView(R.id.item_history_video_checker)
            ImageView item_history_video_checker;

            @BindView(R.id.iv_point)
            ImageView mPoint;

            private HVideoBean video;

            public HViewHolder(View itemView) {
                super(itemView);
                // Binding must come before the listener setup, because it is what fills mContent
                // and the checker.
                ButterKnife.bind(this, itemView);
                mContent.setOnLongClickListener(this);
                mContent.setOnClickListener(this);
                item_history_video_checker.setOnClickListener(this::onCheckerClick);
            }

            private void setVideo(HVideoBean video) {
                this.video = video;
            }

            /**
             * Enters edit mode from a row. It follows the entry half of toggleEditMode, without
             * the rapid-click guard.
             */
            @Override
            public boolean onLongClick(View v) {
                selectionChanged = false;
                if (!editMode) {
                    editMode = true;
                    showToolBar();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    for (HVideoBean bean : videos) bean.setSelect(false);
                    // A payload refresh shows the checkers. selectionChanged is false here, so
                    // rows draw from their flags, which were just cleared.
                    HistoryAdapter.this.notifyItemRangeChanged(0, HistoryAdapter.this.getItemCount(), 1);
                    menuText.setText(editMode ? "完成" : "编辑");
                }
                // Returning false leaves the long press unconsumed, so the click on release still
                // runs onClick, now in edit mode.
                return false;
            }

            /**
             * Outside edit mode this plays the row; in edit mode it toggles the row's selection
             * and updates the toolbar. Both flags are cleared first, so the refresh at the end
             * draws this row from its own bean flag.
             */
            @Override
            public void onClick(View v) {
                selectionChanged = false;
                allSelected = false;
                if (video == null) return;
                if (editMode) {
                    // The new state is the opposite of what the checker currently shows.
                    boolean isSelect = !item_history_video_checker.isSelected();
                    item_history_video_checker.setClickable(isSelect);
                    video.setSelect(isSelect);
                    if (isSelect) {
                        // The contains checks keep each bean in selectedVideos at most once.
                        if (!selectedVideos.contains(video)) selectedVideos.add(video);
                    } else {
                        if (selectedVideos.contains(video)) selectedVideos.remove(video);
                    }
                    if (selectedVideos.size() > 0) {
                        mDelete.setTextColor(Color.RED);
                        mDelete.setEnabled(true);
                        // When every row is selected, the flags switch to select-all, so rows
                        // bound later stay checked and the button offers 取消. Example: picking the
                        // last of 3 rows makes the size 3 and takes this branch.
                        if (selectedVideos.size() == adapter.getItemCount()) {
                            mSelectAll.setText("取消");
                            allSelected = true;
                            selectionChanged = true;
                        } else {
                            mSelectAll.setText("全选");
                        }
                    } else {
                        mSelectAll.setText("全选");
                        allSelected = false;
                        selectionChanged = false;
                        mDelete.setTextColor(Color.GRAY);
                        mDelete.setEnabled(false);
                    }
                    // Refreshes only this row, with payload 1, so just its checker redraws.
                    HistoryAdapter.this.notifyItemChanged(getAdapterPosition(), 1);
                } else {
                    playHistoryVideo(video);
                }
            }

            /**
             * Tapping the checker itself flips the bean and the checker, then updates the
             * selection list and the toolbar from the new state.
             */
            public void onCheckerClick(View v) {
                video.setSelect(!v.isSelected());
                v.setSelected(video.isSelect());
                if (v.isSelected()) {
                    if (!selectedVideos.contains(video)) selectedVideos.add(video);
                } else {
                    if (selectedVideos.contains(video)) selectedVideos.remove(video);
                }
                // Unlike onClick, no adapter refresh follows, because the checker was already set
                // directly above.
                if (selectedVideos.size() > 0) {
                    mDelete.setTextColor(Color.RED);
                    mDelete.setEnabled(true);
                    if (selectedVideos.size() == adapter.getItemCount()) {
                        mSelectAll.setText("取消");
                        allSelected = true;
                        selectionChanged = true;
                    } else {
                        allSelected = false;
                        selectionChanged = false;
                        mSelectAll.setText("全选");
                    }
                } else {
                    allSelected = false;
                    selectionChanged = false;
                    mSelectAll.setText("全选");
                    mDelete.setTextColor(Color.GRAY);
                    mDelete.setEnabled(false);
                }
            }
        }
    }

    /**
     * Plays a history entry. If DownLoadHelp has a record for it in download state 3, the saved
     * file is played; otherwise the stream details are requested. Nothing happens while the
     * loading indicator is showing or when the stored url is empty.
     */
    private void playHistoryVideo(HVideoBean history) {
        if (isLoadingShowing()) return;
        if (!StringUtils.isEmpty(history.getUrl())) {
            // The stored play position becomes the resume point, truncated to int.
            int lastDuration = (int) history.getP_index();
            String vid = null;
            String episode = null;
            // Stored url has the form "videoId&episode"
            String[] _temps = history.getUrl().split("&");
            // For "abc&5", vid is abc and episode is 5. For "abc" or "abc&", the episode defaults
            // to "1".
            if (0 < _temps.length) {
                vid = _temps[0];
                if (1 < _temps.length && !StringUtils.isEmpty(_temps[1])) {
                    episode = _temps[1];
                } else {
                    episode = "1";
                }
            }
            // Looks up the download record for this exact video and episode.
            DownloadVideoInfo downloadInfo = DownLoadHelp.HELP.unique(vid, episode);
            if (downloadInfo != null && downloadInfo.getDownloadState() == 3) {
                // Builds the result by hand from the download record. The file path goes in the HD
                // slot, the source is marked 本地 and the resume position is set, so the player
                // receives it like a fetched result.
                MovieResult history_result = new MovieResult();
                MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
                msgInfo.setTitle(downloadInfo.getTitle());
                msgInfo.setPic(downloadInfo.getPicUrl());
                msgInfo.setIndex(downloadInfo.getEpisode());
                msgInfo.setId(downloadInfo.getVideoId());
                msgInfo.setFrom("本地");
                msgInfo.setType(downloadInfo.getType());
                msgInfo.setLastDuration((int) history.getP_index());
                MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
                movieInfo.setUrl(downloadInfo.getFilePath());
                msgInfo.setHD(movieInfo);
                history_result.setMsg(msgInfo);
                MovieFullActivity.start(HistoryActivity.this, history_result);
            } else {
                // Online playback needs a connection; without one a toast is shown and nothing
                // plays. A non-WiFi connection only adds a warning toast, and playback continues.
                if (!NetworkUtils2.isNetworkConnected(getBaseContext())) {
                    ToastUtils.showToast(getBaseContext(), "网络未连接，请检查网络");
                    return;
                }
                if (!NetworkUtils2.isWifiConnected(getBaseContext())) {
                    ToastUtils.showToast(getBaseContext(), "当前是非WIFI状态连接，播放将耗数据流量");
                }
                MovieApi service = ServiceFactory.create(MovieApi.class);
                // The loading indicator is shown before the request, so the isLoadingShowing check
                // at the top rejects further taps until it is dismissed.
                showLoading(getString(R.string.parsing));
                // The request runs on the io scheduler and delivers on the main thread, goes
                // through the activity's bindLifecycle converter, and MovieResultObserver receives
                // the resume position.
                service.getMovieDetail(vid, episode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(this.bindLifecycle())
                        .subscribe(new MovieResultObserver(this, lastDuration));
            }
        }
    }

    /**
     * Starts the player and returns true when the status is 0 and at least one of the HD, SD or
     * super-HD entries has a non-empty url. Otherwise it returns false. The whole result is passed
     * on in every case, so the order of checks only decides which test succeeds first.
     */
    boolean tryPlayResult(MovieResult result) {
        if (result != null && result.getStatus() == 0) {
            MovieResult.MsgInfo msg = result.getMsg();
            if (msg != null) {
                if (msg.getHD() != null && !StringUtils.isEmpty(msg.getHD().getUrl())) {
                    playResult(result);
                    return true;
                }
                if (msg.getSD() != null && !StringUtils.isEmpty(msg.getSD().getUrl())) {
                    playResult(result);
                    return true;
                }
                if (msg.getSuperHD() != null && !StringUtils.isEmpty(msg.getSuperHD().getUrl())) {
                    playResult(result);
                    return true;
                }
            }
        }
        return false;
    }

    private void playResult(MovieResult result) {
        if (result == null) return;
        MovieFullActivity.start(HistoryActivity.this, result);
    }


    /**
     * Slides the toolbar in by animating its bottom margin from its current value to 0 over 320
     * ms, writing the layout params on each frame. Starting from the current margin avoids a jump
     * when a hide is still running.
     */
    public void showToolBar() {
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, 0);
        valueAnimator.addUpdateListener(animation -> {
            int bottomMargin = (Integer) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            params.bottomMargin = bottomMargin;
            mToolBarLayout.setLayoutParams(params);
        });
        animatorSet.play(valueAnimator);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    public void hideToolBar() {
        AnimatorSet animatorSet = new AnimatorSet();
        // The end margin is minus the toolbar's height, which pushes the bar out by its full
        // height. Example: a 48 px toolbar ends at margin -48.
        int end = -(int) getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, end);
        valueAnimator.addUpdateListener(animation -> {
            int bottomMargin = (Integer) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            params.bottomMargin = bottomMargin;
            mToolBarLayout.setLayoutParams(params);
        });
        animatorSet.play(valueAnimator);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }
}
