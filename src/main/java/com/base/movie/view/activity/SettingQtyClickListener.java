/*
 * Forwards debounced clicks on the bound view to SettingActivity.select_qty with the clicked view;
 * ButterKnife's base class drops repeat clicks arriving before the previous one is handled.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingQtyClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity target;

    SettingQtyClickListener(SettingActivity_ViewBinding settingactivitybinding, SettingActivity settingactivity)
    {
        binding = settingactivitybinding;
        target = settingactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.select_qty(view);
    }
}
