// Stand-in for the app's API server: serves the app's endpoints on this machine from an in-memory store.
package stubs.apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's one setting is this server's origin (e.g. http://localhost:8089). The three API bases
 * are /api/v2.0/, /api/v1.5/ and /api/v1.2/ on it (each serves every endpoint), the file host (CDN)
 * is the origin's root (/files/...), and the web pages the app opens are under /web/.
 */
public final class ApiServer {
    static final long TOKEN_SECONDS = 3600;
    static final String[] API_BASES = {"/api/v2.0/", "/api/v1.5/", "/api/v1.2/"};

    /** What a handler returns when the answer is not JSON (files, images, pages). */
    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Raw html(String html) { return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); }
    }

    /** JSON answered with a status other than 200 (OAuth errors). */
    static final class Status {
        final int status; final JsonElement body;
        Status(int status, JsonElement body) { this.status = status; this.body = body; }
    }

    interface Handler { Object run(Req r) throws Exception; }

    private static final class Route {
        final String method; final Pattern pattern; final List<String> names = new ArrayList<>(); final Handler handler;
        Route(String method, String template, Handler handler) {
            this.method = method; this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\*?)(\\w+)}").matcher(template);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                // {name} is one path segment, {*name} the rest of the path
                re.append(Pattern.quote(template.substring(last, m.start()))).append(m.group(1).isEmpty() ? "([^/]+)" : "(.*)");
                names.add(m.group(2));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last)));
            pattern = Pattern.compile(re.toString());
        }
    }

    final Store store = Store.load();
    final String secret = Store.token(32);
    private final List<Route> api = new ArrayList<>(), other = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;

    private ApiServer() {
        AuthApi.routes(this);
        NovelApi.routes(this);
        MeApi.routes(this);
        SocialApi.routes(this);
        EbookApi.routes(this);
        Web.routes(this);
    }

    /** Registers an endpoint under the API bases; the template is the Retrofit path, e.g. "novel/{id}". */
    void on(String method, String template, Handler h) { api.add(new Route(method, template, h)); }

    /** Registers a path on the origin itself, e.g. "/files/img/{kind}/{id}.png". */
    void root(String method, String template, Handler h) { other.add(new Route(method, template, h)); }

    public static ApiServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        ApiServer s = new ApiServer();
        s.http = HttpServer.create(new InetSocketAddress(port), 0);
        s.pool = Executors.newFixedThreadPool(8);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** A test's own call: the Google Play purchase with this token counts as paid (nothing else can mark it). */
    public void markPlayPurchasePaid(String purchaseToken) {
        synchronized (store) { store.paidPlayPurchases.add(purchaseToken); }
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API server stand-in on http://localhost:" + s.port() + "  (API bases /api/v2.0/ /api/v1.5/ /api/v1.2/, files /files/, pages /web/)");
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 500;
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            String host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("localhost:" + port());
            String rel = null;
            for (String b : API_BASES) if (path.startsWith(b)) rel = path.substring(b.length());
            List<Route> table = rel != null ? api : other;
            String target = java.net.URLDecoder.decode(rel != null ? rel : path, StandardCharsets.UTF_8);
            Req r = new Req(ex.getRequestMethod(), target, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(),
                    Req.readAll(ex.getRequestBody()), "http://" + host, store);
            r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
            Object out;
            try {
                Route route = match(table, r);
                synchronized (store) {
                    if (rel != null && !target.startsWith("oauth2/")) authenticate(r);
                    if (rel == null) Web.viewer(this, r);
                    out = route.handler.run(r);
                }
            } catch (Req.Fail f) {
                out = new Status(f.http, J.error(f.http, f.error, f.getMessage(), r.viewerId()));
            }
            status = send(ex, out);
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, new Status(500, J.error(500, "server_error", String.valueOf(e), 0))); } catch (IOException ignored) { }
        } finally {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
    }

    /** Picks the route with the fewest path variables among those that match, so literal paths win. */
    private Route match(List<Route> table, Req r) {
        Route best = null;
        boolean pathKnown = false;
        Matcher bestMatch = null;
        for (Route route : table) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            if (best == null || route.names.size() < best.names.size()) { best = route; bestMatch = m; }
        }
        if (best == null) throw new Req.Fail(pathKnown ? 405 : 404, "not_found", "No endpoint " + r.method + " " + r.path);
        for (int i = 0; i < best.names.size(); i++) r.vars.put(best.names.get(i), bestMatch.group(i + 1));
        return best;
    }

    /** Reads "Authorization: Bearer <access token>". A token of a session logged out elsewhere gets 440. */
    private void authenticate(Req r) {
        String auth = r.headers.getFirst("Authorization");
        if (auth == null || auth.isBlank()) return;
        String token = auth.replaceFirst("^(Bearer|Token)\\s+", "").trim();
        if (token.isEmpty()) return;
        Store.Session s = store.byAccess(token);
        if (s != null && s.revoked) throw new Req.Fail(440, "session_revoked", "This device was logged out. Please log in again.");
        if (s == null || s.expiresAt < Instant.now().getEpochSecond()) throw new Req.Fail(401, "invalid_token", "The access token is invalid or has expired.");
        s.usedAt = Store.now();
        r.session = s;
        r.user = s.userId == 0 ? null : store.userById(s.userId);
    }

    private static int send(HttpExchange ex, Object out) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            status = raw.status; type = raw.type; body = raw.body;
        } else {
            if (out instanceof Status) { status = ((Status) out).status; out = ((Status) out).body; }
            body = J.GSON.toJson(out == null ? new JsonObject() : (JsonElement) out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        return status;
    }
}
