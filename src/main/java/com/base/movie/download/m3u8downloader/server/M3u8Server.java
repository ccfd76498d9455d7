package com.base.movie.download.m3u8downloader.server;

import android.content.Context;
import android.net.Uri;

import com.base.movie.view.activity.ErrorReporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Local HTTP server on 127.0.0.1 that serves downloaded HLS playlists and segments by their file
 * path inside the download folder, so a player opens a download through the url toServerPath
 * gives. The port is fixed because those urls are stored with the downloads.
 */
public class M3u8Server {
    static final int PORT = 8686;
    private static ServerSocket serverSocket;

    public static synchronized void setup(Context context) {
        if (serverSocket != null) return;
        try {
            ServerSocket socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT));
            serverSocket = socket;
            Thread thread = new Thread(() -> acceptLoop(socket), "M3u8Server");
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }

    public static synchronized void reset() {
        if (serverSocket == null) return;
        try {
            serverSocket.close();
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
        serverSocket = null;
    }

    public static String toServerPath(String path) {
        return "http://127.0.0.1:" + PORT + Uri.encode(path, "/");
    }

    private static void acceptLoop(ServerSocket socket) {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                new Thread(() -> serve(client)).start();
            } catch (IOException e) {
                // closed by reset()
            }
        }
    }

    private static void serve(Socket client) {
        try (Socket socket = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String requestLine = reader.readLine();
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // headers are not used
            }
            OutputStream out = socket.getOutputStream();
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2) return;
            String path = parts[1];
            int query = path.indexOf('?');
            File file = new File(Uri.decode(query < 0 ? path : path.substring(0, query))).getCanonicalFile();
            // Only files in a download folder ("video_cache" on either storage) are served.
            if (!file.isFile() || !file.getPath().contains(File.separator + "video_cache" + File.separator)) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
                return;
            }
            String name = file.getName();
            String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                    : name.endsWith(".ts") ? "video/mp2t" : "application/octet-stream";
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + file.length()
                    + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
            if ("GET".equals(parts[0])) {
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[16 * 1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
            out.flush();
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }
}
