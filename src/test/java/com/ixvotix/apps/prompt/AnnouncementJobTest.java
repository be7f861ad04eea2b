package com.ixvotix.apps.prompt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import app.ui.AppAnnouncementManager;
import com.ixvotix.apps.R;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Job 77, alone in its class (its own process): AppAnnouncementManager keeps the store of the first Application it
 * meets, while the announcement's dialog keeps the seen version in the running one's, and each test has its own.
 */
@RunWith(HostRunner.class)
public class AnnouncementJobTest {

    /** An announcement that Remote Config gives for the running version shows over home once; after its button, no more. */
    @Test
    public void announcementForThisVersionShowsOnce() throws Exception {
        assertFalse(AppAnnouncementManager.Companion.getInstance().isShowDialogAnnouncement(2, 331, 400));
        AppSession.remoteConfig().edit().putString("APP_ANNOUNCEMENT", "{\"announcement_version\":2,\"minimum_version\":300,"
                + "\"maximum_version\":400,\"announcement\":{\"type\":\"normal\",\"title\":\"Maintenance tonight\","
                + "\"description\":\"Back by dawn\",\"actions\":[{\"type\":\"default\",\"title\":\"OK\"}]}}").commit(); // as the manager saves a fetched one
        Dialog shown = AppPromptJobsTest.shown(AppPromptJobsTest.home(), "app_announcement");
        assertTrue(ProgramHost.texts(shown.getWindow().getDecorView()).containsAll(List.of("Maintenance tonight", "Back by dawn")));

        ProgramHost.tap(shown.getWindow().getDecorView(), shown.findViewById(R.id.btnFullNegative));
        assertNull(AppPromptJobsTest.home().getSupportFragmentManager().findFragmentByTag("app_announcement"));
    }
}
