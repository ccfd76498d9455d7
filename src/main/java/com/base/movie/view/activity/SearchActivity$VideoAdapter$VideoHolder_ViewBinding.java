/*
 * Binds a video card holder. The constructor looks up two TextViews and a RecImageView in the card
 * view and assigns them to the holder. unbind drops those references once and throws on a second
 * call.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.RecImageView;

public class SearchActivity$VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private SearchActivity.VideoAdapter.VideoHolder target;

  @UiThread
  public SearchActivity$VideoAdapter$VideoHolder_ViewBinding(SearchActivity.VideoAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title1, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_sub_tittle, "field 'mSubTitle'", TextView.class);
    // This view must be a RecImageView and not only an ImageView, because VideoHolder.bind calls
    // its setReadText. A plain ImageView at this id fails the type check here.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img1, "field 'mImage'", RecImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity.VideoAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mImage = null;
  }
}
