/*
 * Passes the new checked state of the bound switch to SettingActivity.onJumpSwitch; unlike the
 * click listeners it is not debounced and also fires when setChecked changes the state from code.
 */
package com.base.movie.view.activity;

import android.widget.CompoundButton;

class SettingJumpSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity target;

    SettingJumpSwitchListener(SettingActivity_ViewBinding settingactivitybinding, SettingActivity settingactivity)
    {
        binding = settingactivitybinding;
        target = settingactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        target.onJumpSwitch(flag);
    }
}
