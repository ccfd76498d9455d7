/*
 * Blocks the back key on the update window's view by consuming it.
 */
package com.base.movie.view.widget.pop;

import android.view.KeyEvent;
import android.view.View;

class QYUpdateBackKeyListener implements View.OnKeyListener {
  final QYUpdateWindow window;

  QYUpdateBackKeyListener(QYUpdateWindow window) {
    this.window = window;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    // Returns true for every back key event, down and up, so it is consumed here; other keys pass
    // through.
    return  keyCode == KeyEvent.KEYCODE_BACK;
  }
}
