/*
 * Forwards debounced clicks on the bound text to QXDActivity.shd_text with the clicked view;
 * ButterKnife's base class drops repeat clicks that arrive before the previous one is handled.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QXDShdTextClickListener extends DebouncingOnClickListener {
    final QXDActivity_ViewBinding binding;
    final QXDActivity target;

    QXDShdTextClickListener(QXDActivity_ViewBinding qxdactivity_viewbinding, QXDActivity qxdactivity)
    {
        binding = qxdactivity_viewbinding;
        target = qxdactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.shd_text(view);
    }
}
