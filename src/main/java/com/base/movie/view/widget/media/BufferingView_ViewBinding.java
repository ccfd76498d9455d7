/*
 * Holds the view lookups for a BufferingView. The constructor assigns the target's three
 * child-view fields from the source view, and unbind clears them again, after which this binding
 * cannot be used a second time.
 */
package com.base.movie.view.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class BufferingView_ViewBinding implements Unbinder {
    private BufferingView target;

    @UiThread
    public BufferingView_ViewBinding(BufferingView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or the view has
        // another type, so the layout must provide all three views.
        target.mVideoFrameLoadView = Utils.findRequiredViewAsType(source, R.id.video_frame_load_view, "field 'mVideoFrameLoadView'", ImageView.class);
        target.mVideoLoadingText = Utils.findRequiredViewAsType(source, R.id.video_loading_text, "field 'mVideoLoadingText'", TextView.class);
        target.mBufferingIndicator = Utils.findRequiredViewAsType(source, R.id.buffering_indicator, "field 'mBufferingIndicator'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BufferingView target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoFrameLoadView = null;
        target.mVideoLoadingText = null;
        target.mBufferingIndicator = null;
    }
}
