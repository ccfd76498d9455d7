/*
 * Forwards debounced clicks on the bound view to SettingActivity.switch_4G with the clicked view;
 * ButterKnife's base class drops repeat clicks arriving before the previous one is handled.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingSwitch4GClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity target;

    SettingSwitch4GClickListener(SettingActivity_ViewBinding settingactivitybinding, SettingActivity settingactivity)
    {
        binding = settingactivitybinding;
        target = settingactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.switch_4G(view);
    }
}
