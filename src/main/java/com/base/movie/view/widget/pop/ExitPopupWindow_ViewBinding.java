/*
 * Fills three TextView fields of an ExitPopupWindow from source, and unbind() nulls them again.
 * Each lookup throws if its id is missing or the view is not a TextView. This binding attaches no
 * click listeners.
 */
package com.base.movie.view.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class ExitPopupWindow_ViewBinding implements Unbinder {
    private ExitPopupWindow target;

    @UiThread
    public ExitPopupWindow_ViewBinding(ExitPopupWindow target, View source) {
        this.target = target;

        target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'mTvDown'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExitPopupWindow target = this.target;
        // unbind() may run only once. target is cleared on the first call, so a repeat call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mErrorMessage = null;
        target.mTvCancel = null;
        target.mTvDown = null;
    }
}
