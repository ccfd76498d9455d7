/*
 * Finishes a cache-clearing task for SettingActivity: completion refreshes the shown cache size,
 * hides the loading indicator and shows one toast, while an error hides the indicator and shows a
 * different toast.
 */
package com.base.movie.view.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SettingClearCacheObserver implements Observer<Object> {
    final SettingActivity activity;

    SettingClearCacheObserver(SettingActivity settingactivity)
    {
        activity = settingactivity;
    }

    @Override
    public void onComplete()
    {
        // The size is re-read before the loading indicator is dismissed, so the updated value is
        // already set when it goes away.
        activity.refreshCacheSize();
        activity.dismissLoading();
        ToastUtils.showAppToast("\u6E05\u7406\u6210\u529F");
    }

    @Override
    public void onError(Throwable throwable)
    {
        activity.dismissLoading();
        ToastUtils.showAppToast("\u6E05\u7406\u5931\u8D25");
    }

    @Override
    public void onNext(Object obj)
    {
    }

    @Override
    public void onSubscribe(Disposable disposable)
    {
    }
}
