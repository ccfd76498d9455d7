/*
 * Connects the title, actor line, genre line and poster image of a search-result video row to the
 * fields of its holder. unbind clears those four fields and throws if it is called twice.
 * ButterKnife.bind in the holder's constructor is what creates this object.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.RecImageView;

public class SearchFragment$VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private SearchFragment.VideoAdapter.VideoHolder target;

  @UiThread
  public SearchFragment$VideoAdapter$VideoHolder_ViewBinding(SearchFragment.VideoAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when its id is missing from the row layout, and the error uses the quoted
    // field name.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title1, "field 'mTitle'", TextView.class);
    target.mActor = Utils.findRequiredViewAsType(source, R.id.subject_detail_actor, "field 'mActor'", TextView.class);
    target.mGenres = Utils.findRequiredViewAsType(source, R.id.subject_detail_genres, "field 'mGenres'", TextView.class);
    // The poster is the app's RecImageView; the holder also sets a score text on it.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img1, "field 'imageView'", RecImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment.VideoAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.mTitle = null;
    target.mActor = null;
    target.mGenres = null;
    target.imageView = null;
  }
}
