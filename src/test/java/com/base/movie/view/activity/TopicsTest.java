package com.base.movie.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.event.MainCurrentEvent;
import com.base.movie.net.bean.subject.SjVideo;
import com.base.movie.view.fragment.SubjectFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static com.base.movie.download.DownloadTestSupport.click;
import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Topics (the topics tab and ZhuanTiActivity, their SubjectFragment pages) and one topic
 * (ZhuanTiDetailActivity) against the server stand-in: 9 topics, 8 to a page.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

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

    /** The list of the SubjectFragment page on show, in the activity or in one of its fragments. */
    private static RecyclerView shownPage(android.support.v4.app.FragmentActivity activity) {
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            fragments.addAll(f.getChildFragmentManager().getFragments());
        }
        for (Fragment f : fragments) {
            if (f instanceof SubjectFragment && f.getView() != null && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.fg_subject_recycle_view);
            }
        }
        return null;
    }

    /** Rows of view type 0 (topics or videos). */
    static int rows(RecyclerView list) {
        int n = 0;
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            n += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        return n;
    }

    /** Lays the list out tall enough to show every row: the end comes into view. */
    static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        list.scrollBy(0, 1);
    }

    @Test
    public void topicsTabPagesOnAndOpensATopic() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().post(new MainCurrentEvent(1));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> rows(shownPage(main)) >= 8);
        // One tab per topic card of the server.
        assertEquals(3, ((android.support.design.widget.TabLayout) main.findViewById(R.id.subject_tab_layout)).getTabCount());
        RecyclerView list = shownPage(main);
        scrollToEnd(list);
        waitFor(() -> rows(list) == 9);

        scrollToEnd(list);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ZhuanTiDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("太空之旅", ((SjVideo) next.getSerializableExtra("video")).getTitle());
    }

    @Test
    public void topicShowsItsVideosOneOpensDetailAndShares() {
        SjVideo topic = new SjVideo();
        topic.setId(2);
        topic.setTitle("家的故事");
        ZhuanTiDetailActivity detail = Robolectric.buildActivity(ZhuanTiDetailActivity.class,
                new Intent().putExtra("video", topic)).setup().get();
        RecyclerView list = detail.findViewById(R.id.xRecycleView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        scrollToEnd(list);
        assertEquals("家的故事", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // Its three videos below the header, then the other topics.
        assertEquals(3, rows(list));
        int first = 0;
        while (list.getAdapter().getItemViewType(first) != 0) {
            first++;
        }
        click(list.findViewHolderForAdapterPosition(first).itemView);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("id"));

        click(detail.findViewById(R.id.iv_share));
        waitFor(() -> "WEIXIN 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void topicsPageAdRowShowsTheSubjectSlotsPlacement() {
        AppContext.getInstance().loadConfig();
        waitFor(() -> AppContext.getInstance().getControlInfo() != null);
        AdsInfo slot = new AdsInfo();
        slot.setFrom(2);
        slot.setGdtID("7030020348049331");
        AppContext.getInstance().getControlInfo().setSubject(slot);
        ZhuanTiActivity topics = Robolectric.buildActivity(ZhuanTiActivity.class).setup().get();
        waitFor(() -> rows(shownPage(topics)) == 8);
        RecyclerView list = shownPage(topics);
        scrollToEnd(list);
        // The ad row at position 4 is a GDT banner, loaded on the slot's placement id.
        ViewGroup banner = (ViewGroup) ((ViewGroup) list.findViewHolderForAdapterPosition(4).itemView).getChildAt(0);
        assertEquals("7030020348049331", banner.getChildAt(0).getTag());
    }

    @Test
    public void topicsScreenShowsTheTabs() {
        ZhuanTiActivity topics = Robolectric.buildActivity(ZhuanTiActivity.class).setup().get();
        waitFor(() -> rows(shownPage(topics)) == 8);
        assertEquals(3, ((android.support.design.widget.TabLayout) topics.findViewById(R.id.subject_tab_layout)).getTabCount());
        assertEquals(View.INVISIBLE, topics.findViewById(R.id.ll_loading).getVisibility());
    }
}
