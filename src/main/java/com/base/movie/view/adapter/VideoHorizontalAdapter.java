/*
 * Binds videos to a horizontal card with a cover, a title, a description and an optional coloured
 * tag. Margins alternate by adapter position, and the tag is shown only when the item's colour
 * string parses.
 */
package com.base.movie.view.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.base.movie.R;
import com.base.movie.db.bean.VideoInfo;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.DrawableUtils;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.widget.RecImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoHorizontalAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public VideoHorizontalAdapter() {
        super(R.layout.item_video_horizontal_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {

        int position = helper.getAdapterPosition();

        TextView view = helper.getView(R.id.tv_video_tag);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.root).getLayoutParams();
        // Odd positions get a 2 dp left margin and even ones a 2 dp right margin, with other sides
        // zero; position 3 gets the left margin and position 4 the right.
        if (position % 2 != 0) {
            layoutParams.setMargins(DeviceUtils.dp2px(mContext, 2), 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, DeviceUtils.dp2px(mContext, 2), 0);
        }
        // The params are set back on the root so that the changed margins apply in layout.
        helper.getView(R.id.root).setLayoutParams(layoutParams);
        RecImageView recImageView = helper.getView(R.id.fg_rec_content_img5);
        recImageView.setReadText("", item.getNews());
        helper.setText(R.id.fg_rec_content_title1, item.getTitle());
        helper.setText(R.id.fg_rec_content_dis1, item.getDescription());
        Glide.with(mContext).load(item.getPic()).crossFade().placeholder(R.drawable.ic_video_default_horizontal).into(recImageView);

        if (!TextUtils.isEmpty(item.getHotcolor())) {
            try {
                // Color.parseColor throws on a string it cannot parse. In that case the tag's
                // visibility is not changed here, so it keeps whatever an earlier bind left.
                DrawableUtils.tintDrawable(view.getBackground(), Color.parseColor(item.getHotcolor()));
                view.setVisibility(View.VISIBLE);
                view.setText(item.getHottip());
            } catch (Exception e) {
                Log.e(TAG, "Hotcolor=" + item.getHotcolor() + " is  error color!!");
                ErrorReporter.report(e);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
