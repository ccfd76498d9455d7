/*
 * Returns an AutoDispose converter tied to the given owner's lifecycle, so a stream passed through
 * it is disposed at the lifecycle event matching the one it was subscribed in, such as onDestroy
 * after onCreate.
 */
package com.base.movie.view.activity;

import android.arch.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/** 将RxJava订阅与Android生命周期绑定，自动释放订阅，避免页面销毁后仍在执行造成内存泄漏 */
public class AutoDisposeUtils {

    public static <T> AutoDisposeConverter<T> autoDispose(LifecycleOwner owner){
        return AutoDispose.autoDisposable(
                       AndroidLifecycleScopeProvider.from(owner)
                      );
    }
}
