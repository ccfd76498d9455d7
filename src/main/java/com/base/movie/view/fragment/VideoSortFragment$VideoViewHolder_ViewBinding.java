/*
 * Connects a VideoViewHolder to the views of one ranked video row: the constructor fills the
 * eleven text and image fields from the row and sends taps on rl_item to goWebPage, while unbind
 * nulls those fields and removes the listener. Each lookup is required, so a layout lacking any of
 * these ids fails with an exception that names the missing field.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;

public class VideoSortFragment$VideoViewHolder_ViewBinding implements Unbinder {
    private VideoSortFragment.VideoViewHolder target;

    private View itemClickView;

    @UiThread
    public VideoSortFragment$VideoViewHolder_ViewBinding(final VideoSortFragment.VideoViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.tvClarity = Utils.findRequiredViewAsType(source, R.id.tv_clarity, "field 'tvClarity'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.ivTrend = Utils.findRequiredViewAsType(source, R.id.iv_trend, "field 'ivTrend'", ImageView.class);
        // rl_item is bound only for its click and has no field in the holder, so the view is kept
        // in itemClickView for unbind to remove the listener.
        view = Utils.findRequiredView(source, R.id.rl_item, "method 'goWebPage'");
        itemClickView = view;
        // Debouncing keeps a quick double tap from opening the detail screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goWebPage(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSortFragment.VideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw rather than touch fields that
        // are already null.
        this.target = null;

        target.tvRank = null;
        target.tvClarity = null;
        target.tvGrade = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvYear = null;
        target.tvCountry = null;
        target.tvAuthor = null;
        target.tvViewNum = null;
        target.ivVideo = null;
        target.ivTrend = null;

        itemClickView.setOnClickListener(null);
        itemClickView = null;
    }
}
