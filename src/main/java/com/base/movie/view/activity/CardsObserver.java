package com.base.movie.view.activity;

import com.base.movie.net.bean.depot.Card;
import com.base.movie.net.bean.subject.SjCard;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Fills ZhuanTiActivity's topic pager from an SjCard response (status 0 is success); the tabs
 * follow the pager. Errors and other statuses show load state 2.
 */
class CardsObserver implements Observer<SjCard> {
    final ZhuanTiActivity activity;

    CardsObserver(ZhuanTiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SjCard sjCard) {
        if (sjCard != null && sjCard.getStatus() == 0) {
            List<Card> cards = sjCard.getCards();
            if (cards != null && activity.pagerAdapter != null) {
                activity.hideLoading();
                activity.viewPager.setOffscreenPageLimit(cards.size());
                activity.pagerAdapter.setCards(cards);
            } else if (cards == null) {
                activity.showLoadState(2);
            }
        } else {
            activity.showLoadState(2);
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.showLoadState(2);
    }

    @Override
    public void onComplete() {
    }
}
