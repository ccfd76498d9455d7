/*
 * Binds a video cell's holder to its title, subtitle and poster image views by id so that
 * bindVideo can fill them; unbind nulls the three fields and throws on a repeat call.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.RecImageView;

public class PianKuActivity$DepotAdapter$VideoHolder_ViewBinding implements Unbinder {
    private PianKuActivity.DepotAdapter.VideoHolder target;

    @UiThread
    public PianKuActivity$DepotAdapter$VideoHolder_ViewBinding(PianKuActivity.DepotAdapter.VideoHolder target,
                                                               View source) {
        this.target = target;

        // A missing id or a view of another type makes this constructor throw while
        // onCreateViewHolder is creating the holder, before any video is bound.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title1, "field 'mTitle'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_sub_tittle, "field 'mSubTitle'", TextView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img1, "field 'mImg'", RecImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PianKuActivity.DepotAdapter.VideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSubTitle = null;
        target.mImg = null;
    }
}
