package com.base.movie.view.fragment;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.R;
import com.base.movie.db.bean.CardInfo;
import com.base.movie.db.help.CardHelp;
import com.base.movie.view.activity.MainActivity;
import com.base.movie.web.QYWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import server.StubServer;

import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebTabTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void webTabLoadsItsUrl() {
        StubServer.start();
        AppContext.getInstance().isEnabled = false;
        // a home tab of type jump_web, as the server once sent it and the app keeps it
        CardInfo card = new CardInfo();
        card.setCid(9);
        card.setTitle("网页");
        card.setBotton_title("网页");
        card.setType("jump_web");
        card.setJump_url(HostConfig.userbackYsUrl);
        CardHelp.HELP.add(Collections.singletonList(card));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeDataFragment home = (HomeDataFragment) main.getFragment(0);
        waitFor(() -> home.pagerAdapter.fragmentCache.get(0) instanceof WebFragment
                && home.pagerAdapter.fragmentCache.get(0).getView() != null);
        QYWebView web = home.pagerAdapter.fragmentCache.get(0).getView().findViewById(R.id.qy_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(HostConfig.userbackYsUrl + "?"));
    }
}
