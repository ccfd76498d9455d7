/*
 * Binds the offline-cache screen's views to fields of a CacheOfflineActivity, attaches click
 * listeners to four of them, and undoes both in unbind. The constructor looks up each view by id
 * in the given root view and fails with the description text if the view is missing or has the
 * wrong type. Views that also receive a click listener are stored in fields so that unbind can
 * detach those listeners. unbind may be called only once; after it, the activity's bound fields
 * are null again.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.EmptyLayout;

public class CacheOfflineActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a null here means the bindings were already released.
     */
    private CacheOfflineActivity activity;
    /**
     * Kept only so unbind can remove the listener set on this view; the same holds for the three
     * View fields below.
     */
    private View deleteBtnView;
    private View selectBtnView;
    private View menuView;
    private View arrowView;

    @UiThread
    public CacheOfflineActivity_ViewBinding(CacheOfflineActivity activity, View source) {
        this.activity = activity;
        activity.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_video_list, "field 'mRecycleView'", RecyclerView.class);
        activity.mEmptyLayout =  Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        // A single lookup serves both the field and the click handler, so the same View instance
        // is cast into mDeleteBtn and given the listener.
        View view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
        activity.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
        this.deleteBtnView = view;
        view.setOnClickListener(new DeleteAllClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnselectAllItems'");
        activity.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
        this.selectBtnView = view;
        view.setOnClickListener(new SelectAllClickListener(this, activity));
        activity.mToolBarLayout =  Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'tool_bar_menu'");
        activity.mMenu =  Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
        this.menuView = view;
        view.setOnClickListener(new ToolBarMenuClickListener(this, activity));
        // The arrow view gets a listener but has no field on the activity, so this binding holds
        // the only reference to it.
        view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'tool_bar_arrow'");
        this.arrowView = view;
        view.setOnClickListener(new ToolBarArrowClickListener(this, activity));
    }

    @CallSuper
    @Override
    public void unbind() {
        CacheOfflineActivity activity = this.activity;
        // A second unbind finds null here and throws instead of silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mRecycleView = null;
            activity.mEmptyLayout = null;
            activity.mDeleteBtn = null;
            activity.mSelectBtn = null;
            activity.mToolBarLayout = null;
            activity.mMenu = null;
            // Removing each listener drops the view's reference to the listener object, which was
            // built with this binding and the activity.
            this.deleteBtnView.setOnClickListener(null);
            this.deleteBtnView = null;
            this.selectBtnView.setOnClickListener(null);
            this.selectBtnView = null;
            this.menuView.setOnClickListener(null);
            this.menuView = null;
            this.arrowView.setOnClickListener(null);
            this.arrowView = null;
        }
    }
}
