/*
 * A View that carries tab attributes declared in XML; the constructor reads text, icon and a
 * layout resource id from the support design TabItem styleable into final fields.
 */
package com.base.movie.view.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.R;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * 在xml中声明的选项卡，读取text、icon和layout属性。
 */
public final class TabItem extends View {

    final CharSequence text;
    final Drawable icon;
    final int customLayout;

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TabItem);
        text = a.getText(R.styleable.TabItem_android_text);
        icon = a.getDrawable(R.styleable.TabItem_android_icon);
        // 0 marks an absent custom layout; the typed array is recycled only after all three values
        // are read.
        customLayout = a.getResourceId(R.styleable.TabItem_android_layout, 0);
        a.recycle();
    }
}
