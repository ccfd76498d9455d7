package com.base.movie.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.HVideoBean;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.manager.UserAccountManager;
import com.base.movie.net.bean.UserInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static com.base.movie.download.DownloadTestSupport.click;
import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The watch list (MenuActivity, against the server stand-in's user u1001 whose list holds video
 * 201) and the watch history (HistoryActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void watchListShowsServerEntriesAndDeleteRemovesThemThere() {
        UserAccountManager.getInstance().saveUser(new UserInfo("", "看片达人", "u1001"));
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        waitFor(() -> menu.mRecycleView.getChildCount() == 1);
        View row = menu.mRecycleView.getChildAt(0);
        assertEquals("山河故人录", ((TextView) row.findViewById(R.id.item_downloaded_video_title)).getText().toString());
        assertTrue(HVideoHelp.HELP.isExist("201"));

        click(menu.findViewById(R.id.tool_bar_menu));
        click(row.findViewById(R.id.item_downloaded_video_checker));
        click(menu.mDeleteBtn);
        waitFor(() -> menu.mRecycleView.getAdapter().getItemCount() == 0);
        assertTrue(ServiceFactory.create(UserApi.class).getCollectList("u1001").blockingFirst().getData().isEmpty());
        assertFalse(HVideoHelp.HELP.isExist("201"));
    }

    @Before
    public void afterSplash() {
        AppContext.getInstance().isEnabled = false;
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void historyGroupsByDayAndDeletesTheSelected() {
        long now = System.currentTimeMillis();
        history("201", "山河故人录", now);
        history("202", "yesterday one", now - 24 * 3600 * 1000L);
        history("203", "yesterday two", now - 24 * 3600 * 1000L - 60000);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_recycle);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getChildCount());
        assertEquals("今天", label(list.getChildAt(0)));
        assertEquals("昨天", label(list.getChildAt(1)));
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.history_item_letter).getVisibility());
        assertEquals(View.GONE, activity.mEmptyLayout.getVisibility());

        // Edit, tick yesterday's entries (one by its row, one by its check box) and delete them.
        click(activity.findViewById(R.id.tool_bar_menu));
        click(list.getChildAt(1).findViewById(R.id.history_item_content));
        click(list.getChildAt(2).findViewById(R.id.item_history_video_checker));
        click(activity.findViewById(R.id.include_video_operate_tool_bar_btn_delete));
        List<String> left = new ArrayList<>();
        for (HVideoBean bean : HVideoHelp.HELP.loadAll()) {
            left.add(bean.getVideo_id());
        }
        assertEquals("[201]", left.toString());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void historyEntryPlaysOnline() {
        history("201", "山河故人录", System.currentTimeMillis());
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_recycle);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.getChildAt(0).findViewById(R.id.history_item_content));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieFullActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void history(String id, String title, long time) {
        HVideoBean bean = new HVideoBean();
        bean.setVideo_id(id);
        bean.setTittle(title);
        bean.setUrl(id + "&2");
        bean.setIndex("2");
        bean.setP_index(30000);
        bean.setTotal(120000);
        bean.setTime(time);
        HVideoHelp.HELP.add(bean);
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.history_item_letter)).getText().toString();
    }
}
