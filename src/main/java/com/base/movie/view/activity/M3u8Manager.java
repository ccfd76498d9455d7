package com.base.movie.view.activity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloads an HLS video: the playlist (the first variant of a master playlist), then each segment
 * and key into the target folder, then a local playlist (PathHelper.PLAYLIST_NAME) naming the local
 * files. Segments already on disk are kept, so a stopped download resumes where it was.
 */
public class M3u8Manager {
    private static final Pattern URI_ATTR = Pattern.compile("URI=\"([^\"]*)\"");
    private static M3u8Manager instance;
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();

    public static synchronized M3u8Manager getInstance() {
        if (instance == null) {
            instance = new M3u8Manager();
        }
        return instance;
    }

    /**
     * A url that is already downloading is left running.
     */
    public void download(String url, String targetPath, M3u8DownloadCallback callback) {
        Task task = new Task(url, targetPath, callback);
        if (tasks.putIfAbsent(url, task) == null) {
            task.start();
        }
    }

    public void stop(String url) {
        Task task = tasks.remove(url);
        if (task != null) {
            task.stopped = true;
        }
    }

    private class Task extends Thread {
        final String url;
        final File dir;
        final M3u8DownloadCallback callback;
        final M3u8Info info;
        volatile boolean stopped;

        Task(String url, String targetPath, M3u8DownloadCallback callback) {
            this.url = url;
            this.dir = new File(targetPath);
            this.callback = callback;
            this.info = new M3u8Info(url);
        }

        @Override
        public void run() {
            callback.onStart();
            try {
                String playlistUrl = url;
                String text = readText(playlistUrl);
                String[] lines = text.split("\r?\n");
                if (text.contains("#EXT-X-STREAM-INF")) {
                    for (String line : lines) {
                        if (!line.trim().isEmpty() && !line.startsWith("#")) {
                            playlistUrl = new URL(new URL(playlistUrl), line.trim()).toString();
                            lines = readText(playlistUrl).split("\r?\n");
                            break;
                        }
                    }
                }
                // Remote url and local name of every file, in playlist order; segments are counted.
                List<String[]> files = new ArrayList<>();
                StringBuilder local = new StringBuilder();
                int totalItems = 0;
                for (String line : lines) {
                    line = line.trim();
                    Matcher m = URI_ATTR.matcher(line);
                    if (line.startsWith("#") && m.find()) {
                        String name = "key" + files.size();
                        files.add(new String[]{new URL(new URL(playlistUrl), m.group(1)).toString(), name, null});
                        line = line.substring(0, m.start(1)) + name + line.substring(m.end(1));
                    } else if (!line.isEmpty() && !line.startsWith("#")) {
                        String name = totalItems + ".ts";
                        files.add(new String[]{new URL(new URL(playlistUrl), line).toString(), name, "ts"});
                        line = name;
                        totalItems++;
                    }
                    local.append(line).append('\n');
                }
                dir.mkdirs();
                int itemIndex = 0;
                long curLength = 0;
                for (String[] file : files) {
                    if (stopped) return;
                    File target = new File(dir, file[1]);
                    if (!target.isFile() || target.length() == 0) {
                        // Named per task, so a stopped task still writing cannot mix into its successor's file.
                        File temp = new File(dir, file[1] + "." + getId() + ".tmp");
                        try (InputStream in = open(file[0]); OutputStream out = new FileOutputStream(temp)) {
                            copy(in, out);
                        }
                        if (stopped) {
                            temp.delete();
                            return;
                        }
                        if (!temp.renameTo(target)) throw new IOException("rename failed: " + target);
                    }
                    if (file[2] != null) {
                        itemIndex++;
                        curLength += target.length();
                        callback.onSegment(curLength, file[1], info);
                        callback.onProgress(curLength, 0, totalItems, itemIndex, info);
                    }
                }
                try (OutputStream out = new FileOutputStream(new File(dir, PathHelper.PLAYLIST_NAME))) {
                    out.write(local.toString().getBytes("UTF-8"));
                }
                if (tasks.remove(url, this)) {
                    callback.onSuccess(info);
                }
            } catch (Exception e) {
                if (tasks.remove(url, this)) {
                    callback.onError(e, url);
                }
            }
        }

        private String readText(String address) throws IOException {
            try (InputStream in = open(address)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(in, out);
                return out.toString("UTF-8");
            }
        }

        private InputStream open(String address) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15 * 1000);
            connection.setReadTimeout(30 * 1000);
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + address);
            }
            return connection.getInputStream();
        }

        private void copy(InputStream in, OutputStream out) throws IOException {
            byte[] buffer = new byte[16 * 1024];
            int len;
            while (!stopped && (len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
