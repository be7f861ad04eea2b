// Stand-in for the app's API server: one parsed request (path variables, query, form and multipart fields, viewer).
package stubs.apiserver;

import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    /** A refusal: HTTP status, an error name and the message the app shows. */
    static final class Fail extends RuntimeException {
        final int http; final String error;
        Fail(int http, String error, String message) { super(message); this.http = http; this.error = error; }
    }

    final String method, path, base;
    final Headers headers;
    final Map<String, String> q = new LinkedHashMap<>();
    final Map<String, String> vars = new HashMap<>();
    final Store store;
    Store.Session session;
    Store.User user;
    String ip = "";

    Req(String method, String path, String rawQuery, Headers headers, byte[] body, String base, Store store) {
        this.method = method; this.path = path; this.headers = headers; this.base = base; this.store = store;
        parseForm(rawQuery);
        String type = Optional.ofNullable(headers.getFirst("Content-Type")).orElse("");
        if (type.startsWith("multipart/")) parseMultipart(body, type);
        else if (body.length > 0 && type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher m = NAME.matcher(part.substring(0, split));
            if (!m.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            q.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    boolean has(String name) { return q.containsKey(name) || vars.containsKey(name); }

    String s(String name, String def) {
        String v = vars.containsKey(name) ? vars.get(name) : q.get(name);
        return v == null ? def : v;
    }

    String s(String name) {
        String v = s(name, null);
        if (v == null) throw new Fail(400, "invalid_request", "Missing " + name);
        return v;
    }

    int i(String name, int def) {
        String v = s(name, null);
        if (v == null || v.isBlank()) return def;
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw new Fail(400, "invalid_request", "Bad " + name); }
    }

    int i(String name) {
        s(name);
        return i(name, 0);
    }

    boolean b(String name, boolean def) {
        String v = s(name, null);
        return v == null || v.isBlank() ? def : v.trim().equals("1") || v.trim().equalsIgnoreCase("true");
    }

    /** Every whole number in a field: "[1, 2]", "1,2" and "-1" all work. */
    List<Integer> ints(String name) {
        List<Integer> out = new ArrayList<>();
        Matcher m = Pattern.compile("-?\\d+").matcher(s(name, ""));
        while (m.find()) out.add(Integer.parseInt(m.group()));
        return out;
    }

    int page() { return Math.max(1, i("page", 1)); }

    /** The logged-in member; a guest or a client token is refused with 401. */
    Store.User member() {
        if (user == null) throw new Fail(401, "unauthorized", "Please log in.");
        return user;
    }

    int viewerId() { return user == null ? 0 : user.id; }

    /** The device fields the app sends as JSON in its "Payload" header (PayloadHeaderItemDao). */
    Map<String, String> device() {
        Map<String, String> d = new HashMap<>();
        try {
            com.google.gson.JsonObject o = J.GSON.fromJson(Optional.ofNullable(headers.getFirst("Payload")).orElse("{}"), com.google.gson.JsonObject.class);
            if (o != null) o.entrySet().forEach(e -> d.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString()));
        } catch (RuntimeException ignored) {
            // no or unreadable payload: the session just has no device details
        }
        d.put("ip", ip);
        return d;
    }
}
