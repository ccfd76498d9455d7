/*
 * Fills the topic pager when a card list arrives from an RxJava stream. The cards go into the
 * fragment's existing pager adapter, the tab mode is chosen from the card count, and each tab gets
 * a custom title view built by the fragment. A stream error, a non-zero status or a null card list
 * calls showLoadState(2).
 */
package com.base.movie.view.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.base.movie.net.bean.depot.Card;
import com.base.movie.net.bean.subject.SjCard;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

class ZhuantiCardsObserver implements Observer {

    final ZhuantiFragment fragment;

    ZhuantiCardsObserver(ZhuantiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object sjCard) {
        handleCardsResult((SjCard) sjCard);
    }

    @Override
    public void onError(Throwable e) {
        fragment.showLoadState(2);
    }

    @Override
    public void onComplete() {

    }

    public void handleCardsResult(SjCard sjCard) {
        if (sjCard != null && sjCard.getStatus() == 0) {
            List<Card> cards = sjCard.getCards();
            // If pagerAdapter is null, nothing happens: loading is not hidden and no
            // error state is set. A null card list sets load state 2.
            if (null != cards && null != fragment.pagerAdapter) {
                fragment.hideLoading3();
                // The offscreen limit equals the card count, so every card page stays alive once
                // it has been created.
                fragment.viewPager.setOffscreenPageLimit(cards.size());

                fragment.pagerAdapter.setCards(cards);

                int tabNums = cards.size();
                // Example: 5 cards give fixed tabs that share the width, while 6 cards give
                // scrollable tabs.
                if (tabNums <= 5) {
                    fragment.tabLayout.setTabMode(TabLayout.MODE_FIXED);
                } else {
                    fragment.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                fragment.tabLayout.disableClipping();
                // The loop runs over the tabs present after setCards. Each tab index i reads
                // cards.get(i) for its title, so every tab needs a matching card.
                for (int i = 0; i < fragment.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = fragment.tabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.setCustomView(fragment.createTabView(i, cards.get(i).getTitle()));
                        if (tab.getCustomView() != null) {
                            View parent = (View) tab.getCustomView().getParent();
                            // The tab's index is stored as the tag of the view that holds the
                            // custom title view.
                            parent.setTag(i);
                        }
                    }
                }
            } else if (null == cards) {
                fragment.showLoadState(2);
            }
        } else {
            fragment.showLoadState(2);
        }
    }
}
