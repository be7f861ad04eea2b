// Stand-in for the app's API server: turns store records into the JSON shapes the app's models read.
package stubs.apiserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/** Field names follow the models' @SerializedName-style keys; where two model versions differ, both keys are sent. */
final class Views {
    private Views() {}

    static String img(Req r, String kind, Object id) { return r.base + "/files/img/" + kind + "/" + id + ".png"; }

    static JsonObject category(Store st, int main, int sub) {
        Store.Category c = st.category(main, sub);
        String mt = c == null ? "" : c.mainTitle, stt = c == null ? "" : c.subTitle, gt = c == null ? "" : c.groupTitle;
        return J.o("main", main, "mainTitle", mt, "mainTitleEn", mt, "sub", sub, "subTitle", stt, "subTitleEn", stt,
                "groupTitle", gt, "groupTitleEn", gt);
    }

    /** OwnerItemDao. */
    static JsonObject owner(Req r, Store.User u) {
        return J.o("id", u.id, "username", u.username, "alias", u.aliasname, "aliasname", u.aliasname,
                "role", "owner", "thumbnail", img(r, "user", u.id));
    }

    /** UserProfileCollectionDao; state.block says whether the viewer blocked this user. */
    static JsonObject profile(Req r, Store.User u) {
        boolean blocked = r.user != null && r.store.blocked.getOrDefault(r.user.id, java.util.Set.of()).contains(u.id);
        return J.o("userId", u.id, "username", u.username, "aliasname", u.aliasname, "birthday", u.birthday, "sex", u.sex,
                "thumbnail", img(r, "user", u.id), "hidden", false,
                "state", J.o("ban", false, "block", blocked, "banned", false, "hasBanHistory", false, "hidden", false,
                        "status", "active", "bannedAt", null));
    }

    static JsonObject rating(String type, List<String> reasons) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (int i = 0; i < reasons.size(); i++) list.add(J.o("id", i + 1, "reason", reasons.get(i)));
        return J.o("type", type, "reasons", list);
    }

    static String updatedAt(Store st, Store.Novel n) {
        return st.chaptersOf(n.id).stream().map(c -> c.updatedAt).max(Comparator.naturalOrder()).orElse(n.createdAt);
    }

    /** NovelCollectionDao. */
    static JsonObject novel(Req r, Store.Novel n) {
        Store st = r.store;
        List<Store.Chapter> chapters = st.chaptersOf(n.id);
        Store.Chapter last = chapters.isEmpty() ? null : chapters.get(chapters.size() - 1);
        List<Store.Ebook> ebooks = st.ebooks.stream().filter(e -> e.novelId == n.id).collect(Collectors.toList());
        List<Store.Review> reviews = st.reviews.stream().filter(v -> v.novelId == n.id).collect(Collectors.toList());
        long comments = st.comments.stream().filter(c -> c.novelId == n.id && !c.deleted).count();
        long primary = st.comments.stream().filter(c -> c.novelId == n.id && !c.deleted && c.parentId == 0).count();
        boolean hasProduct = st.products.values().stream().anyMatch(p -> p.novelId == n.id && p.type != 4);
        long packs = st.packs.stream().filter(p -> p.novelId == n.id).count();
        String approved = n.createdAt;
        return J.o("id", n.id, "createdAt", n.createdAt, "updatedAt", updatedAt(st, n), "deletedAt", null,
                "title", n.title, "type", n.type, "description", n.description, "totalChapter", chapters.size(),
                "category", category(st, n.main, n.sub), "tags", n.tags,
                "state", J.o("banned", false, "hasBanHistory", false, "hidden", false, "end", n.ended),
                "owners", List.of(owner(r, st.userById(n.ownerId))),
                "setting", J.o("allowComment", !"none".equals(n.allowCommentType), "allowCommentType", n.allowCommentType,
                        "showComment", true, "allowContentShow", J.o("application", true, "desktopBrowser", true, "mobileBrowser", true),
                        "allowCopyContent", false, "allowProof", false, "hidden", false, "theme", 0,
                        "rating", rating(n.rating, n.ratingReasons)),
                "thumbnail", J.o("normal", img(r, "novel", n.id), "landscape", img(r, "novel-wide", n.id)),
                "commerce", J.o("review", J.o("approvedAt", approved, "message", null, "rejectedAt", null, "requestedAt", approved, "state", "approved"),
                        "totalDraftPack", 0, "totalSellingPack", packs, "hasProduct", hasProduct, "hasEBook", !ebooks.isEmpty(),
                        "gift", J.o("state", "approved", "requestedAt", approved, "approvedAt", approved, "rejectedAt", null,
                                "revokedAt", null, "adminMessage", "", "writerMessage", ""),
                        "campaign", null, "allowDaldaLio", hasProduct),
                "engagement", J.o("comment", J.o("overall", comments, "primary", primary), "favorite", st.favoriteCount(n.id),
                        "review", J.o("score", reviews.stream().mapToInt(v -> v.score).average().orElse(0), "totalVotedUser", reviews.size()),
                        "view", J.o("month", n.viewsMonth, "overall", n.views)),
                "latestChapter", last == null ? null : J.o("id", last.id, "order", last.order, "title", last.title, "updatedAt", last.updatedAt),
                "recommend", null, "order", null, "analytics", null,
                "ebook", J.o("ids", ebooks.stream().map(e -> String.valueOf(e.id)).collect(Collectors.toList()), "totalEbook", ebooks.size(),
                        "engagement", J.o("view", J.o("month", 0, "overall", 0),
                                "download", J.o("pdf", J.o("sample", 0, "release", 0), "epub", J.o("sample", 0, "release", 0)))));
    }

    /** DefaultCommerceCollectionItemDao of a paid chapter (a free chapter has none). */
    static JsonObject commerce(Req r, Store.Chapter c) {
        if (!c.paid()) return null;
        Store st = r.store;
        Store.Pack pack = st.packs.stream().filter(p -> p.chapterIds.contains(c.id)).findFirst().orElse(null);
        boolean ea = c.productType == 2;
        return J.o("accessibility", st.canRead(r.user, c), "productId", c.productId, "productType", c.productType,
                "selling", true, "isPurchaseInQueue", false,
                "price", J.o("coin", c.price, "amount", (double) c.price, "currency", "COIN", "campaign", null),
                "ea", ea ? J.o("createdAt", c.updatedAt, "startedAt", c.updatedAt, "endedAt", c.eaEndsAt, "state", "active",
                        "remainingDay", (int) java.time.Duration.between(java.time.OffsetDateTime.now(), java.time.OffsetDateTime.parse(c.eaEndsAt)).toDays(),
                        "message", "Early access until " + c.eaEndsAt.substring(0, 10)) : null,
                "lock", ea ? null : J.o("createdAt", c.updatedAt, "startedAt", c.updatedAt, "freeDuration", null, "isScheduled", false,
                        "message", "This chapter is for sale."),
                "pack", pack == null ? null : packJson(st, pack));
    }

    /** DefaultPackChapterItemDao. */
    static JsonObject packJson(Store st, Store.Pack p) {
        long sold = st.owned.values().stream().filter(s -> s.contains(p.productId)).count();
        int chars = p.chapterIds.stream().map(st::chapter).filter(Objects::nonNull).mapToInt(Views::length).sum();
        return J.o("productId", p.productId, "novelId", p.novelId, "title", p.title, "description", p.description,
                "chapterIds", p.chapterIds, "totalChapter", p.chapterIds.size(), "soldCount", sold, "soldEarning", sold * p.price,
                "paper", paper(chars), "createdAt", st.novel(p.novelId).createdAt, "updatedAt", st.novel(p.novelId).createdAt);
    }

    static JsonObject paper(int chars) {
        int pages = Math.max(1, chars / 1800 + 1);
        return J.o("firstPage", 1, "lastPage", pages, "totalCharacter", chars, "totalPage", pages, "size", "A5");
    }

    static int length(Store.Chapter c) { return c.body.stream().mapToInt(String::length).sum(); }

    /** ChapterCollectionItemDao (chapter lists). */
    static JsonObject chapter(Req r, Store.Chapter c) {
        Store st = r.store;
        long comments = st.comments.stream().filter(x -> x.chapterId == c.id && !x.deleted).count();
        long main = st.comments.stream().filter(x -> x.chapterId == c.id && !x.deleted && x.parentId == 0).count();
        boolean reading = r.user != null && st.bookmarks.stream().anyMatch(b -> b.userId == r.user.id && b.chapterId == c.id);
        return J.o("id", c.id, "order", c.order, "title", c.title, "updatedAt", c.updatedAt, "lastUpdateLength", length(c),
                "state", J.o("banned", false, "hidden", false, "hasBanHistory", false, "accessible", st.canRead(r.user, c)),
                "engagements", J.o("comment", comments, "commentMain", main, "view", 0, "vote", c.votes.size(), "score", c.votes.size()),
                "commerce", commerce(r, c), "clientState", J.o("isReading", reading, "isVisited", false));
    }

    /** EbookCollectionItemDao. */
    static JsonObject ebook(Req r, Store.Ebook e) {
        Store st = r.store;
        Store.Novel n = st.novel(e.novelId);
        List<Store.Chapter> chapters = st.chaptersOf(e.novelId);
        int chars = chapters.stream().mapToInt(Views::length).sum();
        boolean release = st.canReadEbook(r.user, e);
        JsonObject access = J.o("sample", J.o("valid", true, "accessibility", true), "release", J.o("valid", true, "accessibility", release));
        return J.o("id", e.id, "name", e.name, "novelId", e.novelId, "novelTitle", n.title, "description", e.description,
                "category", category(st, e.main, e.sub), "owners", List.of(owner(r, st.userById(e.ownerId))),
                "paper", J.o("size", "A5", "totalChapter", chapters.size(), "totalWord", chars / 5, "totalPage", Math.max(1, chars / 1800 + 1), "totalCharacter", chars),
                "price", J.o("amount", (double) e.price, "coin", e.price, "currency", "COIN", "campaign", null),
                "publisherTag", e.publisherTag, "rating", rating(n.rating, n.ratingReasons), "releasedAt", e.releasedAt,
                "securityVersion", 1, "state", "released", "thumbnail", img(r, "ebook", e.id),
                "createdAt", e.releasedAt, "updatedAt", e.releasedAt, "deletedAt", null,
                "sample", J.o("epub", J.o("path", r.base + "/files/ebook/" + e.id + "/sample.epub"),
                        "pdf", J.o("path", r.base + "/files/ebook/" + e.id + "/sample.pdf")),
                "product", J.o("pdf", access, "epub", access), "order", e.order, "analytics", null);
    }

    /** Comment (core.model.comment). */
    static JsonObject comment(Req r, Store.Comment c) {
        Store st = r.store;
        Store.User u = st.userById(c.userId);
        Store.Novel n = st.novel(c.novelId);
        Store.Chapter ch = st.chapter(c.chapterId);
        List<Store.Comment> subs = st.comments.stream().filter(x -> x.parentId == c.id).collect(Collectors.toList());
        boolean mine = r.user != null && r.user.id == c.userId, novelOwner = r.user != null && r.user.id == n.ownerId;
        String name = u == null ? "guest" : u.username, alias = u == null ? "Guest" : u.aliasname;
        return J.o("novelId", c.novelId, "chapterId", c.chapterId, "chapterOrder", ch == null ? 0 : ch.order,
                "commentId", c.parentId == 0 ? c.id : c.parentId, "subCommentId", c.parentId == 0 ? 0 : c.id,
                "lastSubCommentId", subs.size(), "commentOrder", c.id, // lastSubCommentId: the app shows it as the count of replies
                "createdAt", c.createdAt, "novelOwnerId", n.ownerId, "novelOwnerLiked", c.likes.contains(n.ownerId),
                "novelOwnerUsername", st.userById(n.ownerId).username, "liked", r.user != null && c.likes.contains(r.user.id),
                "commentUserId", c.userId, "commentUsername", name, "commentAliasname", alias,
                "commentThumbnail", img(r, "user", c.userId), "commentBadge", null, // no badge: the rows hide the label
                "ip", "", "commentMessage", c.deleted ? "" : c.message,
                "sticker", c.stickerId == null ? null : J.o("packageId", c.stickerPackage, "stickerId", c.stickerId, "imageUrl", img(r, "sticker", c.stickerId)),
                "deleted", c.deleted, "isCrew", false, "isCommentOwner", mine, "isNovelOwner", novelOwner,
                "canDelete", mine || novelOwner, "likes", c.likes.size(), "hidden", c.hidden,
                "blocked", r.user != null && (c.blockedBy.contains(r.user.id) || st.blocked.getOrDefault(r.user.id, java.util.Set.of()).contains(c.userId)),
                "positionItemView", 0, "commentMessageResize", "", "positionPageItemView", 0);
    }

    /** ReviewItemDao (data.model.review). */
    static JsonObject review(Req r, Store.Review v) {
        Store.User u = r.store.userById(v.userId);
        return J.o("id", v.id, "reviewTitle", v.headline, "body", v.body, "score", v.score, "order", v.order, "chapter", v.chapter,
                "createdAt", v.createdAt, "deletedAt", null,
                "review", J.o("state", "approved", "approvedAt", v.createdAt, "message", ""),
                "reviewer", J.o("id", u.id, "username", u.username, "alias", u.aliasname, "thumbnail", img(r, "user", u.id)));
    }

    /** CollectionItemDao; novelId, when given, fills isNovelSaved (the novel is in this collection). */
    static JsonObject collection(Req r, Store.Collection c, Integer novelId) {
        Store.User owner = r.store.userById(c.ownerId);
        boolean mine = r.user != null && r.user.id == c.ownerId;
        return J.o("acknowledged", true, "id", c.id, "name", c.name, "description", c.description, "hidden", c.hidden,
                "imageUrl", c.imageUrl != null ? c.imageUrl : img(r, "collection", c.id), "ownerId", c.ownerId,
                "ownerName", c.ownerName, "ownerUserName", owner.username, "savedCount", c.savedBy.size(),
                "totalNovel", c.novelIds.size(), "createdAt", c.createdAt, "updatedAt", c.updatedAt,
                "isNovelSaved", novelId != null && c.novelIds.contains(novelId),
                "addable", mine, "analytics", null);
    }

    /** DDResponse.context for novel and chapter answers. */
    static JsonObject context(Req r, Store.Novel n, Store.Chapter c) {
        Store st = r.store;
        boolean bookmark = r.user != null && c != null && st.bookmarks.stream().anyMatch(b -> b.userId == r.user.id && b.chapterId == c.id);
        boolean purchased = r.user != null && (c != null ? c.paid() && st.canRead(r.user, c) : st.hasPurchasedIn(r.user, n.id));
        return J.o("viewer", r.viewerId(), "viewerId", r.viewerId(), "isFavorite", st.isFavorite(r.user, n.id),
                "isBookmark", bookmark, "isVote", r.user != null && c != null && c.votes.contains(r.user.id), "purchased", purchased);
    }
}
