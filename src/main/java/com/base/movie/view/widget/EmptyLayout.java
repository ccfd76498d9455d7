/*
 * A LinearLayout that inflates an empty or error state layout once in its constructors and exposes
 * setters for its prompt text and image. setEmptyPrompt and setEmptyText both write the same
 * TextView. setEmptyImg sets the image directly, while setEmptyImgByGlide loads the same kind of
 * resource id asynchronously through Glide.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.movie.R;
import com.bumptech.glide.Glide;

/**
 * 自定义空数据异常布局
 */
public class EmptyLayout extends LinearLayout {

    private View container;
    private TextView emptyText;
    private ImageView emptyImage;

    public EmptyLayout(Context context) {
        super(context);
        initView();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setEmptyPrompt(String prompt) {
        emptyText.setText(prompt);
    }

    public void setEmptyImg(int resId) {
        emptyImage.setImageResource(resId);
    }

    public void setEmptyImgByGlide(int resId) {
        Glide.with(getContext()).load(Integer.valueOf(resId)).into(emptyImage);
    }


    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    private void initView() {
        // With a null parent the inflated root gets no layout params from the XML, so the fallback
        // below makes it match this layout in both directions.
        container = View.inflate(getContext(), R.layout.view_error_layout, null);
        emptyImage = (ImageView) container.findViewById(R.id.iv_no_network);
        emptyText = (TextView) container.findViewById(R.id.tv_empty);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Params are kept only if the inflated root already has them.
        if (params == null) params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(container, params);
    }

}
