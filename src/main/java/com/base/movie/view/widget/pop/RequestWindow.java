/*
 * A two-button dialog popup built only through Builder, which gathers values in a RequestParams
 * object. initView inflates pop_request_layout, binds views, optionally swaps in a custom view,
 * then applies the colors, texts and outside-touch setting from params. Each button click
 * dismisses the window first and then calls the matching listener, if one is set. Builder has
 * setters only for the title, message, button texts and right listener, so every other
 * RequestParams field keeps its default.
 */
package com.base.movie.view.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;

public class RequestWindow extends BasePopupWindow {
    @BindView(R.layout.item_flow_media_ad_view)
    public TextView btn_right;
    @BindView(R.layout.item_flf_big_ad)
    public TextView btn_left;
    @BindView(R.layout.item_juji_pop_zy)
    public TextView text_title;
    @BindView(R.layout.item_juji_pop)
    public TextView text_message;
    /**
     * Filled by Builder and read in initView and in both button handlers; the constructor requires
     * it to be non-null.
     */
    private RequestWindow.RequestParams params;

    /**
     * Private constructor: only Builder.build creates instances, so params.context comes from the
     * Builder.
     */
    private RequestWindow(RequestWindow.RequestParams params) {
        super(params.context);
        this.params = params;

        initView();
    }

    private void initView() {
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.pop_request_layout, null));
        ButterKnife.bind(this, getContentView());

        // The bound fields still point into the inflated layout, so the texts set below go to
        // those views even when a custom view replaces the content.
        if (params.customView != null) {
            setContentView(params.customView);
        }

        text_message.setTextColor(params.messageColor);
        text_title.setTextColor(params.titleColor);
        text_message.setText(params.message);
        text_title.setText(params.title);
        btn_left.setText(params.leftText);
        btn_right.setText(params.rightText);

        // Defaults to true because RequestParams sets outsideTouchable to true.
        setOutsideTouchable(params.outsideTouchable);
    }

    @OnClick(R.id.custom_id_pop_btn_left)
    public void leftClicked(View view) {
        // The window is dismissed before the listener runs, so the listener sees it already
        // closed.
        dismiss();
        if (params.leftListener != null) {
            params.leftListener.onClick(view);
        }
    }

    @OnClick(R.id.custom_id_pop_btn_right)
    public void rightClicked(View view) {
        dismiss();
        if (params.rightListener != null) {
            params.rightListener.onClick(view);
        }
    }

    /**
     * An empty handler; because the content layout has a click listener, clicks on it are handled
     * and do nothing.
     */
    @OnClick(R.id.custom_id_pop_content_layout)
    public void backgroundClickListener(View view) {
    }

    /**
     * Holds the values for one dialog. The colors default to the same opaque grey, and
     * outsideTouchable defaults to true.
     */
    private static class RequestParams {
        public Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence leftText;
        public CharSequence rightText;
        public View.OnClickListener leftListener;
        public View.OnClickListener rightListener;
        public BasePopupWindow.PopupContentView customView;
        public boolean outsideTouchable = true;
        public int titleColor = Color.parseColor("#FF727272");
        public int messageColor = Color.parseColor("#FF727272");

        public RequestParams(Context context) {
            this.context = context;
        }
    }

    /**
     * Each setter writes into the same params object and returns this, so calls can be chained
     * before build().
     */
    public static class Builder {
        private RequestWindow.RequestParams params;

        public Builder(Context context) {
            this.params = new RequestWindow.RequestParams(context);
        }

        public RequestWindow.Builder setTitle(CharSequence mTitle) {
            this.params.title = mTitle;
            return this;
        }

        public RequestWindow.Builder setMessage(CharSequence mMessage) {
            this.params.message = mMessage;
            return this;
        }

        public RequestWindow.Builder setLeftText(String mLeftText) {
            this.params.leftText = mLeftText;
            return this;
        }

        public RequestWindow.Builder setRightText(String mRightText) {
            this.params.rightText = mRightText;
            return this;
        }

        public RequestWindow.Builder setRightClickListener(View.OnClickListener listener) {
            this.params.rightListener = listener;
            return this;
        }

        /**
         * Each build() passes the Builder's single params object, so windows built from the same
         * Builder share it.
         */
        public RequestWindow build() {
            return new RequestWindow(this.params);
        }
    }
}
