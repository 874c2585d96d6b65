// Stand-in for every server the app talks to (config, download, upload, data upload, account, country list, MQ), on 127.0.0.1.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Routes by the last part of the request path, so any of the app's URL settings can point at
 * http://127.0.0.1:port/... ; an optional HTTPS listener serves the same routes for the fixed https
 * hosts (the account service), with a self-signed certificate made by keytool (see trustStore()).
 */
public final class StubServer {

    static final String PASS = "stubpass";
    static final String[] COUNTRIES = {"1", "DE", "Germany", "2", "AT", "Austria", "3", "CH", "Switzerland", "4", "IT", "Italy"};
    static final Pattern PRELOAD = Pattern.compile("(\\d+)([km])b\\.bin");

    /** Where uploaded files are kept. */
    public final File dir;
    /** Bytes that reached the upload test (upload), over all requests. */
    public final AtomicLong received = new AtomicLong();

    final Map<String, String[]> accounts = new ConcurrentHashMap<>(); // user -> password, name, email, show_name, uuid
    final Map<String, String> access = new ConcurrentHashMap<>(), refresh = new ConcurrentHashMap<>(); // token -> user
    final Map<String, Long> expiry = new ConcurrentHashMap<>();
    final ExecutorService pool = Executors.newCachedThreadPool();
    final byte[] data = new byte[65536];
    HttpServer http, https;

    public StubServer(File dir) {
        this.dir = dir;
        new Random().nextBytes(data);
    }

    /** Starts plain HTTP on 127.0.0.1; port 0 takes a free one. Returns the bound port. */
    public int start(int port) throws IOException {
        dir.mkdirs();
        http = listen(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50));
        return http.getAddress().getPort();
    }

    /** Starts HTTPS with the same routes (call after start). Returns the bound port. */
    public int startHttps(int port) throws Exception {
        File ks = trustStore();
        if (!ks.exists()) {
            String san = "SAN=dns:localhost,ip:127.0.0.1,dns:config.example,dns:tiles.example,dns:www.auth-service.example,"
                    + "dns:www.service.example,dns:upload.metrics.example,dns:cfg.metrics.example,dns:upload.traffic-server.example";
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "stub",
                    "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=localhost", "-ext", san, "-storetype", "PKCS12",
                    "-keystore", ks.getPath(), "-storepass", PASS, "-keypass", PASS).inheritIO().start();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) { store.load(in, PASS.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https = listen(s);
        return https.getAddress().getPort();
    }

    /** The PKCS12 key store (password "stubpass") whose certificate clients trust for the HTTPS listener. */
    public File trustStore() {
        return new File(dir, "stub.p12");
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        pool.shutdownNow();
    }

    <T extends HttpServer> T listen(T s) {
        s.createContext("/", x -> {
            try {
                handle(x);
            } catch (Throwable e) {
                System.err.println("StubServer: " + x.getRequestURI() + ": " + e);
            } finally {
                x.close();
            }
        });
        s.setExecutor(pool);
        s.start();
        return s;
    }

    void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        String last = new File(path).getName();
        Map<String, String> q = form(x.getRequestURI().getRawQuery());
        System.out.println("StubServer: " + x.getRequestMethod() + " " + x.getRequestURI());
        switch (last) {
            case "configV02.php" -> config(x, q);
            case "signup.php", "token.php", "uuid.php", "profile.php" -> account(x, last, form(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            case "upload" -> countUpload(x);
            case "operators" -> countries(x, q);
            case "config" -> reply(x, 200, "application/json", "{\"URL_UPLOAD2\":\"" + base() + "/upload2.php\",\"URL_CNF_PATH\":\"" + base() + "/config/\"}");
            case "map" -> tile(x);
            case "msg.html" -> reply(x, 200, "text/html", "<html><body><p>Message from the stub server, " + new java.util.Date() + ".</p></body></html>");
            default -> {
                if (last.startsWith("upload")) keep(x, last);
                else if (last.contains(".")) download(x, last);
                else reply(x, 404, "text/plain", "not here: " + path + "\n");
            }
        }
    }

    String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** NCQAtstCtrlPrep.loadConfig: the caller's address and every URL and test setting, pointing here. */
    void config(HttpExchange x, Map<String, String> q) throws IOException {
        String b = base(), t = "\"TIMEOUT_SA\":\"10\",\"TIMEOUT_DT\":\"5\",\"TIMEOUT_NA\":\"10\",\"STREAMS\":\"1\"";
        reply(x, 200, "application/json", "{\"IP\":\"" + x.getRemoteAddress().getAddress().getHostAddress()
                + "\",\"Version\":\"" + esc(q.getOrDefault("App_Version", "")) + "\",\"UPLOADURL\":\"" + b + "/upload.php"
                + "\",\"MsgURL\":\"" + b + "/msg.html\",\"URLTILES\":\"" + b + "/map?grid=\",\"Preload\":\"" + b + "/get/1kb.bin"
                + "\",\"PING\":{\"SERVER\":\"127.0.0.1\",\"COUNT\":\"5\",\"TIMEOUT\":\"5\",\"WAIT\":\"0\"}"
                + ",\"HTTP_DL\":{\"URL\":\"" + b + "/get/1gb1.xwd\"," + t + "},\"HTTP_UL\":{\"URL\":\"" + b + "/upload\"," + t + "}}");
    }

    /** Preload files (name gives the size, e.g. 1kb.bin) end; any other file name (1gb1.xwd) streams until the client stops. */
    void download(HttpExchange x, String last) throws IOException {
        Matcher m = PRELOAD.matcher(last);
        long size = m.matches() ? Long.parseLong(m.group(1)) * (m.group(2).equals("k") ? 1024 : 1 << 20) : -1;
        x.getResponseHeaders().set("Content-Type", "application/octet-stream");
        x.sendResponseHeaders(200, Math.max(size, 0));
        OutputStream out = x.getResponseBody();
        try {
            for (long left = size; size < 0 || left > 0; left -= data.length) out.write(data, 0, (int) Math.min(data.length, size < 0 ? data.length : left));
            out.close();
        } catch (IOException stopped) {
            // the client closed the connection
        }
    }

    /** HttpMultipartUploader's raw-socket POST: reads and counts what arrives until the declared end or the client stops. */
    void countUpload(HttpExchange x) throws IOException {
        String cl = x.getRequestHeaders().getFirst("Content-Length");
        long n = 0, declared = cl == null ? -1 : Long.parseLong(cl);
        byte[] buf = new byte[65536];
        try (InputStream in = x.getRequestBody()) {
            for (int r; (r = in.read(buf)) > 0; n += r) received.addAndGet(r);
        } catch (IOException stopped) {
            // the client stopped sending
        }
        System.out.println("StubServer: upload received " + n + " of " + declared + " bytes");
        if (n == declared) reply(x, 200, "text/plain", n + "\n");
    }

    /** MultipartUpload (field file1) and the MQ upload: keeps each file part under its file name; a plain body under the path's name. */
    void keep(HttpExchange x, String last) throws IOException {
        byte[] body = x.getRequestBody().readAllBytes();
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")), kept = "";
        int bi = ct.indexOf("boundary=");
        if (bi < 0) {
            kept = last + "-" + System.currentTimeMillis() + ".bin";
            Files.write(new File(dir, kept).toPath(), body);
        } else {
            String s = new String(body, StandardCharsets.ISO_8859_1), b = "--" + ct.substring(bi + 9).replace("\"", "");
            for (int i = s.indexOf(b); i >= 0; ) {
                int h = s.indexOf("\r\n\r\n", i), next = h < 0 ? -1 : s.indexOf("\r\n" + b, h);
                if (next < 0) break;
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(s.substring(i, h));
                if (m.find() && !m.group(1).isEmpty()) {
                    String name = new File(m.group(1)).getName();
                    Files.write(new File(dir, name).toPath(), java.util.Arrays.copyOfRange(body, h + 4, next));
                    kept += name + "\n";
                }
                i = next + 2;
            }
        }
        if (kept.isEmpty()) reply(x, 400, "text/plain", "no file\n");
        else reply(x, 200, "text/plain", kept);
    }

    /** AdbPrepFetcher: the countries whose id is above num, as [{id, iso, name}]; [] when none is new. */
    void countries(HttpExchange x, Map<String, String> q) throws IOException {
        int num = q.get("num") == null || q.get("num").isEmpty() ? 0 : Integer.parseInt(q.get("num"));
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < COUNTRIES.length; i += 3) {
            if (Integer.parseInt(COUNTRIES[i]) <= num) continue;
            if (sb.length() > 1) sb.append(',');
            sb.append("{\"id\":").append(COUNTRIES[i]).append(",\"iso\":\"").append(COUNTRIES[i + 1]).append("\",\"name\":\"").append(COUNTRIES[i + 2]).append("\"}");
        }
        reply(x, 200, "application/json", sb.append(']').toString());
    }

    /** FloqAuthAccessor, UuidAuthEndpoint, ProfileRequest: OAuth2-style form POSTs answering JSON. */
    void account(HttpExchange x, String op, Map<String, String> p) throws IOException {
        String user = p.get("username"), pw = p.get("password");
        if (op.equals("signup.php")) {
            if (empty(user) || empty(pw)) { error(x, 400, "invalid_request", "username and password are required"); return; }
            if (accounts.putIfAbsent(user, new String[]{pw, p.get("name"), p.get("email"), "1".equals(p.get("show_name")) ? "1" : "0", null}) != null) {
                error(x, 400, "invalid_request", "username already taken"); return;
            }
            reply(x, 200, "application/json", "{\"username\":\"" + esc(user) + "\"}");
        } else if (op.equals("token.php")) {
            if ("password".equals(p.get("grant_type"))) {
                String[] a = user == null ? null : accounts.get(user);
                if (a == null || !a[0].equals(pw)) { error(x, 400, "invalid_grant", "Invalid username and password combination"); return; }
            } else if ("refresh_token".equals(p.get("grant_type"))) {
                user = p.get("refresh_token") == null ? null : refresh.remove(p.get("refresh_token"));
                if (user == null) { error(x, 400, "invalid_grant", "Invalid refresh token"); return; }
            } else { error(x, 400, "unsupported_grant_type", "Grant type not supported"); return; }
            String at = UUID.randomUUID().toString().replace("-", ""), rt = UUID.randomUUID().toString().replace("-", "");
            access.put(at, user);
            expiry.put(at, System.currentTimeMillis() + 3600_000);
            refresh.put(rt, user);
            reply(x, 200, "application/json", "{\"access_token\":\"" + at + "\",\"expires_in\":3600,\"token_type\":\"Bearer\",\"scope\":null,\"refresh_token\":\"" + rt + "\"}");
        } else {
            String at = p.get("access_token");
            String[] a = at == null || !access.containsKey(at) || expiry.get(at) < System.currentTimeMillis() ? null : accounts.get(access.get(at));
            if (a == null) { error(x, 401, "invalid_token", "The access token provided is invalid"); return; }
            if (op.equals("uuid.php")) a[4] = p.get("uuid");
            else if (p.get("show_name") != null) a[3] = "1".equals(p.get("show_name")) ? "1" : "0";
            reply(x, 200, "application/json", "{\"show_name\":" + a[3] + "}");
        }
    }

    void error(HttpExchange x, int code, String error, String text) throws IOException {
        reply(x, code, "application/json", "{\"error\":\"" + error + "\",\"error_description\":\"" + text + "\"}");
    }

    /** A map tile (map?grid=zoom/x/y): a transparent 256-pixel PNG showing the tile's border. */
    static void tile(HttpExchange x) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(256, 256, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0, 0, 160, 160));
        g.drawRect(0, 0, 255, 255);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        x.getResponseHeaders().set("Content-Type", "image/png");
        x.sendResponseHeaders(200, out.size());
        x.getResponseBody().write(out.toByteArray());
    }

    static void reply(HttpExchange x, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /** Arguments: [port (8080)] [folder for uploads (stub-uploads)] [https port (none)]. */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(new File(args.length > 1 ? args[1] : "stub-uploads"));
        System.out.println("StubServer: http://127.0.0.1:" + s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080) + "/ keeping uploads in " + s.dir);
        if (args.length > 2) System.out.println("StubServer: https://127.0.0.1:" + s.startHttps(Integer.parseInt(args[2])) + "/ trusting " + s.trustStore());
    }
}
