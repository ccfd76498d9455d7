/*
 * Stand-in for QMUI 1.x (com.qmuiteam.qmui): a button whose solid background gets fully rounded
 * ends (radius half its height).
 */
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {
    public QMUIRoundButton(Context context) {
        super(context);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setBackground(round(getBackground(), h));
    }

    static Drawable round(Drawable background, int height) {
        if (background instanceof ColorDrawable) {
            GradientDrawable rounded = new GradientDrawable();
            rounded.setColor(((ColorDrawable) background).getColor());
            rounded.setCornerRadius(height / 2f);
            return rounded;
        }
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setCornerRadius(height / 2f);
        }
        return background;
    }
}
