package com.base.movie.view.widget.pop;

import android.content.Context;
import android.widget.TextView;

/**
 * Exit prompt: a message with cancel and confirm labels, bound by ExitPopupWindow_ViewBinding.
 */
public class ExitPopupWindow extends BasePopupWindow {

    TextView mErrorMessage;
    TextView mTvCancel;
    TextView mTvDown;

    public ExitPopupWindow(Context context) {
        super(context);
    }
}
