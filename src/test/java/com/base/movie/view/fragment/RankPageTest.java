package com.base.movie.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.VideoInfo;
import com.base.movie.view.activity.SortListActivity;
import com.base.movie.view.activity.VideoDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

import static com.base.movie.download.DownloadTestSupport.click;
import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rank page (SortListActivity holding SortHomeFragment) against the server stand-in's ranks. */
@RunWith(RobolectricTestRunner.class)
public class RankPageTest {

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

    private static SortHomeFragment home(SortListActivity activity) {
        return (SortHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.sort_home_fragment);
    }

    private static VideoSortFragment tab(SortHomeFragment home, int position) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof VideoSortFragment && f.getArguments().getInt("CARD_POSITION") == position) {
                return (VideoSortFragment) f;
            }
        }
        return null;
    }

    private static List<Integer> ids(VideoSortFragment tab) {
        List<Integer> ids = new ArrayList<>();
        for (VideoInfo v : tab.videoAdapter.items) {
            ids.add(v.getId());
        }
        return ids;
    }

    @Test
    public void rankTabListsVideosByHeatPagesOnAndOpensOne() {
        SortListActivity activity = Robolectric.buildActivity(SortListActivity.class).setup().get();
        SortHomeFragment home = home(activity);
        waitFor(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() == 3);
        assertEquals("总榜", home.mTabLayout.getTabAt(2).getText().toString());
        home.mTabLayout.getTabAt(2).select();
        waitFor(() -> tab(home, 2) != null && tab(home, 2).videoAdapter != null
                && tab(home, 2).videoAdapter.items.size() == 15);
        VideoSortFragment total = tab(home, 2);
        assertEquals(Arrays.asList(201, 101, 301, 202, 401, 103, 102, 402, 501, 502, 503, 504, 505, 506, 507),
                ids(total));

        // The footer coming into view asks for the next page, which is appended.
        total.mRecyclerView.scrollToPosition(15);
        waitFor(() -> total.videoAdapter.items.size() == 17);
        assertEquals(Arrays.asList(508, 509), ids(total).subList(15, 17));

        total.mRecyclerView.scrollToPosition(0);
        waitFor(() -> total.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = total.mRecyclerView.findViewHolderForAdapterPosition(0);
        click(first.itemView.findViewById(R.id.rl_item));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("id"));
    }

    @Test
    public void everyFilterChipShowsAndATapFiltersTheRank() {
        SortListActivity activity = Robolectric.buildActivity(SortListActivity.class).setup().get();
        SortHomeFragment home = home(activity);
        waitFor(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() == 3);
        home.mTabLayout.getTabAt(2).select();
        waitFor(() -> tab(home, 2) != null && tab(home, 2).videoAdapter != null
                && tab(home, 2).videoAdapter.items.size() == 15);
        VideoSortFragment total = tab(home, 2);
        assertEquals(6, total.mRcvFilters.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertTrue(total.mRcvFilters.getChildAt(i).isShown() && total.mRcvFilters.getChildAt(i).getWidth() > 0);
        }

        click(total.mRcvFilters.getChildAt(1));
        waitFor(() -> ids(total).equals(Arrays.asList(101, 103, 102)));
    }

    @Test
    public void serverErrorShowsReloadAndTapReloads() {
        StubServer.failNext("app/android_v1.0.0/getRankCard.php", 1, 500);
        SortListActivity activity = Robolectric.buildActivity(SortListActivity.class).setup().get();
        SortHomeFragment home = home(activity);
        String error = activity.getString(R.string.network_error_pop);
        waitFor(() -> error.equals(home.mIvLoadingName.getText().toString()));

        click(home.mLLLoading);
        waitFor(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() == 3);
    }
}
