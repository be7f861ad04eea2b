/*
 * Drives the app through ProgramHost, once from the launcher and once from the home screen
 * directly. The first test checks that the splash comes first, that the next screen starts once,
 * that the start-up work finishes and that home has five menu items. The second test selects every
 * bottom-bar item and collects the fragment each one shows. find searches the view tree, and
 * finished polls WorkManager by tag.
 */
package com.ixvotix.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 7: from the launcher, the splash screen passes to the home screen (or to onboarding, as the API server
 * stand-in answers) once, and the home screen's bottom bar shows its five tabs, each bringing up its own fragment.
 * Classes are named by string.
 */
@RunWith(HostRunner.class)
public class StartChainTest {
    /**
     * Screens are compared by class name, in the form that the activity's getClass().getName()
     * returns.
     */
    private static final String SPLASH = "com.ixvotix.apps.ui.appsplashscreen.SplashScreenActivity";
    private static final String MAIN = "com.ixvotix.apps.ui.home.MainActivity";
    private static final String ON_BOARDING = "com.ixvotix.apps.ui.apponboarding.AppOnBoardingActivity";

    @Test
    public void launcherReachesHomeWithFiveTabs() {
        ProgramHost host = new ProgramHost();
        // The second argument is a time limit in milliseconds, here 20 seconds.
        Activity top = host.run(ProgramHost.launcherIntent(), 20_000);
        // history lists the started activities in order, so index 0 is the first one.
        assertEquals(SPLASH, host.history().get(0));
        assertNotNull("nothing on screen: " + host.history(), top);
        String name = top.getClass().getName();
        assertTrue("on screen: " + name + " after " + host.history(), name.equals(MAIN) || name.equals(ON_BOARDING));
        // The splash finished and is destroyed, so it starts the next screen once only.
        assertTrue(host.activities().get(0).isDestroyed());
        // Counting the screen's name in history catches a second start, which would give 2.
        assertEquals(host.history().toString(), 1, Collections.frequency(host.history(), name));
        // The app runs in its main process: the start-up work it enqueued finishes.
        AppSession.until("the start-up work", () -> finished("com.ixvotix.apps.workers.DeleteNovelDatabaseDeprecatedWorker")
                && finished("com.ixvotix.apps.workers.CancelRetryNotificationDatabaseWorker"));
        // Onboarding has no bottom bar, so the tabs are checked only when home is on screen.
        if (name.equals(MAIN)) {
            BottomNavigationView bar = find(top.getWindow().getDecorView(), BottomNavigationView.class);
            assertNotNull("no bottom bar", bar);
            assertEquals(5, bar.getMenu().size());
        }
    }

    @Test
    public void homeShowsItsFiveTabs() {
        ProgramHost host = new ProgramHost();
        Activity main = host.run(ProgramHost.activityIntent(MAIN), 10_000);
        assertNotNull("nothing on screen: " + host.history(), main);
        assertEquals(MAIN, main.getClass().getName());
        BottomNavigationView bar = find(main.getWindow().getDecorView(), BottomNavigationView.class);
        assertNotNull("no bottom bar", bar);
        assertEquals(5, bar.getMenu().size());
        // Each tab brings up its own fragment in the navigation host.
        Fragment navHost = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(
            main.getResources().getIdentifier("navHostFragment", "id", main.getPackageName()));
        assertNotNull("no navigation host", navHost);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < bar.getMenu().size(); i++) {
            MenuItem item = bar.getMenu().getItem(i);
            // Selecting by id acts as a tap would; settle lets the navigation run, and the
            // selected-id check fails if the selection was refused.
            bar.setSelectedItemId(item.getItemId());
            host.settle(5_000);
            assertEquals(item.getItemId(), bar.getSelectedItemId());
            // The navigation host's primary navigation fragment is the destination now on screen.
            Fragment tab = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
            assertNotNull("no fragment for tab " + item.getTitle(), tab);
            shown.add(tab.getClass().getName());
        }
        // Two tabs showing the same fragment class would leave fewer than five names in the set.
        assertEquals("tabs shown: " + shown, 5, shown.size());
    }

    /**
     * Searches depth-first in child order, the root included, and returns the first view of the
     * type, or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean finished(String tag) {
        try {
            List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get();
            // An empty list means nothing was enqueued under the tag yet, so it counts as
            // unfinished and until keeps waiting; for example, one SUCCEEDED and one RUNNING also
            // gives false.
            return !work.isEmpty() && work.stream().allMatch(w -> w.getState().isFinished());
        } catch (Exception e) {
            // A failure of the blocking get becomes an AssertionError, which fails the test.
            throw new AssertionError(e);
        }
    }
}
