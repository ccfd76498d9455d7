/*
 * Lets an animator drive a single alpha value across every direct child of a ViewGroup, through
 * the shared CHILDREN_ALPHA instance. The last value set is stored as a tag on the group, so get
 * can report it without reading any child.
 */
package com.base.movie.view.activity;

import android.support.design.R;
import android.util.Property;
import android.view.ViewGroup;

/** A {@link Property} to animate the alpha of all children of a {@link ViewGroup}. */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
  public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

  private ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @Override
  public Float get(ViewGroup v) {
    return getChildrenAlpha(v);
  }

  @Override
  public void set(ViewGroup v, Float alpha) {
    setChildrenAlpha(v, alpha);
  }

  public Float getChildrenAlpha(ViewGroup viewGroup) {
    Float alpha = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
    // When nothing has been set yet the tag is null, so the group reads as fully opaque (1).
    return alpha != null ? alpha : 1f;
  }

  public void setChildrenAlpha(ViewGroup viewGroup, Float alpha) {
    float alphaValue = alpha;
    // Only direct children are changed. The group's own alpha and any grandchildren keep their
    // values.
    viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, alphaValue);
    int count = viewGroup.getChildCount();
    for (int i = 0; i < count; i++) {
      viewGroup.getChildAt(i).setAlpha(alphaValue);
    }
  }
}
