/*
 * Wires a GuessYouLikeWindow to its inflated layout. The constructor looks up the list, header and
 * refresh views, stores them in the window's fields, and attaches debounced click listeners that
 * call clickRefreshData, closePop and openBigVideoDes. unbind() clears those fields and listeners,
 * and it may be called only once.
 */
package com.base.movie.view.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;

public class GuessYouLikeWindow_ViewBinding implements Unbinder {
    private GuessYouLikeWindow target;

    /**
     * Views that received listeners, kept so unbind() can remove the listeners again.
     */
    private View refreshView;
    private View closeView;
    private View bigVideoView;

    @UiThread
    public GuessYouLikeWindow_ViewBinding(GuessYouLikeWindow target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing or the view has another type, so the
        // layout must contain all of these.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_like_video, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvBugVideoName = Utils.findRequiredViewAsType(source, R.id.tv_big_video_name, "field 'mTvBugVideoName'", TextView.class);
        target.mTvBugVideoScore = Utils.findRequiredViewAsType(source, R.id.tv_big_video_score, "field 'mTvBugVideoScore'", TextView.class);
        target.mTvBugVideoDes = Utils.findRequiredViewAsType(source, R.id.tv_big_video_des, "field 'mTvBugVideoDes'", TextView.class);
        target.mTvBugVideoQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'mTvBugVideoQuality'", TextView.class);
        target.mIvBugVideo = Utils.findRequiredViewAsType(source, R.id.iv_big_video_bg, "field 'mIvBugVideo'", ImageView.class);
        // The refresh icon is both a field and a click target, so it is found once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'clickRefreshData'");
        target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
        refreshView = view;
        // Quick repeat taps are dropped by the debouncing listener, so a burst of taps does not
        // call clickRefreshData once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRefreshData();
            }
        });
        // The close and big-video views have no field in the window, only a click method.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'closePop'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closePop();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_btn_big_video, "method 'openBigVideoDes'");
        bigVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openBigVideoDes(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessYouLikeWindow target = this.target;
        // target is nulled first, so a second unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvBugVideoName = null;
        target.mTvBugVideoScore = null;
        target.mTvBugVideoDes = null;
        target.mTvBugVideoQuality = null;
        target.mIvBugVideo = null;
        target.mIvRefresh = null;

        // Removing the listeners drops their captured references to the window.
        refreshView.setOnClickListener(null);
        refreshView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        bigVideoView.setOnClickListener(null);
        bigVideoView = null;
    }
}
