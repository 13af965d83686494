// Local stand-in for the app's backend (the real backend can't be had here): HTTP plumbing, auth, routing, files.
package com.welvotra.charge.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * In-process replacement of the app's server, mounted under /capi on 127.0.0.1. Every reply is
 * {"ret", "msg", "data"}; the token comes from a Cookie "token=..;uid=..", a "token" header or a
 * "token" parameter.
 */
public final class LocalServer {
    public static final int RET_OK = 0;
    public static final int RET_TOKEN_EXPIRED = -100;
    /** Any other business error; msg says why. */
    public static final int RET_FAIL = 1;
    public static final int RET_WX_BOUND = 105;
    public static final int RET_NOT_FOUND = 404;
    public static final int RET_SERVER_ERROR = 500;
    public static final int RET_UNKNOWN_PILE = 800;
    static final String MSG_TOKEN_EXPIRED = "登录已失效";

    interface Handler {
        Object handle(Req q);
    }

    private record Route(boolean auth, Handler h) {}

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    final Store store;

    private LocalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/capi";
        store = new Store(base);
        AccountApi.register(this);
        StationApi.register(this);
        ChargeApi.register(this);
        WalletApi.register(this);
        registerMisc();
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with freshly loaded seed data. */
    public static LocalServer start(int port) throws IOException {
        return new LocalServer(port);
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last "sent" to that phone, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastSms.get(mobile);
        }
    }

    /** Marks a prepay payment (top-up, voucher package or bill) paid; the only way one gets paid. */
    public void markPaid(String orderNo) {
        synchronized (store) {
            WalletApi.markPaid(store, orderNo);
        }
    }

    /** Sets the user's balance in fen, e.g. below a bill to see it refused (test helper). */
    public void setBalance(String mobile, int fen) {
        synchronized (store) {
            for (Store.User u : store.users.values()) if (u.mobile.equals(mobile)) u.balance = fen;
        }
    }

    /** The order number of the user's latest prepay payment, or null (test helper). */
    public String lastPrepayOrderNo(String mobile) {
        synchronized (store) {
            String last = null;
            for (Store.Payment p : store.payments.values()) if (p.user.mobile.equals(mobile)) last = p.orderNo;
            return last;
        }
    }

    /** Ends every session of that phone, as a password reset on another phone does (test helper). */
    public void endSessions(String mobile) {
        synchronized (store) {
            store.dropTokens(store.byMobile(mobile), "");
        }
    }

    /** Starts a charge of that user at that gun, as one started from another phone (test helper). */
    public void startCharge(String mobile, int gun) {
        synchronized (store) {
            ChargeApi.start(store, store.byMobile(mobile), store.guns.get(gun), null, 0, store.now());
        }
    }

    /** Leaves that user an unpaid bill of a 10 kWh charge just ended at that gun (test helper). */
    public void addUnpaidBill(String mobile, int gun) {
        synchronized (store) {
            Store.Session x = ChargeApi.start(store, store.byMobile(mobile), store.guns.get(gun), null, 0, store.now());
            x.energy = 10;
            ChargeApi.finish(store, x, "用户主动停止", store.now());
        }
    }

    /** Publishes a newer app version (test hook): checkUpdate offers it from now on. */
    public void publishVersion(int versionCode, boolean force) {
        synchronized (store) {
            ((ObjectNode) store.seed.get("version")).put("versionCode", versionCode).put("isForceUpdate", force ? 1 : 0);
        }
    }

    /** Sets the user's balance in fen (test helper). */
    public void setBalance(String mobile, long fen) {
        synchronized (store) {
            store.byMobile(mobile).balance = fen;
        }
    }

    void on(String path, Handler h) {
        boolean pub = path.startsWith("/common/") || path.startsWith("/carr/") || path.startsWith("/ad/");
        routes.put(path, new Route(!pub, h));
    }

    // ---- HTTP ---------------------------------------------------------------------------------
    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replace("%20", "").replaceAll("\\s+", "").replaceAll("/{2,}", "/")
                    .replaceAll("[?/]+$", "");
            if (!path.startsWith("/capi/")) {
                send(ex, 404, "text/plain", "not found".getBytes());
                return;
            }
            path = path.substring(5);
            if (path.matches("/(files|static|page|download)/.*")) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Req.Upload> files = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (type.startsWith("multipart/")) {
                Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
                if (b.find()) multipart(body, b.group(1), params, files);
            } else if (type.contains("json") && body.length > 0) {
                try {
                    JSON.readTree(body).fields().forEachRemaining(e -> params.put(e.getKey(), e.getValue().asText()));
                } catch (IOException e) {
                    System.out.println("[api] " + path + " ignored a body that is not JSON");
                }
            } else {
                form(new String(body, StandardCharsets.UTF_8), params);
            }
            send(ex, 200, "application/json;charset=utf-8", call(path, params, files, tokens(ex, params)));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) {
                // the response was already started
            }
        }
    }

    /** Runs one API call under the store's lock and returns the serialized envelope. */
    private byte[] call(String path, Map<String, String> params, Map<String, Req.Upload> files, List<String> tokens) {
        int ret = RET_OK;
        String msg = "成功";
        Object data = null;
        synchronized (store) {
            try {
                ChargeApi.tickAll(store);
                Route r = routes.get(path);
                if (r == null) throw new Req.Fail(RET_NOT_FOUND, "接口不存在: " + path);
                String token = null;
                Store.User user = null;
                for (String t : tokens) {
                    if ((user = store.byToken(t)) != null) {
                        token = t;
                        break;
                    }
                }
                if (r.auth && user == null) throw new Req.Fail(RET_TOKEN_EXPIRED, MSG_TOKEN_EXPIRED);
                data = r.h.handle(new Req(params, files, store, token, user));
                if (data == null) data = Map.of();
            } catch (Req.Fail f) {
                ret = f.ret;
                msg = f.getMessage();
                data = null;
                System.out.println("[api] " + path + " ret=" + ret + " " + msg);
            } catch (RuntimeException e) {
                e.printStackTrace();
                ret = RET_SERVER_ERROR;
                msg = "服务器繁忙，请稍后再试";
                data = null;
            }
            try {
                return JSON.writeValueAsBytes(Req.m("ret", ret, "msg", msg, "data", data));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Candidate tokens: "token" header, "token" parameter, then the Cookie "token=..;uid=..". */
    private static List<String> tokens(HttpExchange ex, Map<String, String> params) {
        List<String> out = new ArrayList<>();
        out.add(ex.getRequestHeaders().getFirst("token"));
        out.add(params.get("token"));
        for (String cookie : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : cookie.split("[;,]")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].trim().equals("token")) out.add(kv[1].trim());
            }
        }
        out.removeIf(t -> t == null || t.isBlank());
        return out;
    }

    private static void form(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8).replaceAll("^\\?+", "").trim();
            if (!k.isEmpty()) params.put(k, kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, Req.Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head), t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            String name = n.find() ? n.group(1) : "file";
            if (f.find()) files.put(name, new Req.Upload(name, f.group(1), t.find() ? t.group(1) : "application/octet-stream", data));
            else params.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ---- files served by this server --------------------------------------------------------
    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        if (path.startsWith("/files/")) {
            Req.Upload u;
            synchronized (store) {
                u = store.uploads.get(name);
            }
            if (u == null) send(ex, 404, "text/plain", "not found".getBytes());
            else send(ex, 200, u.type(), u.data());
        } else if (path.startsWith("/static/img/")) {
            Map<String, String> q = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), q);
            int w = Math.min(2000, Integer.parseInt(q.getOrDefault("w", "640"))), h = Math.min(2000, Integer.parseInt(q.getOrDefault("h", "320")));
            send(ex, 200, "image/png", png(name.replace("img/", ""), w, h));
        } else if (path.startsWith("/page/")) {
            JsonNode pg = store.seed.get("pages").get(name);
            String title = pg == null ? name : pg.get(0).asText(), text = pg == null ? "" : pg.get(1).asText();
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + title + "</title></head><body><h2>" + title + "</h2><p>" + text + "</p></body></html>";
            send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (name.equals(store.seed.get("version").get("apk").asText())) {
            // the published version's package, which build/android.sh makes and signs
            send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(Path.of("target", name)));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes());
        }
    }

    /** A small striped PNG whose colour depends on the name. */
    static byte[] png(String name, int w, int h) throws IOException {
        int c = name.hashCode();
        int[] rgb = {70 + (c & 0x7f), 70 + (c >> 8 & 0x7f), 70 + (c >> 16 & 0x7f)};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(9))) {
            byte[] row = new byte[1 + w * 3];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    boolean dark = ((x + y) / 32) % 2 == 0;
                    for (int k = 0; k < 3; k++) row[1 + x * 3 + k] = (byte) (dark ? rgb[k] * 3 / 4 : rgb[k]);
                }
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream hdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(hdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[] {8, 2, 0, 0, 0});
        chunk(out, "IHDR", hdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ---- config, banners, version, uploads, ads -----------------------------------------------
    private void registerMisc() {
        long up = store.now();
        on("/common/getOperateConfig", q -> {
            ObjectNode c = store.seed.get("config").deepCopy();
            c.put("createTimeInt", Store.secs(up - 90 * Store.DAY)).put("createTimeStr", Store.fmt(up - 90 * Store.DAY));
            c.put("miniStatusTimeInt", Store.secs(up - 90 * Store.DAY)).put("miniStatusTimeStr", Store.fmt(up - 90 * Store.DAY));
            return Req.m("configDetail", c);
        });
        on("/common/getbanner", q -> {
            List<Object> lists = new ArrayList<>();
            for (JsonNode b : store.seed.get("banners")) {
                long from = up - Store.DAY, to = up + 365 * Store.DAY;
                lists.add(Req.m("id", b.get("id").asInt(), "title", b.get("title").asText(), "images", store.img(b.get("image").asText()),
                        "jumpUri", store.url("/page/" + b.get("page").asText()), "location", b.get("location").asInt(),
                        "weight", b.get("weight").asInt(), "applyScope", 0, "corpId", 0, "createUser", 1, "termChannel", 1,
                        "createTimeInt", Store.secs(from), "createTimeStr", Store.fmt(from), "startTimeInt", Store.secs(from),
                        "startTimeStr", Store.fmt(from), "endTimeInt", Store.secs(to), "endTimeStr", Store.fmt(to)));
            }
            return Req.m("lists", lists);
        });
        on("/common/checkUpdate", q -> {
            JsonNode v = store.seed.get("version");
            return Req.m("version", Req.m("versionCode", v.get("versionCode").asInt(), "isForceUpdate", v.get("isForceUpdate").asInt(),
                    "description", v.get("description").asText(), "downloadUrl", store.url("/download/" + v.get("apk").asText())));
        });
        on("/common/getRecentlyChargingUser", q -> Req.m("lists", List.of()));
        on("/ad/click", q -> {
            store.adClicks.merge(q.str("key"), 1, Integer::sum);
            return Map.of();
        });
        Handler upload = q -> {
            Req.Upload f = q.files.get("image[0]");
            if (f == null) f = q.files.get("image");
            if (f == null && !q.files.isEmpty()) f = q.files.values().iterator().next();
            if (f == null || f.data().length == 0) throw Req.fail("请选择要上传的图片");
            if (f.data().length > 10 << 20) throw Req.fail("图片不能超过10M");
            String ext = f.fileName().contains(".") ? f.fileName().substring(f.fileName().lastIndexOf('.')).toLowerCase() : ".jpg";
            String name = store.orderNo("IMG") + ext.replaceAll("[^.a-z0-9]", "");
            String type = f.type().startsWith("image/") ? f.type() : ext.equals(".png") ? "image/png" : "image/jpeg";
            store.uploads.put(name, new Req.Upload(f.field(), name, type, f.data()));
            return Req.m("url", store.url("/files/" + name));
        };
        on("/photo/upload", upload);
        on("/notify/uploadImage", upload);
    }
}
