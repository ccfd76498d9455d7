package com.base.movie.view.widget.pop;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Base of the app's popups: a focusable PopupWindow whose content fades in each time it is shown.
 * A centred popup covers the screen, so its content sits in the middle.
 */
public class BasePopupWindow extends PopupWindow {

    private final Context context;

    /**
     * The view set through setContentView; PopupAnimatorListener fades it.
     */
    View contentView;

    public BasePopupWindow(Context context) {
        this(context, false);
    }

    public BasePopupWindow(Context context, boolean isCenter) {
        super(context);
        this.context = context;
        setFocusable(true);
        if (isCenter) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        this.contentView = contentView;
    }

    /**
     * A popup that is not cancelable takes neither the back key nor taps outside it.
     */
    public void setCancelable(boolean cancelable) {
        setFocusable(cancelable);
        setOutsideTouchable(cancelable);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        PopupAnimatorListener listener = new PopupAnimatorListener();
        listener.popup = this;
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f);
        animator.setDuration(200);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * The fade-in starts from transparent, so content left hidden shows again with it.
     */
    void handleAnimationStart() {
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * A content view built in code, which setContentView puts in place of the inflated one.
     */
    public static class PopupContentView extends FrameLayout {
        public PopupContentView(Context context) {
            super(context);
        }
    }
}
