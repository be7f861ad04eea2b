// Stand-in for the app's API server: shared JSON helpers and the response envelope the app reads.
package stubs.apiserver;

import com.google.gson.*;

import java.util.Collection;
import java.util.List;

final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {}

    /** An object from key/value pairs: o("a", 1, "b", "x"). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** The envelope every v1.x/v2.0 endpoint answers with (DDResponse). */
    static JsonObject ok(Object data) { return ok(data, null); }

    static JsonObject ok(Object data, JsonObject context) {
        return o("status", true, "code", 200, "message", "success", "data", data, "context", context);
    }

    /** The error envelope (DDResponseError): the app reads data.msg, data.description, data.errors. */
    static JsonObject error(int code, String error, String message, int viewer) {
        return o("status", false, "code", code, "message", message, "context", o("viewer", viewer),
                "data", o("acknowledged", false, "msg", message, "description", message, "error", error,
                        "errors", List.of(o("code", code, "message", message)), "errorMessage", message));
    }

    static JsonObject ack(boolean done, String msg) { return o("acknowledged", done, "msg", msg); }

    /** One page of a list as {pageInfo, list}; pages start at 1. */
    static JsonObject page(List<?> all, int page, int perPage) {
        page = Math.max(page, 1);
        int from = Math.min((page - 1) * perPage, all.size()), to = Math.min(from + perPage, all.size());
        return o("pageInfo", o("currentPage", page, "hasNext", to < all.size(), "hasPrevious", page > 1,
                "itemsPerPage", perPage, "totalItems", all.size()), "list", all.subList(from, to));
    }
}
