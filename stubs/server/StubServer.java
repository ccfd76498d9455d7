package server;

import com.base.movie.HostConfig;
import com.base.movie.view.activity.SaltedTextCipher;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's server (not the real service): answers the paths the app's Retrofit
 * interfaces and HTTP calls use, on 127.0.0.1 and the ports HostConfig names, from the catalogue
 * file beside this class (stubs/server/catalogue.json). Form fields arrive as one field p encrypted
 * with SaltedTextCipher; answers the client reads through GsonUtils go back encrypted the same way,
 * the others as plain JSON. It also serves the media the catalogue points at: HLS playlists with a
 * few small TS segments, a plain file whose MD5 the catalogue names, the pictures it names (plain
 * solid-colour PNGs in stubs/server/img), and the app update: a small APK
 * that the build packs from stubs/server/update, whose MD5 goes into the version info. Names reach it
 * through stubs/hosts (-Djdk.net.hosts.file). Watch lists and new users live in memory.
 */
public class StubServer {
    private static final String V = "app/android_v1.0.0/";
    /** Answers the client decrypts (ResponseBody run through GsonUtils). */
    private static final Set<String> ENCRYPTED = new HashSet<>();

    private static List<HttpServer> servers;
    private static JsonObject cat;
    private static final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private static final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    private static final Map<String, int[]> failures = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();
    /** The update file (app-update.apk beside this class, made by the build). */
    private static byte[] update;

    static {
        for (String p : new String[]{"getParsePlayVideo.php", "playvideo.php", "play.php", "getTVSeries.php",
                "getSourceVideoInfo.php", "down.php", "getSourceVideoList.php", "getNavigationHeader.php",
                "getNavigationTab.php", "getColumn.php", "getApplanmu.php", "getSubtvip.php",
                "getRandomTopicVideo.php", "getSearchList.php", "getSearchDefault.php", "getSearchSuggestion.php",
                "getUser.php", "addCollect.php", "getCollectList.php", "removeCollects.php", "getSubjectList.php",
                "getSubjectDetail.php", "getSubjectCard.php", "getRankCard.php", "getRankVideos.php"}) {
            ENCRYPTED.add(V + p);
        }
        ENCRYPTED.add("api/config");
    }

    /** Starts the server once; later calls do nothing until stop(). */
    public static synchronized void start() {
        if (servers != null) {
            return;
        }
        try {
            cat = new JsonParser().parse(new String(Files.readAllBytes(catalogueFile().toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            try (InputStream in = StubServer.class.getResourceAsStream("app-update.apk")) {
                update = readAll(in);
            }
            version().addProperty("appMd5", md5(update));
            users.clear();
            for (JsonElement u : cat.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject().deepCopy();
                users.put(user.get("uid").getAsString(), user);
            }
            List<HttpServer> list = new ArrayList<>();
            for (int port : ports()) {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
                s.createContext("/", StubServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server-" + port);
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                list.add(s);
            }
            servers = list;
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    public static synchronized void stop() {
        if (servers == null) {
            return;
        }
        for (HttpServer s : servers) {
            s.stop(0);
        }
        servers = null;
        counts.clear();
        failures.clear();
    }

    /** The next count requests to the route are answered with the HTTP status code instead. */
    public static void failNext(String route, int count, int code) {
        failures.put(route, new int[]{count, code});
    }

    /** How many requests reached the route (path, or r=... route) or the host (Host header) since start. */
    public static int requests(String route) {
        AtomicInteger n = counts.get(route);
        return n == null ? 0 : n.get();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server on 127.0.0.1 ports " + ports());
        Thread.currentThread().join();
    }

    /** stubs/hosts sits beside this folder; the JVM is given it as jdk.net.hosts.file. */
    private static File catalogueFile() {
        String hosts = System.getProperty("jdk.net.hosts.file");
        File stubs = hosts != null ? new File(hosts).getAbsoluteFile().getParentFile() : new File("stubs");
        if (!stubs.isDirectory()) {
            stubs = new File("../stubs");
        }
        return new File(stubs, "server/catalogue.json");
    }

    /** Every port named by HostConfig's URLs and host names (80 where none is given). */
    private static Set<Integer> ports() {
        Set<Integer> ports = new TreeSet<>();
        for (Field f : HostConfig.class.getFields()) {
            try {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class && f.get(null) != null) {
                    String v = (String) f.get(null);
                    int port = URI.create(v.contains("://") ? v : "http://" + v).getPort();
                    ports.add(port == -1 ? 80 : port);
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                // not a URL
            }
        }
        return ports;
    }

    // ---------------------------------------------------------------- transport

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath().replaceFirst("^/+", "");
            path = URLDecoder.decode(path, "UTF-8");
            Map<String, String> q = new LinkedHashMap<>();
            parseForm(uri.getRawQuery(), q);
            String route = (path.isEmpty() || path.equals("index.php")) && q.containsKey("r") ? "r=" + q.get("r") : path;
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            counts.computeIfAbsent(route, k -> new AtomicInteger()).incrementAndGet();
            counts.computeIfAbsent(host, k -> new AtomicInteger()).incrementAndGet();
            if (path.startsWith("media/")) {
                media(ex, path.substring(6));
                return;
            }
            if (path.startsWith("img/")) {
                picture(ex, path);
                return;
            }
            int[] failure = failures.get(route);
            synchronized (failures) {
                if (failure != null && failure[0]-- > 0) {
                    send(ex, failure[1], "text/plain", "failure on request".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            Map<String, String> f = new LinkedHashMap<>(q);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(body, form);
            if (form.containsKey("p")) {
                parsePlain(SaltedTextCipher.decrypt(form.remove("p")), f);
            }
            f.putAll(form);
            Object answer = answer(route, f, ex.getRemoteAddress().getAddress().getHostAddress());
            if (answer == null) {
                send(ex, 404, "text/plain", ("no route " + route).getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof String) {
                boolean html = ((String) answer).startsWith("<");
                send(ex, 200, html ? "text/html; charset=utf-8" : "text/javascript; charset=utf-8",
                        ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else {
                String json = gson.toJson(((Answer) answer).o);
                if (ENCRYPTED.contains(route)) {
                    send(ex, 200, "text/plain; charset=utf-8", SaltedTextCipher.encrypt(json).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** URL-encoded a=1&b=2. */
    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /**
     * The decrypted p: name=value pairs joined with '&', values not encoded. A piece that does not
     * start with a field name belongs to the value before it (a value holding '&').
     */
    private static void parsePlain(String s, Map<String, String> into) {
        String last = null;
        for (String piece : s.split("&", -1)) {
            int eq = piece.indexOf('=');
            if (eq > 0 && piece.substring(0, eq).matches("[A-Za-z_][A-Za-z0-9_\\[\\]]*")) {
                last = piece.substring(0, eq);
                into.put(last, piece.substring(eq + 1));
            } else if (last != null) {
                into.put(last, into.get(last) + "&" + piece);
            }
        }
    }

    // ---------------------------------------------------------------- routes

    private static Object answer(String route, Map<String, String> f, String remoteIp) {
        switch (route) {
            case V + "getParsePlayVideo.php":
            case V + "playvideo.php":
                return play(f.get("id"), f.get("index"), 0, "1".equals(f.get("is_down")));
            case V + "play.php":
                return play(f.get("id"), f.get("index"), num(f.get("fromindex"), 0), false);
            case V + "getTVSeries.php":
                return series(f.get("id"));
            case V + "getSourceVideoInfo.php":
                return description(f.get("id"), f.get("index"));
            case V + "down.php":
                return download(f.get("id"), f.get("index"));
            case V + "getSourceVideoList.php":
                return depot(f.get("genres"), f.get("area"), f.get("time"), num(f.get("cid"), -1), num(f.get("page"), 1));
            case V + "getNavigationHeader.php":
                return status(0).add("cards", cat.get("tabs"));
            case V + "getNavigationTab.php":
                return cards(cat.getAsJsonObject("channels"), f.get("cid"), f.get("last_ts"));
            case V + "getColumn.php":
                return cards(cat.getAsJsonObject("columns"), f.get("col"), f.get("last_ts"));
            case V + "getApplanmu.php":
                return status(0).add("cars", cat.get("app_columns"));
            case V + "getSubtvip.php":
                return status(0).add("cars", cat.get("tv_vip"));
            case V + "getRandomTopicVideo.php":
                return like(true);
            case "r=api/default/GetChannelPageInfo":
                return like(false);
            case V + "getSearchList.php":
                return search(f.get("key"));
            case V + "getSearchDefault.php":
                return searchDefault();
            case V + "getSearchSuggestion.php":
                return suggest(f.get("key"));
            case V + "getUser.php":
                return user(f.get("platform"), f.get("uid"), f.get("name"), f.get("head_url"));
            case V + "addCollect.php":
                return collectAdd(f.get("uid"), f);
            case V + "getCollectList.php":
                return collectList(f.get("uid"));
            case V + "removeCollects.php":
                return collectRemove(f.get("uid"), f.get("ids"));
            case V + "getSubjectCard.php":
                return status(0).add("cards", cat.get("topic_cards"));
            case V + "getSubjectList.php":
                return topics(num(f.get("type"), 0), num(f.get("page"), 1), num(f.get("size"), 8));
            case V + "getSubjectDetail.php":
                return topic(f.get("id"));
            case V + "getRankCard.php":
                return rankCards(num(f.get("type"), 0));
            case V + "getRankVideos.php":
                return rankVideos(num(f.get("type"), 0), num(f.get("page"), 1), num(f.get("filter_id"), 0));
            case "api/config":
                return code(1).add("configInfo", cat.get("config"));
            case "api/bd":
                return code(1).add("cards", cat.get("baidu_cards"));
            case "api/config/getUrl":
                return code(1).add("url", cat.get("activity_url"));
            case "r=api/piaohua/GetPiaohuaIndex":
                return liveIndex();
            case "r=api/piaohua/GetPlayUrl":
                return livePlay(f.get("id"));
            case "r=haowan/Default/appdown":
                return app(f.get("appid"));
            case "code/i.php":
                return ad(f.get("id"));
            case "d.php":
            case "cpc/click.php":
                return code(f.containsKey("resourceid") ? 1 : 0).add("msg", "ok");
            case "iplookup/iplookup.php":
                return ipLookupJs(remoteIp);
            case "cityjson":
                return cityJson(remoteIp);
            case "service/getIpInfo.php":
                return ipInfo(f.containsKey("ip") ? f.get("ip") : publicIp(remoteIp));
            default:
                JsonElement page = cat.getAsJsonObject("pages").get(route);
                if (page != null) {
                    return page.getAsString();
                }
                // ad settings by slot: the last part of the URL the caller gives
                JsonElement ads = cat.getAsJsonObject("ads_control").get(route.substring(route.lastIndexOf('/') + 1));
                return ads == null ? null : code(1).add("data", ads);
        }
    }

    // ---------------------------------------------------------------- videos

    private static JsonObject video(String id) {
        for (JsonElement e : cat.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> videos() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("videos")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static List<JsonObject> byHot(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort((a, b) -> b.get("hot").getAsInt() - a.get("hot").getAsInt());
        return sorted;
    }

    private static String catName(JsonObject v) {
        for (JsonElement c : cat.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsInt() == v.get("cat").getAsInt()) {
                return c.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static JsonObject source(int from) {
        for (JsonElement s : cat.getAsJsonArray("sources")) {
            if (s.getAsJsonObject().get("from").getAsInt() == from) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject episode(JsonObject v, String index) {
        int i = num(index, 1);
        for (JsonElement e : v.getAsJsonArray("episodes")) {
            if (e.getAsJsonObject().get("index").getAsInt() == i) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String fill(String template, JsonObject v, JsonObject ep) {
        return template.replace("{id}", v.get("id").getAsString()).replace("{index}", ep.get("index").getAsString());
    }

    /** VideoInfo as the cards, ranks and detail page read it. */
    private static JsonObject videoInfo(JsonObject v) {
        JsonObject o = new JsonObject();
        o.add("id", v.get("id"));
        o.add("title", v.get("title"));
        o.add("pic", v.get("pic"));
        o.addProperty("type", catName(v));
        o.addProperty("index", String.valueOf(v.getAsJsonArray("episodes").size()));
        o.add("description", v.get("description"));
        o.add("vPic", v.get("h_pic"));
        o.add("des", v.get("sub_title"));
        o.add("actor", v.get("actor"));
        o.add("clarity", v.get("quality"));
        o.add("country", v.get("area"));
        o.add("grade", v.get("score"));
        o.add("year", v.get("year"));
        o.addProperty("qkid", "q" + v.get("id").getAsString());
        o.add("news", v.get("update"));
        o.add("viewNum", v.get("hot"));
        return o;
    }

    /** SjVideo: topic, depot and guess-you-like items ("type" carries the genre). */
    private static JsonObject sjVideo(JsonObject v) {
        JsonObject o = new JsonObject();
        o.add("id", v.get("id"));
        o.add("title", v.get("title"));
        o.add("sub_title", v.get("sub_title"));
        o.add("img_url", v.get("pic"));
        o.addProperty("index", v.getAsJsonArray("episodes").size());
        o.add("quality", v.get("quality"));
        o.add("score", v.get("score"));
        o.add("director", v.get("director"));
        o.add("actor", v.get("actor"));
        o.add("type", v.get("genres"));
        o.add("v_img_url", v.get("pic"));
        o.add("h_img_url", v.get("h_pic"));
        return o;
    }

    private static JsonObject sVideo(JsonObject v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.get("id").getAsString());
        o.add("title", v.get("title"));
        o.add("img", v.get("pic"));
        o.add("score", v.get("score"));
        o.add("update", v.get("update"));
        o.addProperty("type", catName(v));
        o.add("actor", v.get("actor"));
        o.add("area", v.get("area"));
        o.add("time", v.get("year"));
        o.addProperty("qkid", "q" + v.get("id").getAsString());
        return o;
    }

    private static JsonArray episodes(JsonObject v) {
        JsonArray list = new JsonArray();
        JsonObject src = source(v.getAsJsonArray("sources").get(0).getAsInt());
        for (JsonElement e : v.getAsJsonArray("episodes")) {
            JsonObject ep = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("title", ep.get("title"));
            o.add("index", ep.get("index"));
            o.add("longTitle", ep.get("longTitle"));
            JsonObject play = src.getAsJsonObject("play");
            String key = play.has("HD") ? "HD" : play.keySet().iterator().next();
            o.addProperty("url", fill(play.get(key).getAsString(), v, ep));
            o.addProperty("isRemark", false);
            list.add(o);
        }
        return list;
    }

    /** MovieResult: the play address of one episode on one source line (0: the video's first). */
    private static Answer play(String id, String index, int from, boolean forDownload) {
        JsonObject v = id == null ? null : video(id);
        JsonObject ep = v == null ? null : episode(v, index);
        JsonArray lines = v == null ? null : v.getAsJsonArray("sources");
        if (from == 0 && lines != null) {
            from = lines.get(0).getAsInt();
        }
        if (ep == null || !lines.contains(new JsonPrimitive(from))) {
            return status(1).add("msg", null);
        }
        JsonObject src = source(from);
        JsonObject msg = new JsonObject();
        msg.addProperty("id", v.get("id").getAsString());
        msg.add("title", v.get("title"));
        msg.addProperty("index", ep.get("index").getAsString());
        msg.addProperty("type", catName(v));
        msg.addProperty("video_type", v.get("cat").getAsString());
        msg.addProperty("qkid", "q" + v.get("id").getAsString());
        msg.add("pic", v.get("pic"));
        msg.add("site", src.get("site"));
        msg.add("logo", src.get("logo"));
        msg.addProperty("from", String.valueOf(from));
        msg.add("activefrom", lines);
        msg.addProperty("currentfrom", from);
        JsonArray names = new JsonArray();
        for (JsonElement l : lines) {
            names.add(source(l.getAsInt()).get("site"));
        }
        msg.add("playfroms", names);
        msg.addProperty("priority_down", forDownload ? fill(src.get("down").getAsString(), v, ep) : "");
        msg.addProperty("cypher", 0);
        // intro and outro marks (seconds) and the share flag of the video, 0 where it has none
        for (String k : new String[]{"start_time", "end_time", "is_share"}) {
            msg.add(k, v.has(k) ? v.get(k) : new JsonPrimitive(0));
        }
        JsonObject hls = cat.getAsJsonObject("hls");
        msg.addProperty("time_length", hls.get("segments").getAsInt() * hls.get("seconds").getAsInt());
        for (Map.Entry<String, JsonElement> q : src.getAsJsonObject("play").entrySet()) {
            JsonObject info = new JsonObject();
            info.addProperty("url", fill(q.getValue().getAsString(), v, ep));
            info.addProperty("seconds", hls.get("segments").getAsInt() * hls.get("seconds").getAsInt());
            info.addProperty("number", hls.get("segments").getAsInt());
            info.add("header", new JsonObject());
            msg.add(q.getKey(), info);
        }
        return status(0).add("msg", msg);
    }

    private static Answer series(String id) {
        JsonObject v = id == null ? null : video(id);
        return v == null ? status(1) : status(0).add("moves", episodes(v));
    }

    /** VideoDesResult: the video, its episodes, and related videos by category, genre and heat. */
    private static Answer description(String id, String index) {
        JsonObject v = id == null ? null : video(id);
        if (v == null) {
            return status(1);
        }
        JsonArray sameCat = new JsonArray(), sameGenre = new JsonArray(), hot = new JsonArray();
        for (JsonObject o : byHot(videos())) {
            if (o == v) {
                continue;
            }
            if (o.get("cat").equals(v.get("cat"))) {
                sameCat.add(videoInfo(o));
            }
            if (o.get("genres").equals(v.get("genres"))) {
                sameGenre.add(videoInfo(o));
            }
            if (hot.size() < cat.get("like_count").getAsInt()) {
                hot.add(videoInfo(o));
            }
        }
        JsonObject current = videoInfo(v);
        if (index != null && episode(v, index) != null) {
            current.addProperty("index", index);
        }
        return status(0).add("current_video", current).add("current_juji_info", episodes(v))
                .add("recommend_videos", sameCat).add("sync_videos", sameGenre).add("public_videos", hot)
                .add("recommend_ad_apps", new JsonArray());
    }

    private static Answer download(String id, String index) {
        JsonObject v = id == null ? null : video(id);
        JsonObject ep = v == null ? null : episode(v, index);
        if (ep == null) {
            return status(1);
        }
        JsonObject src = source(v.getAsJsonArray("sources").get(0).getAsInt());
        return status(0).add("downUri", fill(src.get("down").getAsString(), v, ep));
    }

    /** Film depot: filter by genre id, area, year (or "from-to"), category; pages of page_size. */
    private static Answer depot(String genres, String area, String time, int cid, int page) {
        String genre = null;
        for (JsonElement g : cat.getAsJsonArray("genres")) {
            if (g.getAsJsonObject().get("id").getAsString().equals(genres)) {
                genre = g.getAsJsonObject().get("title").getAsString();
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject v : byHot(videos())) {
            if ((genre == null || genre.equals(v.get("genres").getAsString()))
                    && (all(area) || area.equals(v.get("area").getAsString()))
                    && (all(time) || inTime(time, v.get("year").getAsString()))
                    && (cid <= 0 || cid == v.get("cat").getAsInt())) {
                hits.add(v);
            }
        }
        if (hits.isEmpty()) {
            return status(-1);
        }
        int size = cat.get("page_size").getAsInt();
        int from = (Math.max(page, 1) - 1) * size;
        Answer o = status(0).add("current_page", Math.max(page, 1));
        if (from < hits.size()) {
            JsonArray list = new JsonArray();
            for (JsonObject v : hits.subList(from, Math.min(hits.size(), from + size))) {
                list.add(sjVideo(v));
            }
            o.add("subjects", list);
        }
        return o;
    }

    private static boolean all(String s) {
        return s == null || s.isEmpty() || "全部".equals(s) || "0".equals(s);
    }

    private static boolean inTime(String time, String year) {
        String[] range = time.split("-");
        int y = num(year, 0);
        return range.length == 2 ? y >= num(range[0], 0) && y <= num(range[1], 9999) : time.equals(year);
    }

    /** CardBean of a channel or column; status 1 when the client already holds this version. */
    private static Answer cards(JsonObject from, String key, String lastTs) {
        JsonObject page = key == null ? null : from.getAsJsonObject(key);
        if (page == null) {
            return status(2);
        }
        long ts = cat.get("ts").getAsLong();
        if (String.valueOf(ts).equals(lastTs)) {
            return status(1).add("last_ts", ts);
        }
        JsonArray boxes = new JsonArray();
        for (JsonElement b : page.getAsJsonArray("boxes")) {
            JsonObject box = b.getAsJsonObject().deepCopy();
            JsonArray vids = new JsonArray();
            for (JsonElement id : box.getAsJsonArray("videos")) {
                vids.add(videoInfo(video(id.getAsString())));
            }
            box.add("videos", vids);
            boxes.add(box);
        }
        return status(0).add("last_ts", ts).add("subject", page.get("subject")).add("boxes", boxes);
    }

    /** Guess-you-like: a random pick (topic video) or the hottest. */
    private static Answer like(boolean random) {
        List<JsonObject> list = byHot(videos());
        if (random) {
            Collections.shuffle(list);
        }
        JsonArray out = new JsonArray();
        for (JsonObject v : list.subList(0, Math.min(list.size(), cat.get("like_count").getAsInt()))) {
            out.add(sjVideo(v));
        }
        return code(1).add("videos", out);
    }

    // ---------------------------------------------------------------- search

    private static boolean matches(JsonObject v, String key) {
        for (String field : new String[]{"title", "actor", "director", "genres", "area"}) {
            if (v.get(field).getAsString().contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** A key the catalogue lists as a cypher finds what the key it stands for finds, and names that key. */
    private static Answer search(String key) {
        JsonElement cypher = key == null ? null : cat.getAsJsonObject("search_cyphers").get(key.trim());
        String find = cypher == null ? key : cypher.getAsString();
        JsonArray data = new JsonArray();
        if (find != null && !find.trim().isEmpty()) {
            for (JsonObject v : byHot(videos())) {
                if (matches(v, find.trim())) {
                    data.add(sVideo(v));
                }
            }
        }
        return code(1).add("key", key).add("cypher", cypher == null ? "" : find).add("data", data);
    }

    private static Answer searchDefault() {
        JsonArray data = new JsonArray();
        for (JsonElement k : cat.getAsJsonArray("hot_searches")) {
            for (JsonObject v : videos()) {
                if (v.get("title").getAsString().equals(k.getAsString())) {
                    data.add(sVideo(v));
                }
            }
        }
        return code(1).add("key", cat.get("search_default_key")).add("cypher", "").add("data", data);
    }

    /** Hot keys holding the text, then titles and actors holding it; all hot keys for no text. */
    private static Answer suggest(String key) {
        Set<String> keys = new LinkedHashSet<>();
        String k = key == null ? "" : key.trim();
        for (JsonElement h : cat.getAsJsonArray("hot_searches")) {
            if (h.getAsString().contains(k)) {
                keys.add(h.getAsString());
            }
        }
        if (!k.isEmpty()) {
            for (JsonObject v : byHot(videos())) {
                if (matches(v, k)) {
                    keys.add(v.get("title").getAsString());
                }
            }
        }
        return code(1).add("data", gson.toJsonTree(keys));
    }

    // ---------------------------------------------------------------- users and watch lists

    /** Signs a user in, registering the uid on first sight; the answer carries the watch list. */
    private static Answer user(String platform, String uid, String name, String avatar) {
        if (uid == null || uid.isEmpty()) {
            return code(0).add("msg", "no uid");
        }
        JsonObject user = users.computeIfAbsent(uid, k -> {
            JsonObject u = new JsonObject();
            u.addProperty("uid", k);
            u.addProperty("platform", num(platform, 0));
            u.addProperty("nickname", name);
            u.addProperty("avatar", avatar);
            u.add("watch_list", new JsonArray());
            return u;
        });
        JsonObject data;
        synchronized (user) {
            data = user.deepCopy();
        }
        data.add("video_record", data.remove("watch_list"));
        return code(1).add("msg", "ok").add("data", data);
    }

    /** Adds a video to the user's watch list, replacing an older entry of the same video. */
    private static Answer collectAdd(String uid, Map<String, String> f) {
        JsonObject user = uid == null ? null : users.get(uid);
        if (user == null || f.get("video_id") == null) {
            return code(0).add("msg", "no such user");
        }
        JsonObject item = new JsonObject();
        for (String k : new String[]{"video_id", "title", "sub_title", "img", "index"}) {
            item.addProperty(k, f.get(k));
        }
        item.addProperty("time", f.containsKey("time") ? Long.parseLong(f.get("time")) : System.currentTimeMillis() / 1000);
        synchronized (user) {
            removeFrom(user.getAsJsonArray("watch_list"), Collections.singleton(f.get("video_id")));
            user.getAsJsonArray("watch_list").add(item);
        }
        return code(1).add("msg", "ok");
    }

    /** The watch list, newest first. */
    private static Answer collectList(String uid) {
        JsonObject user = uid == null ? null : users.get(uid);
        JsonArray out = new JsonArray();
        if (user != null) {
            synchronized (user) {
                List<JsonElement> items = new ArrayList<>();
                user.getAsJsonArray("watch_list").forEach(items::add);
                items.sort((a, b) -> Long.compare(b.getAsJsonObject().get("time").getAsLong(), a.getAsJsonObject().get("time").getAsLong()));
                items.forEach(out::add);
            }
        }
        return code(user == null ? 0 : 1).add("data", out);
    }

    /** Deletes the listed video ids ("1,2" or "[1, 2]") from the watch list. */
    private static Answer collectRemove(String uid, String ids) {
        JsonObject user = uid == null ? null : users.get(uid);
        if (user == null || ids == null) {
            return code(0).add("msg", "no such user");
        }
        Set<String> set = new HashSet<>();
        for (String id : ids.replaceAll("[\\[\\]\\s]", "").split(",")) {
            set.add(id);
        }
        synchronized (user) {
            removeFrom(user.getAsJsonArray("watch_list"), set);
        }
        return code(1).add("msg", "ok");
    }

    private static void removeFrom(JsonArray list, Set<String> videoIds) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (videoIds.contains(list.get(i).getAsJsonObject().get("video_id").getAsString())) {
                list.remove(i);
            }
        }
    }

    // ---------------------------------------------------------------- topics and ranks

    private static JsonObject topicItem(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "sub_title", "img_url"}) {
            o.add(k, t.get(k));
        }
        o.addProperty("index", t.getAsJsonArray("videos").size());
        return o;
    }

    /** Topics of a card (0: all), page by page (from 1). */
    private static Answer topics(int card, int page, int size) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement t : cat.getAsJsonArray("topics")) {
            if (card == 0 || t.getAsJsonObject().get("type").getAsInt() == card) {
                hits.add(t.getAsJsonObject());
            }
        }
        if (hits.isEmpty()) {
            return status(-1);
        }
        int from = (Math.max(page, 1) - 1) * Math.max(size, 1);
        Answer a = status(0).add("current_page", Math.max(page, 1));
        if (from < hits.size()) {
            JsonArray list = new JsonArray();
            hits.subList(from, Math.min(hits.size(), from + Math.max(size, 1))).forEach(t -> list.add(topicItem(t)));
            a.add("subjects", list);
        }
        return a;
    }

    /** One topic: itself, its videos and the other topics. */
    private static Answer topic(String id) {
        JsonObject topic = null;
        JsonArray others = new JsonArray();
        for (JsonElement t : cat.getAsJsonArray("topics")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) {
                topic = t.getAsJsonObject();
            } else {
                others.add(topicItem(t.getAsJsonObject()));
            }
        }
        if (topic == null) {
            return status(1);
        }
        JsonArray vids = new JsonArray();
        for (JsonElement v : topic.getAsJsonArray("videos")) {
            vids.add(sjVideo(video(v.getAsString())));
        }
        return status(0).add("topic", topicItem(topic)).add("suject", others).add("list", vids);
    }

    private static Answer rankCards(int type) {
        for (JsonElement r : cat.getAsJsonArray("ranks")) {
            if (r.getAsJsonObject().get("type").getAsInt() == type) {
                return status(0).add("last_ts", cat.get("ts").getAsString()).add("web_card", r.getAsJsonObject().get("cards"));
            }
        }
        return status(1);
    }

    /** A rank card's videos by heat, limited to one category (filter id, 0: all the card's), paged from 0. */
    private static Answer rankVideos(int wcId, int page, int filterId) {
        JsonObject card = null;
        for (JsonElement r : cat.getAsJsonArray("ranks")) {
            for (JsonElement c : r.getAsJsonObject().getAsJsonArray("cards")) {
                if (c.getAsJsonObject().get("wcId").getAsInt() == wcId) {
                    card = c.getAsJsonObject();
                }
            }
        }
        if (card == null) {
            return status(2);
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject v : byHot(videos())) {
            JsonElement c = v.get("cat");
            if (card.getAsJsonArray("filterIds").contains(c) && (filterId <= 0 || filterId == c.getAsInt())) {
                hits.add(v);
            }
        }
        int size = cat.get("page_size").getAsInt();
        int from = Math.max(page, 0) * size;
        if (from >= hits.size()) {
            return status(1);
        }
        JsonArray list = new JsonArray();
        hits.subList(from, Math.min(hits.size(), from + size)).forEach(v -> list.add(videoInfo(v)));
        return status(0).add("videos", list);
    }

    // ---------------------------------------------------------------- live, apps, ads

    private static Answer liveIndex() {
        JsonArray groups = new JsonArray();
        for (JsonElement g : cat.getAsJsonArray("live")) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            for (JsonElement c : group.getAsJsonArray("data")) {
                c.getAsJsonObject().remove("play");
            }
            groups.add(group);
        }
        return code(1).add("data", groups);
    }

    private static Answer livePlay(String id) {
        for (JsonElement g : cat.getAsJsonArray("live")) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("data")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return code(1).add("playurl", c.getAsJsonObject().get("play"));
                }
            }
        }
        return code(0).add("playurl", null);
    }

    private static Answer app(String appId) {
        for (JsonElement a : cat.getAsJsonArray("apps")) {
            JsonObject app = a.getAsJsonObject();
            if (app.get("id").getAsString().equals(appId)) {
                JsonObject all = app.deepCopy();
                all.remove("type");
                all.remove("htmlurl");
                return code(1).add("type", app.get("type")).add("htmlurl", app.get("htmlurl")).add("msg", "ok").add("appall", all);
            }
        }
        return code(0).add("msg", "no such app");
    }

    private static Answer ad(String slot) {
        JsonElement ads = slot == null ? null : cat.getAsJsonObject("ad_slots").get(slot);
        if (ads == null) {
            return code(0).add("appid", 39);
        }
        JsonObject data = new JsonObject();
        data.add("ads", ads);
        return code(1).add("appid", 39).add("data", data);
    }

    // ---------------------------------------------------------------- IP location

    private static String publicIp(String remoteIp) {
        JsonElement nat = cat.getAsJsonObject("ip").getAsJsonObject("nat").get(remoteIp);
        return nat == null ? remoteIp : nat.getAsString();
    }

    private static JsonObject locate(String ip) {
        for (JsonElement r : cat.getAsJsonObject("ip").getAsJsonArray("ranges")) {
            if (ip.startsWith(r.getAsJsonObject().get("prefix").getAsString())) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    private static String ipLookupJs(String remoteIp) {
        JsonObject r = locate(publicIp(remoteIp));
        JsonObject o = new JsonObject();
        o.addProperty("ret", r == null ? -1 : 1);
        if (r != null) {
            o.add("country", r.get("country"));
            o.add("province", r.get("province"));
            o.add("city", r.get("city"));
            o.addProperty("district", "");
            o.add("isp", r.get("isp"));
        }
        return "var remote_ip_info = " + gson.toJson(o) + ";";
    }

    private static String cityJson(String remoteIp) {
        String ip = publicIp(remoteIp);
        JsonObject r = locate(ip);
        JsonObject o = new JsonObject();
        o.addProperty("cip", ip);
        o.addProperty("cid", r == null ? "CN" : r.get("code").getAsString());
        o.addProperty("cname", r == null ? "CHINA" : r.get("province").getAsString() + r.get("city").getAsString());
        return "var returnCitySN = " + gson.toJson(o) + ";";
    }

    private static Answer ipInfo(String ip) {
        JsonObject r = locate(ip);
        if (r == null) {
            return code(1).add("data", "invalid ip");
        }
        JsonObject d = new JsonObject();
        d.addProperty("ip", ip);
        d.add("country", r.get("country"));
        d.add("region", r.get("province"));
        d.add("city", r.get("city"));
        d.add("isp", r.get("isp"));
        d.add("city_id", r.get("code"));
        d.add("isp_id", r.get("isp_id"));
        return code(0).add("data", d);
    }

    // ---------------------------------------------------------------- media

    /** hls/.../name.m3u8 (a playlist), hls/.../segN.ts (TS packets), file/name (the plain file). */
    private static void media(HttpExchange ex, String path) throws IOException {
        JsonObject hls = cat.getAsJsonObject("hls");
        int segments = hls.get("segments").getAsInt();
        if (path.startsWith("hls/") && path.endsWith(".m3u8")) {
            StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                    .append(hls.get("seconds").getAsInt()).append("\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < segments; i++) {
                sb.append("#EXTINF:").append(hls.get("seconds").getAsInt()).append(".0,\nseg").append(i).append(".ts\n");
            }
            sb.append("#EXT-X-ENDLIST\n");
            send(ex, 200, "application/vnd.apple.mpegurl", sb.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("hls/") && path.matches(".*/seg\\d+\\.ts")) {
            int n = Integer.parseInt(path.replaceAll(".*/seg(\\d+)\\.ts", "$1"));
            if (n >= segments) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            // null packets (PID 0x1FFF) carrying the segment number
            byte[] ts = new byte[188 * hls.get("packets").getAsInt()];
            for (int p = 0; p < ts.length; p += 188) {
                ts[p] = 0x47;
                ts[p + 1] = 0x1F;
                ts[p + 2] = (byte) 0xFF;
                ts[p + 3] = (byte) (0x10 | (p / 188 & 0x0F));
                Arrays.fill(ts, p + 4, p + 188, (byte) n);
            }
            send(ex, 200, "video/mp2t", ts);
        } else if (path.startsWith("file/")) {
            byte[] data = update;
            if (!version().get("downloadUrl").getAsString().endsWith("/media/" + path)) {
                JsonObject pf = cat.getAsJsonObject("plain_file");
                data = new byte[pf.get("size").getAsInt()];
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) (i * 31 + pf.get("seed").getAsInt());
                }
            }
            String range = ex.getRequestHeaders().getFirst("Range");
            int start = range != null && range.matches("bytes=\\d+-.*") ? Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1")) : 0;
            if (start > 0 && start < data.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (data.length - 1) + "/" + data.length);
                byte[] part = Arrays.copyOfRange(data, start, data.length);
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(206, part.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(part);
                }
            } else {
                send(ex, 200, "application/octet-stream", data);
            }
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** img/name.png: a picture the catalogue names, shipped in stubs/server/img (one solid colour each). */
    private static void picture(HttpExchange ex, String path) throws IOException {
        File file = new File(catalogueFile().getParentFile(), path);
        if (path.matches("img/[\\w-]+\\.png") && file.isFile()) {
            send(ex, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The version info that the config carries. */
    private static JsonObject version() {
        return cat.getAsJsonObject("config").getAsJsonObject("app_version");
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static Answer status(int status) {
        return new Answer("status", status);
    }

    private static Answer code(int code) {
        return new Answer("code", code);
    }

    /** A JSON object built field by field. */
    static class Answer {
        final JsonObject o = new JsonObject();

        Answer(String key, int value) {
            o.addProperty(key, value);
        }

        Answer add(String key, Object value) {
            o.add(key, value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value));
            return this;
        }
    }
}
