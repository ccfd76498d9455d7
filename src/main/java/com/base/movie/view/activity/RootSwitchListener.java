package com.base.movie.view.activity;

import android.widget.CompoundButton;

/**
 * Passes the root switch's checked state to onRootSwitch, for user taps and setChecked alike.
 */
class RootSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final TestActivity_ViewBinding binding;
    final TestActivity target;

    RootSwitchListener(TestActivity_ViewBinding testactivitybinding, TestActivity testactivity)
    {
        binding = testactivitybinding;
        target = testactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        target.onRootSwitch(flag);
    }
}
