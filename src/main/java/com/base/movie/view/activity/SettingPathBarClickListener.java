/*
 * Forwards debounced clicks on the path bar to SettingActivity.ll_path_bar with the clicked view;
 * ButterKnife's base class drops repeat clicks arriving before the previous one is handled.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPathBarClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity target;

    SettingPathBarClickListener(SettingActivity_ViewBinding settingactivitybinding, SettingActivity settingactivity)
    {
        binding = settingactivitybinding;
        target = settingactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.ll_path_bar(view);
    }
}
