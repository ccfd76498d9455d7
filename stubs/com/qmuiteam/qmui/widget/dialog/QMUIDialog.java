/*
 * Stand-in for QMUI 1.x (com.qmuiteam.qmui): the dialog builder the code uses, a single-choice list
 * with one item checked (shown as a plain platform dialog).
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class QMUIDialog {

    public static class CheckableDialogBuilder {
        private final Context context;
        private CharSequence[] items;
        private DialogInterface.OnClickListener listener;
        private int checkedIndex = -1;

        public CheckableDialogBuilder(Context context) {
            this.context = context;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        public AlertDialog show() {
            return new AlertDialog.Builder(context)
                    .setSingleChoiceItems(items, checkedIndex, listener)
                    .show();
        }
    }
}
