// Stand-in for the app's backend (which can't be had): the HTTP server of the stand-in, on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend server, which can't be had: a small working replacement on
 * 127.0.0.1 that keeps its state in memory (see Store). POST api/&lt;call&gt; takes a JSON object and
 * answers {"code":0,"msg":"ok","data":...} or {"code":1,"msg":"&lt;message&gt;","data":null};
 * api/uploadPic takes a multipart "file"; yiyun/&lt;file&gt; and files/&lt;file&gt; serve stored files.
 * Run: java stubserver.StubServer [port] (default 9000). The update offered by
 * yiyun/version/getVersionInfo is the system property stub.newVersion (default "1.7": none).
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String REGIS = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body>"
            + "<h3>医云问答用户协议</h3><p>1. 注册用户须为医务工作者，并保证所填信息真实。</p>"
            + "<p>2. 用户提交的问题与答案经审核后公开发布，用户对其内容负责。</p>"
            + "<p>3. 平台依法保护用户的个人信息，不向第三方提供。</p></body></html>";
    private static volatile StubServer current;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Store store;

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            store = new Store(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        Color[] colors = {new Color(0x4FA3E0), new Color(0xF29B4B), new Color(0x6CC08B)};
        int i = 0;
        for (JsonObject s : store.subjects()) {
            BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(colors[i++ % colors.length]);
            g.fillRect(0, 0, 120, 80);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            store.putFile(s.get("pic").getAsString(), png.toByteArray());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with fresh state on 127.0.0.1:port. */
    public static StubServer start(int port) {
        try {
            current = new StubServer(port);
            return current;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to tel by the last started server, or null. */
    public static String lastCode(String tel) {
        return current == null ? null : current.store.lastCode(tel);
    }

    /** Sets the version getVersionInfo offers (the stub.newVersion property). */
    public static void setNewVersion(String version) {
        System.setProperty("stub.newVersion", version);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
        start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("/api/uploadPic")) {
                upload(ex, body);
            } else if (path.startsWith("/api/") && ex.getRequestMethod().equals("POST")) {
                Map<String, String> params = new HashMap<>();
                JsonElement json = body.length == 0 ? null : new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (json != null && json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonNull()) continue;
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
                try {
                    reply(ex, 0, "ok", store.call(path.substring(5), new Store.Params(params, base)));
                } catch (Store.Fail f) {
                    reply(ex, 1, f.getMessage(), null);
                }
            } else if (path.equals("/yiyun/version/getVersionInfo")) {
                String version = System.getProperty("stub.newVersion", "1.7");
                String apk = "yiyun_" + version + ".apk";
                store.putFile(apk, ("stand-in apk " + version).getBytes(StandardCharsets.UTF_8));
                reply(ex, 0, "ok", Store.m("new_version", version, "apk_file_url", base + "files/" + apk,
                        "update_log", "医云问答 " + version + " 版本更新"));
            } else if (path.equals("/yiyun/regis.html")) {
                send(ex, 200, "text/html; charset=utf-8", REGIS.getBytes(StandardCharsets.UTF_8));
            } else if ((path.startsWith("/yiyun/") || path.startsWith("/files/")) && store.file(name(path)) != null) {
                String n = name(path);
                String type = n.endsWith(".png") ? "image/png" : n.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
                send(ex, 200, type, store.file(n));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (UnsupportedOperationException e) {
            send(ex, 404, "text/plain", ("no such call " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String name(String path) {
        return path.substring(path.indexOf('/', 1) + 1);
    }

    /** Stores the part named "file" of a multipart/form-data body. */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            reply(ex, 1, "上传失败", null);
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = raw.indexOf(boundary); start >= 0; ) {
            int head = start + boundary.length() + 2;
            int end = raw.indexOf("\r\n" + boundary, head);
            int split = raw.indexOf("\r\n\r\n", head);
            if (end < 0 || split < 0 || split > end) break;
            String headers = raw.substring(head, split);
            if (headers.contains("name=\"file\"")) {
                int f = headers.indexOf("filename=\"");
                String file = f < 0 ? null : headers.substring(f + 10, headers.indexOf('"', f + 10));
                byte[] data = raw.substring(split + 4, end).getBytes(StandardCharsets.ISO_8859_1);
                reply(ex, 0, "ok", Store.m("fileName", store.saveFile(file, data)));
                return;
            }
            start = end + 2;
        }
        reply(ex, 1, "上传失败：没有文件", null);
    }

    private static void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
