package com.base.movie.view.activity;

import com.base.movie.HostConfig;
import com.base.movie.net.bean.VPlayResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {
    private ServerSocket server;
    private String baseUrl;
    private volatile String requestHead;
    private volatile String requestBody;

    @Before
    public void setUp() throws Exception {
        server = new ServerSocket(0);
        baseUrl = HostConfig.baseUrl;
        HostConfig.baseUrl = "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    @After
    public void tearDown() throws Exception {
        HostConfig.baseUrl = baseUrl;
        server.close();
    }

    /** Answers one request with the given body and keeps what the app sent. */
    private void answerOnce(String answer) {
        new Thread(() -> {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                StringBuilder head = new StringBuilder();
                int length = 0;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    head.append(line).append('\n');
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                char[] body = new char[length];
                for (int n = 0; n < length; ) {
                    n += in.read(body, n, length - n);
                }
                requestHead = head.toString();
                requestBody = new String(body);
                byte[] bytes = answer.getBytes("UTF-8");
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                out.write(bytes);
                out.flush();
            } catch (Exception ignored) {
            }
        }).start();
    }

    @Test
    public void formPostGoesOutSignedAndEncryptedInOneField() {
        answerOnce(SaltedTextCipher.encrypt("{\"status\":0}"));
        new MovieApiClient().getVideoPlay("201").blockingFirst();

        assertTrue(requestHead.contains("abi: "));
        assertTrue(requestBody.startsWith("p="));
        Map<String, String> fields = new HashMap<>();
        for (String pair : SaltedTextCipher.decrypt(decode(requestBody.substring(2))).split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], kv[1]);
        }
        assertEquals("201", fields.get("id"));
        long timestamp = Long.parseLong(fields.get("timestamp"));
        assertEquals(Md5Utils.md5(NonceUtils.getSignKey() + "ab" + (timestamp + 934)), fields.get("sign"));
    }

    @Test
    public void encryptedAnswerDecodesToTheBean() {
        answerOnce(SaltedTextCipher.encrypt("{\"status\":0,\"moves\":[{\"title\":\"第1集\"},{\"title\":\"第2集\"}]}"));
        VPlayResult result = new MovieApiClient().getVideoPlay("201").blockingFirst();

        assertEquals(0, result.getStatus());
        assertEquals(2, result.getMoves().size());
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
