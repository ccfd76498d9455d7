package com.base.movie.view.activity;

import android.os.Looper;
import android.widget.TextView;

import com.base.movie.R;
import com.base.movie.net.bean.event.MainCurrentEvent;
import com.base.movie.view.fragment.MyFragment;
import com.base.movie.view.fragment.ZhuantiFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void tabsSwitchByTapAndByEvent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getChildCount());
        assertEquals("专题", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(0, main.getCurrentTab());

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.getCurrentTab());
        assertTrue(main.getFragment(1) instanceof ZhuantiFragment && main.getFragment(1).isAdded());

        EventBus.getDefault().post(new MainCurrentEvent(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.getCurrentTab());
        assertTrue(main.getFragment(2) instanceof MyFragment && main.getFragment(2).isResumed());
    }
}
