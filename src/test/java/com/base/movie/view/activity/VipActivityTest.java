package com.base.movie.view.activity;

import android.view.ViewGroup;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.view.fragment.HomePagerFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static com.base.movie.download.DownloadTestSupport.click;
import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The VIP channel pager against the server stand-in's VIP channel list. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void afterSplash() {
        AppContext.getInstance().isEnabled = false;
    }

    @Test
    public void pagerAndTabsShowTheServersChannelsAndBackCloses() {
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitFor(() -> activity.pagerAdapter.getCount() == 2);
        assertTrue(activity.pagerAdapter.getItem(1) instanceof HomePagerFragment);
        assertEquals("tv", activity.pagerAdapter.getItem(1).getArguments().getString("sj_type"));
        assertEquals("VIP剧集", activity.pagerAdapter.getItem(1).getArguments().getString("title"));

        // A tab per channel, titled with its title; a tap on one shows its page.
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("VIP剧集", activity.tabLayout.getTabAt(1).getText().toString());
        click(((ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(1));
        assertEquals(1, activity.viewPager.getCurrentItem());

        click(activity.findViewById(R.id.vip_back));
        assertTrue(activity.isFinishing());
    }
}
