/*
 * Confirms the update notification when its commit view is tapped, forwarding the debounced click
 * and the view to the update window.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QYUpdateCommitClickListener extends DebouncingOnClickListener {
  final QYUpdateWindow_ViewBinding binding;

  final QYUpdateWindow window;

  QYUpdateCommitClickListener(QYUpdateWindow_ViewBinding binding, QYUpdateWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    // Only the first tap of a rapid burst reaches this call.
    window.commitUpdateNotification(view);
  }
}
