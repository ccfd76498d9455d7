/*
 * Fills a VideoHolder's image and title views from the inflated item layout by id, and unbind
 * clears both again. The target is nulled first, so calling unbind twice throws instead of
 * clearing the fields a second time.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class SubjectFragment$SubjectAdapter$VideoHolder_ViewBinding implements Unbinder {
  private SubjectFragment.SubjectAdapter.VideoHolder target;

  @UiThread
  public SubjectFragment$SubjectAdapter$VideoHolder_ViewBinding(
      SubjectFragment.SubjectAdapter.VideoHolder target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong class makes the constructor
    // throw.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fg_subject_item_view, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.fg_subject_item_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment.SubjectAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
