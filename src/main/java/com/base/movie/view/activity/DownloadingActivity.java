/*
 * Lists unfinished downloads from DownLoadHelp in a RecyclerView and lets the user pause, resume,
 * reorder, select and delete them through DownloadManager3. refreshList fills DownloadingAdapter,
 * whose VideoHolder rows bind each DownloadVideoInfo, show its label and progress, and register a
 * progress listener by URL. Three shared pieces of state drive selection: editMode shows
 * checkboxes and the bottom toolbar, allSelected and selectTouched decide whether bind overwrites
 * each row's select flag, and selectedItems collects the rows to delete. Network events, download
 * events and the mobile-data case go through a main-looper handler.
 */
package com.base.movie.view.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.download.DownloadManager2;
import com.base.movie.download.DownloadManager3;
import com.base.movie.net.bean.event.DownEvent;
import com.base.movie.net.bean.event.NetworkEvent;
import com.base.movie.view.widget.EmptyLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hls.code.HlsKeyUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingActivity extends BaseActivity {

    static Logger log = new Logger(DownloadingActivity.class);

    @BindView(R.layout.acivity_video_depot_menu)
    EmptyLayout mEmptyLayout;

    @BindView(R.layout.activity_article_images)
    RecyclerView mRecycleView;

    @BindView(com.base.movie.R.layout.acivity_video_depot_more)
    LinearLayout mToolBarLayout;

    @BindView(R.layout.fg_rec_item_video)
    View mCachsSizeBar;


    @BindView(R.id.tv_meanwhile_down)
    TextView tv_meanwhile_down;

    @BindView(R.id.tv_all_down)
    TextView tv_all_down;

    @BindView(R.id.menu)
    TextView mMenu;

    @BindView(R.id.select_btn)
    TextView mSelectBtn;

    @BindView(R.id.delete_btn)
    TextView mDeleteBtn;

    @BindView(R.id.cache_size)
    TextView mCacheSize;

    DownloadingAdapter downloadAdapter;


    /**
     * Rows ticked in edit mode. toggleSelect keeps it free of duplicates, select-all replaces it
     * with the whole list, and delete passes it to the download manager and DownLoadHelp.
     */
    List<DownloadVideoInfo> selectedItems = new ArrayList<>();

    /**
     * True while checkboxes and the delete toolbar show; onBackPressed leaves this mode before it
     * finishes the activity.
     */
    private boolean editMode = false;
    private boolean allSelected = false;
    /**
     * When true, bind copies allSelected onto each row's select flag, so a bulk change reaches
     * rows as they rebind; toggleSelect clears it so single choices stay as set.
     */
    private boolean selectTouched = false;

    /**
     * Runs on the main thread. The delayed list refreshes are posted here, and onDestroy drops its
     * messages 1 and 2.
     */
    Handler handler = new DownloadingHandler(this, Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloading_video;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    protected void initView() {
        initRecyclerView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // Pending messages would otherwise reach the handler after the screen is gone.
        handler.removeMessages(1);
        handler.removeMessages(2);
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        decoration.setLeftMargin(DeviceUtils.dp2px(this, 10));
        mRecycleView.addItemDecoration(decoration);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(layoutManager);

        downloadAdapter = new DownloadingAdapter();
        mRecycleView.setAdapter(downloadAdapter);


        // Shows the stored concurrent download limit, which is 1 when never set; tvClick changes
        // it.
        tv_meanwhile_down.setText(MessageFormat.format("同时下载：{0}", AppContext.getInt("sp_key_meanwhile_down", 1)));

        // The label first matches the current download count, then the click stream is wired.
        updateAllDownButton();
        bindAllDownClick();
    }


    final void showNoWifiDialog() {
        // No dialog is built for an activity that is finishing.
        if (isFinishing())
            return;

        // Not cancelable, so only the two buttons close it: the first just dismisses, the second
        // also opens SettingActivity.
        final AlertDialog dialog = new AlertDialog.Builder(this, android.support.v7.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert).setCancelable(false).create();
        View netWindow = LayoutInflater.from(this).inflate(R.layout.net_toast_layout, null);

        TextView textContent = (TextView) netWindow.findViewById(R.id.net_toast_text);
        textContent.setText(R.string.net_no_wifi_toast);

        TextView wifitext = (TextView) netWindow.findViewById(R.id.wifi_text);
        wifitext.setText("取消");
        wifitext.setOnClickListener(v -> dialog.dismiss());

        netWindow.findViewById(R.id.set_text).setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(DownloadingActivity.this, SettingActivity.class));
        });

        dialog.show();
        // The custom view is set after show() so it replaces the layout the AlertDialog puts into
        // its window when shown.
        dialog.getWindow().setContentView(netWindow);
        // 设置窗口的大小和透明度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(R.drawable.transparent);
        lp.gravity = Gravity.CENTER;
        // Fixed 300dp width, centered, with height wrapping the content.
        lp.width = DeviceUtils.dp2px(getBaseContext(), 300);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);


    }


    @OnClick(R.id.menu)
    public void tool_bar_menu(View view) {
        // Repeated rapid taps are dropped so edit mode isn't toggled twice.
        if (RapidClickGuard.isRapidClick(view))
            return;
        toggleEditMode();

    }


    @OnClick(R.id.back)
    public void tool_bar_arrow(View view) {
        onBackPressed();
    }

    /**
     * Entering edit mode clears every row's select flag and sets selectTouched with allSelected
     * false, so rows that rebind stay unticked; leaving only slides the toolbar away. Either way
     * the selection list is emptied, the buttons reset and every row rebinds to show or hide its
     * checkbox.
     */
    private void toggleEditMode() {
        selectedItems.clear();
        editMode = !editMode;
        if (editMode) {
            allSelected = false;
            selectTouched = true;
            for (DownloadVideoInfo item : downloadAdapter.getDataList()) item.setSelect(false);

            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            showToolBar(); //显示底部删除工具栏
        } else {
            // Errors while hiding go to ErrorReporter instead of breaking the mode switch.
            try {
                hideToolBar();
            } catch (Exception e) {
                ErrorReporter.report(e);
            }

        }
        mSelectBtn.setText("全选");
        mMenu.setText(editMode ? "完成" : "编辑");
        downloadAdapter.notifyDataSetChanged();
    }


    private void loadData() {

        refreshList();


    }


    /**
     * Reloads unfinished downloads. With none, the empty layout shows and the edit menu is
     * disabled with its label reset; otherwise the menu is enabled and the adapter gets a copy of
     * the rows.
     */
    final void refreshList() {
        if (isFinishing()) {
            return;
        }
        List<DownloadVideoInfo> infos = DownLoadHelp.HELP.loadLoadingAll();

        if (infos.size() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
            mMenu.setEnabled(true);
            downloadAdapter.setDataList(infos);

        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyText("快去下载视频吧");
            mMenu.setText("编辑");
            mMenu.setEnabled(false);
        }
    }


    /**
     * Derives button states from selectedItems after a single toggle. For example, with 4 rows: 4
     * ticked sets '取消' and both bulk flags; 2 ticked keeps '全选' and leaves the flags; 0 ticked
     * clears both flags and disables delete.
     */
    private void updateSelectState() {
        if (selectedItems.size() > 0) {
            mDeleteBtn.setTextColor(Color.RED);
            mDeleteBtn.setEnabled(true);
            if (selectedItems.size() == downloadAdapter.getItemCount()) {
                mSelectBtn.setText("取消");
                allSelected = true;
                selectTouched = true;
            } else {
                mSelectBtn.setText("全选");
            }
        } else {
            mSelectBtn.setText("全选");
            allSelected = false;
            selectTouched = false;
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a press outside edit mode finishes.
        if (editMode) {
            toggleEditMode();
        } else {
            finish();
        }
    }

    public void showToolBar() {

        AnimatorSet animatorSet = new AnimatorSet();

        // Slides the toolbar into view by animating its bottom margin from the current value to 0
        // over 320 ms; for example, starting from -48 px, each frame writes a value between -48
        // and 0.
        int current = ((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin;
        ValueAnimator anim1 = ValueAnimator.ofInt(current, 0);
        anim1.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams newmlp = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            newmlp.bottomMargin = value;
            mToolBarLayout.setLayoutParams(newmlp);

        });
        animatorSet.play(anim1);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    public void hideToolBar() {
        AnimatorSet animatorSet = new AnimatorSet();
        // The hidden position is the negative toolbar height, so the bar ends just below the
        // bottom edge; for example, with a 50 px height the margin animates from 0 to -50.
        int hHide = (int) -(getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height));
        int current = ((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin;
        ValueAnimator anim1 = ValueAnimator.ofInt(current, hHide);
        anim1.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams newmlp;
            // Frames keep arriving for 320 ms, so each one checks the bar and its params type
            // before writing.
            if (mToolBarLayout != null && mToolBarLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                newmlp = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
                newmlp.bottomMargin = value;
                mToolBarLayout.setLayoutParams(newmlp);
            }

        });
        animatorSet.play(anim1);
        animatorSet.setDuration(320);
        animatorSet.start();


    }

    @OnClick(R.id.select_btn)
    public void selectOrUnSelectAllItems(View view) {
        // Flips the bulk choice, writes it to every row and mirrors it in selectedItems; setting
        // selectTouched keeps rows that rebind in line. Delete is enabled only when the list has
        // rows: selecting all of 0 rows still shows '取消' but leaves delete off.
        selectTouched = true;
        allSelected = !allSelected;
        for (DownloadVideoInfo item : downloadAdapter.getDataList()) item.setSelect(allSelected);

        if (allSelected) {
            selectedItems.clear();
            selectedItems.addAll(downloadAdapter.getDataList());
            if (selectedItems.size() > 0) {
                mDeleteBtn.setTextColor(Color.RED);
                mDeleteBtn.setEnabled(true);
            }
            mSelectBtn.setText("取消");
            downloadAdapter.notifyDataSetChanged();
        } else {
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            selectedItems.clear();
            mSelectBtn.setText("全选");
            downloadAdapter.notifyDataSetChanged();

        }
    }


    @OnClick(R.id.delete_btn)
    public void deleteAllSelectedItems(View view) {
        // The bulk flags reset before the delete, so later rebinds keep each row's own flag.
        showLoading("删除中");
        allSelected = false;
        selectTouched = false;
        mSelectBtn.setText("全选");


        // Every entry in this preferences file is cleared, not only entries for the selected
        // items.
        SharedPreferences sp = getSharedPreferences("__cyberplayer_dl_" + HlsKeyUtils.getKey("hls_simple"), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.apply();
        // Selected items leave the download queue first. Their records and files are then deleted
        // on an io thread, and the result comes back on the main thread to
        // DownloadingDeleteObserver, tied to the activity lifecycle.
        DownloadManager3.getInstance().removeDownloads(selectedItems);

        DownLoadHelp.HELP.deleteDataAndFileByInfoObservable(this, selectedItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle()).subscribeWith(new DownloadingDeleteObserver(this));
    }


    /**
     * Any network change refreshes the list half a second later through the main handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetworkEvent event) {
        //如果当前缓存页面，则刷新列表
        handler.postDelayed(() -> refreshList(), 500);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(DownEvent event) {
        // Only events flagged isRefresh reload the list, also after 500 ms.
        if (event.isRefresh) {
            //如果当前缓存页面，则刷新列表
            handler.postDelayed(() -> refreshList(), 500);
        }

    }


    @Override
    public void finish() {
        super.finish();
    }


    @OnClick({R.id.tv_meanwhile_down})
    public void tvClick(View view) {
        // The stored limit maps to dialog index limit - 1, and choosing index which saves which +
        // 1. For example, '2个' is index 1: it stores 2, updates the label and sets the manager's
        // limit to 2.
        final int count = AppContext.getInt("sp_key_meanwhile_down", 1);
        CharSequence[] names = new CharSequence[]{"1个", "2个", "3个"};
        new QMUIDialog.CheckableDialogBuilder(this)
                .addItems(names, (dialog, which) -> {
                    AppContext.putInt("sp_key_meanwhile_down", which + 1);
                    tv_meanwhile_down.setText(MessageFormat.format("同时下载：{0}", (which + 1)));
                    DownloadManager3.getInstance().setMaxConcurrentDownloads(which + 1);

                    dialog.dismiss();

                })
                .setCheckedIndex(count - 1)
                .show();

    }

    public void updateAllDownButton() {
        // Any active download offers pausing all; none offers starting all.
        int downingSize = DownloadManager3.getInstance().getDownloadingCount();
        if (downingSize > 0) {
            tv_all_down.setText("全部暂停");
        } else {
            tv_all_down.setText("全部开始");
        }


    }

    /**
     * Each click shows the loading dialog on the main thread, then throttleFirst passes at most
     * one click per second to an io thread. There, all downloads stop if any are running;
     * otherwise every unfinished item is queued. After a further one-second delay,
     * DownloadingObserver gets the click on the main thread, and the subscription ends with the
     * activity lifecycle.
     */
    private void bindAllDownClick() {
        RxView.clicks(tv_all_down).subscribeOn(AndroidSchedulers.mainThread())
                .map(value1 -> {
                    showLoading("处理中...");
                    return value1;
                }).throttleFirst(1,
                TimeUnit.SECONDS).observeOn(Schedulers.io()).map(value -> {
            int downingSize = DownloadManager3.getInstance().getDownloadingCount();
            if (downingSize > 0) {
                DownloadManager3.getInstance().stopAllDownloads();
            } else {
                List<DownloadVideoInfo> infos = DownLoadHelp.HELP.loadLoadingAll();
                DownloadManager3.getInstance().enqueueDownloads(infos);
            }

            return value;
        }).delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle())
                .subscribe(new DownloadingObserver(this));


    }


    /**
     * Owns its own list: setDataList copies the given items, so later changes to the caller's list
     * don't reach the rows.
     */
    class DownloadingAdapter extends RecyclerView.Adapter<VideoHolder> {
        private List<DownloadVideoInfo> dataList = new ArrayList<>();

        private DownloadingAdapter() {
        }


        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new VideoHolder(LayoutInflater.from(getBaseContext()).inflate(R.layout.video_load_layout, parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            holder.bind(getItem(position), position);
        }

        @Override
        public int getItemCount() {

            return dataList.size();
        }

        public DownloadVideoInfo getItem(int position) {

            return dataList.get(position);
        }

        void setDataList(List<DownloadVideoInfo> dataList) {
            if (dataList == null) {   //只有参数不合适的时候返回
                return;
            }
            log.info("setDataList -> ");
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();

        }

        /**
         * Removes by equals and doesn't notify the view, so the caller has to refresh the list
         * afterwards.
         */
        public void removeItems(List<DownloadVideoInfo> selectedItems) {
            dataList.removeAll(selectedItems);
        }

        /**
         * Returns the live list, so select flags the activity sets act on the adapter's items
         * directly.
         */
        List<DownloadVideoInfo> getDataList() {
            return dataList;
        }
    }


    /**
     * One row. bind stores the row's DownloadVideoInfo, which the click handlers and updateState
     * then read, so they act on whichever item was bound last.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_load_title)
        TextView tv_title;
        @BindView(R.id.video_load_state)
        TextView tv_state_text;
        @BindView(R.id.video_load_img)
        ImageView iv_icon;

        @BindView(R.id.video_load_check)
        ImageView iv_check;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        @BindView(R.id.video_cache_layout)
        View video_cache_layout;


        DownloadVideoInfo downloadInfo;
        final DownloadingActivity activity = DownloadingActivity.this;

        /**
         * Progress drawables are loaded once per holder by setState and reused on rebind.
         */
        Drawable previewDrawable;
        Drawable greyDrawable;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Card taps are throttled to one per second. In edit mode a tap ticks the row.
            // Otherwise the download is handled directly when offline, on Wi-Fi or when
            // NO_WIFI_DOWN is set; on mobile data without that setting, message 1 goes to the
            // handler instead.
            RxView.clicks(video_cache_layout).observeOn(AndroidSchedulers.mainThread()).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .as(bindLifecycle()).subscribe(value -> {

                if (editMode) {
                    toggleSelect();
                    return;
                }
                boolean no_wifi_down = AppContext.getBoolean("NO_WIFI_DOWN", false);

                // Offline still goes to handleDownloadClick, which pauses state-0 items or shows a
                // no-network toast for the rest.
                if (!NetworkUtils2.isNetworkConnected(DownloadingActivity.this.getBaseContext())
                        || NetworkUtils2.isWifi(DownloadingActivity.this.getBaseContext())
                        || no_wifi_down) {
                    handleDownloadClick();
                } else {
                    handler.sendEmptyMessage(1);
                }


            });
        }


        /**
         * A stored JSON header string is parsed into a map with Gson and set on the item before
         * the rest of the row is filled.
         */
        public void bind(DownloadVideoInfo downloadVideoInfo, int position) {
            downloadInfo = downloadVideoInfo;
            if (downloadInfo != null) {
                if (StringUtils.isNotEmpty(downloadVideoInfo.getStrHeader())) {
                    Map<String, String> header = new Gson().fromJson(downloadVideoInfo.getStrHeader(), new HolderMapTypeToken(this).getType());
                    downloadInfo.setHeader(header);
                }

            }
            if (downloadVideoInfo != null && downloadVideoInfo.getFileUrl() != null) {
                log.info("onBindViewHolder->setData->uri=" + downloadVideoInfo.getFileUrl() + "   position=" + position);
            }

            // Without a picture URL the icon is set to a transparent color, so a recycled row
            // doesn't keep another item's image.
            if (!TextUtils.isEmpty(downloadVideoInfo.getPicUrl())) {
                Glide.with(getBaseContext())
                        .load(downloadVideoInfo.getPicUrl())
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.drawable.ic_pre_load_img)
                        .into(iv_icon);
            } else {
                iv_icon.setImageDrawable(new ColorDrawable(Color.parseColor("#00FFFFFF")));
            }
            // Type '电影' shows the title alone and any other type appends the episode; with no
            // type, an empty or '1' episode shows the title alone. For example, title 'A' with
            // episode '3' gives 'A 第3集'.
            if (!TextUtils.isEmpty(downloadVideoInfo.getType())) {
                if ("电影".equals(downloadVideoInfo.getType())) {
                    tv_title.setText(downloadVideoInfo.getTitle());
                } else {
                    tv_title.setText(MessageFormat.format("{0} 第{1}集", downloadVideoInfo.getTitle(), downloadVideoInfo.getEpisode()));
                }
            } else {
                if (TextUtils.isEmpty(downloadVideoInfo.getEpisode()) || "1".equals(downloadVideoInfo.getEpisode())) {
                    tv_title.setText(downloadVideoInfo.getTitle());
                } else {
                    tv_title.setText(MessageFormat.format("{0} 第{1}集", downloadVideoInfo.getTitle(), downloadVideoInfo.getEpisode()));
                }
            }

            iv_check.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // After a bulk change the row takes allSelected; after a single toggle its own flag
            // stays.
            if (selectTouched) {
                downloadVideoInfo.setSelect(allSelected);
            }

            iv_check.setImageResource(downloadVideoInfo.isSelect() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);

            updateState(position);
        }

        @OnClick(R.id.video_load_check)
        public void video_load_check(View view) {
            toggleSelect();
        }


        @OnClick(R.id.video_cache_layout)
        public void video_cache_layout(View view) {
            if (editMode) {
                toggleSelect();
            }
        }

        /**
         * Clears both bulk flags so rebinding no longer overwrites rows, then flips this row and
         * keeps selectedItems in step without duplicates. updateSelectState may set the bulk flags
         * again when every row is ticked.
         */
        private void toggleSelect() {
            selectTouched = false;
            allSelected = false;

            downloadInfo.setSelect(!downloadInfo.isSelect());
            iv_check.setImageResource(downloadInfo.isSelect() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);

            if (downloadInfo.isSelect()) {
                if (!selectedItems.contains(downloadInfo)) {
                    selectedItems.add(downloadInfo);
                }
            } else {
                if (selectedItems.contains(downloadInfo)) {
                    selectedItems.remove(downloadInfo);
                }
            }

            updateSelectState();
        }

        /**
         * Items in state 0 leave the queue, are stopped and shown as paused, even when offline. Any other state
         * needs a connection. State 5 is moved forward in the queue; other states are added.
         */
        private void handleDownloadClick() {
            // Nothing happens before a row has been bound.
            if (downloadInfo == null)
                return;

            if (downloadInfo.getDownloadState() == 0) {
                DownloadManager3.getInstance().removeDownload(downloadInfo);
                setState(true, "已暂停");

            } else {
                // Past the state-0 case, nothing happens while the activity is finishing.
                if (isFinishing()) {
                    return;
                }

                if (!NetworkUtils2.isNetworkConnected(DownloadingActivity.this.getBaseContext())) {
                    ToastUtils.showToast(DownloadingActivity.this.getBaseContext(), "网络未连接，请检查网络连接");
                    return;
                }
                // The label changes before queuing; on mobile data a toast warns about data use,
                // but the download still goes ahead.
                setState(false, "正在缓存");


                if (!NetworkUtils2.isWifi(DownloadingActivity.this.getBaseContext())) {
                    ToastUtils.showToast(DownloadingActivity.this.getBaseContext(), "运营商模式下下载，将产生额外的数据流量");
                }

                if (downloadInfo.getDownloadState() == 5) {
                    DownloadManager3.getInstance().prioritizeDownload(downloadInfo);
                } else {
                    DownloadManager3.getInstance().addDownload(downloadInfo);
                }
            }
        }

        @OnLongClick(R.id.video_cache_layout)
        boolean onLongClick() {
            return false;
        }

        /**
         * State 5 is checked first. For HLS items not in state 0, the label comes from the
         * state. Other items ask DownloadManager2 by URL whether they are running.
         */
        private void updateState(int position) {

            int status = downloadInfo.getDownloadState();

            if (status == 5) {
                setState(false, "等待缓存...");
            } else {
                if (downloadInfo.getHls()) {
                    if (downloadInfo.getDownloadState() == 0) {
                        setState(false, "正在缓存");
                    } else {
                        if (downloadInfo.getDownloadState() == 6) {
                            setState(false, "正在请求缓存");
                        } else if (downloadInfo.getDownloadState() == 5) {
                            setState(false, "等待缓存...");
                        } else if (downloadInfo.getDownloadState() == 2) {
                            setState(true, "该影片资源已失效，请观看其他影片");
                        } else {
                            setState(true, "已暂停");
                        }
                    }
                } else {
                    if (DownloadManager2.getInstance().isDownloading(downloadInfo.getFileUrl())) {
                        setState(false, "正在缓存");
                    } else {
                        if (status == 2) {
                            setState(true, "该影片资源已失效，请观看其他影片");
                        } else {
                            setState(true, "已暂停");
                        }


                    }

                }
            }


            if (downloadInfo.getHls()) {
                // Progress is current / count as a percentage, truncated to int; for example,
                // current 30 and count 120 give 0.25 and so 25.
                float currencyf = downloadInfo.getCurrent();
                int res = (int) ((currencyf / downloadInfo.getCount()) * 100);

                progressBar.setProgress(res);
            } else {
                // Same formula for non-HLS items, with current cast to float so the division isn't
                // integer division.
                progressBar.setProgress((int) ((float) downloadInfo.getCurrent() / downloadInfo.getCount() * 100));
            }

            // A listener holding this row and its position is registered by file URL on each bind;
            // items without a URL get none.
            DownloadProgressListener2 progressListener = new DownloadProgressListener2(this, position);
            if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getFileUrl())) {
                DownloadManager3.getInstance().addDownloadListener(downloadInfo.getFileUrl(), progressListener);
            }

        }

        /**
         * isfail picks the highlight color instead of the gray one. The labels for network error,
         * expired, paused and waiting switch to the grey progress drawable; any other label, for
         * example '正在缓存', uses the normal one.
         */
        void setState(boolean isfail, String text) {
            if (isfail)
                tv_state_text.setTextColor(getResources().getColor(R.color.color_down_theme_color));
            else
                tv_state_text.setTextColor(getResources().getColor(R.color.color_99));
            tv_state_text.setText(text);
            if (text.equals("网络异常") || text.equals("该影片资源已失效，请观看其他影片") || text.equals("已暂停") || text.equals("等待缓存...")) {
                if (greyDrawable == null) {
                    greyDrawable = getResources().getDrawable(R.drawable.progressbar_preview_grey);
                }
                progressBar.setProgressDrawable(greyDrawable);
            } else {
                if (previewDrawable == null) {
                    previewDrawable = getResources().getDrawable(R.drawable.progressbar_preview);
                }
                progressBar.setProgressDrawable(previewDrawable);
            }
        }


    }

}
