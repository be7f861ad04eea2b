// Stand-in for the app's API server: ebooks (lists, detail, shelf, samples), their discount coupons and file downloads.
package stubs.apiserver;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class EbookApi {
    private EbookApi() {}

    static void routes(ApiServer s) {
        s.on("GET", "ebook/list/recommend", r -> J.ok(J.page(cards(r, newest(r.store.ebooks.stream())), r.page(), NovelApi.PER_PAGE)));
        s.on("GET", "novel/{novelId}/ebook/list", r -> J.ok(J.page(cards(r, ofNovel(r, NovelApi.novel(r).id, "asc")), r.page(), NovelApi.PER_PAGE)));
        s.on("GET", "ebook/recommend/", EbookApi::similar);
        s.on("GET", "ebook/owner/list", r -> J.ok(J.page(cards(r, newest(r.store.ebooks.stream().filter(e -> e.ownerId == r.i("userId")))), r.page(), NovelApi.PER_PAGE)));
        s.on("GET", "ebook/orders/", r -> J.ok(J.page(cards(r, ofNovel(r, r.i("novelId"), r.s("orderBy", "asc"))), r.page(), NovelApi.PER_PAGE)));
        s.on("GET", "ebook/list", EbookApi::search);
        s.on("GET", "me/purchase/product/ebook", EbookApi::shelf);
        s.on("GET", "ebook/{ebookId}", r -> J.ok(Views.ebook(r, ebook(r))));
        s.on("POST", "ebook/sample/download", EbookApi::addSample);
        s.on("DELETE", "ebook/sample/remove", EbookApi::removeSamples);
        s.on("GET", "ebook/{ebookId}/{ebookType}", EbookApi::downloadPath);
        s.on("GET", "ebook/{ebookId}/discount", EbookApi::coupons);
        s.root("GET", "/files/dl/{token}", EbookApi::download);
        s.root("GET", "/files/ebook/{ebookId}/sample.{ext}", r -> file(r.store, ebook(r), "sample", r.s("ext"), null, null));
    }

    static Store.Ebook ebook(Req r) {
        Store.Ebook e = r.store.ebook(r.i(r.vars.containsKey("ebookId") ? "ebookId" : "id"));
        if (e == null) throw new Req.Fail(404, "not_found", "This ebook does not exist.");
        return e;
    }

    static List<JsonObject> cards(Req r, Stream<Store.Ebook> s) { return s.map(e -> Views.ebook(r, e)).collect(Collectors.toList()); }

    static Stream<Store.Ebook> newest(Stream<Store.Ebook> s) { return s.sorted(Comparator.comparing((Store.Ebook e) -> e.releasedAt).reversed()); }

    static Stream<Store.Ebook> ofNovel(Req r, int novelId, String orderBy) {
        Comparator<Store.Ebook> c = Comparator.comparingInt(e -> e.order);
        return r.store.ebooks.stream().filter(e -> e.novelId == novelId).sorted("desc".equals(orderBy) ? c.reversed() : c);
    }

    private static Object similar(Req r) {
        Store.Ebook base = r.store.ebook(r.i("ebookId"));
        if (base == null) throw new Req.Fail(404, "not_found", "This ebook does not exist.");
        return J.ok(J.page(cards(r, r.store.ebooks.stream().filter(e -> e.id != base.id)
                .sorted(Comparator.comparingInt((Store.Ebook e) -> e.main == base.main ? 0 : 1).thenComparing(e -> e.releasedAt, Comparator.reverseOrder()))),
                r.page(), NovelApi.PER_PAGE));
    }

    /** ebook/list: search with title/writer/description, category, price and rating filters; items are {ebook, section}. */
    private static Object search(Req r) {
        Store st = r.store;
        int main = r.i("main", 0), sub = r.i("sub", -1);
        String sale = r.s("saleType", "all"), rating = r.s("ratingType", "all");
        Stream<Store.Ebook> s = st.ebooks.stream()
                .filter(e -> main <= 0 || e.main == main).filter(e -> sub <= 0 || e.sub == sub)
                .filter(e -> !"free".equalsIgnoreCase(sale) || e.price == 0).filter(e -> !"paid".equalsIgnoreCase(sale) || e.price > 0)
                .filter(e -> "all".equalsIgnoreCase(rating) || rating.isEmpty() || st.novel(e.novelId).rating.equalsIgnoreCase(rating))
                .filter(e -> NovelApi.contains(e.name, r.s("title", "")))
                .filter(e -> NovelApi.contains(st.userById(e.ownerId).aliasname + " " + st.userById(e.ownerId).username, r.s("writer", "")))
                .filter(e -> NovelApi.contains(e.description, r.s("description", "")));
        s = "asc".equals(r.s("orderBy", "desc")) ? s.sorted(Comparator.comparing(e -> e.releasedAt)) : newest(s);
        return J.ok(J.page(s.map(e -> J.o("ebook", Views.ebook(r, e), "section", null)).collect(Collectors.toList()), r.page(), NovelApi.PER_PAGE));
    }

    /** The member's shelf: type "release" lists bought (and own) ebooks, "sample" the samples added. */
    private static Object shelf(Req r) {
        Store.User u = r.member();
        Store st = r.store;
        Set<Integer> samples = st.samples.getOrDefault(u.id, Set.of());
        Stream<Store.Ebook> s = "sample".equals(r.s("type", "release"))
                ? st.ebooks.stream().filter(e -> samples.contains(e.id))
                : st.ebooks.stream().filter(e -> st.owns(u, e.id) || e.ownerId == u.id);
        s = "asc".equals(r.s("orderBy", "desc")) ? s.sorted(Comparator.comparing(e -> e.releasedAt)) : newest(s);
        return J.ok(J.page(cards(r, s), r.page(), NovelApi.PER_PAGE));
    }

    private static Object addSample(Req r) {
        Store.User u = r.member();
        Store.Ebook e = r.store.ebook(r.i("id"));
        if (e == null) throw new Req.Fail(404, "not_found", "This ebook does not exist.");
        boolean added = r.store.samples.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(e.id);
        return J.ok(J.ack(true, added ? "Sample added to your shelf." : "The sample is already on your shelf."));
    }

    private static Object removeSamples(Req r) {
        Store.User u = r.member();
        boolean removed = r.store.samples.getOrDefault(u.id, new HashSet<>()).removeAll(r.ints("ids"));
        return J.ok(J.ack(removed, removed ? "Removed from your shelf." : "Nothing to remove."));
    }

    /** EbookPathItemDao: a download path on the file host and the key and iv of that one file. Release files need ownership. */
    private static Object downloadPath(Req r) {
        Store.Ebook e = ebook(r);
        String type = r.s("ebookType"), ext = r.s("extension", "pdf");
        if (!type.equals("sample") && !type.equals("release")) throw new Req.Fail(404, "not_found", "Unknown file type " + type + ".");
        if (!ext.equals("pdf") && !ext.equals("epub")) throw new Req.Fail(400, "invalid_request", "Unknown extension " + ext + ".");
        if (type.equals("release") && !r.store.canReadEbook(r.user, e)) throw new Req.Fail(403, "forbidden", "Please buy this ebook first.");
        Store.Download d = new Store.Download();
        d.token = Store.token(16); d.key = EbookFiles.randomText(32); d.iv = EbookFiles.randomText(12);
        d.ebookId = e.id; d.type = type; d.ext = ext; d.expiresAt = Instant.now().getEpochSecond() + ApiServer.TOKEN_SECONDS;
        r.store.downloads.put(d.token, d);
        return J.ok(J.o("path", r.base + "/files/dl/" + d.token, "key", d.key, "iv", d.iv));
    }

    private static Object download(Req r) {
        Store.Download d = r.store.downloads.get(r.s("token"));
        if (d == null || d.expiresAt < Instant.now().getEpochSecond()) return new ApiServer.Raw(404, "text/plain", "Unknown or expired download".getBytes());
        return file(r.store, r.store.ebook(d.ebookId), d.type, d.ext, d.key, d.iv);
    }

    /** The book built from its novel's chapters (a sample holds the first one); protected when a key and iv are given. */
    static ApiServer.Raw file(Store st, Store.Ebook e, String type, String ext, String key, String iv) {
        List<Store.Chapter> chapters = st.chaptersOf(e.novelId);
        if (type.equals("sample")) chapters = chapters.subList(0, Math.min(1, chapters.size()));
        List<EbookFiles.Part> parts = chapters.stream().map(c -> new EbookFiles.Part(c.title, c.body)).collect(Collectors.toList());
        String author = st.userById(e.ownerId).aliasname;
        if (ext.equals("epub")) {
            byte[] book = EbookFiles.epub(String.valueOf(e.id), e.name, author, parts);
            return new ApiServer.Raw(200, key == null ? "application/epub+zip" : "application/octet-stream", key == null ? book : EbookFiles.aesGcm(book, key, iv));
        }
        if (ext.equals("pdf")) return new ApiServer.Raw(200, "application/pdf", EbookFiles.pdf(e.name, parts, key == null ? null : EbookFiles.pdfPassword(key, iv)));
        return new ApiServer.Raw(404, "text/plain", "Unknown extension".getBytes());
    }

    // ---- coupons
    /** The coupon with this code (or, picked from the list, this id) that the member may still use on this ebook, or null. */
    static Store.Coupon coupon(Store st, Store.User u, Store.Product p, String code) {
        String now = Store.now();
        return st.coupons.stream().filter(c -> (c.code.equalsIgnoreCase(code) || String.valueOf(c.id).equals(code)) && p.type == 4 && c.ebookId == p.ebookId)
                .filter(c -> c.startedAt.compareTo(now) <= 0 && c.endedAt.compareTo(now) > 0 && c.used < c.available)
                .filter(c -> !st.usedCouponByUser.contains(u.id + ":" + c.id)).findFirst().orElse(null);
    }

    static int discounted(int price, Store.Coupon c) { return price - price * c.percentage / 100; }

    private static Object coupons(Req r) {
        Store st = r.store;
        Store.Ebook e = ebook(r);
        String now = Store.now();
        List<JsonObject> list = st.coupons.stream().filter(c -> c.ebookId == e.id)
                .filter(c -> !"active".equals(r.s("state", "active")) || (c.endedAt.compareTo(now) > 0 && c.used < c.available))
                .map(c -> J.o("discountId", c.id, "createdAt", c.startedAt, "updatedAt", c.startedAt, "deletedAt", null, "startedAt", c.startedAt,
                        "endedAt", c.endedAt, "couponName", c.name, "name", c.name, "code", c.code, "percentage", c.percentage,
                        "state", c.endedAt.compareTo(now) > 0 ? "active" : "expired", "available", c.available - c.used, "usage", c.used,
                        "novelId", e.novelId, "ebookIds", List.of(e.id), "conditions", List.of(c.percentage + "% off this ebook"),
                        "isPrivilegeAvailable", r.user == null || !st.usedCouponByUser.contains(r.user.id + ":" + c.id),
                        "isConditionAvailable", true,
                        "purchaseAmount", J.o("coin", discounted(e.price, c), "baht", (double) discounted(e.price, c),
                                "originalCoin", e.price, "originalBaht", (double) e.price)))
                .collect(Collectors.toList());
        return J.ok(J.page(list, r.page(), NovelApi.PER_PAGE));
    }

    /** PurchaseEbookSummaryCollectionDao for product/purchase/summary (productType 4, productId = ebook id, optional code). */
    static JsonObject summary(Req r, Store.User u) {
        Store st = r.store;
        Store.Product p = st.products.get(r.i("productId"));
        if (p == null || p.type != r.i("productType")) throw new Req.Fail(404, "not_found", "This product does not exist.");
        String code = r.s("code", r.s("couponCode", "")).trim();
        Store.Coupon c = code.isEmpty() ? null : coupon(st, u, p, code);
        int total = c == null ? p.price : discounted(p.price, c), off = p.price - total;
        List<JsonObject> details = new ArrayList<>();
        details.add(J.o("type", "price", "message", p.title, "coin", String.valueOf(p.price), "price", String.format("%.2f", (double) p.price), "color", null));
        if (c != null) details.add(J.o("type", "discount", "message", c.name + " (" + c.percentage + "%)", "coin", "-" + off,
                "price", String.format("-%.2f", (double) off), "color", "#2E7D32"));
        details.add(J.o("type", "total", "message", "Total", "coin", String.valueOf(total), "price", String.format("%.2f", (double) total), "color", null));
        JsonObject validation = st.owns(u, p.id) ? J.o("acknowledged", false, "type", "product", "code", "", "name", p.title, "message", "You already own this.")
                : code.isEmpty() ? null
                : J.o("acknowledged", c != null, "type", "coupon", "code", code, "name", c == null ? "" : c.name,
                        "message", c == null ? "This coupon cannot be used here." : "Coupon applied.");
        return J.o("coin", J.o("original", p.price, "discount", off, "total", total),
                "price", J.o("original", (double) p.price, "discount", (double) off, "total", (double) total),
                "details", details, "validation", validation);
    }
}
