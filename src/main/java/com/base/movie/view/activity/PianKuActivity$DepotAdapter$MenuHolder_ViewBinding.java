/*
 * Fills the list header's menu holder with its three horizontal scroll rows and the three linear
 * layouts that hold the genre, area and time chips, all found by id in the inflated menu layout.
 * unbind nulls all six fields, and the null target it leaves behind makes any later unbind throw.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class PianKuActivity$DepotAdapter$MenuHolder_ViewBinding implements Unbinder {
    private PianKuActivity.DepotAdapter.MenuHolder target;

    @UiThread
    public PianKuActivity$DepotAdapter$MenuHolder_ViewBinding(PianKuActivity.DepotAdapter.MenuHolder target,
                                                              View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated view, so
        // activity_video_depot_menu must contain all six ids.
        target.mGenresScrollLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_genres_scroll, "field 'mGenresScrollLayout'", HorizontalScrollView.class);
        target.mAreaScrollLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_area_scroll, "field 'mAreaScrollLayout'", HorizontalScrollView.class);
        target.mTimeScrollLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_time_scroll, "field 'mTimeScrollLayout'", HorizontalScrollView.class);
        target.mGenresLayout = Utils.findRequiredViewAsType(source, R.id.depot_genres_layout, "field 'mGenresLayout'", LinearLayout.class);
        target.mAreaLayout = Utils.findRequiredViewAsType(source, R.id.depot_area_layout, "field 'mAreaLayout'", LinearLayout.class);
        target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.depot_time_layout, "field 'mTimeLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PianKuActivity.DepotAdapter.MenuHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's rows are null, so buildMenu must not run on this holder again.
        target.mGenresScrollLayout = null;
        target.mAreaScrollLayout = null;
        target.mTimeScrollLayout = null;
        target.mGenresLayout = null;
        target.mAreaLayout = null;
        target.mTimeLayout = null;
    }
}
