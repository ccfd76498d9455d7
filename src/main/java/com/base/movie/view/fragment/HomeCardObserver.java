/*
 * Fills the home fragment's tab cards from a TabBean response and reports failures. A non-empty
 * card list is sorted by tab index, copied into the fragment's cardList and replaces all cards
 * stored through CardHelp. The tab layout, the pager and the custom tab views are built only on
 * the first successful load, guarded by the fragment's hasCards flag. Later loads refresh the list
 * and the store but leave the tabs alone. Null or empty responses and stream errors report an
 * access error, and may show an error message on the loading label.
 */
package com.base.movie.view.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.base.movie.R;
import com.base.movie.db.bean.CardInfo;
import com.base.movie.db.help.CardHelp;
import com.base.movie.net.bean.TabBean;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.NetworkUtils2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

class HomeCardObserver implements Observer<TabBean>{

    final HomeDataFragment fragment;

    HomeCardObserver(HomeDataFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onNext(TabBean tabBean) {
        handleTabBean(tabBean);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        // The label changes only while no cards have been shown and the fragment is attached. A
        // network check picks between the no-network message and the data-error message.
        if (!fragment.hasCards && fragment.loadingNameText!=null && fragment.getHost()!=null){
            if (!NetworkUtils2.isNetworkAvailable(fragment.context)){
                if (fragment.loadingNameText !=null){
                    fragment.loadingNameText.setText(fragment.getString(R.string.network_error_pop));
                }
            }else {
                if (fragment.loadingNameText !=null){
                    fragment.loadingNameText.setText(fragment.getString(R.string.data_error_pop));
                }
            }
        }
        // Runs for every error, whether or not the label changed, and uses the exception's class
        // name as the report text.
        fragment.reportAccessError(e.getClass().getName());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public void handleTabBean(TabBean tabBean){
        // A detached fragment ignores the response, so neither the list nor the stored cards
        // change.
        if (fragment.getHost()==null){
            return;
        }
        List<CardInfo> cards = null;
        if (tabBean!=null){
            if (tabBean.getCards()!=null &&
                    tabBean.getCards().size()>0){
                cards = tabBean.getCards();
            }
        }
        // cards stays null for a null bean, a null card list or an empty one, and all three go to
        // the error branch.
        if (cards!=null){
            fragment.cardList.clear();
            // Sorts in place by ascending tab index. For example, indexes 3, 1, 2 end up in the
            // order 1, 2, 3.
            Collections.sort(cards, (o1, o2)->
                    Integer.compare(o1.getTabindex(), o2.getTabindex()));
            // Cards are added in tab index order.
            fragment.cardList.addAll(cards);
            // deleteAll runs before add, so the store holds only this response's cards.
            CardHelp.HELP.deleteAll();
            CardHelp.HELP.add(cards);
            // The first success builds the tabs. Later successes reach only the list and store
            // updates above.
            if (!fragment.hasCards){
                fragment.hasCards = true;
                fragment.loadingView.setVisibility(View.GONE);
                fragment.mSearchTabLayout.setVisibility(View.VISIBLE);
                // Up to five cards use fixed tabs, and six or more switch to scrolling tabs.
                if (cards.size()<=5){
                    fragment.mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                }else {
                    fragment.mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                if (fragment.pagerAdapter!=null){
                    // A limit equal to the card count keeps every card page alive once it has been
                    // created, instead of rebuilding it when the user swipes back.
                    fragment.mViewPager.setOffscreenPageLimit(cards.size());
                    fragment.pagerAdapter.setCards(cards);
                }
                // cards.get(i) is read for each tab index, so the tab layout must not have more
                // tabs than there are cards.
                for (int i=0;i<fragment.mTabLayout.getTabCount();i++) {
                    TabLayout.Tab tab = fragment.mTabLayout.getTabAt(i);
                    if (tab!=null){
                        tab.setCustomView(fragment.createTabView(i,cards.get(i).getTitle()));
                        if (tab.getCustomView()!=null){
                            // The custom view's parent is the tab's own view, and tagging it with
                            // i ties that view to its tab position.
                            View tabV = (View) tab.getCustomView().getParent();
                            tabV.setTag(i);
                        }
                    }

                }
            }
        }else {
            // A bean without cards reports its status, and a null bean reports a fixed marker. The
            // data-error text is shown in both cases, even if cards were already showing.
            if (tabBean!=null){
                fragment.reportAccessError("StateException:"+tabBean.getStatus());
            }else {
                fragment.reportAccessError("StateInfoBeanNullException");
            }
            if (fragment.loadingNameText !=null){
                fragment.loadingNameText.setText(fragment.getString(R.string.data_error_pop));
            }
        }
    }

}
