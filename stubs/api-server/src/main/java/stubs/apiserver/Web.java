// Stand-in for the app's API server: the small web pages the app opens (/web/...) and the pictures it shows (/files/img/...).
package stubs.apiserver;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.util.List;
import java.util.stream.Collectors;

import static stubs.apiserver.NovelApi.esc;

/**
 * Answers the app's web-page and picture requests from the in-memory Store instead of a real site.
 * routes sends /web/... and the app's own page paths to page, which builds a small HTML page
 * chosen by the first path segment, and member handles the account forms. viewer sets r.user from
 * a stored, unrevoked and unexpired access token, or from a JWT. Pictures under /files/img are
 * drawn on the fly as a coloured PNG with the item's name on it, except user avatars kept in the
 * Store, which are returned as stored.
 */
final class Web {
    private Web() {}

    static void routes(ApiServer s) {
        s.root("GET", "/files/img/{kind}/{id}.png", Web::image);
        s.root("GET", "/web/{*page}", Web::page);
        s.root("POST", "/web/{*page}", Web::page);
        // The app keeps its own page paths and takes only their origin from its api.origin setting, so
        // the pages also answer at those paths (see appPage).
        for (String path : new String[]{"/writer/{*rest}", "/store{*rest}", "/wallet{*rest}", "/payments/{*rest}",
                "/help{*rest}", "/faq/{*rest}", "/member/{*rest}", "/register{*rest}", "/a/control/deletemember.php",
                "/ebook/{id}", "/{owner}/writer/view.php", "/{owner}/writer/viewlongc.php"}) {
            s.root("GET", path, Web::appPage);
            s.root("POST", path, Web::appPage);
        }
    }

    /** App page paths that differ from the /web page they stand for; any other app path is the page's path after /web. */
    private static final String[][] APP_PAGES = {
            {"/writer/featured(/.*)?", "featured"}, {"/writer/rules/?", "rules"}, {"/register/?", "member/register"},
            {"/a/control/deletemember\\.php", "member/delete"}, {"/[^/]+/writer/view(longc)?\\.php", "novel/"},
    };

    private static Object appPage(Req r) {
        String page = r.path.substring(1);
        for (String[] p : APP_PAGES) {
            if (r.path.matches(p[0])) {
                page = p[1].equals("novel/") ? "novel/" + r.s("id", "") : p[1];
                break;
            }
        }
        r.vars.put("page", page);
        return page(r);
    }

    /** The viewer of a page: "Authorization: Bearer" with an access token or the JWT from auth/swap/jwt; anyone else is a guest. */
    static void viewer(ApiServer s, Req r) {
        String auth = r.headers.getFirst("Authorization");
        if (auth == null) return;
        String token = auth.replaceFirst("^(Bearer|Token)\\s+", "").trim();
        Store.Session session = s.store.byAccess(token);
        if (session != null && !session.revoked && session.expiresAt >= Instant.now().getEpochSecond() && session.userId != 0)
            r.user = s.store.userById(session.userId);
        else if (token.chars().filter(c -> c == '.').count() == 2) {
            try { r.user = AuthApi.fromJwt(s, token); } catch (RuntimeException ignored) { /* not a token of this server: guest */ }
        }
    }

    private static ApiServer.Raw html(String title, String body) {
        return ApiServer.Raw.html("<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    private static String list(List<String> items) {
        return items.isEmpty() ? "<p>Nothing here yet.</p>" : "<ul>" + items.stream().map(i -> "<li>" + i + "</li>").collect(Collectors.joining()) + "</ul>";
    }

    private static final String LOG_IN = "<p>Please log in in the app to see this page.</p>";

    /** Pages by their path after /web/ (the app's addresses for them are set by the app's server setting). */
    private static Object page(Req r) {
        Store st = r.store;
        String page = r.s("page").replaceAll("/+$", "");
        String[] p = page.split("/");
        switch (p[0]) {
            case "featured":
                return html("Featured", list(NovelApi.ranked(st.novels.stream()).map(n -> "<a href=\"" + r.base + "/web/novel/" + n.id + "\">"
                        + esc(n.title) + "</a> by " + esc(st.userById(n.ownerId).aliasname)).collect(Collectors.toList())));
            case "store":
                return html("Ebook store", (r.user != null ? "<p>Your coins: " + r.user.coin + "</p>" : "")
                        + list(EbookApi.newest(st.ebooks.stream()).map(e -> "<a href=\"" + r.base + "/web/ebook/" + e.id + "\">" + esc(e.name)
                        + "</a>: " + e.price + " coins" + (st.canReadEbook(r.user, e) ? " (yours)" : "")).collect(Collectors.toList())));
            case "novel": {
                Store.Novel n = p.length > 1 && p[1].matches("\\d+") ? st.novel(Integer.parseInt(p[1])) : null;
                if (n == null) break;
                return html(n.title, "<p>" + esc(n.description) + "</p>" + list(st.chaptersOf(n.id).stream()
                        .map(c -> c.order + ". " + esc(c.title) + (c.paid() ? " (" + c.price + " coins)" : "")).collect(Collectors.toList())));
            }
            case "ebook": {
                Store.Ebook e = p.length > 1 && p[1].matches("\\d+") ? st.ebook(Integer.parseInt(p[1])) : null;
                if (e == null) break;
                return html(e.name, "<p>" + esc(e.description) + "</p><p>" + e.price + " coins</p>");
            }
            case "wallet":
                if (r.user == null) return html("Wallet", LOG_IN);
                if (p.length > 1 && p[1].equals("writerapp"))
                    return html("Top up", "<p>This payment method is not available on this server, so no coins can be bought here.</p>");
                if (p.length > 1 && p[1].equals("history"))
                    return html("Purchase history", list(st.txs.stream().filter(t -> t.userId == r.user.id)
                            .map(t -> esc(t.createdAt.substring(0, 10)) + " " + esc(t.title) + ": " + t.coin + " coins").collect(Collectors.toList())));
                return html("Wallet", "<p>Balance: " + r.user.coin + " coins</p><p>No top-ups yet.</p>");
            case "member":
                return member(r, p.length > 1 ? p[1] : "");
            case "payments":
                return html("Payment terms", "<p>Coins are bought in the app and spent on chapters, packs, ebooks and gifts. Spent coins are not refunded.</p>");
            case "help":
            case "faq":
            case "rules":
                return html("Help", "<p>Be kind in comments and reviews; reviews must be about the novel. Report anything that breaks these rules.</p>");
            default:
                break;
        }
        return new ApiServer.Raw(404, "text/html; charset=utf-8", "<!doctype html><p>Not found</p>".getBytes());
    }

    /** Register, log-in check, forgotten password and account deletion. */
    private static Object member(Req r, String what) {
        Store st = r.store;
        String form = "<form method=\"post\"><p><input name=\"username\" placeholder=\"username\"></p>"
                + "<p><input name=\"password\" type=\"password\" placeholder=\"password\"></p><p><button>Send</button></p></form>";
        switch (what) {
            case "register": {
                if (!r.method.equals("POST")) return html("Register", form);
                String name = r.s("username", "").trim(), pass = r.s("password", "");
                if (!name.matches("[A-Za-z0-9_]{3,20}") || pass.length() < 6)
                    return html("Register", "<p>Use 3 to 20 letters or digits and a password of 6 or more characters.</p>" + form);
                if (st.userByName(name) != null) return html("Register", "<p>That username is taken.</p>" + form);
                Store.User u = new Store.User();
                u.id = st.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                u.username = name; u.password = pass; u.aliasname = name; u.email = name + "@localhost"; u.sex = ""; u.birthday = "";
                u.role = "member";
                st.users.add(u);
                return html("Register", "<p>Account " + esc(name) + " created. You can now log in in the app.</p>");
            }
            case "login": {
                if (!r.method.equals("POST")) return html("Log in", form);
                Store.User u = st.userByName(r.s("username", ""));
                boolean ok = u != null && u.password.equals(r.s("password", ""));
                return html("Log in", ok ? "<p>Welcome back, " + esc(u.aliasname) + ". Please continue in the app.</p>" : "<p>The username or password is wrong.</p>" + form);
            }
            case "forget":
                if (!r.method.equals("POST")) return html("Forgot password", "<form method=\"post\"><p><input name=\"username\" placeholder=\"username or e-mail\"></p><p><button>Send</button></p></form>");
                return html("Forgot password", "<p>If that account exists, a reset link goes to its e-mail address.</p>");
            case "delete":
                return html("Delete account", r.user == null ? LOG_IN : "<p>To delete the account " + esc(r.user.username) + ", contact support from the app's help page.</p>");
            default:
                return new ApiServer.Raw(404, "text/html; charset=utf-8", "<!doctype html><p>Not found</p>".getBytes());
        }
    }

    /** A generated cover or picture: a colour from the kind and id, with the thing's name on it. */
    private static Object image(Req r) throws IOException {
        Store st = r.store;
        String kind = r.s("kind"), id = r.s("id");
        int num = id.matches("\\d+") ? Integer.parseInt(id) : 0;
        if (kind.equals("user") && st.avatars.containsKey(num)) {
            byte[] b = st.avatars.get(num);
            return new ApiServer.Raw(200, b.length > 1 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 ? "image/jpeg" : "image/png", b);
        }
        String label;
        switch (kind) {
            case "novel": case "novel-wide": label = st.novel(num) == null ? "" : st.novel(num).title; break;
            case "ebook": label = st.ebook(num) == null ? "" : st.ebook(num).name; break;
            case "user": label = st.userById(num) == null ? "?" : st.userById(num).aliasname.substring(0, 1); break;
            case "banner": case "banner-wide": label = st.banners.stream().filter(b -> b.id.equals(id)).map(b -> b.title).findFirst().orElse(""); break;
            case "collection": label = st.collection(id) == null ? "" : st.collection(id).name; break;
            case "category": label = st.categories.stream().filter(c -> c.group == num).map(c -> c.groupTitle).findFirst().orElse(""); break;
            case "gift": label = st.gifts.stream().filter(g -> g.itemId == num).map(g -> g.title).findFirst().orElse(""); break;
            case "sticker": label = st.stickerPacks.stream().flatMap(p -> p.stickers.stream()).filter(x -> x.id == num).map(x -> x.name).findFirst().orElse(""); break;
            case "sticker-pack": label = st.stickerPacks.stream().filter(p -> p.id == num).map(p -> p.name).findFirst().orElse(""); break;
            default: return new ApiServer.Raw(404, "text/plain", "Unknown picture".getBytes());
        }
        boolean wide = kind.endsWith("-wide") || kind.equals("banner") || kind.equals("collection");
        boolean tall = kind.equals("novel") || kind.equals("ebook");
        int w = wide ? 640 : tall ? 300 : 160, h = wide ? 320 : tall ? 420 : 160;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(((kind.replace("-wide", "") + id).hashCode() & 0xffff) / 65535f, 0.45f, 0.75f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(14, w / 14)));
        FontMetrics fm = g.getFontMetrics();
        int y = h / 2;
        StringBuilder line = new StringBuilder();
        for (String word : (label + " ").split(" ")) {
            if (fm.stringWidth(line + " " + word) > w - 24 && line.length() > 0) {
                g.drawString(line.toString(), (w - fm.stringWidth(line.toString())) / 2, y);
                y += fm.getHeight();
                line.setLength(0);
            }
            if (!word.isEmpty()) line.append(line.length() > 0 ? " " : "").append(word);
        }
        g.drawString(line.toString(), (w - fm.stringWidth(line.toString())) / 2, y);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new ApiServer.Raw(200, "image/png", out.toByteArray());
    }
}
