/*
 * Fills a CacheViewHolder's text, icon and root-layout fields from an inflated episode cell and
 * nulls them again in unbind. No listeners are attached here, because the holder sets its own
 * click handling each time an episode is bound.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class CacheingActivity$CacheViewHolder_ViewBinding implements Unbinder {
    private CacheingActivity.CacheViewHolder holder;

    @UiThread
    public CacheingActivity$CacheViewHolder_ViewBinding(CacheingActivity.CacheViewHolder holder, View view) {
        this.holder = holder;
        // Each lookup fails with its description text if the cell layout lacks the id or the view
        // has another type.
        holder.textView = Utils.findRequiredViewAsType(view, R.id.video_cache_text, "field 'textView'", TextView.class);
        holder.imageView = Utils.findRequiredViewAsType(view, R.id.video_cache_down_icon, "field 'imageView'", ImageView.class);
        holder.mRootLayout = Utils.findRequiredViewAsType(view, R.id.video_cache_item_base, "field 'mRootLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CacheingActivity.CacheViewHolder holder = this.holder;
        // A second unbind throws, because the holder reference was already set to null on the
        // first call.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.textView = null;
            holder.imageView = null;
            holder.mRootLayout = null;
        }
    }
}
