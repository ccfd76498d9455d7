/*
 * Wires a SelectClarityView to its layout. Each of the five ids is looked up once, stored into the
 * matching view field, given a click listener and remembered for unbind. unbind runs once,
 * clearing the fields, removing every listener and dropping the saved references.
 */
package com.base.movie.view.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class SelectClarityView_ViewBinding implements Unbinder {
    private SelectClarityView target;

    /**
     * Kept apart from the target's fields so that unbind can still reach the views after nulling
     * those fields.
     */
    private View viewTv1080;
    private View viewTv720;
    private View viewTv360;
    private View viewTv270;
    private View viewLlRoot;

    @UiThread
    public SelectClarityView_ViewBinding(final SelectClarityView target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, which is why the description
        // names both; castView then checks that the view is a TextView and fails if it is not.
        view = Utils.findRequiredView(source, R.id.tv_1080, "field 'mTv1080' and method 'onMTv1080Clicked'");
        target.mTv1080 = Utils.castView(view, R.id.tv_1080, "field 'mTv1080'", TextView.class);
        viewTv1080 = view;
        view.setOnClickListener(new SelectClarity1080ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_720, "field 'mTv720' and method 'onMTv720Clicked'");
        target.mTv720 = Utils.castView(view, R.id.tv_720, "field 'mTv720'", TextView.class);
        viewTv720 = view;
        view.setOnClickListener(new SelectClarity720ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_360, "field 'mTv360' and method 'onMTv360Clicked'");
        target.mTv360 = Utils.castView(view, R.id.tv_360, "field 'mTv360'", TextView.class);
        viewTv360 = view;
        view.setOnClickListener(new SelectClarity360ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_270, "field 'mTv270' and method 'onMTv270Clicked'");
        target.mTv270 = Utils.castView(view, R.id.tv_270, "field 'mTv270'", TextView.class);
        viewTv270 = view;
        view.setOnClickListener(new SelectClarity270ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_root1, "field 'mLlRoot' and method 'onRoot'");
        // castView requires a FrameLayout here, the declared type of mLlRoot.
        target.mLlRoot = Utils.castView(view, R.id.ll_root1, "field 'mLlRoot'", FrameLayout.class);
        viewLlRoot = view;
        view.setOnClickListener(new SelectClarityRootClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectClarityView target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv1080 = null;
        target.mTv720 = null;
        target.mTv360 = null;
        target.mTv270 = null;
        target.mLlRoot = null;

        // The saved references are needed here because listeners can only be removed through the
        // views themselves.
        viewTv1080.setOnClickListener(null);
        viewTv1080 = null;
        viewTv720.setOnClickListener(null);
        viewTv720 = null;
        viewTv360.setOnClickListener(null);
        viewTv360 = null;
        viewTv270.setOnClickListener(null);
        viewTv270 = null;
        viewLlRoot.setOnClickListener(null);
        viewLlRoot = null;
    }
}
