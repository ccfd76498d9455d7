/*
 * A centred tips popup with a picture and an exit label. The constructor inflates the layout,
 * binds both views through ButterKnife and installs the content view, and the popup is then shown
 * only by showAtCenter, because every showAsDropDown overload throws. Callers can attach a click
 * action to the picture, and hide reverts to the same not-showing state the constructor sets.
 */
package com.base.movie.view.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.movie.R;

public class TaoBaoTipsWindows extends BasePopupWindow {

    @BindView(R.id.iv_pic)
    ImageView mPic;
    @BindView(R.id.tv_exit)
    TextView mExitBtn;

    /**
     * Kept for later use by the window; the super constructor receives it too.
     */
    Context context;

    public TaoBaoTipsWindows(Context context) {
        super(context);
        this.context = context;
        // Inflated with a null parent, so no parent layout params are applied to the root view.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_taobao_tips_layout, null);

        // Binding must run before setContentView uses the view, so that mPic and mExitBtn are
        // filled in first.
        ButterKnife.bind(this, view);
        setContentView(view);

        // Taps outside do not dismiss the window, so it closes only through its own controls or
        // hide.
        setOutsideTouchable(false);
        setShowing(false);
    }

    public void showAtCenter(View view) {
        // Centred on the anchor view's window with zero x and y offsets.
        super.showAtLocation(view, Gravity.CENTER,0,0);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Drop-down showing is blocked; any call throws, so showAtCenter is the only way to
        // display it.
        throw new ClassCastException("Method call error, call method refresh(), Please ! ");
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Same block for the offset overload.
        throw new ClassCastException("Method call error, call method refresh(), Please ! ");
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Same block for the gravity overload.
        throw new ClassCastException("Method call error, call method refresh(), Please ! ");
    }

    public void hide() {
        // Makes the same setShowing(false) call the constructor does.
        setShowing(false);
    }

    public void setPicClickListener(View.OnClickListener listener){
        // Guards against a cleared binding, where mPic has been set to null by unbind.
        if (null == mPic){
            return ;
        }
        mPic.setOnClickListener(listener);
    }
}
