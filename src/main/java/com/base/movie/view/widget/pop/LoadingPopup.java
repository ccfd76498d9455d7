package com.base.movie.view.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers the screen in the background colour with a spinner and a message in the middle, while
 * an activity waits for work. Built through LoadingPopupBuilder.
 */
public class LoadingPopup extends BasePopupWindow {

    private final TextView messageView;

    private String message;

    private LoadingPopup(LoadingPopupBuilder builder) {
        super(builder.context, true);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(builder.backgroundColor);
        layout.addView(new ProgressBar(builder.context));
        messageView = new TextView(builder.context);
        messageView.setTextColor(builder.textColor);
        layout.addView(messageView);
        setContentView(layout);
        setCancelable(builder.cancelable);
        setMessage(builder.message);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        messageView.setText(message);
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public static class LoadingPopupBuilder {
        private final Context context;
        private boolean cancelable = true;
        private int backgroundColor;
        private int textColor;
        private String message;

        public LoadingPopupBuilder(Context context) {
            this.context = context;
        }

        public LoadingPopupBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingPopupBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public LoadingPopupBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public LoadingPopupBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingPopup build() {
            return new LoadingPopup(this);
        }
    }
}
