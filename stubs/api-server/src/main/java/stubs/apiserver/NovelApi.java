// Stand-in for the app's API server: novels, chapters, lists and search, categories, onboarding, packs, promotions.
package stubs.apiserver;

import com.google.gson.JsonObject;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Registers GET, PUT, POST and DELETE routes on the given ApiServer, each handler reading from or
 * changing the in-memory Store held by the request. Path look-ups for novel, chapter and pack
 * throw Req.Fail with 404 when the id is unknown or belongs to another novel. Many list routes
 * build a stream of novels, narrow it with the shared query filters and sort it by views or by
 * update time. They then map it to JSON through Views and page it 20 at a time with J.page.
 * Favourite, vote, preference and report routes add to or remove from the Store's lists directly.
 */
final class NovelApi {
    static final int PER_PAGE = 20;

    private NovelApi() {}

    static void routes(ApiServer s) {
        s.on("GET", "campaign/list", NovelApi::banners);
        s.on("GET", "novel/{id}", r -> J.ok(Views.novel(r, novel(r)), Views.context(r, novel(r), null)));
        s.on("GET", "novel/{id}/favorite", r -> J.ok(J.o("isFavorite", r.store.isFavorite(r.member(), novel(r).id))));
        s.on("PUT", "novel/{id}/favorite", NovelApi::toggleFavorite);
        s.on("GET", "novel/{novelId}/chapter/list/", r -> J.ok(J.page(chapters(r, r.store.chaptersOf(novel(r).id)), r.page(), PER_PAGE)));
        s.on("GET", "novel/{id}/order/chapter/{chapter}", r -> J.ok(J.o("order", chapter(r).order)));
        s.on("GET", "novel/{id}/chapter/{chapter}", NovelApi::chapterBody);
        s.on("POST", "novel/{id}/chapter/{chapter}/vote", NovelApi::vote);
        s.on("GET", "novel/category/group", NovelApi::categoryGroups);
        s.on("GET", "novel/categories", r -> J.ok(J.o("list", r.store.categories.size(),
                "totalMain", r.store.categories.stream().map(c -> c.main).distinct().count(), "totalSub", r.store.categories.size())));
        s.on("GET", "novel/list", NovelApi::list);
        s.on("GET", "novel/favorite/search", r -> J.ok(J.page(cards(r, favorites(r).filter(n -> contains(n.title, r.s("title", "")))), r.page(), PER_PAGE)));
        s.on("DELETE", "favorite/novel", NovelApi::deleteFavorites);
        s.on("GET", "recommend/trending", r -> J.ok(J.o("total", r.store.trends.size(), "list", r.store.trends.stream().map(t ->
                J.o("id", t.id, "title", t.title, "createdAt", "2024-01-01T00:00:00+00:00", "startedAt", "2024-01-01T00:00:00+00:00",
                        "endedAt", "2030-01-01T00:00:00+00:00")).collect(Collectors.toList()))));
        s.on("GET", "novel/{novelId}/similar/list", r -> J.ok(J.page(cards(r, similar(r, novel(r))), r.page(), PER_PAGE)));
        s.on("POST", "novel/{novelId}/report/", NovelApi::report);
        s.on("GET", "novel/{novelId}/pack/{packId}", NovelApi::packDetail);
        s.on("GET", "novel/{novelId}/pack/{packId}/chapter/list", r -> J.ok(J.page(chapters(r,
                pack(r).chapterIds.stream().map(r.store::chapter).filter(Objects::nonNull).collect(Collectors.toList())), r.page(), PER_PAGE)));
        s.on("GET", "onboarding/category/list", r -> J.ok(J.o("preferences", groups(r, g -> true))));
        s.on("GET", "onboarding/preference/list", r -> J.ok(J.o("preferences", groups(r, preference(r.store, r.member()).groups::contains))));
        s.on("POST", "onboarding/preference", NovelApi::savePreference);
        s.on("GET", "onboarding/novel/list", r -> J.ok(J.page(cards(r, ranked(r.store.novels.stream()
                .filter(n -> groupOf(r.store, n) == r.i("groupCategory", 0)))), r.page(), PER_PAGE)));
        s.on("GET", "promote/search/list", NovelApi::promoteSections);
        s.on("GET", "promote/novel/list", r -> J.ok(J.page(cards(r, ranked(filtered(r, r.store.novels.stream()))), r.page(), PER_PAGE)));
        s.on("GET", "promote/banner/list", r -> J.ok(J.page(r.store.banners.stream().map(b -> J.o("startedAt", b.startedAt,
                "url", bannerUrl(r, b), "analytics", null, "imageUrl", J.o(
                        "mobile", J.o("portrait", Views.img(r, "banner", b.id), "landscape", Views.img(r, "banner-wide", b.id)),
                        "tablet", J.o("portrait", Views.img(r, "banner", b.id), "landscape", Views.img(r, "banner-wide", b.id)))))
                .collect(Collectors.toList()), r.page(), PER_PAGE)));
        s.on("GET", "promote/ebook/list", r -> J.ok(J.page(r.store.ebooks.stream().map(e -> Views.ebook(r, e)).collect(Collectors.toList()), r.page(), PER_PAGE)));
    }

    // ---- look-ups from path variables (404 when absent)
    static Store.Novel novel(Req r) {
        Store.Novel n = r.store.novel(r.i(r.vars.containsKey("novelId") ? "novelId" : "id"));
        if (n == null) throw new Req.Fail(404, "not_found", "This novel does not exist.");
        return n;
    }

    /** The chapter of the path; chapter 0 is the novel's first (the cover's "read chapter 1" asks for 0). */
    static Store.Chapter chapter(Req r) {
        Store.Novel n = novel(r);
        int id = r.i(r.vars.containsKey("chapterId") ? "chapterId" : "chapter");
        Store.Chapter c = id == 0 ? r.store.chaptersOf(n.id).stream().findFirst().orElse(null) : r.store.chapter(id);
        if (c == null || c.novelId != n.id) throw new Req.Fail(404, "not_found", "This chapter does not exist.");
        return c;
    }

    static Store.Pack pack(Req r) {
        Store.Pack p = r.store.pack(r.i("packId"));
        if (p == null || p.novelId != novel(r).id) throw new Req.Fail(404, "not_found", "This pack does not exist.");
        return p;
    }

    static List<JsonObject> chapters(Req r, List<Store.Chapter> list) {
        return list.stream().map(c -> Views.chapter(r, c)).collect(Collectors.toList());
    }

    static List<JsonObject> cards(Req r, Stream<Store.Novel> novels) {
        return novels.map(n -> Views.novel(r, n)).collect(Collectors.toList());
    }

    /** NovelSectionCollectionDao items: {novel, section}. */
    static List<JsonObject> sections(Req r, Stream<Store.Novel> novels) {
        return novels.map(n -> J.o("novel", Views.novel(r, n), "section", null)).collect(Collectors.toList());
    }

    static boolean contains(String text, String q) { return text != null && text.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)); }

    static int groupOf(Store st, Store.Novel n) { Store.Category c = st.category(n.main, n.sub); return c == null ? 0 : c.group; }

    /** Most read first. */
    static Stream<Store.Novel> ranked(Stream<Store.Novel> s) {
        return s.sorted(Comparator.comparingInt((Store.Novel n) -> n.views).reversed());
    }

    static Stream<Store.Novel> byUpdate(Store st, Stream<Store.Novel> s) {
        return s.sorted(Comparator.comparing((Store.Novel n) -> Views.updatedAt(st, n)).reversed());
    }

    /** The category, length, status, rating and text filters that novel/list and search share. */
    static Stream<Store.Novel> filtered(Req r, Stream<Store.Novel> s) {
        int main = r.i("main", 0), sub = r.i("sub", -1);
        String type = r.s("novelType", "all"), end = r.s("endType", "all"), rating = r.s("ratingType", "all");
        Set<Integer> blocked = r.user == null ? Set.of() : r.store.blocked.getOrDefault(r.user.id, Set.of());
        return s.filter(n -> main <= 0 || n.main == main)
                .filter(n -> sub < 0 || sub == 0 || n.sub == sub)
                .filter(n -> "all".equalsIgnoreCase(type) || type.isEmpty() || n.type.equalsIgnoreCase(type))
                .filter(n -> "all".equalsIgnoreCase(end) || end.isEmpty() || ("ended".equals(end) == n.ended))
                .filter(n -> "all".equalsIgnoreCase(rating) || rating.isEmpty() || n.rating.equalsIgnoreCase(rating))
                .filter(n -> !blocked.contains(n.ownerId))
                .filter(n -> contains(n.title, r.s("title", "")))
                .filter(n -> contains(r.store.userById(n.ownerId).aliasname + " " + r.store.userById(n.ownerId).username, r.s("writer", "")))
                .filter(n -> contains(n.description, r.s("description", "")))
                .filter(n -> !r.has("tags") || n.tags.stream().anyMatch(t -> contains(t, r.s("tags", ""))));
    }

    static Stream<Store.Novel> favorites(Req r) {
        Store.User u = r.member();
        List<Integer> ids = r.store.favorites.stream().filter(f -> f.userId == u.id).map(f -> f.novelId).collect(Collectors.toList());
        Collections.reverse(ids);
        return ids.stream().map(r.store::novel).filter(Objects::nonNull);
    }

    static Stream<Store.Novel> similar(Req r, Store.Novel base) {
        return r.store.novels.stream().filter(n -> n.id != base.id)
                .sorted(Comparator.comparingInt((Store.Novel n) -> n.main == base.main ? 0 : 1)
                        .thenComparing(n -> -n.tags.stream().filter(base.tags::contains).count())
                        .thenComparing(n -> -n.views));
    }

    /** novel/list: one path, told apart by "type" (top, latest, search, favorite, user, recommend). */
    private static Object list(Req r) {
        Store st = r.store;
        String type = r.s("type", "top");
        switch (type) {
            case "favorite":
                return J.ok(J.page(cards(r, favorites(r)), r.page(), PER_PAGE));
            case "user":
                return J.ok(J.page(sections(r, byUpdate(st, st.novels.stream().filter(n -> n.ownerId == r.i("userId")))), r.page(), PER_PAGE));
            case "recommend": {
                if (r.has("trendKey")) {
                    Store.Trend t = st.trends.stream().filter(x -> x.id.equals(r.s("trendKey"))).findFirst()
                            .orElseThrow(() -> new Req.Fail(404, "not_found", "Unknown trend."));
                    return J.ok(J.page(cards(r, st.novels.stream().filter(n -> n.tags.stream().anyMatch(g -> contains(g, t.tag)))), r.page(), PER_PAGE));
                }
                Store.Novel base = st.novel(r.i("novelId", 0));
                Stream<Store.Novel> s = base == null ? ranked(st.novels.stream()) : similar(r, base);
                return J.ok(J.page(cards(r, s), r.page(), PER_PAGE));
            }
            case "latest":
                return J.ok(J.page(sections(r, "visitor".equals(r.s("sortBy", "update")) ? ranked(filtered(r, st.novels.stream()))
                        : byUpdate(st, filtered(r, st.novels.stream()))), r.page(), PER_PAGE));
            case "search": {
                Stream<Store.Novel> s = filtered(r, st.novels.stream());
                return J.ok(J.page(sections(r, "visitor".equals(r.s("sortBy", "update")) ? ranked(s) : byUpdate(st, s)), r.page(), PER_PAGE));
            }
            case "top":
                return J.ok(J.page(sections(r, ranked(filtered(r, st.novels.stream()))), r.page(), PER_PAGE));
            default:
                throw new Req.Fail(400, "invalid_request", "Unknown list type " + type);
        }
    }

    private static Object toggleFavorite(Req r) {
        Store.User u = r.member();
        Store.Novel n = novel(r);
        Store st = r.store;
        boolean now = !st.isFavorite(u, n.id);
        if (now) {
            Store.Favorite f = new Store.Favorite();
            f.userId = u.id; f.novelId = n.id;
            st.favorites.add(f);
        } else st.favorites.removeIf(f -> f.userId == u.id && f.novelId == n.id);
        return J.ok(J.o("acknowledged", true, "isFavorite", now, "msg", now ? "Added to favourites." : "Removed from favourites."));
    }

    private static Object deleteFavorites(Req r) {
        Store.User u = r.member();
        List<JsonObject> results = new ArrayList<>();
        for (int id : r.ints("novelIds")) {
            boolean removed = r.store.favorites.removeIf(f -> f.userId == u.id && f.novelId == id);
            results.add(J.ack(removed, removed ? "Removed novel " + id + "." : "Novel " + id + " was not a favourite."));
        }
        return J.ok(J.o("list", results, "acknowledged", !results.isEmpty(), "msg", results.isEmpty() ? "No novel given." : "Done."));
    }

    /** The chapter to read. A paid chapter the viewer has not bought comes back without its text and with a purchase link. */
    private static Object chapterBody(Req r) {
        Store st = r.store;
        Store.Chapter c = chapter(r);
        Store.Novel n = st.novel(c.novelId);
        List<Store.Chapter> all = st.chaptersOf(n.id);
        int i = all.indexOf(c);
        boolean open = st.canRead(r.user, c);
        JsonObject card = Views.novel(r, n);
        JsonObject body = J.o("id", c.id, "order", c.order, "title", c.title, "novelTitle", n.title, "lastUpdateLength", Views.length(c),
                "updatedAt", c.updatedAt, "engagements", Views.chapter(r, c).get("engagements"),
                "state", J.o("banned", false, "hidden", false, "hasBanHistory", false, "accessible", open),
                "pageInfo", J.o("previousId", i > 0 ? all.get(i - 1).id : null, "nextId", i < all.size() - 1 ? all.get(i + 1).id : null),
                "commerce", Views.commerce(r, c), "category", card.get("category"), "thumbnail", card.get("thumbnail"),
                "setting", card.get("setting"), "gift", card.getAsJsonObject("commerce").get("gift"), "owners", card.get("owners"),
                "novelType", n.type, "body", html(r, c, open));
        return J.ok(body, Views.context(r, n, c));
    }

    /** The chapter as the HTML the reader's web view shows (the app asks for it with ?inapp_component). */
    static String html(Req r, Store.Chapter c, boolean open) {
        StringBuilder h = new StringBuilder("<div class=\"chapter theme-").append(esc(r.s("theme", "light")))
                .append("\" style=\"padding:").append(esc(r.s("wrapper_padding", "10px"))).append("\"><h2>").append(esc(c.title)).append("</h2>");
        if (open) {
            for (String p : c.body) h.append("<p>").append(esc(p)).append("</p>");
        } else {
            h.append("<div class=\"locked\"><p>This chapter costs ").append(c.price).append(" coins.</p>");
            h.append("<a href=\"").append(esc(linkScheme())).append("://action/purchase?product_type=").append(c.productType)
                    .append("&amp;product_id=").append(c.productId).append("\">Buy this chapter</a>");
            h.append("</div>");
        }
        return h.append("</div>").toString();
    }

    /** The app's link scheme: by default the one the reader's link parser matches (DeeplinkParser); -Dapiserver.linkScheme or APISERVER_LINK_SCHEME sets another (see README). */
    static String linkScheme() {
        String s = System.getProperty("apiserver.linkScheme", System.getenv("APISERVER_LINK_SCHEME"));
        return s == null || s.isBlank() ? "dekd.novel" : s.trim();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Object vote(Req r) {
        Store.User u = r.member();
        Store.Chapter c = chapter(r);
        boolean added = c.votes.add(u.id);
        return J.ok(J.o("acknowledged", added, "isFavorite", r.store.isFavorite(u, c.novelId), "msg", added ? "Thanks for voting." : "You already voted for this chapter."));
    }

    private static Object categoryGroups(Req r) {
        Map<Integer, List<Store.Category>> byGroup = r.store.categories.stream()
                .collect(Collectors.groupingBy(c -> c.group, TreeMap::new, Collectors.toList()));
        List<JsonObject> groups = new ArrayList<>();
        byGroup.forEach((g, cats) -> groups.add(J.o("groupOrder", g, "groupTitle", cats.get(0).groupTitle, "groupTitleEn", cats.get(0).groupTitle,
                "groupImageUrl", Views.img(r, "category", g), "categories", cats.stream().map(c -> J.o("main", c.main, "sub", c.sub,
                        "mainTitle", c.mainTitle, "subTitle", c.subTitle, "mainTitleEn", c.mainTitle, "subTitleEn", c.subTitle)).collect(Collectors.toList()))));
        return J.ok(J.o("groups", groups));
    }

    /** Onboarding picks are category groups: {groupCategory, title, thumbnail}. */
    private static List<JsonObject> groups(Req r, Predicate<Integer> keep) {
        return r.store.categories.stream().map(c -> c.group).distinct().filter(keep).sorted()
                .map(g -> J.o("groupCategory", g, "title", r.store.categories.stream().filter(c -> c.group == g).findFirst().get().groupTitle,
                        "thumbnail", Views.img(r, "category", g))).collect(Collectors.toList());
    }

    static Store.Preference preference(Store st, Store.User u) {
        return st.preferences.stream().filter(p -> p.userId == u.id).findFirst().orElseGet(() -> {
            Store.Preference p = new Store.Preference();
            p.userId = u.id;
            st.preferences.add(p);
            return p;
        });
    }

    private static Object savePreference(Req r) {
        Store.Preference p = preference(r.store, r.member());
        Set<Integer> known = r.store.categories.stream().map(c -> c.group).collect(Collectors.toSet());
        List<Integer> picked = r.ints("groupCategories").stream().filter(known::contains).distinct().collect(Collectors.toList());
        p.groups = picked;
        return J.ok(J.ack(true, picked.size() + " categories saved."));
    }

    private static Object report(Req r) {
        Store.User u = r.member();
        Store.Novel n = novel(r);
        String reason = r.s("reason", "").trim();
        if (reason.isEmpty()) return J.ok(J.o("acknowledged", false, "err_code", 400, "msg", "Please give a reason."));
        Store.Report rep = new Store.Report();
        rep.userId = u.id; rep.kind = r.has("chapter") ? "chapter" : "novel";
        rep.target = n.id + (r.has("chapter") ? "/" + r.s("chapter") : ""); rep.reason = reason; rep.createdAt = Store.now();
        r.store.reports.add(rep);
        return J.ok(J.o("acknowledged", true, "err_code", 0, "msg", "Thank you, the report was sent."));
    }

    /** NovelPackageItemDao. */
    private static Object packDetail(Req r) {
        Store st = r.store;
        Store.Pack p = pack(r);
        Store.Novel n = st.novel(p.novelId);
        Store.User owner = st.userById(n.ownerId);
        JsonObject info = Views.packJson(st, p);
        return J.ok(J.o("productId", p.productId, "novelId", n.id, "userId", owner.id, "username", owner.username, "aliasname", owner.aliasname,
                "selling", true, "accessibility", st.owns(r.user, p.productId) || (r.user != null && r.user.id == owner.id),
                "title", p.title, "description", p.description, "chapterIds", p.chapterIds, "thumbnail", Views.img(r, "novel", n.id),
                "category", Views.category(st, n.main, n.sub),
                "price", J.o("coin", p.price, "amount", (double) p.price, "currency", "COIN", "campaign", null,
                        "soldCount", info.get("soldCount"), "soldEarning", info.get("soldEarning"), "totalChapter", p.chapterIds.size(),
                        "paper", info.get("paper"), "createdAt", n.createdAt, "updatedAt", n.createdAt, "deletedAt", null)));
    }

    private static Object banners(Req r) {
        return J.ok(J.o("list", r.store.banners.stream().map(b -> J.o("id", b.id, "updatedAt", b.startedAt, "startedAt", b.startedAt,
                "endedAt", b.endedAt, "published", true, "analytics", null,
                "payload", J.o("url", bannerUrl(r, b), "imageUrl", J.o("mobile", Views.img(r, "banner", b.id), "tablet", Views.img(r, "banner-wide", b.id)))))
                .collect(Collectors.toList())));
    }

    /** Where a banner leads: the novel's or ebook's page on this server. */
    static String bannerUrl(Req r, Store.Banner b) {
        return r.base + (b.novelId != 0 ? "/web/novel/" + b.novelId : "/web/ebook/" + b.ebookId);
    }

    /** The search screen's sections; each one names the path (relative to the API base) that fills it. */
    private static Object promoteSections(Req r) {
        List<JsonObject> list = new ArrayList<>();
        list.add(J.o("novel", null, "ebook", null, "section", J.o("type", "banner", "title", "Featured", "imageUrl", null,
                "path", "promote/banner/list", "query", "screen=" + r.s("screen", "search"), "deeplink", "")));
        list.add(J.o("novel", null, "ebook", null, "section", J.o("type", "novel", "title", "Most read", "imageUrl", null,
                "path", "promote/novel/list", "query", "screen=" + r.s("screen", "search"), "deeplink", "")));
        list.add(J.o("novel", null, "ebook", null, "section", J.o("type", "promote", "title", "Editors' picks", "imageUrl", null,
                "path", "promote/novel/list", "query", "screen=" + r.s("screen", "search"), "deeplink", "")));
        return J.ok(J.page(list, 1, PER_PAGE));
    }
}
