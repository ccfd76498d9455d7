/*
 * Forwards each debounced click to QYUpdateWindow.installApk; DebouncingOnClickListener ignores
 * repeat clicks that arrive before its posted re-enable runs.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstallClickListener extends DebouncingOnClickListener {
  final QYUpdateWindow_ViewBinding binding;
  final QYUpdateWindow window;

  InstallClickListener(QYUpdateWindow_ViewBinding binding, QYUpdateWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.installApk();
  }
}
