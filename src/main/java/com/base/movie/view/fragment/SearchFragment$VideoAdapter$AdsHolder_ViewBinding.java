/*
 * Copies the ad container of a search-result ad row into its holder's field, and clears that field
 * again on unbind. A second unbind call throws.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class SearchFragment$VideoAdapter$AdsHolder_ViewBinding implements Unbinder {
  private SearchFragment.VideoAdapter.AdsHolder target;

  @UiThread
  public SearchFragment$VideoAdapter$AdsHolder_ViewBinding(SearchFragment.VideoAdapter.AdsHolder target,
      View source) {
    this.target = target;

    // This RelativeLayout is the container that SearchFragment later fills with an ad image or a
    // flow ad view.
    target.mSearchResultAds = Utils.findRequiredViewAsType(source, R.id.rl_search_result_ads, "field 'mSearchResultAds'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment.VideoAdapter.AdsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail the check above.
    this.target = null;

    target.mSearchResultAds = null;
  }
}
