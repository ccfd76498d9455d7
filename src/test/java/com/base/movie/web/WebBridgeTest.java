package com.base.movie.web;

import android.content.Intent;
import android.os.Looper;

import com.base.movie.HostConfig;
import com.base.movie.R;
import com.base.movie.view.activity.VideoDetailActivity;
import com.base.movie.view.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private WebActivity activity;
    private QYWebView webView;
    private JsBridge bridge;

    @Before
    public void openPage() {
        StubServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", HostConfig.disclaimerUrl);
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.qy_web);
        bridge = (JsBridge) web().getJavascriptInterface("java_qy");
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private ShadowWebView web() {
        return shadowOf(webView);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pageOpensAVideosDetail() {
        assertEquals(HostConfig.disclaimerUrl, web().getLastLoadedUrl());
        bridge.openVideoDesPage("101", "1");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("101", started.getStringExtra("id"));
        assertEquals("1", started.getStringExtra("index"));
    }
}
