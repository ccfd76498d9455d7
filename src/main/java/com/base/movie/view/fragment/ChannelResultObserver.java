/*
 * Takes the channel list from an RxJava stream and hands it to the fragment's adapter, after
 * removing a fixed title when the stored examine flag is on. onNext casts every item to CResult.
 * Errors are ignored, so the menu keeps whatever data it already had.
 */
package com.base.movie.view.fragment;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.net.bean.channel.CBean;
import com.base.movie.net.bean.channel.CResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

class ChannelResultObserver implements Observer {
    final ChannerMenuFragment fragment;

    ChannelResultObserver(ChannerMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object cResult) {
        handleResult((CResult) cResult);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    private List<CBean> filterExamineTitles(List<CBean> cars) {
        // The flag is read under the key SP_KEY_IS_EXAMINE, with AppConfig.examineFlag as the
        // default.
        boolean examine = AppContext.getBoolean2("SP_KEY_IS_EXAMINE", AppConfig.examineFlag);
        if (examine) {
            // Walking backwards keeps the remaining indices valid while items are removed. Every
            // matching entry is dropped, and the same list is returned, changed in place.
            for (int i = cars.size() - 1; i >= 0; i--) {
                if ("午夜看".equals(cars.get(i).getTitle())) {
                    cars.remove(cars.get(i));
                }
            }
        }
        return cars;
    }

    public void handleResult(CResult cResult) {
        // Status 0 is the only accepted status, and nothing is set while the fragment has no
        // adapter.
        if (cResult != null
                && cResult.getStatus() == 0 && fragment.adapter != null) {
            List<CBean> list = cResult.getCars();
            List<CBean> adds = filterExamineTitles(list);
            fragment.adapter.setData(adds);
        }
    }
}
