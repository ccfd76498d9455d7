/*
 * Shows channels as tabs over a ViewPager of HomePagerFragment pages. onCreate binds the views,
 * installs ChannelPagerAdapter and links tab and pager selection in both directions. It then
 * starts an asynchronous channel fetch whose results reach ChannelSubscriber on the main thread.
 * The adapter starts with no channels and shows pages only after setChannels receives a list.
 */
package com.base.movie.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.net.bean.channel.CBean;
import com.base.movie.view.fragment.HomePagerFragment;
import com.base.movie.view.widget.tab.YJTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends AppCompatActivity {

    @BindView(R.id.pager_view)
    ViewPager viewPager;

    @BindView(R.id.pager_tab)
    YJTabLayout tabLayout;

    ChannelPagerAdapter pagerAdapter;

    private ChannelDataSource presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up the bound views
        // inside it.
        setContentView(R.layout.activity_vip_layout);

        ButterKnife.bind(this);
        this.pagerAdapter = new ChannelPagerAdapter
                (getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab strip to the page the pager was swiped to.
                YJTabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The tab-to-pager direction. Together with onPageSelected above, this keeps the tab strip
        // and the pager on the same position.
        tabLayout.addOnTabSelectedListener(new YJTabLayout.OnTabSelectedListener() {
                                                  @Override
                                                  public void onTabSelected(YJTabLayout.Tab tab) {
                                                      viewPager.setCurrentItem(tab.getPosition());
                                                  }

                                                  @Override
                                                  public void onTabUnselected(YJTabLayout.Tab tab) {

                                                  }

                                                  @Override
                                                  public void onTabReselected(YJTabLayout.Tab tab) {

                                                  }
                                              }
        );

        // Runs after both listeners are installed, so pages added by the fetch are already linked
        // to the tabs.
        loadChannels();

        VideoCategoryManager.getInstance().onProgress(19);
    }

    private void loadChannels() {
        // A new data source is created on each call and kept in presenter.
        presenter = ServiceFactory.create(ChannelDataSource.class);
        // subscribeOn moves the fetch onto the IO scheduler. observeOn delivers results on the
        // main thread, where the subscriber may update views.
        presenter.fetchChannelDetail(this).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChannelSubscriber(VipActivity.this));
    }

    class ChannelPagerAdapter extends FragmentPagerAdapter {
        private List<CBean> channels = new ArrayList<CBean>();
        /**
         * Caches one fragment per position so repeated getItem calls return the same instance.
         * Entries are never removed, not even by setChannels.
         */
        private ArrayMap<Integer, Fragment> fragments = new ArrayMap<>();

        public ChannelPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments.containsKey(position)) {
                return fragments.get(position);
            } else {
                // Requires position to be below channels.size(). Only the channel's col and title
                // vary; the type is 0 and the other strings are empty.
                HomePagerFragment fragment = HomePagerFragment.
                        newInstanceWithSjType(0, "", "", "", channels.get(position).getCol(), channels.get(position).getTitle());
                fragments.put(position, fragment);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        public void setChannels(List<CBean> list) {
            channels.clear();
            channels.addAll(list);
            // Makes the pager reread getCount so the new channel list takes effect.
            notifyDataSetChanged();
        }

    }

    @OnClick(R.id.vip_back)
    void onBack() {
        onBackPressed();
    }

}
