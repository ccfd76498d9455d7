/*
 * Base class for the app's screens. onCreate runs its steps in a fixed order: push start notice,
 * the initBeforeView hook, optional EventBus registration, setContentView with getLayoutId,
 * ButterKnife binding, entry into ActivityStack, then the subclass's initView. onDestroy undoes
 * the binding, the stack entry and the EventBus registration, and dismisses the loading popup if
 * it is showing. showLoading and dismissLoading share one lazily built LoadingPopup and check the
 * activity's state before touching it. The overridden start and finish calls add slide
 * transitions, and onResume/onPause report to MobclickAgent and VideoCategoryManager.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.manager.ActivityStack;
import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.view.widget.pop.LoadingPopup;
import com.uber.autodispose.AutoDisposeConverter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Self-reference set in onCreate, usable by subclasses and their anonymous classes.
     */
    protected BaseActivity activity;
    /**
     * Holds the application context, not this activity; set in onCreate before any hook runs.
     */
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Set to true on the first focus change in either direction and never reset; showLoading does
     * nothing until then.
     */
    protected boolean windowFocused;

    /**
     * Null until the first showLoading with a non-null message builds it, then reused for the
     * activity's lifetime.
     */
    protected LoadingPopup loadingPopup;
    /**
     * ButterKnife binding created in onCreate and released in onDestroy.
     */
    private Unbinder unbinder = null;

    /**
     * Called last in onCreate, after the layout is set and views are bound, so bound fields are
     * usable here.
     */
    protected abstract void initView();

    protected abstract int getLayoutId();

    /**
     * Empty hook that runs before EventBus registration and setContentView.
     */
    protected void initBeforeView() {

    }

    /**
     * Read in both onCreate and onDestroy, so an override must return the same value each time or
     * register and unregister will not pair up.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this.getApplicationContext();
        PushAgent.getInstance(this.context).onAppStart();
        this.activity = this;
        this.inflater = getLayoutInflater();

        initBeforeView();

        if (isEventBusEnabled())
            EventBus.getDefault().register(this);

        setContentView(getLayoutId());
        // Must follow setContentView, since ButterKnife looks up views in the inflated layout.
        unbinder = ButterKnife.bind(this);

        ActivityStack.addActivity(this);

        initView();

        // When the application-wide isEnabled flag is set, creating this screen also starts
        // StattActivity with IS_RESTART set to true, in a new task.
        if (AppContext.getInstance().isEnabled) {
            Intent i = new Intent(BaseActivity.this, StattActivity.class);
            i.putExtra("IS_RESTART", true);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }

    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        windowFocused = true;
    }

    public boolean isLoadingShowing() {
        if (loadingPopup != null && loadingPopup.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Plays no enter animation for the screen beneath and slides this one out with
        // slide_out_left.
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    /**
     * Finishes with no transition at all, skipping the overridden finish and its slide-out.
     */
    public void finishNoAnimation() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Slides the new screen in from the right while this one stays in place.
        overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    /**
     * Does nothing while finishing or before the window first gained focus, and a null msg
     * dismisses instead. A popup already on screen is dismissed and shown again, so repeated calls
     * swap its text rather than stacking popups.
     */
    public void showLoading(String msg) {
        if (isFinishing()) {
            return;
        }

        if (!windowFocused) {
            return;
        }

        if (msg == null) {
            dismissLoading();
            return;
        }

        if (loadingPopup == null) {
            loadingPopup = new LoadingPopup.LoadingPopupBuilder(this)
                    .setCancelable(false)
                    .setBackgroundColor(Color.parseColor("#CFFFFFFF"))
                    .setTextColor(Color.BLACK)
                    .setMessage(msg)
                    .build();
        }

        // A popup built just above already carries msg, so the text is reset only for a reused
        // popup with a different message.
        if (!loadingPopup.getMessage().equals(msg)) {
            loadingPopup.setMessage(msg);
        }

        if (loadingPopup.isShowing()) {
            loadingPopup.dismiss();
        }

        // Without a window or decor view there is no anchor, so the popup is left hidden.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View root = window.getDecorView();
        if (root == null) {
            return;
        }
        loadingPopup.show(root);
    }

    public void dismissLoading() {
        // Skips a finishing or destroyed activity; onDestroy dismisses the popup directly instead
        // of calling this method.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingPopup != null && loadingPopup.isShowing()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with the calls in onPause, so analytics and VideoCategoryManager see each visible
        // period.
        MobclickAgent.onResume(this);
        VideoCategoryManager.getInstance().onActivityStart(this);


    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        VideoCategoryManager.getInstance().onContextDetach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (loadingPopup != null && loadingPopup.isShowing()) {
            loadingPopup.dismiss();
        }
        ActivityStack.removeActivity(this);
        if (isEventBusEnabled())
            EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the AutoDispose converter from AutoDisposeUtils for this activity, for use with
     * as(...) on Rx streams, as CacheOfflineActivity does for deletion.
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return AutoDisposeUtils.autoDispose(this);
    }

}
