package com.ixvotix.apps.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import app.notification2.NotificationRecord;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.session.UserManager;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.database.NotificationDatabase;
import com.ixvotix.apps.core.model.notification.NotificationType;
import com.ixvotix.apps.db.NovelRecommendNotificationDatabase;
import com.ixvotix.apps.discover.Screen;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.service.AppFirebaseMessagingService;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.workers.CancelRetryNotificationDatabaseWorker;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2, 9, 10 and 72-75: the ways into the app (onboarding, push, app links, dynamic links, web links), logged out. */
@RunWith(HostRunner.class)
public class AppEntryJobsTest {
    private static final String PKG = "com.ixvotix.apps.";
    private static final String MAIN = PKG + "ui.home.MainActivity";
    private static final String COVER = PKG + "ui.cover.NovelCoverContentActivity";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void noSession() {
        UserManager.getInstance().logout(); // the UserManager singleton outlives each test's Application
    }

    /** Job 2: the onboarding link opens onboarding over home, on the server's categories. */
    @Test
    public void job2OnboardingLinkShowsTheServersCategories() {
        ProgramHost host = new ProgramHost();
        Activity top = host.run(ProgramHost.appLink("page/onboarding"), 10_000);
        assertEquals(host.history().toString(), PKG + "ui.apponboarding.AppOnBoardingActivity", top.getClass().getName());
        assertTrue(host.history().contains(MAIN));
        assertTrue(ProgramHost.texts(top).containsAll(List.of("Fantasy", "Romance", "Mystery")));
    }

    /** Job 2: a kept choice of groups the server no longer has ends the list's loading instead of spinning on. */
    @Test
    public void job2OnboardingListWithNoKnownKeptGroupStopsLoading() {
        app.getSharedPreferences("com.ixvotix.apps.onboarding", Context.MODE_PRIVATE).edit()
                .putString("APP_ON_BOARDING_CATEGORY_SELECTED", "[9]").commit();
        ProgramHost host = new ProgramHost();
        Activity top = host.run(ProgramHost.appLink("page/onboarding/1"), 10_000);
        assertEquals(host.history().toString(), PKG + "ui.apponboarding.AppOnBoardingActivity", top.getClass().getName());
        assertEquals(android.view.View.GONE, top.findViewById(R.id.componentNovelListLoadingStateView).getVisibility());
    }

    /** Job 72: an announcement push is shown with its title and text, and kept for the inbox. */
    @Test
    public void job72AnnouncementPushIsShownAndKept() throws Exception {
        Notification shown = push("ref-72", ProgramHost.appSchemes().get(0) + "://page/store");
        assertEquals("Orchard news", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new season begins", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = last(shadowOf(shown.contentIntent).getSavedIntents());
        assertEquals(PKG + "activity.DeepLinkActivity", tap.getComponent().getClassName());
        assertEquals("ref-72", tap.getStringExtra(PKG + "EXTRA_REFERRER"));

        NotificationRecord[] kept = {null};
        AppSession.until("the stored announcement", () -> (kept[0] = stored("ref-72")) != null);
        assertTrue(kept[0].getPayload().contains("Orchard news"));
    }

    /** Job 9: a recommendation push fills the logged-in reader's recommendation inbox; logged out, nothing is kept. */
    @Test
    public void job9RecommendPushFillsTheInboxOfTheLoggedInReader() throws Exception {
        String novel = topNovel(); // a push carries the novel as the server's lists give it
        push("recommend", "ref-9a", ProgramHost.appSchemes().get(0) + "://page/novel/101", novel);
        AppSession.until("the logged-out push's work", () -> done("notification.recommend"));
        assertTrue(AppSession.login("alice", "alice-pass").ok);
        push("recommend", "ref-9b", ProgramHost.appSchemes().get(0) + "://page/novel/101", novel);
        AppSession.until("alice's recommendation", () -> recommendations(1) == 1);
        assertEquals(0, recommendations(0));
    }

    /** Job 10: tapping an announcement without a link opens its detail page over home, from the inbox's store. */
    @Test
    public void job10AnnouncementTapOpensItsDetailPage() throws Exception {
        Notification shown = push("ref-10", "");
        AppSession.until("the stored announcement", () -> stored("ref-10") != null);
        ProgramHost host = new ProgramHost();
        Activity top = host.run(last(shadowOf(shown.contentIntent).getSavedIntents()), 10_000);
        assertEquals(host.history().toString(), PKG + "ui.notification.marketing.NotificationMarketingDescriptionActivity",
                top.getClass().getName());
        assertTrue(host.history().contains(MAIN));
        assertTrue(ProgramHost.texts(top).toString(), ProgramHost.texts(top).contains("Orchard news"));
    }

    /** A reply push, tapped, opens the replied comment's thread on its novel's comments. */
    @Test
    public void commentReplyPushOpensTheThread() throws Exception {
        push(Map.of("action", "novel.comment.reply", "message", "The writer replied", "story_id", "101", "chapter", "1001", "primary", "1"));
        ProgramHost host = new ProgramHost();
        Activity comments = host.run(last(shadowOf(shown().contentIntent).getSavedIntents()), 15_000); // the screen on top of the stack
        assertEquals(host.history().toString(), PKG + "ui.comment.CommentActivity", comments.getClass().getName());
        Screen.waitFor(comments, "The Glass Orchard"); // the thread's title: novel 101, as the server has it
        NavHostFragment pages = (NavHostFragment) ((FragmentActivity) comments).getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        assertEquals(R.id.subCommentListFragment, pages.getNavController().getCurrentDestination().getId());
        List<String> thread = Screen.waitFor(comments, "Thank you! More in the next chapter."); // the comment first, then its reply
        assertTrue(thread.toString(), thread.contains("I love the idea of memories in fruit.")
                && thread.indexOf("I love the idea of memories in fruit.") < thread.indexOf("Thank you! More in the next chapter."));
    }

    /** Two pack-sale pushes for two novels: each notification, tapped, opens its own novel's pack. */
    @Test
    public void packSalePushesOpenTheirOwnNovelsPack() throws Exception {
        push(Map.of("action", "novel.pack.sell", "message", "A pack on sale", "story_id", "101", "pack_id", "7"));
        push(Map.of("action", "novel.pack.sell", "message", "Another pack on sale", "story_id", "102", "pack_id", "8"));
        Notification first = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
        Intent tap = last(shadowOf(first.contentIntent).getSavedIntents());
        assertEquals(101, tap.getIntExtra(PKG + "EXTRA_NOVEL_ID", 0));
        assertEquals(7, tap.getIntExtra(PKG + "EXTRA_PACK_ID", 0));
    }

    /** Job 73: a novel link opens the novel's cover over home. */
    @Test
    public void job73NovelLinkOpensTheCoverOverHome() {
        ProgramHost host = new ProgramHost();
        Activity top = host.run(ProgramHost.appLink("page/novel/101"), 10_000);
        assertEquals(host.history().toString(), COVER, top.getClass().getName());
        assertEquals(101, top.getIntent().getIntExtra(PKG + "EXTRA_NOVEL_ID", 0));
        assertTrue(host.history().indexOf(MAIN) < host.history().indexOf(COVER));
    }

    /** Job 74: a dynamic link's ?id= opens that novel's cover over home. */
    @Test
    public void job74DynamicLinkOpensTheNovelItNames() {
        ProgramHost host = new ProgramHost();
        Activity top = dynamicLink(host, "id=102", COVER);
        assertEquals(102, top.getIntent().getIntExtra(PKG + "EXTRA_NOVEL_ID", 0));
        assertTrue(host.history().contains(MAIN));
    }

    /** Job 75: a web link opens the in-app web page on that address, over home. */
    @Test
    public void job75WebLinkOpensTheInAppWebPage() {
        String page = "https://novel.novelsite.example/rules/";
        ProgramHost host = new ProgramHost();
        Activity top = host.run(ProgramHost.deepLinkIntent(page), 10_000);
        assertEquals(host.history().toString(), PKG + "ui.webview.NovelWebViewActivity", top.getClass().getName());
        assertTrue(host.history().contains(MAIN));
        assertEquals(page, shadowOf(find(top.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** A web link asking for the browser (app_open=3), or for a custom tab over home (=2), ends in the browser. */
    @Test
    public void webLinkForTheBrowserEndsThere() {
        for (String mode : List.of("3", "2")) {
            String page = "https://novel.novelsite.example/rules/?app_open=" + mode;
            ProgramHost host = new ProgramHost();
            Activity top = host.run(ProgramHost.deepLinkIntent(page), 10_000);
            assertEquals(host.history().toString(), MAIN, top.getClass().getName());
            assertTrue(host.history().toString(), host.history().contains("(browser " + page + ")"));
            assertEquals(host.history().toString(), 1, Collections.frequency(host.history(), PKG + "activity.DeepLinkActivity"));
        }
    }

    /** The favourites link opens the favourites page over home. */
    @Test
    public void favoriteLinkOpensTheFavouritesPage() {
        ProgramHost host = new ProgramHost();
        Activity top = host.run(ProgramHost.appLink("page/me/favorite"), 10_000);
        assertEquals(host.history().toString(), PKG + "ui.favorite.FavoriteNovelListActivity", top.getClass().getName());
        assertTrue(host.history().indexOf(MAIN) < host.history().indexOf(top.getClass().getName()));
    }

    /** A novel link whose id isn't a number opens home alone. */
    @Test
    public void novelLinkWithABadIdOpensOnlyHome() {
        ProgramHost host = new ProgramHost();
        Activity top = host.run(ProgramHost.appLink("page/novel/abc"), 10_000);
        assertEquals(MAIN, top.getClass().getName());
        assertFalse(host.history().toString(), host.history().contains(COVER));
    }

    /** A dynamic link whose ?id= isn't a number opens home once, not twice. */
    @Test
    public void dynamicLinkWithABadIdOpensHomeOnce() {
        ProgramHost host = new ProgramHost();
        dynamicLink(host, "id=abc", MAIN);
        assertEquals(host.history().toString(), 1, Collections.frequency(host.history(), MAIN));
    }

    /** A dynamic link without ?id= but with ?userId= opens that writer's page over home. */
    @Test
    public void dynamicLinkWithAUserIdOpensTheWritersPage() {
        Activity top = dynamicLink(new ProgramHost(), "userId=3", PKG + "ui.writernovel.WriterNovelListActivity");
        assertEquals(3, top.getIntent().getIntExtra(PKG + "EXTRA_USER_ID", 0));
    }

    /** The scheme entry started without a link asks for home and closes. */
    @Test
    public void schemeEntryWithoutALinkOpensHome() {
        Activity scheme = Robolectric.buildActivity(com.ixvotix.apps.activity.SchemeActivity.class).setup().get();
        assertEquals(PKG + "activity.HomeActivity", shadowOf(scheme).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scheme.isFinishing());
    }

    /** An announcement push without text is kept for the inbox but not shown; an unknown action does nothing. */
    @Test
    public void announcementWithoutTextIsKeptButNotShown() throws Exception {
        push("custom", "announcement", "ref-quiet", "", "", "{\"title\":\"\",\"body\":\"\"}");
        push("novel.other", "announcement", "ref-other", "", "", "{\"title\":\"Orchard news\",\"body\":\"A new season begins\"}");
        AppSession.until("the stored announcement", () -> stored("ref-quiet") != null);
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        assertNull(stored("ref-other"));
    }

    /** Opens a dynamic link with the query as Android hands it to the app, and checks which screen ends on top. */
    private static Activity dynamicLink(ProgramHost host, String query, String screen) {
        Activity top = host.run(ProgramHost.deepLinkIntent("https://writer.novelsite.example/r?" + query), 10_000);
        assertEquals(host.history().toString(), PKG + "ui.deeplink.AppDynamicLinkActivity", host.history().get(0));
        assertEquals(host.history().toString(), screen, top.getClass().getName());
        return top;
    }

    /** Sends the push service an announcement (as Firebase hands it over) and returns what it shows. */
    private Notification push(String referrer, String link) throws ReflectiveOperationException {
        push("announcement", referrer, link, "");
        return shown();
    }

    /** The one notification the app shows. */
    private Notification shown() {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private void push(String type, String referrer, String link, String extras) throws ReflectiveOperationException {
        push("custom", type, referrer, link, extras, "{\"title\":\"Orchard news\",\"body\":\"A new season begins\"}");
    }

    private void push(String action, String type, String referrer, String link, String extras, String message)
            throws ReflectiveOperationException {
        push(Map.of("action", action, "type", type, "referrer", referrer, "dynamicLink", link, "extras", extras, "message", message));
    }

    /** Sends the push service a data message, as Firebase hands it over. */
    private void push(Map<String, String> data) throws ReflectiveOperationException {
        // The app's start-up cleanup cancels pending notification work; on a device it is long done when a push comes.
        AppSession.until("the start-up work", () -> done(CancelRetryNotificationDatabaseWorker.class.getName()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").setData(data).build());
    }

    private NotificationRecord stored(String referrer) {
        try {
            return (NotificationRecord) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    FlowKt.first(NotificationDatabase.Companion.getInstance(app).notificationDao()
                            .getNotificationItemByType(0, referrer, NotificationType.NOTIFICATION_ANNOUNCEMENT), continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static String topNovel() throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(System.getProperty("api.origin") + "/api/v2.0/novel/list?type=top&page=1").openStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("novel").toString();
        }
    }

    private boolean done(String tag) {
        try {
            List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(tag).get();
            return !work.isEmpty() && work.stream().allMatch(w -> w.getState().isFinished());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private int recommendations(int userId) {
        try {
            return (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    NovelRecommendNotificationDatabase.Companion.getInstance(app).novelNotificationDao().getCount(userId, continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent last(Intent[] intents) {
        assertNotNull(intents);
        return intents[intents.length - 1];
    }

    private static WebView find(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
