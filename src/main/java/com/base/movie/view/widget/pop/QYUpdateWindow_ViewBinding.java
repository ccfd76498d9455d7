/*
 * Connects a QYUpdateWindow to its inflated layout by filling all seven bound fields. It also
 * gives click listeners to the close button, the commit button and the progress bar, which call
 * closeUpdateNotification, commitUpdateNotification and installApk. Each clickable view is also
 * kept here, so that unbind can remove its listener after the target's fields have been nulled.
 * unbind throws if it is called a second time.
 */
package com.base.movie.view.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.FlikerProgressBar;

public class QYUpdateWindow_ViewBinding implements Unbinder {
  private QYUpdateWindow target;

  private View viewBtnClose;

  private View viewBtnCommit;

  private View viewUpdateProgress;

  @UiThread
  public QYUpdateWindow_ViewBinding(final QYUpdateWindow target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast into the target's field, kept for unbind, and given
    // its listener.
    view = Utils.findRequiredView(source, R.id.pop_update_notification_btn_close, "field 'mBtnClose' and method 'closeUpdateNotification'");
    target.mBtnClose = Utils.castView(view, R.id.pop_update_notification_btn_close, "field 'mBtnClose'", ImageView.class);
    viewBtnClose = view;
    view.setOnClickListener(new QYUpdateCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.pop_update_notification_btn_commit, "field 'mBtnCommit' and method 'commitUpdateNotification'");
    target.mBtnCommit = Utils.castView(view, R.id.pop_update_notification_btn_commit, "field 'mBtnCommit'", TextView.class);
    viewBtnCommit = view;
    view.setOnClickListener(new QYUpdateCommitClickListener(this, target));
    // The content, size, version and scroll views are bound only as fields, so unbind needs no
    // extra references to them.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.pop_update_notification_content, "field 'mContent'", TextView.class);
    target.mTvAppSize = Utils.findRequiredViewAsType(source, R.id.tv_app_size, "field 'mTvAppSize'", TextView.class);
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    // The progress bar is also clickable; its listener calls installApk, which checks for 100%
    // progress.
    view = Utils.findRequiredView(source, R.id.progress_bar_update, "field 'mUpdateProgress' and method 'installApk'");
    target.mUpdateProgress = Utils.castView(view, R.id.progress_bar_update, "field 'mUpdateProgress'", FlikerProgressBar.class);
    viewUpdateProgress = view;
    view.setOnClickListener(new InstallClickListener(this, target));
    target.sv_update = Utils.findRequiredViewAsType(source, R.id.sv_update, "field 'sv_update'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QYUpdateWindow target = this.target;
    // target is nulled before the fields are cleared, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.mBtnCommit = null;
    target.mContent = null;
    target.mTvAppSize = null;
    target.mTvAppVersion = null;
    target.mUpdateProgress = null;
    target.sv_update = null;

    // The three listeners are removed through the kept references, because the target's fields are
    // already null by this point.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewUpdateProgress.setOnClickListener(null);
    viewUpdateProgress = null;
  }
}
