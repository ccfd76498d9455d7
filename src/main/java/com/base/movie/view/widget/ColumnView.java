/*
 * A FrameLayout that inflates a column navigation layout with a title TextView and a RecyclerView
 * and binds them to its two fields through ButterKnife. Both constructors reach initView, so the
 * fields are set once construction finishes.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.movie.R;

/**
 * 栏目导航View
 */

public class ColumnView extends FrameLayout {

    @BindView(R.id.tv_column)
    TextView mTvColumn;
    @BindView(R.id.rv_column)
    RecyclerView mRvColumn;

    public ColumnView(Context context) {
        this(context, null);
    }

    public ColumnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true returns this view, which ButterKnife.bind then searches
        // to fill the @BindView fields.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.widget_column_layout, this, true));
    }
}
