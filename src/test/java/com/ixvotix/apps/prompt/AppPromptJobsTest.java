/*
 * Drives the home screen through ProgramHost and checks what it lays over itself at start: the
 * integrity notice that ends a session, the update offer and its skip, the recent-chapter card and
 * the notification-permission request. A last test covers the follow sheet on a cover. The
 * package-visible helpers home and shown are also used by AnnouncementJobTest. home starts
 * MainActivity in a fresh host and fails unless that activity ends on top. shown polls the
 * activity's fragment manager for a dialog fragment by tag and hands back its showing Dialog.
 * Every test begins logged out because of noSession.
 */
package com.ixvotix.apps.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.appupdate.di.AppUpdateDialog;
import app.session.UserManager;
import app.ui.AppUpdateChecker;
import com.google.gson.Gson;
import com.ixvotix.apps.R;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.dao.AppUpdateCollectionDao;
import com.ixvotix.apps.model.RecentReadChapterItemDao;
import com.ixvotix.apps.ui.appupdate.AppUpdateViewModel;
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity;
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 76, 78 and 79: what the home screen puts over itself at start (update, recent chapter and permission, integrity); 77 is AnnouncementJobTest. */
@RunWith(HostRunner.class)
public class AppPromptJobsTest {
    /**
     * Held as a name string rather than a class reference: home compares it with the top
     * activity's getClass().getName(), and ProgramHost.activityIntent builds the start intent from
     * it.
     */
    private static final String MAIN = "com.ixvotix.apps.ui.home.MainActivity";
    /**
     * Matched with contains against each string in a host's history, which is how the tests tell
     * whether the system permission request was started.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * Runs before each test, so a session left by an earlier test never reaches the prompts under
     * test.
     */
    @Before
    public void noSession() {
        UserManager.getInstance().logout(); // the UserManager singleton outlives each test's Application
    }

    /** Job 79: on this rooted host the home screen shows the kicked-off notice and ends the session. */
    @Test
    public void job79RootedDeviceIsKickedOffAndLoggedOut() {
        // The login must come before home starts, so the integrity notice has a session to end;
        // the last assertion then checks that it is gone.
        assertTrue(AppSession.login("alice", "alice-pass").ok);
        FragmentActivity main = home();
        Dialog notice = shown(main, "app-integrity-dialog-fragment");
        List<String> texts = ProgramHost.texts(notice.getWindow().getDecorView());
        // The notice must carry the kicked-off title and no cancel text; the gathered texts are
        // the failure message, so a mismatch shows what was on screen.
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.device_kicked_off_title)) && !texts.contains(main.getString(R.string.cancel)));
        assertFalse(UserManager.getInstance().isLogin());
    }

    /** Job 76: a normal update above the app's version is offered until its dialog's skip; a critical one always is; Remote Config's default asks for none. */
    @Test
    public void job76SkippedUpdateIsNotOfferedAgainButACriticalOneIs() {
        // The same checker instance is asked before and after the skip, so the kept skip is read
        // back through it.
        AppUpdateChecker checker = AppUpdateChecker.getInstance();
        assertEquals("normal", checker.checkCaseUpdateApp(1, 331));
        FragmentActivity main = home();
        AppUpdateDialog offer = new AppUpdateDialog.Builder().setTitle("Version 331").setDescription("Faster pages")
                .setThumbUrl("").setVersion(331).build();
        // The offer is built and shown by hand under the tag home uses; shown then finds it the
        // same way it finds home's own dialogs.
        offer.show(main.getSupportFragmentManager().beginTransaction(), "app-update-dialog-fragment"); // as home shows it
        Dialog shown = shown(main, "app-update-dialog-fragment");
        assertTrue(ProgramHost.texts(shown.getWindow().getDecorView()).containsAll(List.of("Version 331", "Faster pages")));

        // The skip is kept asynchronously, so the next line polls until the checker's answer
        // changes rather than reading it at once.
        shown.findViewById(R.id.buttonSkip).performClick();
        // After the skip, (1, 331) reads latest-version while (1, 332) is still normal and (331,
        // 331) is critical, so the skip holds for the skipped version only and never hides a
        // critical case.
        AppSession.until("the skip to be kept", () -> !"normal".equals(checker.checkCaseUpdateApp(1, 331)));
        assertEquals("latest-version", checker.checkCaseUpdateApp(1, 331));
        assertEquals("normal", checker.checkCaseUpdateApp(1, 332));
        assertEquals("critical", checker.checkCaseUpdateApp(331, 331));

        AppUpdateViewModel update = new AppUpdateViewModel(new Gson()); // as home asks it when Play offers an update
        // Recording starts before getAppUpdateDescription, so an emission it posts is not missed.
        List<AppUpdateCollectionDao> offered = AppSession.record(update.getAppUpdateLiveData());
        update.getAppUpdateDescription();
        // Idling the main looper delivers any posted LiveData value before the list is checked for
        // emptiness.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offered.isEmpty()); // Remote Config's default names no newer version
    }

    /** Job 78: home offers the last chapter the reader kept, and asks for the notification permission until granted. */
    @Test
    public void job78HomeOffersTheRecentChapterAndAsksToNotify() {
        String chapter = new Gson().toJson(new RecentReadChapterItemDao(101, 1001, "", "The Glass Orchard", "Seeds"));
        // The preference file and key must be the ones the reader writes; commit makes the write
        // synchronous, so home finds the chapter when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.ixvotix.apps.novel.manager", Context.MODE_PRIVATE).edit()
                .putString("com.ixvotix.apps.recent.read", chapter).commit(); // as the reader keeps it (NovelReaderViewModel)
        ProgramHost host = new ProgramHost();
        Activity main = host.run(ProgramHost.activityIntent(MAIN), 10_000);
        assertTrue(ProgramHost.texts(main).toString(), ProgramHost.texts(main).containsAll(List.of("The Glass Orchard", "Seeds")));
        // The host's history must show a permission request, since this Application has not
        // granted POST_NOTIFICATIONS yet.
        assertTrue(host.history().toString(), host.history().stream().anyMatch(h -> h.contains(PERMISSIONS)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A second host starts home afresh after the grant, so its history holds only this run's
        // requests.
        ProgramHost again = new ProgramHost();
        again.run(ProgramHost.activityIntent(MAIN), 10_000);
        assertFalse(again.history().toString(), again.history().stream().anyMatch(h -> h.contains(PERMISSIONS)));
    }

    /** Job 78: after a chapter is read, a finger on home's recent-read card opens the reader on that chapter. */
    @Test
    public void job78RecentReadCardOpensTheReader() {
        ProgramHost host = new ProgramHost();
        // Opening the reader on chapter 1002 first is what records it as the recent read that
        // home's card then shows.
        host.run(NovelReaderActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 101, 1002, 0), 15_000);
        Activity main = host.run(ProgramHost.activityIntent(MAIN), 10_000);
        // The card is looked up inside componentRecentReadView, so a cardView elsewhere on home
        // cannot match.
        View card = main.findViewById(R.id.componentRecentReadView).findViewById(R.id.cardView);
        assertTrue(ProgramHost.texts(main).toString(), card.isShown());

        ProgramHost.tap(main.getWindow().getDecorView(), card);
        // The tap starts the reader asynchronously; settle lets it become the top activity before
        // the class and chapter extra are checked.
        host.settle(10_000);
        assertEquals(NovelReaderActivity.class, host.top().getClass());
        assertEquals(1002, host.top().getIntent().getIntExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", 0));
    }

    /** The follow prompt: a finger on a cover's Follow opens the sheet of novels to read next, with its list and See more on screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void followPromptShowsItsList() {
        // The test logs in before opening the cover, since the Follow button is only awaited after
        // that.
        assertTrue(AppSession.login("bob", "bob-pass").ok);
        Activity cover = new ProgramHost().run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 102), 15_000);
        TextView follow = cover.findViewById(R.id.btnAddToFavourite);
        // The cover loads asynchronously, so each poll idles the main looper for 100 ms before it
        // checks that the button is shown and reads Follow.
        AppSession.until("the Follow button", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return follow.isShown() && "Follow".contentEquals(follow.getText());
        });
        ProgramHost.tap(cover.getWindow().getDecorView(), follow);
        AppSession.until("the prompt's list on screen", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Dialog sheet = ShadowDialog.getLatestDialog();
            View more = sheet == null ? null : ProgramHost.textView(sheet.getWindow().getDecorView(), "See more");
            Rect shown = new Rect();
            // The sheet counts as on screen only once See more is laid out with a nonzero height
            // and its visible rectangle is as tall as the view, that is, not clipped by the
            // sheet's edge.
            return more != null && more.getGlobalVisibleRect(shown) && shown.height() == more.getHeight() && more.getHeight() > 0;
        });
        assertTrue(ProgramHost.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The Glass Orchard").isShown());
    }

    static FragmentActivity home() {
        ProgramHost host = new ProgramHost();
        Activity top = host.run(ProgramHost.activityIntent(MAIN), 10_000);
        assertEquals(host.history().toString(), MAIN, top.getClass().getName());
        return (FragmentActivity) top;
    }

    static Dialog shown(FragmentActivity activity, String tag) {
        // Polls until the fragment is added; the tag doubles as the timeout message.
        AppSession.until(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        // A fragment with a null or hidden dialog fails here, with the tag as the message, rather
        // than being returned.
        assertTrue(tag, dialog != null && dialog.isShowing());
        return dialog;
    }
}
