/*
 * RelativeLayout that forwards each screen on/off state change to one optional listener, after the
 * superclass has handled it.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ScreenLayout extends RelativeLayout {
    private ScreenStateListener listener;

    public ScreenLayout(Context context) {
        super(context);
    }

    public ScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Without a listener the state change only reaches the superclass.
        if (listener != null) {
            listener.onStateChanged(screenState);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

    public interface ScreenStateListener {
        void onStateChanged(int state);
    }
}
