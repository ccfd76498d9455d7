package com.base.movie.web;

import android.content.Intent;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.R;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.view.activity.MovieApi;
import com.base.movie.view.activity.ServiceFactory;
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

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.base.movie.download.DownloadTestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private WebActivity activity;
    private QYWebView webView;
    private JsBridge bridge;

    @Before
    public void openPage() {
        StubServer.start();
        // what StattActivity leaves behind when the app moves on
        AppContext.getInstance().isEnabled = false;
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

    @Test
    public void pageOpensAVideosDetail() {
        assertEquals(HostConfig.disclaimerUrl, web().getLastLoadedUrl());
        bridge.openVideoDesPage("101", "1");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("101", started.getStringExtra("id"));
        assertEquals("1", started.getStringExtra("index"));
    }

    @Test
    public void pageStartsADownload() throws Exception {
        bridge.downloadVideo("101");
        // the video has one episode, so the bridge queues it at once
        waitFor(() -> DownLoadHelp.HELP.isExistInfo("101", "1") != null);
    }

    @Test
    public void requestAnswerReachesThePageCallback() throws Exception {
        // the app has reached its server before a page opens (splash); that builds the shared client
        ServiceFactory.create(MovieApi.class);
        String key = "pagekey1";
        String json = "{\"id\":\"7\",\"url\":\"" + HostConfig.disclaimerUrl + "\",\"method\":\"get\",\"callbackJs\":\"onAnswer\"}";
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
        assertEquals(1, bridge.request(key + Base64.getEncoder().encodeToString(des.doFinal(json.getBytes("UTF-8")))));
        waitFor(() -> web().getLastLoadedUrl().startsWith("javascript:onAnswer(7,'"));
        String body = web().getLastLoadedUrl().split("'")[1];
        assertTrue(new String(Base64.getMimeDecoder().decode(body), "UTF-8").contains("免责声明"));
    }

    @Test
    public void externalAppSchemeLeavesThePage() {
        String pay = "weixin://wap/pay?prepayid=1";
        assertTrue(web().getWebViewClient().shouldOverrideUrlLoading(webView, pay));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(pay, started.getDataString());
    }
}
