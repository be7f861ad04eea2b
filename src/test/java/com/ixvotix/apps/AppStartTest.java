/*
 * Starts MainActivity under Robolectric, then checks that its theme resolves colorPrimary to a
 * colour integer and that the app name string reads "Novel".
 */
package com.ixvotix.apps;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;
import com.ixvotix.apps.ui.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.ixvotix.apps.host.HostRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(HostRunner.class)
public class AppStartTest {

    @Test
    public void projectActivityStartsWithTheAppTheme() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            TypedValue value = new TypedValue();
            activity.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true);
            // Masking with 0x1c keeps the bits shared by the four colour types, 0x1c to 0x1f, so
            // any colour form such as 0x1d gives 0x1c and passes.
            assertEquals(TypedValue.TYPE_FIRST_COLOR_INT, value.type & 0x1c);
            assertEquals("Novel", activity.getString(R.string.app_name));
        }
    }
}
