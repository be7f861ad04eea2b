package com.ixvotix.apps;

import android.app.Activity;
import android.content.Intent;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app from its manifest's launcher activity (or -Dstart.activity=class, or
 * -Dstart.uri=deep link) under Robolectric with the API server stand-in, runs the main looper until the app is
 * quiet, prints the activity on screen and its texts, and writes its picture to target/screen.png.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        String activity = System.getProperty("start.activity", "");
        String uri = System.getProperty("start.uri", "");
        Intent intent = !activity.isEmpty() ? ProgramHost.activityIntent(activity)
                : !uri.isEmpty() ? ProgramHost.deepLinkIntent(uri) : ProgramHost.launcherIntent();
        ProgramHost host = new ProgramHost();
        Activity top = host.run(intent, Long.getLong("start.seconds", 20) * 1000);
        System.out.println("Started: " + String.join(" -> ", host.history()));
        System.out.println("On screen: " + (top == null ? "(nothing)" : top.getClass().getName()));
        if (top == null) return;
        for (String text : ProgramHost.texts(top)) System.out.println("  | " + text);
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        ProgramHost.screenshot(top, png);
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
