/*
 * Binds videos to a vertical card: a cover with a placeholder while it loads, a title, a
 * description, and the news and grade values passed to the image view's text.
 */
package com.base.movie.view.adapter;

import com.base.movie.R;
import com.base.movie.db.bean.VideoInfo;
import com.base.movie.view.widget.RecImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoVerticalAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public VideoVerticalAdapter() {
        super(R.layout.item_video_vertical_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {

        RecImageView recImageView = helper.getView(R.id.fg_rec_content_img22);
        // The horizontal card passes an empty first value, but this one passes the news value
        // first and the grade second.
        recImageView.setReadText(item.getNews(), item.getGrade());
        helper.setText(R.id.fg_rec_content_title1, item.getTitle());
        helper.setText(R.id.fg_rec_content_dis1, item.getDescription());
        Glide.with(mContext).load(item.getPic()).crossFade().placeholder(R.drawable.ic_video_default_vertical).into(recImageView);

    }
}
