/*
 * Wires an AdsHolder to its row view through ButterKnife's Unbinder contract. The constructor
 * looks up the required ad image, stores it in the holder and routes its clicks to OnClick. unbind
 * later detaches the listener and clears the references so the view can be released.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;

public class VideoSortFragment$AdsHolder_ViewBinding implements Unbinder {
    private VideoSortFragment.AdsHolder target;

    private View adsClickView;

    @UiThread
    public VideoSortFragment$AdsHolder_ViewBinding(final VideoSortFragment.AdsHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rec_item_ads_view, "field 'mAdsView' and method 'OnClick'");
        target.mAdsView = Utils.castView(view, R.id.rec_item_ads_view, "field 'mAdsView'", ImageView.class);
        adsClickView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap reports one ad click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSortFragment.AdsHolder target = this.target;
        // unbind may run only once; a second call finds target already null and fails instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdsView = null;

        adsClickView.setOnClickListener(null);
        adsClickView = null;
    }
}
