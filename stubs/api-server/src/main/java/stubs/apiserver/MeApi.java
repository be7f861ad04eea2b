// Stand-in for the app's API server: the member's own data (profile, wallet and purchases, bookmarks, notifications, devices).
package stubs.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.stream.Collectors;

final class MeApi {
    /** err_code the purchase dialog reads as "too few coins" (it then opens the top-up screen). */
    static final int NOT_ENOUGH_COINS = 302;
    static final int ALREADY_OWNED = 303;

    private MeApi() {}

    static void routes(ApiServer s) {
        s.on("GET", "me/", MeApi::me);
        s.on("GET", "me/info", MeApi::me); // the session check of the older client (BaseAPI.test)
        s.on("GET", "profile", r -> J.ok(Views.profile(r, user(r, r.i("userId")))));
        s.on("GET", "profile/stat", MeApi::stat);
        s.on("PUT", "profile", MeApi::updateProfile);
        s.on("GET", "device/ip", r -> J.ok(J.o("ip", r.ip, "location", "Local network")));
        s.on("GET", "me/device", MeApi::devices);
        s.on("POST", "device/session/logout", r -> logout(r, r.s("deviceId")));
        s.on("POST", "device/session/logout/all", r -> logout(r, null));
        s.on("POST", "appcheck/verify", r -> J.ok(J.ack(false, "The device could not be verified by this server.")));
        // wallet and purchases
        s.on("GET", "wallet/info/", r -> J.ok(J.o("coin", r.member().coin)));
        s.on("GET", "wallet/coin/rate", r -> J.ok(J.page(r.store.coinRates.stream().map(c -> J.o("id", c.id, "amount", c.amount,
                "bonus", c.bonus, "price", c.price)).collect(Collectors.toList()), r.page(), NovelApi.PER_PAGE)));
        s.on("POST", "wallet/coin/deposit", MeApi::deposit);
        s.on("POST", "coupon/redeem", MeApi::redeem);
        s.on("GET", "me/wallet/history", MeApi::history);
        s.on("GET", "me/purchase/product/novel", MeApi::purchasedNovels);
        s.on("POST", "product/purchase", MeApi::purchase);
        s.on("GET", "product/purchase/summary", r -> J.ok(EbookApi.summary(r, r.member())));
        s.on("GET", "product/purchase/novel/{novelId}", MeApi::bulkDetails);
        s.on("GET", "product/purchase/novel/{novelId}/summary", MeApi::bulkSummary);
        s.on("POST", "product/purchase/novel/{novelId}", MeApi::bulkPurchase);
        s.on("GET", "product/purchase/novel/{novelId}/list", MeApi::buyableList);
        // bookmarks
        s.on("GET", "me/novel/bookmark/list", r -> J.ok(J.page(bookmarks(r), r.page(), NovelApi.PER_PAGE)));
        s.on("POST", "me/novel/bookmark", r -> { saveBookmark(r, r.i("novelId"), r.i("chapterId"), r.i("readPercentage", 0), Store.now());
            return J.ok(J.ack(true, "Bookmark saved.")); });
        s.on("POST", "me/novel/bookmark/list", MeApi::saveBookmarks);
        s.on("DELETE", "me/novel/bookmark/cleanup", r -> removeBookmarks(r, b -> true));
        s.on("DELETE", "me/novel/bookmark", r -> removeBookmarks(r, b -> b.novelId == r.i("novelId") && b.chapterId == r.i("chapterId")));
        s.on("DELETE", "me/novel/bookmark/list", r -> removeBookmarks(r, b -> r.ints("ids").contains(Integer.parseInt(b.id))));
        // notifications
        s.on("GET", "notification/novel/update", MeApi::notifications);
        s.on("DELETE", "notification/novel", r -> read(r, n -> true));
        s.on("DELETE", "notification/novel/update/{novelId}", r -> read(r, n -> n.novelId == r.i("novelId")));
        s.on("GET", "me/favorite/novel/update/", MeApi::favoriteUpdates);
        s.on("DELETE", "me/favorite/novel/update/{id}", r -> read(r, n -> n.novelId == r.i("id")));
        s.on("DELETE", "me/favorite/novel/update", r -> read(r, n -> true));
        s.on("POST", "notification", r -> pushToken(r, r.device().getOrDefault("fcmToken", "")));
        s.on("DELETE", "notification", r -> pushToken(r, ""));
        s.on("GET", "me/notification/settings", r -> J.ok(settings(r.store, r.member())));
        s.on("POST", "me/notification/settings", MeApi::saveSettings);
    }

    static Store.User user(Req r, int id) {
        Store.User u = r.store.userById(id);
        if (u == null) throw new Req.Fail(404, "not_found", "This user does not exist.");
        return u;
    }

    /** UserInfo (user_info) plus the flat fields a log-in reads (userId, username, aliasname, thumbnail, birthday, sex). */
    private static Object me(Req r) {
        Store.User u = r.member();
        String thumb = Views.img(r, "user", u.id);
        return J.ok(J.o("user_info", J.o("user_id", u.id, "username", u.username, "aliasname", u.aliasname, "aliasstoryname", u.aliasname, "thumb", thumb),
                "userId", u.id, "username", u.username, "aliasname", u.aliasname, "thumbnail", thumb, "birthday", u.birthday,
                "sex", u.sex, "email", u.email, "coin", u.coin));
    }

    private static Object stat(Req r) {
        Store st = r.store;
        int id = user(r, r.i("userId")).id;
        return J.ok(J.o("totalNovel", st.novels.stream().filter(n -> n.ownerId == id).count(),
                "totalFavorite", st.favorites.stream().filter(f -> f.userId == id).count(),
                "totalComment", st.comments.stream().filter(c -> c.userId == id && !c.deleted).count(),
                "totalCollection", st.collections.stream().filter(c -> c.ownerId == id && !c.hidden).count(),
                "totalEBook", st.ebooks.stream().filter(e -> e.ownerId == id).count()));
    }

    private static Object updateProfile(Req r) {
        Store.User u = r.member();
        String alias = r.s("aliasname", "").trim();
        if (alias.isEmpty()) throw new Req.Fail(400, "invalid_request", "Please enter a display name.");
        if (r.has("profileImage") && !r.s("profileImage").isBlank()) {
            String data = r.s("profileImage").replaceFirst("^data:[^,]*,", "");
            try { r.store.avatars.put(u.id, Base64.getMimeDecoder().decode(data)); }
            catch (IllegalArgumentException e) { throw new Req.Fail(400, "invalid_request", "The picture could not be read."); }
        }
        u.aliasname = alias;
        u.sex = r.s("sex", u.sex);
        u.birthday = r.s("birthday", u.birthday);
        return J.ok(J.ack(true, "Profile saved."));
    }

    private static Object devices(Req r) {
        Store.User u = r.member();
        List<JsonObject> list = r.store.sessionsOf(u.id).stream().sorted(Comparator.comparing((Store.Session s) -> s.usedAt).reversed())
                .map(s -> J.o("active", s == r.session, "appBuildVersion", s.appBuildVersion, "appVersion", s.appVersion, "datetime", s.usedAt,
                        "deviceId", s.deviceId, "deviceType", s.deviceType, "ip", s.ip, "location", "Local network",
                        "namespace", "", "os", s.os, "osVersion", s.osVersion)).collect(Collectors.toList());
        return J.ok(J.o("devices", list, "lastIp", r.ip, "lastLocation", "Local network"));
    }

    /** Logs out the sessions on one device, or every other session when deviceId is null. */
    private static Object logout(Req r, String deviceId) {
        Store.User u = r.member();
        int n = 0;
        for (Store.Session s : r.store.sessionsOf(u.id)) {
            if (deviceId == null ? s != r.session : deviceId.equals(s.deviceId)) { s.revoked = true; n++; }
        }
        return J.ok(J.ack(n > 0, n > 0 ? n + " session(s) logged out." : "No session on that device."));
    }

    /**
     * A Google Play purchase (its JSON in "data") adds the coins of its sku once, and only when a test's own call
     * marked its purchase token paid (ApiServer.markPlayPurchasePaid); any other is refused as unverified.
     */
    private static Object deposit(Req r) {
        Store.User u = r.member();
        Store st = r.store;
        String token;
        try { token = J.GSON.fromJson(r.s("data", ""), JsonObject.class).get("purchaseToken").getAsString(); }
        catch (RuntimeException e) { token = null; }
        Store.CoinRate rate = st.coinRates.stream().filter(c -> c.id.equals(r.s("sku_id", ""))).findFirst().orElse(null);
        if (!st.paidPlayPurchases.contains(token)) return deposited(false, 403, "This purchase could not be verified, so no coins were added.", u);
        if (rate == null) return deposited(false, 301, "This coin package does not exist.", u);
        if (!st.depositedPlayPurchases.add(token)) return deposited(false, 401, "The coins of this purchase were already added.", u);
        u.coin += rate.amount;
        return deposited(true, 0, rate.amount + " coins were added.", u);
    }

    /** DepositCoinCollection. */
    private static JsonObject deposited(boolean ok, int code, String msg, Store.User u) {
        return J.ok(J.o("result", ok, "err_code", code, "resend", false, "msg", msg, "info", J.o("coin", u.coin)));
    }

    /** A seeded code adds its coins once; the app shows the envelope's message. */
    private static Object redeem(Req r) {
        Store.User u = r.member();
        String code = r.s("code", "").trim();
        Store.RedeemCode c = r.store.redeemCodes.stream().filter(x -> x.code.equalsIgnoreCase(code)).findFirst().orElse(null);
        if (c == null) throw new Req.Fail(400, "invalid_coupon", "This code is not valid.");
        if (c.used) throw new Req.Fail(400, "used_coupon", "This code was already used.");
        c.used = true;
        u.coin += c.coin;
        JsonObject done = J.ok(J.ack(true, c.coin + " coins were added to your account."));
        done.addProperty("message", c.coin + " coins were added to your account.");
        return done;
    }

    private static Object history(Req r) {
        Store.User u = r.member();
        Store st = r.store;
        int type = r.i("productType", 0), year = r.i("year", 0), month = r.i("month", 0);
        List<JsonObject> list = st.txs.stream().filter(t -> t.userId == u.id)
                .filter(t -> type == 0 || t.productType == type)
                .filter(t -> year == 0 || t.createdAt.startsWith(String.format("%04d", year)))
                .filter(t -> month == 0 || t.createdAt.substring(5, 7).equals(String.format("%02d", month)))
                .sorted(Comparator.comparingInt((Store.Tx t) -> t.id).reversed())
                .map(t -> {
                    Store.Product p = st.products.get(t.productId);
                    Store.Novel n = st.novel(t.novelId);
                    List<Integer> orders = p.chapterIds.stream().map(st::chapter).filter(Objects::nonNull).map(c -> c.order).collect(Collectors.toList());
                    return J.o("novelId", t.novelId, "productType", t.productType, "productId", t.productId, "createdAt", t.createdAt,
                            "novelTitle", n == null ? "" : n.title, "thumbnail", Views.img(r, "novel", t.novelId), "coin", t.coin,
                            "payload", J.o("productTitle", t.title, "chapterFrom", orders.isEmpty() ? 0 : Collections.min(orders),
                                    "chapterTo", orders.isEmpty() ? 0 : Collections.max(orders), "totalChapter", orders.size(),
                                    "chapterId", p.chapterIds.isEmpty() ? 0 : p.chapterIds.get(0)));
                }).collect(Collectors.toList());
        return J.ok(J.page(list, r.page(), NovelApi.PER_PAGE));
    }

    private static Object purchasedNovels(Req r) {
        Store.User u = r.member();
        String isEnd = r.s("isEnd", "all");
        return J.ok(J.page(NovelApi.cards(r, NovelApi.byUpdate(r.store, r.store.novels.stream()
                .filter(n -> r.store.hasPurchasedIn(u, n.id))
                .filter(n -> !("true".equals(isEnd) || "ended".equals(isEnd)) || n.ended)
                .filter(n -> !("false".equals(isEnd) || "continue".equals(isEnd)) || !n.ended))), r.page(), NovelApi.PER_PAGE));
    }

    /** Buys one product with coins: the price comes off the balance, then the chapter, pack or ebook opens. */
    private static Object purchase(Req r) {
        Store.User u = r.member();
        Store st = r.store;
        Store.Product p = st.products.get(r.i("product_id"));
        if (p == null || p.type != r.i("product_type")) return J.ok(result(false, 404, "This product does not exist.", u, List.of()));
        if (st.owns(u, p.id)) return J.ok(result(false, ALREADY_OWNED, "You already own this.", u, List.of()));
        if (p.type != 1 && p.type != 4 && st.canRead(u, st.chapter(p.chapterIds.get(0))))
            return J.ok(result(false, ALREADY_OWNED, "You can already read this chapter.", u, List.of()));
        int price = p.price;
        Store.Coupon coupon = null;
        String code = r.s("couponCode", "").trim();
        if (!code.isEmpty()) {
            coupon = EbookApi.coupon(st, u, p, code);
            if (coupon == null) return J.ok(result(false, 400, "This coupon cannot be used here.", u, List.of()));
            price = EbookApi.discounted(price, coupon);
        }
        if (u.coin < price) return J.ok(result(false, NOT_ENOUGH_COINS, "You need " + (price - u.coin) + " more coins.", u, List.of()));
        Store.Tx t = st.charge(u, p, price);
        if (coupon != null) { coupon.used++; st.usedCouponByUser.add(u.id + ":" + coupon.id); }
        return J.ok(result(true, 0, "Purchase complete.", u, List.of(t.id)));
    }

    /** PurchaseItemDao. */
    private static JsonObject result(boolean ok, int code, String msg, Store.User u, List<Integer> txIds) {
        return J.o("result", ok, "err_code", code, "msg", msg, "error", ok ? "" : "purchase_failed", "error_description", ok ? "" : msg,
                "transactionIds", txIds, "remain", u.coin);
    }

    /** The products a bulk purchase names: per kind an id list, or "-1" for all buyable ones except the excluded ids. */
    private static List<Store.Product> selection(Req r, Store.User u, Store.Novel n) {
        List<Store.Product> out = new ArrayList<>();
        String[][] kinds = {{"packIds", "packExcludeIds", "1"}, {"eaIds", "eaExcludeIds", "2"}, {"lockIds", "lockExcludeIds", "3"}};
        for (String[] k : kinds) {
            List<Store.Product> buyable = r.store.buyable(u, n.id, Integer.parseInt(k[2]));
            List<Integer> ids = r.ints(k[0]), excluded = r.ints(k[1]);
            for (Store.Product p : buyable)
                if (ids.contains(-1) ? !excluded.contains(p.id) : ids.contains(p.id)) out.add(p);
        }
        return withoutPackedChapters(out);
    }

    /** A chapter bought inside a chosen pack is not charged twice: drops the chapters the packs in the list cover. */
    private static List<Store.Product> withoutPackedChapters(List<Store.Product> out) {
        Set<Integer> inPacks = out.stream().filter(p -> p.type == 1).flatMap(p -> p.chapterIds.stream()).collect(Collectors.toSet());
        out.removeIf(p -> p.type != 1 && inPacks.contains(p.chapterIds.get(0)));
        return out;
    }

    private static Object bulkDetails(Req r) {
        Store.User u = r.member();
        Store st = r.store;
        Store.Novel n = NovelApi.novel(r);
        List<Store.Product> all = new ArrayList<>();
        for (int type = 1; type <= 3; type++) all.addAll(st.buyable(u, n.id, type));
        withoutPackedChapters(all); // what buying everything costs, as bulkPurchase charges it
        int total = all.stream().mapToInt(p -> p.price).sum();
        return J.ok(J.o("novelId", n.id, "novelTitle", n.title, "thumbnail", Views.img(r, "novel", n.id),
                "category", Views.category(st, n.main, n.sub), "owners", List.of(Views.owner(r, st.userById(n.ownerId))),
                "walletCoin", u.coin, "totalAmount", total, "totalCoinOriginal", total, "totalDiscount", 0, "discountRate", 0,
                "hasProduct", !all.isEmpty()));
    }

    private static Object bulkSummary(Req r) {
        Store.User u = r.member();
        List<Store.Product> sel = selection(r, u, NovelApi.novel(r));
        int total = sel.stream().mapToInt(p -> p.price).sum();
        return J.ok(J.o("totalPack", sel.stream().filter(p -> p.type == 1).count(), "totalEarlyAccessChapter", sel.stream().filter(p -> p.type == 2).count(),
                "totalLockedChapter", sel.stream().filter(p -> p.type == 3).count(), "totalProduct", sel.size(), "totalCoin", total,
                "totalDiscount", 0, "totalAmount", total, "discountRate", 0, "walletCoin", u.coin));
    }

    private static Object bulkPurchase(Req r) {
        Store.User u = r.member();
        List<Store.Product> sel = selection(r, u, NovelApi.novel(r));
        int total = sel.stream().mapToInt(p -> p.price).sum();
        if (sel.isEmpty()) return J.ok(J.ack(false, "Nothing to buy."));
        if (u.coin < total) return J.ok(J.ack(false, "You need " + (total - u.coin) + " more coins."));
        for (Store.Product p : sel) r.store.charge(u, p, p.price);
        return J.ok(J.ack(true, sel.size() + " item(s) bought for " + total + " coins."));
    }

    /** NovelProductCollectionDao: what of one kind can still be bought in a novel. */
    private static Object buyableList(Req r) {
        Store st = r.store;
        List<JsonObject> list = st.buyable(r.user, NovelApi.novel(r).id, r.i("productType")).stream().map(p -> {
            int chars = p.chapterIds.stream().map(st::chapter).filter(Objects::nonNull).mapToInt(Views::length).sum();
            Store.Chapter first = st.chapter(p.chapterIds.get(0));
            return J.o("productId", p.id, "productType", p.type, "title", p.title, "totalChapter", p.chapterIds.size(),
                    "updatedAt", first.updatedAt, "duration", 0, "paper", Views.paper(chars),
                    "price", J.o("coin", p.price, "amount", (double) p.price, "currency", "COIN", "campaign", J.o("id", 0, "name", "",
                            "discountCampaign", 0, "discount", 0, "discountRate", 0, "priceOriginal", p.price))); // no campaign running
        }).collect(Collectors.toList());
        return J.ok(J.page(list, r.page(), NovelApi.PER_PAGE));
    }

    // ---- bookmarks
    private static List<JsonObject> bookmarks(Req r) {
        Store.User u = r.member();
        Store st = r.store;
        return st.bookmarks.stream().filter(b -> b.userId == u.id).sorted(Comparator.comparing((Store.Bookmark b) -> b.updatedAt).reversed())
                .map(b -> {
                    Store.Novel n = st.novel(b.novelId);
                    Store.Chapter c = st.chapter(b.chapterId);
                    Store.User o = st.userById(n.ownerId);
                    return J.o("id", b.id, "order", c == null ? 0 : c.order, "novelId", b.novelId, "chapterId", b.chapterId, "title", n.title,
                            "owner", J.o("id", o.id, "username", o.username, "aliasname", o.aliasname), "chapterTitle", c == null ? null : c.title,
                            "thumbnail", Views.img(r, "novel", n.id), "readPercentage", b.readPercentage, "updatedAt", b.updatedAt);
                }).collect(Collectors.toList());
    }

    private static void saveBookmark(Req r, int novelId, int chapterId, int percent, String at) {
        Store.User u = r.member();
        Store.Chapter c = r.store.chapter(chapterId);
        if (c == null || c.novelId != novelId) throw new Req.Fail(404, "not_found", "This chapter does not exist.");
        Store.Bookmark b = r.store.bookmarks.stream().filter(x -> x.userId == u.id && x.chapterId == chapterId).findFirst().orElseGet(() -> {
            Store.Bookmark n = new Store.Bookmark();
            n.id = r.store.newId(); n.userId = u.id; n.novelId = novelId; n.chapterId = chapterId;
            r.store.bookmarks.add(n);
            return n;
        });
        b.readPercentage = Math.max(0, Math.min(100, percent));
        b.updatedAt = at;
    }

    /** The local bookmarks the app moves to the server: a JSON list of {novelId, chapterId, readPercentage, updatedAt}. */
    private static Object saveBookmarks(Req r) {
        JsonArray list;
        try { list = J.GSON.fromJson(r.s("bookmarks"), JsonArray.class); }
        catch (RuntimeException e) { throw new Req.Fail(400, "invalid_request", "bookmarks must be a JSON list."); }
        int saved = 0;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            try {
                saveBookmark(r, o.get("novelId").getAsInt(), o.get("chapterId").getAsInt(),
                        o.has("readPercentage") ? o.get("readPercentage").getAsInt() : 0,
                        o.has("updatedAt") && !o.get("updatedAt").isJsonNull() ? o.get("updatedAt").getAsString() : Store.now());
                saved++;
            } catch (Req.Fail missing) {
                // a bookmark of a chapter this server does not have is skipped
            }
        }
        return J.ok(J.ack(true, saved + " bookmark(s) saved."));
    }

    private static Object removeBookmarks(Req r, java.util.function.Predicate<Store.Bookmark> which) {
        Store.User u = r.member();
        boolean removed = r.store.bookmarks.removeIf(b -> b.userId == u.id && which.test(b));
        return J.ok(J.ack(removed, removed ? "Bookmark removed." : "No such bookmark."));
    }

    // ---- notifications
    private static List<Store.Notification> notificationsOf(Req r, boolean unreadOnly) {
        Store.User u = r.member();
        return r.store.notifications.stream().filter(n -> n.userId == u.id && (!unreadOnly || n.unread))
                .sorted(Comparator.comparing((Store.Notification n) -> n.createdAt).reversed()).collect(Collectors.toList());
    }

    private static Object notifications(Req r) {
        Store st = r.store;
        List<Store.Notification> all = notificationsOf(r, "unread".equals(r.s("state", "all")));
        List<JsonObject> items = all.stream().map(n -> {
            Store.Chapter c = st.chapter(n.chapterId);
            return J.o("id", n.id, "type", n.type, "createdAt", n.createdAt, "updatedAt", n.createdAt, "unread", n.unread,
                    "novel", Views.novel(r, st.novel(n.novelId)),
                    "chapter", c == null ? null : J.o("id", c.id, "order", c.order, "title", c.title, "updatedAt", c.updatedAt));
        }).collect(Collectors.toList());
        JsonObject page = J.page(items, r.page(), NovelApi.PER_PAGE);
        page.addProperty("totalUnread", notificationsOf(r, true).size());
        return J.ok(page);
    }

    /** The older favourite-update list; it carries its own envelope (status, code, message, data). */
    private static Object favoriteUpdates(Req r) {
        Store st = r.store;
        int limit = Math.max(1, r.i("limit", NovelApi.PER_PAGE));
        List<JsonObject> items = notificationsOf(r, true).stream().map(x -> {
            Store.Novel n = st.novel(x.novelId);
            Store.Chapter c = st.chapter(x.chapterId);
            Store.Category cat = st.category(n.main, n.sub);
            Store.User o = st.userById(n.ownerId);
            return J.o("id", n.id, "user_id", o.id, "username", o.username, "writer", o.aliasname, "title", n.title, "type", n.type,
                    "thumb", Views.img(r, "novel", n.id), "thumb_full", Views.img(r, "novel", n.id), "description", n.description,
                    "category_main", n.main, "category_main_title", cat.mainTitle, "category_sub", n.sub, "category_sub_title", cat.subTitle,
                    "tags", n.tags, "view_all", n.views, "view_month", n.viewsMonth, "favorite", st.favoriteCount(n.id),
                    "chapter", st.chaptersOf(n.id).size(), "last_update", Views.updatedAt(st, n), "is_end", n.ended,
                    "allow_comment", !"none".equals(n.allowCommentType), "deleted", false, "hidden", false, "published", true,
                    "update_detail", c == null ? null : J.o("last_update", c.updatedAt, "chapter", c.id, "chapter_title", c.title));
        }).collect(Collectors.toList());
        JsonObject page = J.page(items, r.page(), limit);
        return J.o("status", true, "code", 200, "message", "success",
                "data", J.o("total", items.size(), "list", page.get("list")));
    }

    private static Object read(Req r, java.util.function.Predicate<Store.Notification> which) {
        List<Store.Notification> list = notificationsOf(r, true).stream().filter(which).collect(Collectors.toList());
        list.forEach(n -> n.unread = false);
        return J.ok(J.ack(true, list.size() + " notification(s) marked read."));
    }

    private static Object pushToken(Req r, String token) {
        r.member();
        r.session.fcmToken = token;
        return J.ok(J.ack(true, token.isEmpty() ? "Push token removed." : "Push token saved."));
    }

    static Map<String, Object> settings(Store st, Store.User u) {
        return st.notificationSettings.computeIfAbsent(u.id, k -> new LinkedHashMap<>(Map.of("chapterUpdate", true,
                "chapterUpdateScheduleAt", "20:00", "eaUnlock", true, "discount", true, "packUpdate", true, "ebookUpdate", true,
                "recommend", true, "announcement", true, "comment", true)));
    }

    private static Object saveSettings(Req r) {
        Map<String, Object> s = settings(r.store, r.member());
        for (String k : new ArrayList<>(s.keySet()))
            if (r.has(k)) s.put(k, k.equals("chapterUpdateScheduleAt") ? r.s(k).replace("\"", "") : r.b(k, true));
        return J.ok(J.ack(true, "Settings saved."));
    }
}
