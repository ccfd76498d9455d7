package com.base.movie.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.help.CardHelp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.StubServer;

import static com.base.movie.view.activity.TopicsTest.rows;
import static com.base.movie.view.activity.TopicsTest.scrollToEnd;
import static com.base.movie.download.DownloadTestSupport.click;
import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The film depot against the server stand-in: channel 1 (films 101 科幻 美国, 102 剧情 中国,
 * 103 喜剧 中国) with the filters the home tabs stored, and all 17 videos, 15 to a page.
 */
@RunWith(RobolectricTestRunner.class)
public class PianKuActivityTest {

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

    private static PianKuActivity open(int cid) {
        Intent intent = new Intent().putExtra("cid", cid).putExtra("title", "电影")
                .putExtra("genres_key", "0").putExtra("area_key", "全部").putExtra("time_key", "全部");
        return Robolectric.buildActivity(PianKuActivity.class, intent).setup().get();
    }

    /** Taps the chip of the list's filter header. */
    private static void pick(RecyclerView list, String title) {
        // The window lays the list out again at its own size first, so that the tap changes no
        // visible range and asks for no next page while the new first page is on its way.
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        list.findViewHolderForAdapterPosition(0).itemView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    @Test
    public void allVideosPageOnAsTheListScrolls() {
        PianKuActivity depot = open(-1);
        RecyclerView list = depot.findViewById(R.id.depot_recycle_view);
        waitFor(() -> rows(list) == 15);
        assertEquals("电影 全部分类", ((TextView) depot.findViewById(R.id.tv_web_title)).getText().toString());
        scrollToEnd(list);
        waitFor(() -> rows(list) == 17);

        scrollToEnd(list);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent next = shadowOf(depot).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void filtersFromTheServerKeysNarrowTheResultsOrFindNothing() {
        // The home tabs store the channels with their depot filters.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> CardHelp.HELP.loadCid(1) != null);
        PianKuActivity depot = open(1);
        RecyclerView list = depot.findViewById(R.id.depot_recycle_view);
        waitFor(() -> rows(list) == 3);
        scrollToEnd(list);
        // The end of the list is in view: the next page is asked for and comes back empty.
        waitFor(() -> depot.noMoreData && !depot.loadingMore);

        pick(list, "科幻");
        waitFor(() -> rows(list) == 1);
        scrollToEnd(list);
        waitFor(() -> depot.noMoreData && !depot.loadingMore);
        assertEquals("星际远航", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.fg_rec_content_title1)).getText().toString());

        pick(list, "中国");
        waitFor(() -> "未筛选到信息,换个条件试试吧".equals(ShadowToast.getTextOfLatestToast()));
    }
}
