/*
 * Tracks an expanded flag and a component id hint for a view, and saves them to and restores them
 * from a Bundle. When the restored state is expanded, the helper asks the parent CoordinatorLayout
 * to re-run its dependent-view callbacks so that views depending on this one update.
 */
package com.base.movie.view.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewParent;

public final class ExpandableViewHelper {

    private final View view;
    private boolean expanded = false;
    @IdRes
    private int expandedComponentIdHint = 0;

    public ExpandableViewHelper(PlayGuard expandable) {
        // The argument is cast to View, so the PlayGuard passed in must also be a View or a
        // ClassCastException is thrown.
        this.view = (View) expandable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return bundle;
    }

    public void onRestoreInstanceState(Bundle state) {
        // Missing keys fall back to collapsed and hint 0, so an empty Bundle restores the initial
        // state.
        expanded = state.getBoolean("expanded", false);
        expandedComponentIdHint = state.getInt("expandedComponentIdHint", 0);
        if (expanded) {
            dispatchDependentViewsChanged();
        }
    }

    public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }

    @IdRes
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    private void dispatchDependentViewsChanged() {
        // Nothing is dispatched when the view has no parent or its parent is not a
        // CoordinatorLayout.
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout)
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
    }


}
