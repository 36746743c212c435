// Stand-in for the app's own HTTP server, which can't be had here: a small in-memory fake for tests.
// The QR sign-in "scan with a phone" step is likewise a plain stand-in for the sign-in service
// (confirmQr, or GET /phone/confirm?mac=..&user=..).
package com.omkurtv.tvapp.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import javax.imageio.ImageIO;

public final class ApiServer {
    private static final int PAGE = 6;

    private static final class Account { final String pass; String name = ""; int vip; Account(String p) { pass = p; } }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject catalog;
    private final HttpServer http;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();    // token -> user
    private final Map<String, String> pendingQr = new HashMap<>(); // mac -> key
    private final Map<String, String> confirmed = new HashMap<>(); // mac -> user

    private ApiServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        try (InputStream in = ApiServer.class.getResourceAsStream("/catalog.json")) {
            if (in == null) throw new IOException("catalog.json is not on the class path");
            catalog = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.http.start();
        return s;
    }

    public String apiAddress() { return base() + "/api/"; }

    public void stop() { http.stop(0); }

    /** The phone's part of the QR sign-in; throws IllegalArgumentException if there is nothing to confirm. */
    public synchronized void confirmQr(String mac, String user) {
        if (!pendingQr.containsKey(mac)) fail("no pending QR for this device");
        account(user);
        pendingQr.remove(mac);
        confirmed.put(mac, user);
    }

    public synchronized void setVip(String user, int days) { account(user).vip = days; }

    public synchronized void setName(String user, String name) { account(user).name = name; }

    private String base() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    private String img(String name) { return base() + "/img/" + name + ".png"; }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                body = png(path.substring(5, path.length() - 4));
                type = "image/png";
            } else {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                JsonObject answer;
                synchronized (this) {
                    if (path.equals("/phone/confirm")) {
                        confirmQr(q.getOrDefault("mac", ""), q.getOrDefault("user", ""));
                        answer = obj("code", 200, "msg", "ok");
                    } else if (path.startsWith("/api/")) answer = api(path.substring(5), q);
                    else throw fail("unknown action");
                }
                body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            body = gson.toJson(obj("code", 400, "msg", String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private JsonObject api(String action, Map<String, String> q) {
        String mac = q.getOrDefault("mac", ""), user = q.getOrDefault("user", ""), pass = q.getOrDefault("pass", "");
        JsonArray sections = catalog.getAsJsonArray("sections"), list = new JsonArray();
        switch (action) {
            case "init": return obj("code", 200, "msg", obj("uiKoyguqlogorasimi", img("logo")));
            case "login_qr": {
                String key = UUID.randomUUID().toString().replace("-", "");
                pendingQr.put(mac, key);
                confirmed.remove(mac);
                return obj("code", 200, "msg", obj("key", key, "qre", img("qr-" + key), "wxcode", 0));
            }
            case "login_check": {
                String who = confirmed.remove(mac);
                if (who == null) fail("not confirmed");
                return signIn(who);
            }
            case "user_reg":
                if (user.isEmpty() || pass.isEmpty()) fail("user and pass must not be empty");
                if (accounts.containsKey(user)) fail("user name is taken");
                accounts.put(user, new Account(pass));
                return signIn(user);
            case "user_login":
                if (!accounts.containsKey(user)) fail("unknown user");
                if (!accounts.get(user).pass.equals(pass)) fail("wrong password");
                return signIn(user);
            case "device_login": {
                if (mac.isEmpty()) fail("mac must not be empty");
                String own = "tv-" + mac.replace(":", "");
                accounts.computeIfAbsent(own, u -> new Account(UUID.randomUUID().toString()));
                return signIn(own);
            }
            case "get_info_phone": {
                String token = q.getOrDefault("token", "");
                if (!md5("token=" + token).equals(q.get("sign"))) fail("bad sign");
                if (!tokens.containsKey(token)) fail("unknown token");
                return userAnswer(tokens.get(token), token);
            }
            case "banner":
                for (JsonElement s : sections) {
                    JsonObject v = s.getAsJsonObject().getAsJsonArray("vods").get(0).getAsJsonObject();
                    String id = v.get("vod_id").getAsString();
                    list.add(obj("vod_id", v.get("vod_id"), "vod_name", v.get("vod_name"),
                            "vod_pic", img("pic-" + id), "vod_pic_slide", img("slide-" + id)));
                }
                return obj("code", 200, "list", list);
            case "new": {
                int pg;
                try { pg = Math.max(1, Integer.parseInt(q.getOrDefault("pg", "1"))); } catch (NumberFormatException e) { pg = 1; }
                for (JsonElement e : sections) {
                    JsonObject s = e.getAsJsonObject();
                    JsonArray vods = s.getAsJsonArray("vods"), vlist = new JsonArray();
                    for (int i = (pg - 1) * PAGE; i < Math.min(pg * PAGE, vods.size()); i++) vlist.add(vod(vods.get(i), s));
                    list.add(obj("type_id", s.get("type_id"), "type_name", s.get("type_name"), "vlist", vlist));
                }
                return obj("code", 200, "msg", "ok", "list", list);
            }
            case "search": {
                String wd = q.getOrDefault("wd", "").toLowerCase(Locale.ROOT);
                if (!wd.isEmpty()) for (JsonElement e : sections) {
                    for (JsonElement v : e.getAsJsonObject().getAsJsonArray("vods")) {
                        String text = v.getAsJsonObject().get("vod_name").getAsString() + "\n" + v.getAsJsonObject().get("vod_en").getAsString();
                        if (text.toLowerCase(Locale.ROOT).contains(wd)) list.add(vod(v, e.getAsJsonObject()));
                    }
                }
                return obj("code", 200, "msg", "ok", "list", list);
            }
            case "toplam": return obj("code", 200, "msg", cards(catalog.getAsJsonArray("tiles")));
            case "toplambg":
                list.add(catalog.get("background"));
                return obj("code", 200, "msg", cards(list));
            case "toplamkino": case "toplamtiyatir": case "toplamkarton": case "titimfilim": case "tilwizor":
                return obj("code", 200, "msg", cards(catalog.getAsJsonObject("lists").getAsJsonArray(action)));
            default: throw fail("unknown action");
        }
    }

    private JsonObject signIn(String user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return userAnswer(user, token);
    }

    private JsonObject userAnswer(String user, String token) {
        Account a = accounts.get(user);
        return obj("code", 200, "msg", obj("token", token,
                "info", obj("user", user, "name", a.name, "pic", img("avatar-" + user), "vip", a.vip)));
    }

    private JsonObject vod(JsonElement e, JsonObject section) {
        JsonObject v = e.getAsJsonObject();
        return obj("vod_id", v.get("vod_id"), "type_id", section.get("type_id"), "vod_name", v.get("vod_name"),
                "vod_en", v.get("vod_en"), "vod_pic", img("pic-" + v.get("vod_id").getAsString()),
                "vod_remarks", v.get("vod_remarks"));
    }

    private JsonArray cards(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("name", c.get("name"), "extend", img(c.get("image").getAsString())));
        }
        return out;
    }

    /** Builds a JSON object from key/value pairs; null values are left out. */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Always throws; the reason becomes the "msg" of the failure answer. */
    private static IllegalArgumentException fail(String reason) { throw new IllegalArgumentException(reason); }

    private Account account(String user) {
        if (!accounts.containsKey(user)) fail("unknown user");
        return accounts.get(user);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    private static byte[] png(String name) throws IOException {
        int h = name.hashCode(), rgb = 0;
        for (int shift = 16; shift >= 0; shift -= 8) rgb |= (96 + ((h >>> shift) & 0xff) % 160) << shift; // each channel 96..255
        BufferedImage im = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 90; y++) for (int x = 0; x < 160; x++) im.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }
}
