/*
 * Lets the user pick episodes of one video from a five-column grid and queue them for download,
 * either one tap at a time or by multi-selection followed by the bottom download button. initView
 * reads the video, its id, type, title and picture from intent extras. EpisodeAdapter feeds the
 * grid, and each bind asks DownLoadHelp whether that episode already has a stored record; if it
 * does, the cell shows an icon and ignores taps. Selected episodes are kept as title strings, the
 * same key used for DownLoadHelp lookups and for the DownloadVideoInfo records handed to
 * DownloadManager3. onResume refreshes the quality and storage labels from saved settings whenever
 * the screen returns.
 */
package com.base.movie.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.download.DownloadManager3;
import com.base.movie.net.bean.EpisodeInfo;
import com.base.movie.net.bean.VPlayResult;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

public class CacheingActivity extends BaseActivity {

    private static Logger logger = new Logger(CacheingActivity.class);
    @BindView(R.id.video_cache_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.video_cache_down_btn)
    TextView mDownBtn;
    @BindView(R.id.tv_sd)
    TextView mSdText;
    @BindView(R.id.tv_phone)
    TextView mPhoneText;
    @BindView(R.id.iv_edit)
    TextView mEditBtn;
    @BindView(R.id.video_cache_bottom_tab)
    RelativeLayout mVideoCacheLayout;
    private String videoId;
    private String videoType;
    private VPlayResult videoinfo;
    private String videoTitle;
    private String picUrl;
    private EpisodeAdapter adapter;
    /**
     * Titles, as strings, of the episodes chosen in edit mode; cleared when edit mode ends or
     * after a batch is queued.
     */
    private List<String> selectedEpisodes = new ArrayList<>();
    private int selectedIndex;

    /**
     * Starts true and is set false by onBindViewHolder whenever a bound episode has no stored
     * record; video_cache_down_btn reads it to turn away a selection.
     */
    private boolean allDownloaded = true;
    /**
     * Toggled by iv_edit: when true a cell tap changes the selection, when false the tap queues
     * that episode at once.
     */
    private boolean editMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.video_cache_layout;
    }

    @Override
    protected void initView() {
        // The extras are read only when "video" is present; otherwise all five fields stay null
        // and the grid stays empty.
        if(getIntent().hasExtra("video")){
            videoinfo = getIntent().getParcelableExtra("video");
            videoId = getIntent().getStringExtra("id");
            videoType = getIntent().getStringExtra("type");
            videoTitle = getIntent().getStringExtra("title");
            picUrl = getIntent().getStringExtra("picUrl");
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.addItemDecoration(new GridSpacingDecoration(this));
        adapter = new EpisodeAdapter();
        recyclerView.setAdapter(adapter);
        // A null episode list leaves the grid visible and empty, an empty list hides it, and only
        // a non-empty list reaches the adapter.
        if(videoinfo!=null && videoinfo.getMoves()!=null){
            if(videoinfo!=null && videoinfo.getMoves().size()>0){
                adapter.setEpisodes(videoinfo.getMoves());
            }else{
                recyclerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no saved quality the label shows standard definition; a value other than SD, HD or
        // SHD leaves the label's current text unchanged.
        String quality = AppContext.getString2("quality", null);
        if (TextUtils.isEmpty(quality)) {
            mPhoneText.setText("标清");
        } else {
            switch (quality) {
                case "SD":
                    mPhoneText.setText("标清");
                    break;
                case "HD":
                    mPhoneText.setText("高清");
                    break;
                case "SHD":
                    mPhoneText.setText("超清");
                    break;
            }
        }
        // A missing storage setting counts as phone, and any saved value other than "phone" shows
        // the SD-card label.
        String storage = AppContext.getString2("sp_key_storage", "phone");
        if ("phone".equals(storage)) {
            mSdText.setText("手机存储");
        } else {
            mSdText.setText("SD卡存储");
        }
    }

    @OnClick(R.id.video_cache_down_btn)
    public void video_cache_down_btn(View view) {
        // The button's own text doubles as its state: once it reads "查看缓存" (view cache), taps open
        // DownloadingActivity instead of queuing again.
        if ("查看缓存".equals(mDownBtn.getText())) {
            Intent intent = new Intent(this, DownloadingActivity.class);
            startActivity(intent);
        } else {
            // The already-stored check runs before the empty check, so a non-empty selection with
            // allDownloaded still true gets the "already in the cache list" toast and nothing is
            // queued.
            if (allDownloaded && selectedEpisodes.size() != 0) {
                ToastUtils.showToast(getBaseContext(), "视频已在缓存列表中，请到缓存列表查看");
                return;
            }
            if (selectedEpisodes.size() == 0) {
                ToastUtils.showToast(getBaseContext(), "请选择您要下载的影片");
                return;
            }
            if (NetworkUtils2.isNetworkConnected(getApplication())) {
                selectedIndex = 0;
                // The label switches before addDownloadTasks runs, so the next tap goes to
                // DownloadingActivity even if every selected episode was already stored and
                // skipped.
                mDownBtn.setText("查看缓存");

                addDownloadTasks(videoId, selectedEpisodes);

                // The tasks are already queued when this runs, so the dialog only informs. It
                // appears when the device is off Wi-Fi and the saved NO_WIFI_DOWN flag is false;
                // one option just dismisses it, and the other also opens SettingActivity.
                boolean noWIFIDown = AppContext.getBoolean2("NO_WIFI_DOWN", false);
                if (!NetworkUtils2.isWifiConnected(getApplication()) && !noWIFIDown) {
                    final AlertDialog dialog = new AlertDialog.Builder(this, android.support.v7.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert).setCancelable(false).create();
                    dialog.show();
                    View view1 = LayoutInflater.from(this).inflate(R.layout.net_toast_layout, null);
                    view1.findViewById(R.id.wifi_text).setOnClickListener(view2 -> dialog.dismiss());
                    view1.findViewById(R.id.set_text).setOnClickListener(view2 -> {
                        dialog.dismiss();
                        Intent intent = new Intent(this, SettingActivity.class);
                        startActivity(intent);
                    });

                    // The custom layout is set on the window after show(), so it replaces the
                    // content the AlertDialog installs when first shown. The width is then fixed
                    // at 300dp converted to pixels, and the height wraps its content.
                    dialog.getWindow().setContentView(view1);
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    window.setBackgroundDrawableResource(R.drawable.transparent);
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.width = DeviceUtils.dp2px(getBaseContext(), 300.0f);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(layoutParams);
                }
            } else {
                ToastUtils.showToast(getApplication(), "网络未连接");
            }
        }
    }

    class EpisodeAdapter extends RecyclerView.Adapter {

        private List<EpisodeInfo> episodes = new ArrayList<>();

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Relies on initView having set a GridLayoutManager before attaching this adapter; any
            // other layout manager would fail this cast.
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, layoutManager));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.video_cache_item, parent, false);
            return new CacheViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CacheViewHolder) {
                EpisodeInfo episode = getEpisode(position);
                ((CacheViewHolder) holder).bindEpisode(episode);
                // The lookup key is the video id plus the episode title as a string, matching how
                // addDownloadTask and addDownloadTasks store their records.
                DownloadVideoInfo downloadInfo = DownLoadHelp.HELP.isExistInfo(videoId, String.valueOf(episode.getTitle()));
                if (downloadInfo != null) {
                    // A stored episode is never shown as selected, and its visible icon is what
                    // CacheViewHolder.onClick checks to ignore taps on it.
                    holder.itemView.setSelected(false);
                    ((CacheViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                    // state 3: download finished
                    if (downloadInfo.getDownloadState() == 3) {
                        ((CacheViewHolder) holder).imageView.setImageResource(R.drawable.down_icon_ok);
                        ((CacheViewHolder) holder).textView.setTextColor(getResources().getColor(R.color.line_color));
                    } else {
                        ((CacheViewHolder) holder).imageView.setImageResource(R.drawable.down_icon_down);
                        ((CacheViewHolder) holder).textView.setTextColor(getResources().getColor(R.color.title_color));
                    }
                } else {
                    // Any bound episode that lacks a stored record clears allDownloaded.
                    allDownloaded = false;
                    ((CacheViewHolder) holder).imageView.setVisibility(View.INVISIBLE);
                    ((CacheViewHolder) holder).textView.setTextColor(getResources().getColor(R.color.title_color));
                    // Rebinding an unstored episode restores its highlight from selectedEpisodes,
                    // so scrolling a selected cell off screen and back keeps it selected.
                    holder.itemView.setSelected(selectedEpisodes.contains(String.valueOf(episode.getTitle())));
                }
            }
        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }

        @Override
        public int getItemViewType(int position) {

            // Movie entries report view type 101 at every position; all other types keep the
            // default view type.
            if (!TextUtils.isEmpty(videoType) && "电影".equals(videoType)) {
                return 101;
            }
            return super.getItemViewType(position);
        }

        public void refresh() {
            notifyDataSetChanged();
        }

        /**
         * Copies the elements into the adapter's own list, so later changes to the caller's list
         * do not reach the grid until setEpisodes is called again.
         */
        public void setEpisodes(List<EpisodeInfo> episodes) {
            this.episodes.clear();
            this.episodes.addAll(episodes);
            notifyDataSetChanged();
        }


        /**
         * Returns null for positions at or past the end of the list instead of throwing.
         */
        public EpisodeInfo getEpisode(int position) {
            EpisodeInfo episodeInfo = null;
            if (position < episodes.size()) {
                episodeInfo = episodes.get(position);
            }

            return episodeInfo;
        }

    }

    class CacheViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.video_cache_text)
        TextView textView;
        @BindView(R.id.video_cache_item_base)
        FrameLayout mRootLayout;
        @BindView(R.id.video_cache_down_icon)
        ImageView imageView;

        EpisodeInfo episode;

        public CacheViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindEpisode(EpisodeInfo episode) {
            // The listener is set again on every bind and reads the episode field assigned on the
            // next line, so a recycled holder acts on the episode it now shows.
            mRootLayout.setOnClickListener(this);
            this.episode = episode;
            if (episode != null) {
                String title = String.valueOf(episode.getTitle());

                // For a movie, every cell shows the video title instead of the episode title.
                if (!TextUtils.isEmpty(videoType) && "电影".equals(videoType)) {
                    textView.setText(videoTitle);
                } else {
                    textView.setText(title);
                }

            }
        }


        @Override
        public void onClick(View view) {
            // A visible icon means the episode already has a stored record, so taps on that cell
            // do nothing.
            if (imageView.getVisibility() == View.VISIBLE) return;
            if (editMode) {
                // If the title is not yet selected, a highlighted cell is only un-highlighted,
                // while an unhighlighted one is added and highlighted; a title that is already
                // selected is removed. After the change, the button turns accent-colored with at
                // least one selection and gray with none.
                if (!selectedEpisodes.contains(String.valueOf(episode.getTitle()))) {
                    if (itemView.isSelected()) {
                        itemView.setSelected(false);
                    } else {
                        selectedEpisodes.add(String.valueOf(episode.getTitle()));
                        itemView.setSelected(true);
                    }
                } else {
                    selectedEpisodes.remove(String.valueOf(episode.getTitle()));
                    itemView.setSelected(false);
                }
                if (selectedEpisodes.size() > 0) {
                    mDownBtn.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    mDownBtn.setTextColor(Color.GRAY);
                }
                mDownBtn.setText(getResources().getString(R.string.down_ok));
            } else {
                // Outside edit mode, a tap queues this single episode straight away.
                addDownloadTask(videoId, String.valueOf(episode.getTitle()));
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void iv_back(View view) {
        onBackPressed();
    }

    @OnClick(R.id.ll_phone)
    public void ll_phone(View view) {
        startActivity(new Intent(this, QXDActivity.class));
    }

    @OnClick(R.id.ll_sd)
    public void ll_sd(View view) {
        startActivity(new Intent(this, DownSelectActivity.class));
    }

    @OnClick(R.id.iv_edit)
    public void iv_edit(View view) {
        // Entering edit mode shows the bottom bar. Leaving it drops all selections and rebinds
        // every cell, so highlights restored from selectedEpisodes disappear.
        if (!editMode) {
            mEditBtn.setText(getString(R.string.cancel_all));
            editMode = true;
            mVideoCacheLayout.setVisibility(View.VISIBLE);
        } else {
            mEditBtn.setText(getString(R.string.down_multi_select));
            editMode = false;
            selectedEpisodes.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            mVideoCacheLayout.setVisibility(View.GONE);
        }
    }

    public void addDownloadTask(String mVideoId, String episode) {
        // If a record already exists in the database, the method only shows a toast and queues
        // nothing.
        if (DownLoadHelp.HELP.isExistInfo(mVideoId, episode) != null) {
            ToastUtils.showToast(getBaseContext(), getString(R.string.download_url_exist));
        } else {
            logger.info("downLoadVideo: id=" + mVideoId + "  index=" + episode + "   准备添加下载任务");

            StatService.trackCustomEvent(AppContext.getInstance(), "download_video_first_num");

            // Each new record carries the activity's title, picture and type, the episode key, and
            // the current time in milliseconds as its download date.
            DownloadVideoInfo downloadInfo = new DownloadVideoInfo();
            downloadInfo.setTitle(videoTitle);
            downloadInfo.setPicUrl(picUrl);
            downloadInfo.setEpisode(episode);
            downloadInfo.setVideoId(mVideoId);
            downloadInfo.setType(videoType);
            downloadInfo.setDownloadDate(System.currentTimeMillis());
            downloadInfo.setDownloadState(6);
            DownloadManager3.getInstance().addDownload(downloadInfo);
            ToastUtils.showToast(getBaseContext(), getString(R.string.download_add_cache_list));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // After a single tap-download the bottom bar is shown with the view-cache label, even
            // outside edit mode.
            mVideoCacheLayout.setVisibility(View.VISIBLE);
            mDownBtn.setText("查看缓存");
        }
    }

    public void addDownloadTasks(String mVideoId, List<String> selectedEpisodes) {

        List<DownloadVideoInfo> downloadInfos = new ArrayList<>();
        // Episodes that already have a record are skipped silently, so the list passed to
        // addDownloads can be empty; one stat event is tracked for each new record.
        for (String episode : selectedEpisodes) {
            if (DownLoadHelp.HELP.isExistInfo(mVideoId, episode) == null) {
                StatService.trackCustomEvent(AppContext.getInstance(), "download_video_first_num");
                DownloadVideoInfo downloadInfo = new DownloadVideoInfo();
                downloadInfo.setTitle(videoTitle);
                downloadInfo.setPicUrl(picUrl);
                downloadInfo.setEpisode(episode);
                downloadInfo.setVideoId(mVideoId);
                downloadInfo.setType(videoType);
                downloadInfo.setDownloadDate(System.currentTimeMillis());
                downloadInfo.setDownloadState(6);
                downloadInfos.add(downloadInfo);
            }
        }
        DownloadManager3.getInstance().addDownloads(downloadInfos);
        ToastUtils.showToast(getBaseContext(), getString(R.string.download_add_cache_list));
        // Uses this. because the parameter shadows the field; when called from
        // video_cache_down_btn both names refer to the same list, which the loop above has already
        // finished reading.
        this.selectedEpisodes.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1024 triggers a redraw, which runs the stored-state lookup for each
        // visible cell again.
        if (requestCode == 1024) {
            adapter.refresh();
        }
    }
}
