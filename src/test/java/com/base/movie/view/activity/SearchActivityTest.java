package com.base.movie.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.R;
import com.base.movie.db.help.SearchHelp;
import com.base.movie.download.DownloadTestSupport;
import com.base.movie.view.fragment.SearchFragment;
import com.base.movie.view.fragment.SearchKeyFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private static final String SEARCH = "app/android_v1.0.0/getSearchList.php";

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void opensWithHotListAndNewestHistoryFirst() {
        SearchHelp.HELP.add("old");
        SearchHelp.HELP.add("new");
        SearchActivity activity = open();
        // The hot list lays its rows out on screen itself, though its answer comes after the first layout.
        DownloadTestSupport.waitFor(() -> activity.recyclerView.getChildCount() > 0);

        assertEquals(Arrays.asList("山河故人录", "星际远航", "周末大冒险", "机甲少年"), texts(activity.recyclerView, R.id.title));
        assertEquals(Arrays.asList("1", "2", "3", "4"), texts(activity.recyclerView, R.id.dot));
        assertEquals(View.VISIBLE, activity.mHistoryLayout.getVisibility());
        assertEquals(Arrays.asList("new", "old"), texts(activity.mHistoryKeys, R.id.tv_title));

        activity.recyclerView.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));
    }

    @Test
    public void typingSuggestsAndSearchShowsOnlyMatchingVideos() {
        SearchActivity activity = open();
        activity.mEditText.setText("科幻");
        View keys = waitForRows(activity, SearchKeyFragment.class);
        assertEquals(Arrays.asList("星际远航", "机甲少年"), texts((RecyclerView) ((ViewGroup) keys).getChildAt(0), R.id.title));

        activity.findViewById(R.id.search_btn).performClick();
        RecyclerView results = (RecyclerView) ((ViewGroup) waitForRows(activity, SearchFragment.class)).getChildAt(0);
        assertEquals(Arrays.asList("星际远航", "机甲少年"), texts(results, R.id.fg_rec_content_title1));
        assertEquals("科幻", SearchHelp.HELP.loadAll().get(0).getKey());
        assertEquals("科幻", AppContext.getPrefString("sp_key_search_video_history", ""));

        results.getChildAt(2).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("401", detail.getStringExtra("id"));
    }

    @Test
    public void tappedSuggestionIsRecordedAndSearched() {
        SearchActivity activity = open();
        activity.mEditText.setText("星际");
        ViewGroup keys = (ViewGroup) waitForRows(activity, SearchKeyFragment.class);
        ((RecyclerView) keys.getChildAt(0)).getChildAt(0).findViewById(R.id.title).performClick();

        RecyclerView results = (RecyclerView) ((ViewGroup) waitForRows(activity, SearchFragment.class)).getChildAt(0);
        assertEquals(Arrays.asList("星际远航"), texts(results, R.id.fg_rec_content_title1));
        assertEquals("星际远航", SearchHelp.HELP.loadAll().get(0).getKey());
    }

    @Test
    public void noMatchOffersTheRequestFilmPage() {
        SearchActivity activity = open();
        activity.mEditText.setText("没有这部片");
        activity.findViewById(R.id.search_btn).performClick();
        DownloadTestSupport.waitFor(() -> view(activity, SearchFragment.class) != null
                && ((ViewGroup) view(activity, SearchFragment.class)).getChildAt(1).getVisibility() == View.VISIBLE);
        TextView empty = (TextView) ((ViewGroup) view(activity, SearchFragment.class)).getChildAt(1);
        empty.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(HostConfig.userbackPageUrl, web.getStringExtra("url"));
    }

    @Test
    public void repeatedKeyShowsOnceAtTopAndHistoryKeepsSix() {
        SearchActivity activity = open();
        for (String key : Arrays.asList("k1", "k2", "k3", "k4", "k5", "k6", "k7", "k3")) {
            activity.mEditText.setText(key);
            activity.findViewById(R.id.search_btn).performClick();
            idle();
        }
        activity.findViewById(R.id.delete).performClick();
        idle();

        assertEquals(Arrays.asList("k3", "k7", "k6", "k5", "k4", "k2"), texts(activity.mHistoryKeys, R.id.tv_title));
        assertEquals(6, SearchHelp.HELP.loadAll().size());
        assertEquals("k1-k2-k3-k4-k5-k6-k7-k3", AppContext.getPrefString("sp_key_search_video_history", ""));
    }

    @Test
    public void clearingEmptiesTheHistory() {
        SearchHelp.HELP.add("a");
        SearchActivity activity = open();
        activity.findViewById(R.id.delete_history).performClick();
        idle();

        assertTrue(SearchHelp.HELP.loadAll().isEmpty());
        assertEquals(0, activity.mHistoryKeys.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.mHistoryLayout.getVisibility());
    }

    @Test
    public void emptyKeywordSendsNothingFromTheKeyboardAndTheHintFromTheButton() {
        SearchActivity activity = open();
        int before = StubServer.requests(SEARCH);
        activity.mEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();

        assertEquals(before, StubServer.requests(SEARCH));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getName()));
        assertTrue(SearchHelp.HELP.loadAll().isEmpty());

        activity.findViewById(R.id.search_btn).performClick();
        RecyclerView results = (RecyclerView) ((ViewGroup) waitForRows(activity, SearchFragment.class)).getChildAt(0);
        assertEquals(Arrays.asList("山河故人录"), texts(results, R.id.fg_rec_content_title1));
        assertEquals("山河故人录", SearchHelp.HELP.loadAll().get(0).getKey());
    }

    private static SearchActivity open() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        DownloadTestSupport.waitFor(() -> activity.recyclerView.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static View waitForRows(SearchActivity activity, Class<? extends Fragment> type) {
        DownloadTestSupport.waitFor(() -> view(activity, type) != null
                && ((RecyclerView) ((ViewGroup) view(activity, type)).getChildAt(0)).getAdapter().getItemCount() > 0);
        return view(activity, type);
    }

    /** The view of the shown fragment of the given type, or null. */
    private static View view(SearchActivity activity, Class<? extends Fragment> type) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        return f == null ? null : f.getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and reads the given text view of each row. */
    private static List<String> texts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                out.add(((TextView) text).getText().toString());
            }
        }
        return out;
    }
}
