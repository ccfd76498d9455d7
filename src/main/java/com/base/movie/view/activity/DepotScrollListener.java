package com.base.movie.view.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * Once the in-list filter header has scrolled away, shows the info bar with the current choice
 * (tapping it opens the overlay menu); scrolling closes the overlay. Back at the top both hide.
 */
class DepotScrollListener extends RecyclerView.OnScrollListener {
    final PianKuActivity activity;

    DepotScrollListener(PianKuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int first = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (first > 0) {
            if (dy != 0) {
                activity.mMenuLayout.setVisibility(View.INVISIBLE);
            }
            if (activity.mMenuLayout.getVisibility() != View.VISIBLE) {
                StringBuilder text = new StringBuilder();
                for (String name : new String[]{activity.genresName, activity.areaName, activity.timeName}) {
                    if (!TextUtils.isEmpty(name)) {
                        text.append(text.length() > 0 ? " · " : "").append(name);
                    }
                }
                activity.mMenuInfo.setText(text);
                activity.mMenuInfoLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.mMenuInfoLayout.setVisibility(View.INVISIBLE);
            activity.mMenuLayout.setVisibility(View.INVISIBLE);
        }
    }
}
