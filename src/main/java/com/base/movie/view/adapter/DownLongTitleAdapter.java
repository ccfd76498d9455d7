/*
 * RecyclerView adapter that shows one clickable row per episode, labelled by its long title or, if
 * that is empty, by its title. setData only stores the video fields and the list, so callers must
 * notify the adapter afterwards. In download mode, tapping a row saves a new DownloadVideoInfo
 * through DownloadManager3 and rebinds all rows; otherwise the tap passes the episode index to the
 * listener. Each bind looks up the saved record in DownLoadHelp to pick the state icon.
 */
package com.base.movie.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.download.DownloadManager3;
import com.base.movie.net.bean.EpisodeInfo;
import com.base.movie.view.widget.FullVideoDownListView;

import java.util.List;

public class DownLongTitleAdapter extends RecyclerView.Adapter<DownLongTitleAdapter.ViewHolder> {

    private Context context;
    /**
     * Package-visible so the ViewHolder's click handler can read it; while it is null, taps
     * outside download mode do nothing.
     */
    FullVideoDownListView.FullVideoDownListener listener;
    private List<EpisodeInfo> episodes;
    /**
     * Marks which row gets the play marker; it is independent of episodes.size().
     */
    private int episodeCount;
    private String title;
    private String videoId;
    private String picUrl;
    /**
     * Chooses between queuing a download on tap and reporting the tap to the listener.
     */
    private boolean downloadMode;

    public DownLongTitleAdapter(Context context){

        this.context = context;
    }

    public void setData(String videoId,String title,String picUrl,boolean downloadMode,int episodeCount,List<EpisodeInfo> episodes){
        this.title = title;
        this.picUrl = picUrl;
        this.videoId = videoId;
        this.episodes =episodes;
        this.episodeCount = episodeCount;
        this.downloadMode = downloadMode;
    }

    @NonNull
    @Override
    public com.base.movie.view.adapter.DownLongTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params but not attached; RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_playing_down_text_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull com.base.movie.view.adapter.DownLongTitleAdapter.ViewHolder holder, int position) {
        // Called only for positions below getItemCount, so episodes is non-null here.
        holder.bind(episodes.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData, shows no rows.
        return episodes == null? 0:episodes.size();
    }

    public void setListener(FullVideoDownListView.FullVideoDownListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_down_item_text)
        TextView mTvDownItemText;
        @BindView(R.id.fl_playing_down_item_layout)
        FrameLayout mFlPlayingDownItemLayout;
        @BindView(R.id.iv_down_state)
        ImageView mDownState;
        @BindView(R.id.iv_play_state)
        ImageView mPlayState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Runs on every bind and replaces the click listener, so the listener captures this row's
         * episode.
         */
        void bind(EpisodeInfo info,int position){
            if(!TextUtils.isEmpty(info.getLongTitle())){
                mTvDownItemText.setText((String.valueOf(info.getLongTitle())));
            }else{
                mTvDownItemText.setText(String.valueOf(info.getTitle()));
            }
            mFlPlayingDownItemLayout.setOnClickListener(view -> {
                if(downloadMode) {
                   // A visible state icon means a record already exists for this episode, so the
                   // tap is ignored and no duplicate download is added.
                   if(mDownState.getVisibility() == View.VISIBLE) return;
                    DownloadVideoInfo videoInfo = new DownloadVideoInfo();
                    videoInfo.setTitle(title);
                    videoInfo.setPicUrl(picUrl);
                    videoInfo.setEpisode(String.valueOf(info.getTitle()));
                    videoInfo.setVideoId(videoId);
                    videoInfo.setDownloadDate(System.currentTimeMillis());
                    // Initial state 6 is stored as is; bind later compares only against 3.
                    videoInfo.setDownloadState(6);
                    DownloadManager3.getInstance().addDownload(videoInfo);
                    // Rebinds every row, so each row queries DownLoadHelp again and can show the
                    // new record's icon.
                    notifyDataSetChanged();
                }else{
                    if(listener != null){
                        listener.onDownloadAction(info.getIndex());
                    }
                }
            });

            // The record is keyed by video id plus the episode title as text, the same pair
            // written on tap.
            DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(videoId,String.valueOf(info.getTitle()));
            // Outside download mode the icon stays hidden even when a record exists.
            if(downloadVideoInfo != null && downloadMode){
                mDownState.setVisibility(View.VISIBLE);
                if(downloadVideoInfo.getDownloadState() == 3){
                    mDownState.setImageResource(R.drawable.down_icon_ok);
                }else {
                    mDownState.setImageResource(R.drawable.down_icon_down);
                }
            }else{
                mDownState.setVisibility(View.GONE);
            }

            // Example: with episodeCount 12, only position 11 shows the play marker; with 0, no
            // position matches -1.
            if(position ==  episodeCount -1){
                mPlayState.setVisibility(View.VISIBLE);
            }else{
                mPlayState.setVisibility(View.GONE);
            }

        }
    }
}
