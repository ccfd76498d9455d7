/*
 * Fills the root view, title, subtitle and image fields of a GuessYouLikeWindow.VideoHolder from
 * one item view, and unbind() nulls them. It attaches no listeners, because the holder's
 * constructor sets its own click handling.
 */
package com.base.movie.view.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.RecImageView;

public class GuessYouLikeWindow$VideoHolder_ViewBinding implements Unbinder {
    private GuessYouLikeWindow.VideoHolder target;

    @UiThread
    public GuessYouLikeWindow$VideoHolder_ViewBinding(GuessYouLikeWindow.VideoHolder target, View source) {
        this.target = target;

        // mRlRoot is a plain View, so it is found without a type check. The other three lookups
        // also check the type and throw on a mismatch.
        target.mRlRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title1, "field 'mTitle'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_sub_tittle, "field 'mSubTitle'", TextView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img1, "field 'mImg'", RecImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessYouLikeWindow.VideoHolder target = this.target;
        // The first unbind() sets target to null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlRoot = null;
        target.mTitle = null;
        target.mSubTitle = null;
        target.mImg = null;
    }
}
