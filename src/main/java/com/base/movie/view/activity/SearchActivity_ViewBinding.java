/*
 * Connects a SearchActivity to its inflated layout. The constructor resolves eight required views
 * into the activity's fields. It also attaches debouncing click listeners for clear,
 * delete-history, back and search, each forwarding to the matching activity method. This class
 * keeps the four clicked views so unbind can remove their listeners. unbind nulls the activity's
 * fields, which is why setSplitLines checks lineView for null, and it throws if run twice.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.SplitLineView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View deleteView;

  private View deleteHistoryView;

  private View backButtonView;

  private View searchButtonView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    View view;
    // The delete icon is both a bound field and a click target. It is looked up once as a plain
    // View, cast to ImageView for mDelete, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onDelete'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap runs onDelete only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete(p0);
      }
    });
    target.mHistoryKeys = Utils.findRequiredViewAsType(source, R.id.recycle_keys, "field 'mHistoryKeys'", RecyclerView.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mHistoryLayout'", RelativeLayout.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.split_line, "field 'lineView'", SplitLineView.class);
    target.mRlAdsTencent = Utils.findRequiredViewAsType(source, R.id.rl_ads_tencent, "field 'mRlAdsTencent'", RelativeLayout.class);
    target.mIvAdsTencent = Utils.findRequiredViewAsType(source, R.id.iv_ads_tencent, "field 'mIvAdsTencent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_history, "method 'onDeleteHistory'");
    deleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteHistory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'OnBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onSearch'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From this point the activity's bound fields are null, so SearchActivity code that runs later
    // must not assume they exist.
    this.target = null;

    target.recyclerView = null;
    target.mEditText = null;
    target.mDelete = null;
    target.mHistoryKeys = null;
    target.mHistoryLayout = null;
    target.lineView = null;
    target.mRlAdsTencent = null;
    target.mIvAdsTencent = null;

    // Listeners are removed through the views stored here rather than through target, because the
    // activity's fields have just been nulled.
    deleteView.setOnClickListener(null);
    deleteView = null;
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
