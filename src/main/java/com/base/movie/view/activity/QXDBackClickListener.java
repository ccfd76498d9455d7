/*
 * Forwards debounced clicks on the back button to QXDActivity.onBack with the clicked view;
 * ButterKnife's base class drops repeat clicks arriving before the previous one is handled.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QXDBackClickListener extends DebouncingOnClickListener {
    final QXDActivity_ViewBinding binding;
    final QXDActivity target;

    QXDBackClickListener(QXDActivity_ViewBinding qxdactivity_viewbinding, QXDActivity qxdactivity)
    {
        binding = qxdactivity_viewbinding;
        target = qxdactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.onBack(view);
    }
}
