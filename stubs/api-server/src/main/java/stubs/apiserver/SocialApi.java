// Stand-in for the app's API server: comments and stickers, reviews, collections, blocking and reports, gifts.
package stubs.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class SocialApi {
    private SocialApi() {}

    static void routes(ApiServer s) {
        // comments
        s.on("GET", "novel/{novelId}/chapter/{chapterId}/comment/list", SocialApi::comments);
        s.on("POST", "novel/{novelId}/chapter/{chapter}/comment", r -> post(r, 0));
        s.on("POST", "novel/{novelId}/chapter/{chapter}/subcomment", r -> post(r, r.i("primaryId")));
        s.on("POST", "novel/{novelId}/chapter/{chapterId}/comment/edit", SocialApi::edit);
        s.on("DELETE", "novel/{novelId}/comment", SocialApi::delete);
        s.on("POST", "novel/{novelId}/chapter/{chapterId}/comment/hide", r -> hide(r, true));
        s.on("POST", "novel/{novelId}/chapter/{chapterId}/comment/unhide", r -> hide(r, false));
        s.on("POST", "novel/{novelId}/chapter/{chapterId}/comment/block", r -> block(r, true));
        s.on("POST", "novel/{novelId}/chapter/{chapterId}/comment/unblock", r -> block(r, false));
        s.on("POST", "novel/{novelId}/chapter/{chapterId}/comment/like", SocialApi::like);
        s.on("GET", "novel/{novelId}/chapter/{chapterId}/comment/like/list", r -> J.ok(J.page(comment(r, r.i("subCommentId", 0) > 0
                ? r.i("subCommentId") : r.i("commentId")).likes.stream().map(r.store::userById).filter(Objects::nonNull)
                .map(u -> J.o("userId", u.id, "username", u.username, "aliasname", u.aliasname, "thumbnail", Views.img(r, "user", u.id)))
                .collect(Collectors.toList()), r.page(), NovelApi.PER_PAGE)));
        s.on("GET", "novel/{novelId}/chapter/{chapterId}/comment/total", r -> J.ok(J.o("total",
                r.store.comments.stream().filter(c -> c.chapterId == NovelApi.chapter(r).id && !c.deleted).count())));
        s.on("POST", "novel/{novelId}/comment/ban", SocialApi::ban);
        s.on("POST", "novel/{novelId}/chapter/{chapterId}/comment/report", r -> report(r, "comment", r.s("primaryIndex")));
        s.on("GET", "novel/{novelId}/comment/suggest", r -> J.ok(J.page(r.store.commentSuggestions.stream()
                .map(x -> J.o("type", x.type, "comment", x.comment, "analytics", null)).collect(Collectors.toList()), r.page(), NovelApi.PER_PAGE)));
        s.on("GET", "novel/{novelId}/sticker/suggest", r -> J.ok(J.o("list", r.store.stickerPacks.stream().flatMap(p -> p.stickers.stream()
                .map(x -> J.o("packageId", p.id, "stickerId", x.id, "imageUrl", Views.img(r, "sticker", x.id)))).collect(Collectors.toList()))));
        s.on("GET", "me/sticker", SocialApi::stickerPacks);
        s.on("GET", "me/sticker/{id}", SocialApi::stickers);
        // reviews
        s.on("GET", "novel/{storyId}/review/list", r -> J.ok(J.page(reviews(r).map(v -> Views.review(r, v)).collect(Collectors.toList()), r.page(), NovelApi.PER_PAGE)));
        s.on("GET", "novel/{storyId}/review", r -> { Store.User u = r.member();
            return J.ok(reviews(r).filter(v -> v.userId == u.id).findFirst().map(v -> Views.review(r, v)).orElse(null)); });
        s.on("POST", "novel/{storyId}/review", r -> saveReview(r, null));
        s.on("PUT", "novel/{storyId}/review/{reviewId}", r -> saveReview(r, r.i("reviewId")));
        // collections
        s.on("GET", "novel/collection", SocialApi::myCollections);
        s.on("GET", "novel/collection/saved/list", r -> { Store.User u = r.member();
            return J.ok(J.page(visible(r).filter(c -> c.savedBy.contains(u.id)).map(c -> Views.collection(r, c, null)).collect(Collectors.toList()), r.page(), NovelApi.PER_PAGE)); });
        s.on("GET", "novel/collection/search", SocialApi::searchCollections);
        s.on("GET", "novel/collection/{collectionId}", r -> J.ok(Views.collection(r, collection(r, false), null)));
        s.on("GET", "novel/collection/{collectionId}/novel", SocialApi::collectionNovels);
        s.on("GET", "novel/collection/{collectionId}/saved", r -> { Store.User u = r.member();
            return J.ok(J.o("isSaved", collection(r, false).savedBy.contains(u.id))); });
        s.on("PUT", "novel/collection/{collectionId}/save", r -> save(r, true));
        s.on("PUT", "novel/collection/{collectionId}/unsave", r -> save(r, false));
        s.on("POST", "novel/collection", SocialApi::createCollection);
        s.on("PUT", "novel/collection/{collectionId}", SocialApi::updateCollection);
        s.on("DELETE", "novel/collection/{collectionId}", r -> { Store.Collection c = collection(r, true);
            r.store.collections.remove(c);
            return J.ok(J.ack(true, "Collection deleted.")); });
        // users
        s.on("POST", "profile/block", r -> blockUser(r, true));
        s.on("POST", "profile/unblock", r -> blockUser(r, false));
        s.on("GET", "profile/block/list/", r -> { Store.User u = r.member();
            return J.ok(J.page(r.store.blocked.getOrDefault(u.id, Set.of()).stream().map(r.store::userById).filter(Objects::nonNull)
                    .map(x -> Views.profile(r, x)).collect(Collectors.toList()), r.page(), NovelApi.PER_PAGE)); });
        s.on("POST", "profile/report", r -> report(r, "user", String.valueOf(MeApi.user(r, r.i("toUserId")).id)));
        s.on("POST", "notification/stat", r -> J.ok(J.o("acknowledged", !r.s("referrer", "").isBlank(), "isFavorite", null, "msg", "Recorded.")));
        // gifts
        s.on("GET", "gift/product/list", r -> { r.member();
            return J.ok(J.o("list", r.store.gifts.stream().filter(g -> !r.has("type") || r.s("type").isBlank() || "all".equals(r.s("type")) || g.itemType.equals(r.s("type")))
                    .map(g -> gift(r, g)).collect(Collectors.toList()))); });
        s.on("POST", "gift/purchase", SocialApi::sendGift);
        s.on("GET", "gift/collection/{novelId}/list", SocialApi::giftCollection);
        s.on("GET", "gift/collection/{novelId}/list/total", r -> J.ok(J.o("totalItem", sent(r, NovelApi.novel(r).id).count())));
        s.on("GET", "gift/supporter/list", SocialApi::supporters);
        s.on("GET", "gift/supporter/{userId}/list", SocialApi::supporterGifts);
    }

    // ---- comments
    static Store.Comment comment(Req r, int id) {
        Store.Comment c = r.store.comment(id);
        if (c == null || c.novelId != NovelApi.novel(r).id) throw new Req.Fail(404, "not_found", "This comment does not exist.");
        return c;
    }

    /** A chapter's comments; chapter 0 (the cover's list) is the novel's own: its comments on every chapter. */
    private static Object comments(Req r) {
        int novel = NovelApi.novel(r).id, chapter = r.i("chapterId") == 0 ? 0 : NovelApi.chapter(r).id;
        int parent = r.i("commentId", 0);
        Stream<Store.Comment> s = r.store.comments.stream().filter(c -> c.novelId == novel && (chapter == 0 || c.chapterId == chapter) && c.parentId == parent);
        // replies oldest first; comments by type "top" (most liked) or "latest"
        s = parent != 0 ? s.sorted(Comparator.comparingInt(c -> c.id))
                : "top".equals(r.s("type", "latest")) ? s.sorted(Comparator.comparingInt((Store.Comment c) -> c.likes.size()).reversed())
                : s.sorted(Comparator.comparingInt((Store.Comment c) -> c.id).reversed());
        JsonObject page = J.page(s.map(c -> Views.comment(r, c)).collect(Collectors.toList()), r.page(), NovelApi.PER_PAGE);
        // a thread's first page starts with the comment it answers, as its parent row (subCommentId 0)
        if (parent != 0 && r.page() == 1) {
            JsonArray list = new JsonArray();
            list.add(Views.comment(r, comment(r, parent)));
            list.addAll(page.getAsJsonArray("list"));
            page.add("list", list);
        }
        return J.ok(page);
    }

    /** Posts a comment (parent 0) or a reply. Guests may post only where the novel allows "all". */
    private static Object post(Req r, int parent) {
        Store st = r.store;
        Store.Chapter ch = NovelApi.chapter(r);
        Store.Novel n = st.novel(ch.novelId);
        String message = r.s("message", "").trim();
        boolean sticker = r.has("stickerId") && !r.s("stickerId").isBlank();
        if ("none".equals(n.allowCommentType)) return commentRefused(403, "Comments are closed on this novel.");
        if (r.user == null && !"all".equals(n.allowCommentType)) return commentRefused(401, "Please log in to comment.");
        if (r.user != null && st.bannedFromComments.getOrDefault(n.id, Set.of()).contains(r.user.id)) return commentRefused(403, "You cannot comment on this novel.");
        if (message.isEmpty() && !sticker) return commentRefused(400, "Please write a comment.");
        if (parent != 0) {
            Store.Comment p = comment(r, parent);
            if (p.parentId != 0 || p.chapterId != ch.id) throw new Req.Fail(400, "invalid_request", "Replies go to a comment of this chapter.");
        }
        Store.Comment c = new Store.Comment();
        c.id = st.nextId++; c.novelId = n.id; c.chapterId = ch.id; c.parentId = parent; c.userId = r.viewerId();
        c.message = message; c.createdAt = Store.now();
        if (sticker) { c.stickerPackage = r.i("packageId", 0); c.stickerId = r.i("stickerId"); }
        st.comments.add(c);
        return J.ok(J.o("acknowledged", true, "commentedId", c.id, "errors", null, "errorMessage", null, "code", 200));
    }

    private static ApiServer.Status commentRefused(int status, String msg) {
        JsonObject body = J.error(status, "comment_refused", msg, 0);
        body.getAsJsonObject("data").addProperty("commentedId", -1);
        return new ApiServer.Status(status, body);
    }

    /** The comment named by primaryIndex and, for a reply, secondaryIndex. */
    private static Store.Comment indexed(Req r) {
        int sub = r.i("secondaryIndex", 0);
        return comment(r, sub > 0 ? sub : r.i("primaryIndex"));
    }

    private static Object edit(Req r) {
        Store.User u = r.member();
        Store.Comment c = indexed(r);
        if (c.userId != u.id) throw new Req.Fail(403, "forbidden", "You can only edit your own comments.");
        c.message = r.s("message", c.message).trim();
        // the app's edit always sends a sticker; ids of -1 mean none
        if (r.has("stickerId")) { c.stickerPackage = r.i("packageId", 0); c.stickerId = r.i("stickerId") > 0 ? r.i("stickerId") : null; }
        return J.ok(Views.comment(r, c));
    }

    private static Object delete(Req r) {
        Store.User u = r.member();
        int sub = r.i("subCommentId", 0);
        Store.Comment c = comment(r, sub > 0 ? sub : r.i("commentId"));
        if (c.userId != u.id && r.store.novel(c.novelId).ownerId != u.id) throw new Req.Fail(403, "forbidden", "You cannot delete this comment.");
        c.deleted = true;
        return J.ok(J.ack(true, "Comment deleted."));
    }

    /** The novel's writer hides or shows a comment for everyone. */
    private static Object hide(Req r, boolean hidden) {
        Store.User u = r.member();
        Store.Comment c = comment(r, r.i("primaryIndex"));
        if (r.store.novel(c.novelId).ownerId != u.id) throw new Req.Fail(403, "forbidden", "Only the writer can hide comments.");
        c.hidden = hidden;
        return J.ok(J.ack(true, hidden ? "Comment hidden." : "Comment shown."));
    }

    /** A reader hides a comment for themselves. */
    private static Object block(Req r, boolean blocked) {
        Store.User u = r.member();
        Store.Comment c = comment(r, r.i("primaryIndex"));
        boolean changed = blocked ? c.blockedBy.add(u.id) : c.blockedBy.remove(u.id);
        return J.ok(J.ack(changed, blocked ? "Comment blocked." : "Comment unblocked."));
    }

    private static Object like(Req r) {
        Store.User u = r.member();
        int sub = r.i("subCommentId", 0);
        Store.Comment c = comment(r, sub > 0 ? sub : r.i("commentId"));
        String action = r.s("action", "like");
        boolean like = !action.equals("unlike") && !action.equals("0");
        if (like) c.likes.add(u.id); else c.likes.remove(u.id);
        return J.ok(J.o("acknowledged", true, "liked", c.likes.contains(u.id), "msg", like ? "Liked." : "Like removed."));
    }

    private static Object ban(Req r) {
        Store.User u = r.member();
        Store.Novel n = NovelApi.novel(r);
        if (n.ownerId != u.id) throw new Req.Fail(403, "forbidden", "Only the writer can ban readers from commenting.");
        Store.User who = MeApi.user(r, r.i("refer"));
        Set<Integer> banned = r.store.bannedFromComments.computeIfAbsent(n.id, k -> new HashSet<>());
        boolean ban = !"unban".equals(r.s("mode", "ban"));
        if (ban) banned.add(who.id); else banned.remove(who.id);
        return J.ok(J.ack(true, ban ? who.aliasname + " can no longer comment here." : who.aliasname + " can comment again."));
    }

    private static Object report(Req r, String kind, String target) {
        Store.User u = r.member();
        String reason = r.s("reason", "").trim();
        if (reason.isEmpty()) return J.ok(J.ack(false, "Please give a reason."));
        Store.Report rep = new Store.Report();
        rep.userId = u.id; rep.kind = kind; rep.target = target; rep.reason = reason; rep.createdAt = Store.now();
        r.store.reports.add(rep);
        return J.ok(J.ack(true, "Thank you, the report was sent."));
    }

    /** StickerPackDao: an envelope of its own with data.packages. */
    private static Object stickerPacks(Req r) {
        r.member();
        List<JsonObject> packs = r.store.stickerPacks.stream().map(p -> J.o("id", p.id, "name", p.name, "logo", Views.img(r, "sticker-pack", p.id),
                "version", "1", "valid_until", null)).collect(Collectors.toList());
        return J.o("status", true, "code", 200, "message", "success", "data", J.o("total", packs.size(), "packages", packs));
    }

    private static Object stickers(Req r) {
        r.member();
        Store.StickerPack p = r.store.stickerPacks.stream().filter(x -> x.id == r.i("id")).findFirst()
                .orElseThrow(() -> new Req.Fail(404, "not_found", "This sticker package does not exist."));
        return J.ok(J.o("total", p.stickers.size(), "list", p.stickers.stream().map(x -> J.o("packageId", p.id, "id", x.id, "name", x.name,
                "tag", x.tag, "url", Views.img(r, "sticker", x.id))).collect(Collectors.toList())));
    }

    // ---- reviews
    private static Stream<Store.Review> reviews(Req r) {
        Store.Novel n = r.store.novel(r.i("storyId"));
        if (n == null) throw new Req.Fail(404, "not_found", "This novel does not exist.");
        return r.store.reviews.stream().filter(v -> v.novelId == n.id).sorted(Comparator.comparing((Store.Review v) -> v.createdAt).reversed());
    }

    /** Creates (reviewId null) or edits the member's review; answers DefaultAcknowledgeCollectionDao {status, errors}. */
    private static Object saveReview(Req r, Integer reviewId) {
        Store.User u = r.member();
        int novelId = r.i("storyId");
        if (r.store.novel(novelId) == null) throw new Req.Fail(404, "not_found", "This novel does not exist.");
        List<JsonObject> errors = new ArrayList<>();
        String headline = r.s("headline", "").trim(), body = r.s("body", "").trim();
        int score = r.i("score", 0);
        if (headline.isEmpty()) errors.add(J.o("code", 1, "message", "Please write a headline."));
        if (body.isEmpty()) errors.add(J.o("code", 2, "message", "Please write the review."));
        if (score < 1 || score > 5) errors.add(J.o("code", 3, "message", "The score must be 1 to 5."));
        Store.Review v = r.store.reviews.stream().filter(x -> x.novelId == novelId && x.userId == u.id).findFirst().orElse(null);
        if (reviewId == null && v != null) errors.add(J.o("code", 4, "message", "You already reviewed this novel."));
        if (reviewId != null && (v == null || v.id != reviewId)) throw new Req.Fail(404, "not_found", "This review does not exist.");
        if (!errors.isEmpty()) return J.ok(J.o("status", false, "errors", errors));
        if (v == null) {
            v = new Store.Review();
            v.id = r.store.nextId++; v.novelId = novelId; v.userId = u.id; v.createdAt = Store.now();
            r.store.reviews.add(v);
        }
        v.headline = headline; v.body = body; v.score = score; v.order = r.i("order", 0);
        Store.Chapter ch = r.store.chaptersOf(novelId).stream().filter(c -> c.order == r.i("order", 0)).findFirst().orElse(null);
        v.chapter = ch == null ? 0 : ch.id;
        return J.ok(J.o("status", true, "errors", List.of()));
    }

    // ---- collections
    /** Collections the viewer may see: public ones and their own. */
    private static Stream<Store.Collection> visible(Req r) {
        return r.store.collections.stream().filter(c -> !c.hidden || (r.user != null && r.user.id == c.ownerId));
    }

    /** A collection from the path; mine=true also requires the member to own it. */
    private static Store.Collection collection(Req r, boolean mine) {
        Store.Collection c = visible(r).filter(x -> x.id.equals(r.s("collectionId"))).findFirst()
                .orElseThrow(() -> new Req.Fail(404, "not_found", "This collection does not exist."));
        if (mine && c.ownerId != r.member().id) throw new Req.Fail(403, "forbidden", "This is not your collection.");
        return c;
    }

    /** novel/collection: the member's own (type owner) or saved ones; with novelId each says whether it holds that novel. */
    private static Object myCollections(Req r) {
        Store.User u = r.member();
        Integer novelId = r.has("novelId") ? r.i("novelId") : null;
        Stream<Store.Collection> s = "saved".equals(r.s("type", "owner")) ? visible(r).filter(c -> c.savedBy.contains(u.id))
                : r.store.collections.stream().filter(c -> c.ownerId == u.id);
        List<JsonObject> list = s.sorted(Comparator.comparing((Store.Collection c) -> c.updatedAt).reversed())
                .map(c -> Views.collection(r, c, novelId)).collect(Collectors.toList());
        JsonObject page = J.page(list, r.page(), NovelApi.PER_PAGE);
        page.addProperty("acknowledged", true);
        page.addProperty("msg", "");
        return J.ok(page);
    }

    private static Object searchCollections(Req r) {
        Store st = r.store;
        Stream<Store.Collection> s = visible(r).filter(c -> !c.hidden)
                .filter(c -> NovelApi.contains(c.name, r.s("name", "")))
                .filter(c -> NovelApi.contains(c.ownerName + " " + st.userById(c.ownerId).username, r.s("writer", "")))
                .filter(c -> NovelApi.contains(c.description, r.s("description", "")));
        Comparator<Store.Collection> order = Comparator.comparing(c -> c.updatedAt);
        s = s.sorted("asc".equals(r.s("orderBy", "desc")) ? order : order.reversed());
        return J.ok(J.page(s.map(c -> Views.collection(r, c, null)).collect(Collectors.toList()), r.page(), NovelApi.PER_PAGE));
    }

    private static Object collectionNovels(Req r) {
        Store st = r.store;
        Store.Collection c = collection(r, false);
        Stream<Store.Novel> s = c.novelIds.stream().map(st::novel).filter(Objects::nonNull);
        if (r.has("sortByPushed")) {
            Comparator<Store.Novel> byPush = Comparator.comparing(n -> c.pushedAt.getOrDefault(n.id, ""));
            s = s.sorted(r.i("sortByPushed") == 1 ? byPush.reversed() : byPush);
        } else {
            Comparator<Store.Novel> byUpdate = Comparator.comparing(n -> Views.updatedAt(st, n));
            s = s.sorted(r.i("sortByNovel", 1) == 1 ? byUpdate.reversed() : byUpdate);
        }
        return J.ok(J.page(NovelApi.cards(r, s), r.page(), NovelApi.PER_PAGE));
    }

    private static Object save(Req r, boolean save) {
        Store.User u = r.member();
        Store.Collection c = collection(r, false);
        if (c.ownerId == u.id) return J.ok(J.ack(false, "This is your own collection."));
        boolean changed = save ? c.savedBy.add(u.id) : c.savedBy.remove(u.id);
        return J.ok(J.ack(changed, save ? "Collection saved." : "Collection removed from your saved list."));
    }

    private static Object createCollection(Req r) {
        Store.User u = r.member();
        String name = r.s("name", "").trim();
        if (name.isEmpty()) throw new Req.Fail(400, "invalid_request", "Please name the collection.");
        Store.Collection c = new Store.Collection();
        c.id = "c" + r.store.nextId++; c.ownerId = u.id; c.createdAt = Store.now(); c.updatedAt = c.createdAt;
        fill(r, c, u);
        r.store.collections.add(c);
        return J.ok(J.o("msg", "Collection created.", "id", c.id));
    }

    /** One path, two forms: "action" (push/pull) with novelIds changes the novels; otherwise the fields are edited. */
    private static Object updateCollection(Req r) {
        Store.User u = r.member();
        Store.Collection c = collection(r, true);
        c.updatedAt = Store.now();
        if (r.has("action")) {
            List<Integer> ids = r.ints("novelIds").stream().filter(id -> r.store.novel(id) != null).collect(Collectors.toList());
            switch (r.s("action")) {
                case "push":
                    for (int id : ids) if (!c.novelIds.contains(id)) { c.novelIds.add(id); c.pushedAt.put(id, c.updatedAt); }
                    return J.ok(J.ack(!ids.isEmpty(), ids.size() + " novel(s) added."));
                case "pull":
                    c.novelIds.removeAll(ids);
                    ids.forEach(c.pushedAt::remove);
                    return J.ok(J.ack(!ids.isEmpty(), ids.size() + " novel(s) removed."));
                default:
                    throw new Req.Fail(400, "invalid_request", "Unknown action.");
            }
        }
        if (r.s("name", "").isBlank()) throw new Req.Fail(400, "invalid_request", "Please name the collection.");
        fill(r, c, u);
        return J.ok(J.ack(true, "Collection saved."));
    }

    private static void fill(Req r, Store.Collection c, Store.User u) {
        c.name = r.s("name").trim();
        c.description = r.s("description", c.description == null ? "" : c.description);
        c.hidden = r.b("hidden", c.hidden);
        c.ownerName = r.s("ownerName", "").isBlank() ? u.aliasname : r.s("ownerName");
        if (r.has("imageUrl") && !r.s("imageUrl").isBlank()) c.imageUrl = r.s("imageUrl");
        if (r.has("imageBase64") && !r.s("imageBase64").isBlank()) c.imageUrl = null;
    }

    private static Object blockUser(Req r, boolean block) {
        Store.User u = r.member();
        Store.User who = MeApi.user(r, r.i("userId"));
        if (who.id == u.id) throw new Req.Fail(400, "invalid_request", "You cannot block yourself.");
        Set<Integer> set = r.store.blocked.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
        boolean changed = block ? set.add(who.id) : set.remove(who.id);
        return J.ok(J.ack(changed, block ? who.aliasname + " is blocked." : who.aliasname + " is unblocked."));
    }

    // ---- gifts
    static JsonObject gift(Req r, Store.Gift g) {
        return J.o("itemId", g.itemId, "itemType", g.itemType, "title", g.title, "description", g.description,
                "itemUrl", Views.img(r, "gift", g.itemId), "coin", g.coin, "status", true, "updatedAt", null, "deletedAt", null,
                "startedAt", null, "endedAt", null, "totalItem", 0);
    }

    static Stream<Store.GiftSent> sent(Req r, int novelId) { return r.store.giftsSent.stream().filter(g -> g.novelId == novelId); }

    /** Sends a gift to a novel's writer: its coins come off the sender's balance. */
    private static Object sendGift(Req r) {
        Store.User u = r.member();
        Store st = r.store;
        Store.Novel n = st.novel(r.i("referId"));
        Store.Gift g = st.gifts.stream().filter(x -> x.itemId == r.i("itemId")).findFirst().orElse(null);
        if (n == null || g == null) throw new Req.Fail(404, "not_found", "This gift or novel does not exist.");
        int coin = Math.max(g.coin, r.i("coin", g.coin));
        // refused with the error envelope: the sheet shows data.error as the title and data.description as the text
        if (u.coin < coin) return new ApiServer.Status(402, J.error(402, "Not enough coins", "You need " + (coin - u.coin) + " more coins.", u.id));
        JsonObject out = gift(r, g);
        u.coin -= coin;
        st.userById(n.ownerId).coin += coin;
        Store.GiftSent s = new Store.GiftSent();
        s.giftId = st.newId(); s.userId = u.id; s.novelId = n.id; s.itemId = g.itemId; s.coin = coin;
        s.anonymous = r.b("anonymous", false); s.message = r.s("message", ""); s.createdAt = Store.now();
        st.giftsSent.add(s);
        out.addProperty("giftId", s.giftId); out.addProperty("coin", coin); out.addProperty("createdAt", s.createdAt); out.addProperty("error", "");
        return J.ok(out);
    }

    /** A novel's received gifts, one entry per item with its count. */
    private static Object giftCollection(Req r) {
        int novelId = NovelApi.novel(r).id;
        Map<Integer, Long> counts = sent(r, novelId).collect(Collectors.groupingBy(g -> g.itemId, TreeMap::new, Collectors.counting()));
        List<JsonObject> list = new ArrayList<>();
        counts.forEach((item, n) -> r.store.gifts.stream().filter(g -> g.itemId == item).findFirst().ifPresent(g -> {
            JsonObject o = gift(r, g);
            o.addProperty("totalItem", n);
            list.add(o);
        }));
        return J.ok(J.page(list, r.page(), NovelApi.PER_PAGE));
    }

    /** Supporters of a novel: type "top" by coins given, otherwise latest first. */
    private static Object supporters(Req r) {
        Store st = r.store;
        int novelId = r.i("referId");
        Map<String, List<Store.GiftSent>> byUser = sent(r, novelId)
                .collect(Collectors.groupingBy(g -> g.anonymous ? "a" + g.userId : "u" + g.userId, LinkedHashMap::new, Collectors.toList()));
        List<JsonObject> list = byUser.values().stream().map(gs -> {
            Store.GiftSent last = gs.get(gs.size() - 1);
            Store.User u = st.userById(last.userId);
            Store.Gift g = st.gifts.stream().filter(x -> x.itemId == last.itemId).findFirst().get();
            JsonObject gift = gift(r, g);
            gift.addProperty("createdAt", last.createdAt);
            return J.o("userId", u.id, "anonymous", last.anonymous, "username", last.anonymous ? "" : u.username,
                    "aliasname", last.anonymous ? "Anonymous" : u.aliasname, "thumbnail", Views.img(r, "user", last.anonymous ? 0 : u.id),
                    "itemId", g.itemId, "itemType", g.itemType, "title", g.title, "coin", last.coin, "itemUrl", gift.get("itemUrl"),
                    "createdAt", last.createdAt, "updatedAt", last.createdAt, "totalCoin", gs.stream().mapToInt(x -> x.coin).sum(),
                    "stack", gs.size() > 1, "gift", gift);
        }).sorted("top".equals(r.s("type", "latest"))
                ? Comparator.comparingInt((JsonObject o) -> o.get("totalCoin").getAsInt()).reversed()
                : Comparator.comparing((JsonObject o) -> o.get("updatedAt").getAsString()).reversed())
                .collect(Collectors.toList());
        return J.ok(J.page(list, r.page(), NovelApi.PER_PAGE));
    }

    private static Object supporterGifts(Req r) {
        int userId = r.i("userId"), novelId = r.i("referId");
        boolean anonymous = r.b("anonymous", false);
        Map<Integer, List<Store.GiftSent>> byItem = sent(r, novelId).filter(g -> g.userId == userId && g.anonymous == anonymous)
                .collect(Collectors.groupingBy(g -> g.itemId, TreeMap::new, Collectors.toList()));
        List<JsonObject> gifts = new ArrayList<>();
        byItem.forEach((item, gs) -> r.store.gifts.stream().filter(g -> g.itemId == item).findFirst().ifPresent(g -> {
            JsonObject o = gift(r, g);
            o.addProperty("createdAt", gs.get(gs.size() - 1).createdAt);
            o.addProperty("total", gs.size());
            gifts.add(o);
        }));
        return J.ok(J.o("total", gifts.stream().mapToInt(o -> o.get("total").getAsInt()).sum(), "gifts", gifts));
    }
}
