package com.base.movie.view.activity;

import com.base.movie.net.bean.channel.CBean;
import com.base.movie.net.bean.channel.CResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the channels of a successful reply (status 0) to VipActivity's pager and adds a tab per
 * channel, titled with the channel's title, to its tab bar.
 */
class ChannelSubscriber implements Observer<CResult> {
    final VipActivity activity;

    ChannelSubscriber(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(CResult cResult) {
        if (cResult != null && cResult.getStatus() == 0 && cResult.getCars() != null) {
            activity.pagerAdapter.setChannels(cResult.getCars());
            for (CBean channel : cResult.getCars()) {
                activity.tabLayout.addTab(activity.tabLayout.newTab().setText(channel.getTitle()));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {
    }
}
