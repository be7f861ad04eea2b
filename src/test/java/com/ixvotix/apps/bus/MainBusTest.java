package com.ixvotix.apps.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import app.lazy.LazySingletonF;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.squareup.otto.Subscribe;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The login screen's bus (LazySingletonF, a MainBus): an event triggered from a worker thread, as HTTP callbacks
 * do, reaches a registered subscriber on the main thread; after unregister it doesn't. And the app's global bus: a
 * screen's subscriber skips an event it can't read.
 */
@RunWith(HostRunner.class)
public class MainBusTest {
    private final List<String> events = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    @Subscribe
    public void __bus__(EventParams event) {
        events.add(event.isEvent("on.login.success") ? "on.login.success" : String.valueOf(event.getEvent()));
        threads.add(Thread.currentThread());
    }

    @Test
    public void workerTriggerReachesTheSubscriberOnTheMainThreadUntilUnregistered() throws Exception {
        LazySingletonF bus = LazySingletonF.getInstance();
        bus.register(this);
        triggerFromWorker(bus, "on.login.success");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("on.login.success"), events);
        assertTrue(threads.get(0) == Looper.getMainLooper().getThread());

        bus.unregister(this);
        triggerFromWorker(bus, "on.login.error");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("on.login.success"), events);
    }

    /** A cover-open event whose story id isn't a number, posted while the web page screen shows, opens nothing. */
    @Test
    public void coverEventWithABadIdOnTheWebPageOpensNothing() {
        ProgramHost host = new ProgramHost();
        Activity web = host.run(ProgramHost.activityIntent("com.ixvotix.apps.activity.WebViewActivity")
                .putExtra("url", "https://novel.novelsite.example/rules/"), 10_000);
        GlobalBus.getInstance().trigger(new EventParams("novel_cover", "", "featured fragment"));
        host.settle(2_000);
        assertSame(host.history().toString(), web, host.top());
    }

    private static void triggerFromWorker(LazySingletonF bus, String event) throws Exception {
        Throwable[] failure = {null};
        Thread worker = new Thread(() -> {
            try {
                bus.trigger(event, new EventParams());
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        worker.join();
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }
}
