// Stand-in for the app's API server: the in-memory store, loaded from seed.json and changed by requests.
package stubs.apiserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

/** All data the server holds. Requests run one at a time on it (ApiServer locks the store). */
final class Store {
    static final class User { int id, coin; String username, password, aliasname, email, sex, birthday, role; Map<String, String> social = new HashMap<>(); }
    static final class Category { int group, main, sub; String groupTitle, mainTitle, subTitle; }
    static final class Novel {
        int id, ownerId, main, sub, views, viewsMonth; boolean ended;
        String title, type, rating, allowCommentType, description, createdAt;
        List<String> tags = new ArrayList<>(), ratingReasons = new ArrayList<>();
    }
    static final class Chapter {
        int id, novelId, order, productId, productType, price; String title, updatedAt, eaEndsAt;
        List<String> body = new ArrayList<>();
        Set<Integer> votes = new HashSet<>();
        boolean paid() { return productId != 0 && price > 0 && (productType != 2 || eaEndsAt == null || now().compareTo(eaEndsAt) < 0); }
    }
    static final class Pack { int productId, novelId, price; String title, description; List<Integer> chapterIds = new ArrayList<>(); }
    /** An ebook is sold as product type 4 under its own id. */
    static final class Ebook { int id, novelId, ownerId, price, main, sub, order; String name, publisherTag, releasedAt, description; }
    static final class Comment {
        int id, novelId, chapterId, userId, parentId; String message, createdAt; Integer stickerPackage, stickerId;
        boolean hidden, deleted; Set<Integer> likes = new LinkedHashSet<>(), blockedBy = new HashSet<>();
    }
    static final class Review { int id, novelId, userId, score, order, chapter; String headline, body, createdAt; }
    static final class Collection {
        String id, name, description, imageUrl, ownerName, createdAt, updatedAt; int ownerId; boolean hidden;
        List<Integer> novelIds = new ArrayList<>(); Map<Integer, String> pushedAt = new HashMap<>(); Set<Integer> savedBy = new LinkedHashSet<>();
    }
    static final class Favorite { int userId, novelId; }
    static final class Bookmark { String id; int userId, novelId, chapterId, readPercentage; String updatedAt; }
    static final class Notification { String id, type, createdAt; int userId, novelId, chapterId; boolean unread = true; }
    static final class Preference { int userId; List<Integer> groups = new ArrayList<>(); }
    static final class Gift { int itemId, coin; String itemType, title, description; }
    static final class GiftSent { String giftId, message, createdAt; int userId, novelId, itemId, coin; boolean anonymous; }
    static final class CoinRate { String id; int amount, bonus, price; }
    static final class Trend { String id, title, tag; }
    static final class Banner { String id, title, startedAt, endedAt; int novelId, ebookId; }
    static final class Sticker { int id; String name, tag; }
    static final class StickerPack { int id; String name; List<Sticker> stickers = new ArrayList<>(); }
    static final class Suggestion { String type, comment; }
    static final class Coupon { int id, percentage, ebookId, available, used; String code, name, startedAt, endedAt; }
    /** A code redeemed on the coin screen: it adds its coins to the account once, and is used up. */
    static final class RedeemCode { String code; int coin; boolean used; }
    /** A product the app can buy: 1 pack, 2 early-access chapter, 3 locked chapter, 4 ebook. */
    static final class Product { int id, type, novelId, price, ebookId; String title; List<Integer> chapterIds = new ArrayList<>(); }
    static final class Tx { int id, userId, productType, productId, novelId, coin; String createdAt, title; }
    static final class Session {
        String access, refresh, fcmToken, deviceId, deviceType, os, osVersion, appVersion, appBuildVersion, ip, createdAt, usedAt;
        int userId; long expiresAt; boolean revoked;
    }
    static final class Report { int userId; String kind, target, reason, createdAt; }
    static final class Download { String token, key, iv, ext, type; int ebookId; long expiresAt; }

    // seed
    List<User> users = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Novel> novels = new ArrayList<>();
    List<Chapter> chapters = new ArrayList<>();
    List<Pack> packs = new ArrayList<>();
    List<Ebook> ebooks = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Review> reviews = new ArrayList<>();
    List<Collection> collections = new ArrayList<>();
    List<Favorite> favorites = new ArrayList<>();
    List<Bookmark> bookmarks = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();
    List<Preference> preferences = new ArrayList<>();
    List<Gift> gifts = new ArrayList<>();
    List<GiftSent> giftsSent = new ArrayList<>();
    List<CoinRate> coinRates = new ArrayList<>();
    List<Trend> trends = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<StickerPack> stickerPacks = new ArrayList<>();
    List<Suggestion> commentSuggestions = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<RedeemCode> redeemCodes = new ArrayList<>();
    // state built or grown at run time (transient: not read from the seed)
    transient Map<Integer, Product> products = new LinkedHashMap<>();
    transient Map<Integer, Set<Integer>> owned = new HashMap<>();          // userId -> productIds bought
    transient Map<Integer, Set<Integer>> samples = new HashMap<>();        // userId -> ebook ids on the sample shelf
    transient Map<Integer, Set<Integer>> blocked = new HashMap<>();        // userId -> blocked userIds
    transient Map<Integer, Set<Integer>> bannedFromComments = new HashMap<>(); // novelId -> userIds
    transient Map<Integer, Map<String, Object>> notificationSettings = new HashMap<>();
    transient List<Tx> txs = new ArrayList<>();
    transient List<Report> reports = new ArrayList<>();
    transient Map<String, Session> sessions = new HashMap<>();             // access and refresh token -> session
    transient Map<String, Download> downloads = new HashMap<>();
    transient Set<String> usedCouponByUser = new HashSet<>();
    transient Map<Integer, byte[]> avatars = new HashMap<>();              // userId -> uploaded profile picture
    transient Set<String> paidPlayPurchases = new HashSet<>();             // Play purchase tokens a test marked paid
    transient Set<String> depositedPlayPurchases = new HashSet<>();        // of those, the ones whose coins were added
    transient int nextId = 10000;
    static final SecureRandom RANDOM = new SecureRandom();
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    static Store load() {
        Store s = new Gson().fromJson(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Store.class);
        for (Chapter c : s.chapters) {
            if (c.productId != 0) s.addProduct(c.productId, c.productType, c.novelId, c.price, 0, c.title, List.of(c.id));
        }
        for (Pack p : s.packs) s.addProduct(p.productId, 1, p.novelId, p.price, 0, p.title, p.chapterIds);
        for (Ebook e : s.ebooks) s.addProduct(e.id, 4, e.novelId, e.price, e.id, e.name, List.of());
        for (Collection c : s.collections) {
            for (int n : c.novelIds) c.pushedAt.putIfAbsent(n, c.createdAt);
            if (c.updatedAt == null) c.updatedAt = c.createdAt;
            if (c.ownerName == null) c.ownerName = s.userById(c.ownerId).aliasname;
        }
        for (Bookmark b : s.bookmarks) b.id = s.newId();
        for (Notification n : s.notifications) n.id = s.newId();
        return s;
    }

    private void addProduct(int id, int type, int novelId, int price, int ebookId, String title, List<Integer> chapterIds) {
        Product p = new Product();
        p.id = id; p.type = type; p.novelId = novelId; p.price = price; p.ebookId = ebookId; p.title = title;
        p.chapterIds = new ArrayList<>(chapterIds);
        products.put(id, p);
    }

    static String now() { return OffsetDateTime.now(ZoneOffset.UTC).format(ISO); }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String newId() { return String.valueOf(nextId++); }

    // ---- look-ups (null when absent)
    User userById(int id) { return users.stream().filter(u -> u.id == id).findFirst().orElse(null); }
    /** The user linked to this social id of a provider ("facebook", "google", "twitter"), or null. */
    User userBySocial(String provider, String id) {
        return id.isEmpty() ? null : users.stream().filter(u -> id.equals(u.social.get(provider))).findFirst().orElse(null);
    }
    User userByName(String name) { return users.stream().filter(u -> u.username.equalsIgnoreCase(name) || name.equalsIgnoreCase(u.email)).findFirst().orElse(null); }
    Novel novel(int id) { return novels.stream().filter(n -> n.id == id).findFirst().orElse(null); }
    Chapter chapter(int id) { return chapters.stream().filter(c -> c.id == id).findFirst().orElse(null); }
    List<Chapter> chaptersOf(int novelId) {
        return chapters.stream().filter(c -> c.novelId == novelId).sorted(Comparator.comparingInt(c -> c.order)).collect(Collectors.toList());
    }
    Pack pack(int productId) { return packs.stream().filter(p -> p.productId == productId).findFirst().orElse(null); }
    Ebook ebook(int id) { return ebooks.stream().filter(e -> e.id == id).findFirst().orElse(null); }
    Category category(int main, int sub) {
        return categories.stream().filter(c -> c.main == main && c.sub == sub).findFirst()
                .orElse(categories.stream().filter(c -> c.main == main).findFirst().orElse(null));
    }
    Collection collection(String id) { return collections.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null); }
    Comment comment(int id) { return comments.stream().filter(c -> c.id == id).findFirst().orElse(null); }

    // ---- facts about a viewer (user may be null for a guest)
    boolean isFavorite(User u, int novelId) { return u != null && favorites.stream().anyMatch(f -> f.userId == u.id && f.novelId == novelId); }
    int favoriteCount(int novelId) { return (int) favorites.stream().filter(f -> f.novelId == novelId).count(); }
    Set<Integer> ownedBy(User u) { return u == null ? Set.of() : owned.computeIfAbsent(u.id, k -> new LinkedHashSet<>()); }
    boolean owns(User u, int productId) { return ownedBy(u).contains(productId); }

    /** A chapter can be read when it costs nothing, the viewer wrote it, or bought it or a pack that holds it. */
    boolean canRead(User u, Chapter c) {
        if (!c.paid()) return true;
        if (u == null) return false;
        Novel n = novel(c.novelId);
        if (n != null && n.ownerId == u.id) return true;
        if (owns(u, c.productId)) return true;
        return packs.stream().anyMatch(p -> p.chapterIds.contains(c.id) && owns(u, p.productId));
    }

    boolean canReadEbook(User u, Ebook e) { return u != null && (e.ownerId == u.id || owns(u, e.id) || e.price == 0); }

    boolean hasPurchasedIn(User u, int novelId) {
        return ownedBy(u).stream().map(products::get).anyMatch(p -> p != null && p.novelId == novelId && p.type != 4);
    }

    /** Products of a novel of one type that the viewer can still buy. */
    List<Product> buyable(User u, int novelId, int type) {
        return products.values().stream().filter(p -> p.novelId == novelId && p.type == type && p.type != 4)
                .filter(p -> !owns(u, p.id))
                .filter(p -> p.type == 1 || !canRead(u, chapter(p.chapterIds.get(0))))
                .collect(Collectors.toList());
    }

    /** Takes the price from the balance and records the purchase; the caller has checked the balance. */
    Tx charge(User u, Product p, int coin) {
        u.coin -= coin;
        ownedBy(u).add(p.id);
        Tx t = new Tx();
        t.id = nextId++; t.userId = u.id; t.productType = p.type; t.productId = p.id; t.novelId = p.novelId; t.coin = coin;
        t.createdAt = now(); t.title = p.title;
        txs.add(t);
        return t;
    }

    // ---- sessions
    Session newSession(int userId, Map<String, String> device, String base) {
        Session s = new Session();
        s.userId = userId;
        s.access = accessToken(userId, base);
        s.refresh = userId == 0 ? null : token(24);
        s.expiresAt = Instant.now().getEpochSecond() + ApiServer.TOKEN_SECONDS;
        s.createdAt = now(); s.usedAt = s.createdAt;
        s.deviceId = device.getOrDefault("deviceId", ""); s.deviceType = device.getOrDefault("deviceType", "");
        s.os = device.getOrDefault("os", ""); s.osVersion = device.getOrDefault("osVersion", "");
        s.appVersion = device.getOrDefault("appVersion", ""); s.appBuildVersion = device.getOrDefault("appBuildVersion", "");
        s.ip = device.getOrDefault("ip", "");
        sessions.put("a:" + s.access, s);
        if (s.refresh != null) sessions.put("r:" + s.refresh, s);
        return s;
    }

    /** A member's access token is JWT-shaped: the app reads the user (data: userId, username, aliasname, thumbnail,
     * birthday, sex) from its payload; the picture's full address is on the server's origin (base), as me/info gives it. */
    private String accessToken(int userId, String base) {
        User u = userById(userId);
        if (u == null) return token(24);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String data = J.GSON.toJson(J.o("data", J.o("userId", u.id, "username", u.username, "aliasname", u.aliasname,
                "thumbnail", base + "/files/img/user/" + u.id + ".png", "birthday", u.birthday, "sex", u.sex)));
        return b64.encodeToString("{\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(data.getBytes(StandardCharsets.UTF_8)) + "." + token(24);
    }

    Session byAccess(String token) { return sessions.get("a:" + token); }
    Session byRefresh(String token) { return sessions.get("r:" + token); }

    /** A refresh gives the same session new tokens; the old pair stops working. */
    void rotate(Session s, String base) {
        sessions.remove("a:" + s.access);
        sessions.remove("r:" + s.refresh);
        s.access = accessToken(s.userId, base); s.refresh = token(24);
        s.expiresAt = Instant.now().getEpochSecond() + ApiServer.TOKEN_SECONDS;
        s.usedAt = now();
        sessions.put("a:" + s.access, s);
        sessions.put("r:" + s.refresh, s);
    }

    List<Session> sessionsOf(int userId) {
        return sessions.values().stream().filter(s -> s.userId == userId && !s.revoked).distinct().collect(Collectors.toList());
    }
}
