/*
 * Base fragment that inflates a subclass layout, binds its views with ButterKnife, can register
 * with the default EventBus, and holds back data loading until two events have both happened.
 * onActivityCreated runs preInit, then initView, then lazyLoad. setUserVisibleHint calls lazyLoad
 * the first time the page becomes visible, and after that it calls onUserVisible or
 * onUserInvisible. The shared lazyLoaded flag makes the first lazyLoad call only set the flag and
 * the second call run loadData, whichever caller comes first.
 */
package com.base.movie.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.movie.view.activity.Logger;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    public static final Logger LOG = new Logger(BaseFragment.class);

    public final String className = getClass().getName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; any other context throws ClassCastException here.
        activity = (AppCompatActivity) context;
    }

    /**
     * Read both when registering in onActivityCreated and when unregistering in onDestroyView, so
     * an override must return the same value for the fragment's whole life.
     */
    protected boolean useEventBus() {
        return false;
    }

    protected AppCompatActivity activity;
    private Unbinder unbinder;
    private boolean lazyLoaded;
    private boolean firstVisible = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 means the subclass supplies no layout, and the superclass view creation
        // is used instead.
        if (getLayoutId() != 0) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unbinder is kept so onDestroyView can clear the bound view fields; onDestroyView
        // depends on this step having run.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        preInit();   // give subclass a chance to init variables before calls initView()
        initView();
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // reset the support library's child fragment manager
        try {
            // Clears the support Fragment's private child fragment manager field through
            // reflection; a missing field or denied access is rethrown as RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    protected void preInit() {
    }

    protected abstract void loadData();

    protected abstract void initView();

    protected abstract int getLayoutId();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Until the page has been shown once, a visible hint goes to lazyLoad instead of
        // onUserVisible; an invisible hint always reaches onUserInvisible.
        if (getUserVisibleHint()) {
            // onUserVisible when current pager is selected
            if (firstVisible) {
                firstVisible = false;
                lazyLoad();
            } else {
                onUserVisible();
            }
        } else {
            onUserInvisible();
        }
    }

    // subclass override it to know current page is visible
    protected void onUserVisible() {
    }

    // subclass override it to know current page is invisible
    protected void onUserInvisible() {
    }

    // data is loaded on the second call, after both the view setup and the first visibility
    protected void lazyLoad() {
        // Example: if onActivityCreated runs first, it only sets the flag, and the first visible
        // hint then calls loadData. A fragment whose lazyLoad runs only once never reaches
        // loadData, and every call after the second runs loadData again.
        if (lazyLoaded) {
            loadData();
        } else {
            lazyLoaded = true;
        }
    }
}
