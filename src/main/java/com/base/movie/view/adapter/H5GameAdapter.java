/*
 * Shows H5 games as items with an icon, a name and a last-played time, and opens a game's address
 * in a web activity when its item is clicked. Each GameHolder binds its views once when it is
 * created and sets one click listener. Each bind then stores the current game in the holder, so
 * the listener acts on the last non-null game bound to that holder.
 */
package com.base.movie.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.H5GameInfo;
import com.base.movie.db.help.H5GameHelp;
import com.base.movie.view.activity.WebActivity;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of H5 games. The games list starts empty, so an attached adapter shows no games.
 */
public class H5GameAdapter extends RecyclerView.Adapter {

    private List<H5GameInfo> games = new ArrayList<>();


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindGameHolder((GameHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        return createGameHolder(parent, viewType);
    }


    public GameHolder createGameHolder(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_h5_game, parent, false);
        return new GameHolder(view);
    }

    public void bindGameHolder(GameHolder holder, final int position) {
        final H5GameInfo game = games.get(position);
        holder.bind(game);
    }

    @Override
    public int getItemCount() {
        Log.e("item", "getItemCount: "+games.size() );
        return games.size();
    }


    class GameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        SelectableRoundedImageView videoImg;
        @BindView(R.id.tv_app_name)
        TextView videoName;
        @BindView(R.id.tv_time)
        TextView mTimeText;
        H5GameInfo gameInfo;

        public GameHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(v -> {
                String url=gameInfo.getDownUri();
                // Nothing opens when the game's address is null or empty.
                if (!TextUtils.isEmpty(url)){
                    WebActivity.start(AppContext.getInstance(),url,true);
                }
            });
        }

        public void bind(H5GameInfo gameInfo) {
            // A null game leaves the holder showing whatever it showed last, and the click still
            // targets that earlier game.
            if (gameInfo == null) {
                return;
            }
            this.gameInfo=gameInfo;
            if (!TextUtils.isEmpty(this.gameInfo.getPicUri())){
                Glide.with(AppContext.getInstance()).load(this.gameInfo.getPicUri()).
                        load(this.gameInfo.getPicUri()).crossFade().
                        into(new DrawableImageTarget(GameHolder.this,videoImg));
            } else {
                // Clearing the Glide request first stops a load started for an earlier game on
                // this reused holder from filling the image later.
                Glide.clear(videoImg);
                videoImg.setImageDrawable(null);
            }

            videoName.setText(this.gameInfo.getName());
            // A time of zero or less clears the time text.
            if (this.gameInfo.getTime()>0){
                mTimeText.setText(H5GameHelp.getDateTime(this.gameInfo.getTime())+"玩过");
            } else {
                mTimeText.setText("");
            }

        }
    }

}
