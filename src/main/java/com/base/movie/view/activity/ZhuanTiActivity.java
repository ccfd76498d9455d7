/*
 * Shows subject categories as tabs over a pager. onCreate binds views, shows the loading state and
 * builds the pager, whose setup triggers loadCards to fetch the card list off the main thread.
 * SubjectPagerAdapter makes one SubjectFragment per card, passing the card id, and caches it by
 * position. The loading view doubles as a retry button, and showLoadState and hideLoading switch
 * it between loading, no-network and failure messages.
 */
package com.base.movie.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.net.bean.depot.Card;
import com.base.movie.view.fragment.SubjectFragment;
import com.base.movie.view.widget.tab.YJTabLayout;
import com.tencent.stat.StatService;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ZhuanTiActivity extends AppCompatActivity {

    @BindView(R.id.subject_tab_layout)
    YJTabLayout tabLayout;

    @BindView(R.id.subject_view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_loading_name)
    TextView mLoadText;


    @BindView(R.id.iv_loading)
    ImageView mLaodImg;

    @BindView(R.id.ll_loading)
    LinearLayout mLoadingView;


    SubjectPagerAdapter pagerAdapter;
    private SubjectApi presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_layout);
        // Views must be bound before showLoadState and initPager use them.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        presenter = ServiceFactory.create(SubjectApi.class);
        // The loading state is shown before any request starts.
        showLoadState(0);
        initPager();
        VideoCategoryManager.getInstance().onProgress(7);
    }

    private void initPager() {
        pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        loadCards();
    }


    @OnClick(R.id.tool_bar_arrow)
    public void goBack(View view) {
        finish();
    }

    @OnClick(R.id.ll_loading)
    public void reLoad(View view) {
        // Tapping the loading view retries the request whatever state it shows.
        loadCards();
    }

    @OnClick(R.id.iv_find)
    public void goSearchPage(View view) {
        StatService.trackCustomEvent(this, "search_lyt");
        startActivity(new Intent(this, SearchActivity.class));
    }

    private void loadCards() {
        // Without a network the request is skipped and the no-network state shown; tapping it
        // retries.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.network_error_pop));
            showLoadState(1);
            return;
        }
        if (presenter != null) {
            // The request runs on an I/O thread and delivers on the main thread; the subscription
            // is disposed at the lifecycle event paired with the one current when it was made, so
            // a later result is dropped.
            presenter.getSubjectCard(this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new CardsObserver(this));
        }
    }


    // 设置加载状态
    final void showLoadState(int state) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            // State 0 starts the loading animation if the image background is an
            // AnimationDrawable, 1 shows the no-network image and 2 the failure image, both at 48
            // dp; any other value only shows the view. States 1 and 2 replace the background, so a
            // later state 0 animates only if that new background is an AnimationDrawable.
            switch (state) {
                case 0:
                    Drawable bg = mLaodImg.getBackground();
                    if (bg != null && bg instanceof AnimationDrawable) {
                        ((AnimationDrawable) bg).start();
                    }
                    mLoadText.setText("数据加载中...");
                    break;
                case 1:
                    mLaodImg.setBackgroundResource(R.drawable.img_empty_no_network);
                    mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(this, 48);
                    mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(this, 48);
                    // Needed because the size was changed on the layout params directly, which the
                    // view does not pick up by itself.
                    mLaodImg.requestLayout();
                    mLoadText.setText("网络链接不可用...");
                    break;
                case 2:
                    mLaodImg.setBackgroundResource(R.drawable.img_empty_no_video);
                    mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(this, 48);
                    mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(this, 48);
                    mLaodImg.requestLayout();
                    mLoadText.setText("数据加载失败,点击重试...");
                    break;
            }
        }
    }

    // 隐藏加载view
    final void hideLoading() {
        if (mLoadingView != null) {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }


    class SubjectPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fragments are cached by position, so the pager gets the same instance each time it asks
         * for a page.
         */
        private Map<Integer, SubjectFragment> fragments = new ConcurrentHashMap<>();

        private List<Card> cards;

        public SubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments.containsKey(position)) {
                return fragments.get(position);
            }
            SubjectFragment fragment = new SubjectFragment();
            Bundle bundle = new Bundle();
            Card card = getCard(position);
            // The card id is parsed as an int, which throws for a non-numeric id; -1 is passed
            // when no list is set.
            bundle.putInt("card_id", card != null ? Integer.parseInt(card.getId()) : -1);
            fragment.setArguments(bundle);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Zero pages until setCards supplies a list.
            return cards != null ? cards.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cards != null ? cards.get(position).getTitle() : "";
        }


        public Card getCard(int index) {
            // An index outside the list throws; null only when no list is set.
            return cards != null ? cards.get(index) : null;
        }

        public void setCards(List<Card> list) {
            cards = list;
            // Notifying makes the pager ask for the count and pages again.
            notifyDataSetChanged();
        }
    }
}
