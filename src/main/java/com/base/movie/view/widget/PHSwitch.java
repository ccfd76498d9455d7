/*
 * Switch that ignores setChecked while autoCheck is false. Since CompoundButton.toggle calls
 * setChecked, taps don't change the state until the caller turns autoCheck back on and sets the
 * state itself.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class PHSwitch extends Switch {

    /**
     * Starts true, so the switch behaves like a plain Switch until setAutoCheck(false) is called.
     */
    private boolean autoCheck = true;

    public PHSwitch(Context context) {
        super(context);
    }

    public PHSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PHSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        if (autoCheck) {
            super.setChecked(checked);
        }
    }

    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }
}
