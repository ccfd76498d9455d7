package com.base.movie.view.activity;

/** 将RxJava订阅与Android生命周期绑定，自动释放订阅，避免页面销毁后仍在执行造成内存泄漏 */
public class AutoDisposeUtils {

    public static <T> com.uber.autodispose.AutoDisposeConverter<T> autoDispose(android.arch.lifecycle.LifecycleOwner owner){
        return com.uber.autodispose.AutoDispose.autoDisposable(
                       com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(owner)
                      );
    }
}
