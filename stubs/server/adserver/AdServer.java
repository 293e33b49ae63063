// Stand-in for the ManGo ad server (api/ad/*), which is not available here. Plain
// com.sun.net.httpserver on 127.0.0.1: the config (a slot per ManGo position, a weighted group of
// slots, optionally a third-party network's slot), ad lists with
// an image ad (type 3) or a video ad (type 1) served from the files beside this class, tracking
// and landing pages, and the request/report/reward-callback posts, all recorded in `requests`.
// Requests are signed as the SDK signs them: apiToken = md5(appId + appKey + timeStamp).
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdServer {
    public static final String APP_ID = "mg100001";
    public static final String APP_KEY = "mgkey100001";
    /** ManGo positions: id -> ad type served there (3 image, 1 video); any other position has no ads */
    public static final Map<String, Integer> POSITIONS = Map.of("20001", 3, "20002", 1, "20003", 3, "20004", 3);

    /** Every request, as "METHOD path?query", in arrival order */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Reward callbacks (api/ad/init) whose token checked out, as "uid transId extra" */
    public final List<String> rewards = Collections.synchronizedList(new ArrayList<>());
    /** Bodies of the posts, by path */
    public final Map<String, List<String>> bodies = Collections.synchronizedMap(new HashMap<>());

    // What the ad lists hold; tests change these.
    public volatile boolean noFill;
    /** ads come without their material (adMaterialInfo) */
    public volatile boolean badJson;
    /**
     * When set, every .png under files/ answers 404, which hits both the ad image and the app icon
     * because both point at files/ad.png; the real service does not fail on demand like this.
     */
    public volatile boolean brokenImage;
    /** image ad's action: 2 landing page, 3 APK download */
    public volatile int operationType = 2;
    public volatile String deeplinkUrl = "";
    /** video ad: 2 landscape, otherwise portrait */
    public volatile int videoStyle = 1;
    /** config comm.shake: 1 lets a shake open the splash ad */
    public volatile int shake = 1;
    /** the config also names a slot of a third-party network (Beizi, type 5), group 20005 */
    public volatile boolean thirdParty;

    private final HttpServer server;

    public AdServer() throws IOException {
        // Bound to the loopback address on port 0, so the system picks a free port for each
        // instance and the SDK can reach this server only through baseUrl(), unlike the real
        // service at its fixed address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public static AdServer start() throws IOException {
        AdServer s = new AdServer();
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the SDK appends "api/ad/..." to */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** How many recorded requests start with the given "METHOD path" prefix */
    public int count(String prefix) {
        synchronized (requests) {
            return (int) requests.stream().filter(r -> r.startsWith(prefix)).count();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String query = ex.getRequestURI().getRawQuery();
        requests.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        bodies.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(body);
        Map<String, String> q = params(query);
        try {
            if (path.startsWith("files/")) {
                if (brokenImage && path.endsWith(".png")) {
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
                }
                try (InputStream in = AdServer.class.getResourceAsStream(path.substring(6))) {
                    if (in == null) {
                        send(ex, 404, "text/plain", new byte[0]);
                    } else {
                        send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : "application/vnd.android.package-archive", in.readAllBytes());
                    }
                }
            } else if (path.startsWith("track/")) {
                // Any track/ path gets code 0 without checking pos, ts or whether the SDK filled
                // in the __TS__ and __CLICK_ID__ placeholders; the hit exists only as an entry in
                // requests, where the real service would count it.
                json(ex, new JSONObject().put("code", 0));
            } else if (path.equals("landing.html")) {
                send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>ManGo</h1><p>广告落地页</p></body></html>".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("click")) {
                // download ads: the click resolves to a click id and the real download link
                json(ex, new JSONObject().put("data", new JSONObject().put("clickid", "ck" + System.nanoTime()).put("dstlink", baseUrl() + "files/app.apk")));
            } else if (path.equals("api/ad/init")) {
                if (md5(q.get("uid") + q.get("transId") + q.get("timeStamp") + APP_KEY).equals(q.get("apiToken"))) {
                    rewards.add(q.get("uid") + " " + q.get("transId") + " " + q.get("extra"));
                    json(ex, ok());
                } else {
                    json(ex, denied());
                }
            } else if (!APP_ID.equals(q.get("appId")) || !md5(APP_ID + APP_KEY + q.get("timeStamp")).equals(q.get("apiToken"))) {
                json(ex, denied());
            } else if (path.equals("api/ad/config")) {
                json(ex, config());
            } else if (path.equals("api/ad/list")) {
                JSONObject request = new JSONObject(body);
                String posId = request.getJSONArray("impInfo").getJSONObject(0).getString("posId");
                int adType = request.getInt("adType");
                JSONArray data = new JSONArray();
                // Only the first impInfo entry is read, and a position whose adType matches
                // POSITIONS always gets the one fixed ad built below, so every fill is the same
                // creative rather than one picked from real inventory.
                if (!noFill && Integer.valueOf(adType).equals(POSITIONS.get(posId))) {
                    JSONObject ad = adType == 1 ? videoAd(posId) : imageAd(posId);
                    if (badJson) {
                        ad.remove("adMaterialInfo");
                    }
                    data.put(new JSONObject().put("posId", posId).put("adInfo", new JSONArray().put(ad)));
                }
                json(ex, ok().put("data", data));
            } else if (path.equals("api/ad/sdkrequest") || path.equals("api/ad/sdkreport")) {
                // These posts get code 0 without being read; their bodies survive only in bodies.
                json(ex, ok());
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject config() throws Exception {
        // {sdkId, type, posId, group (mgPosId), weight, adType}: one ManGo slot per position, and
        // group 20003 as a waterfall: 20009 (no ads) weighs most, then 20003, then 20004
        Object[][] slots = {{1, 100, "20001", "20001", 100, 3}, {2, 100, "20002", "20002", 100, 1},
                {3, 100, "20009", "20003", 300, 3}, {4, 100, "20003", "20003", 200, 3}, {5, 100, "20004", "20003", 100, 3},
                {6, 5, "b20005", "20005", 100, 3}};
        JSONArray sdks = new JSONArray();
        for (Object[] s : slots) {
            if (thirdParty || !s[1].equals(5)) {
                sdks.put(new JSONObject().put("sdkId", s[0]).put("type", s[1]).put("appId", APP_ID).put("appKey", APP_KEY)
                        .put("posId", s[2]).put("mgPosId", s[3]).put("weight", s[4]).put("adType", s[5])
                        .put("packageName", "").put("requestUrl", ""));
            }
        }
        JSONObject comm = new JSONObject().put("downSecond", 30).put("deeplinkSecond", 5).put("integralName", "云宝")
                .put("integralIcon", "").put("shake", shake).put("clkGrade", 0).put("autoWake", 0);
        return ok().put("data", new JSONObject().put("comm", comm).put("sdks", sdks));
    }

    private JSONObject imageAd(String posId) throws Exception {
        return ad(posId, operationType, "ManGo 精选", "限时优惠，点击了解详情", operationType == 2 ? "查看详情" : "立即下载",
                new JSONObject().put("materialUrl", baseUrl() + "files/ad.png").put("coverUrl", "").put("clickable", 1));
    }

    private JSONObject videoAd(String posId) throws Exception {
        return ad(posId, 2, "ManGo 视频", "看完视频领取奖励", "查看详情",
                new JSONObject().put("materialUrl", baseUrl() + "files/ad.mp4").put("coverUrl", baseUrl() + "files/ad.png")
                        .put("clickable", 1).put("videoDuration", 5).put("videoSecond", 5).put("videoStyle", videoStyle));
    }

    private JSONObject ad(String posId, int operationType, String title, String description, String action, JSONObject feature) throws Exception {
        JSONObject conv = new JSONObject();
        for (String event : new String[]{"show", "click", "startDown", "endDown", "startInstall", "endInstall", "deeplinkClick"}) {
            conv.put(event, new JSONArray().put(baseUrl() + "track/" + event + "?pos=" + posId + "&ts=__TS__&click=__CLICK_ID__"));
        }
        JSONObject base = new JSONObject().put("creativeId", 1).put("adTitle", title).put("adDescription", description)
                .put("adOperationType", operationType).put("adActionDescription", action).put("appName", "ManGo")
                .put("appIconUrl", baseUrl() + "files/ad.png").put("appScore", 4).put("price", 100).put("convUrl", conv);
        JSONObject conversion = new JSONObject().put("h5Url", baseUrl() + "landing.html").put("deeplinkUrl", deeplinkUrl)
                .put("appDownloadUrl", baseUrl() + "click?pos=" + posId);
        JSONObject material = new JSONObject().put("materialType", 1).put("materialFeature", new JSONArray().put(feature));
        return new JSONObject().put("adBaseInfo", base).put("adConversionInfo", conversion).put("adMaterialInfo", material);
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("code", 0).put("msg", "");
    }

    private static JSONObject denied() throws Exception {
        return new JSONObject().put("code", 40001).put("msg", "签名错误");
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }

    private static void json(HttpExchange ex, JSONObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
