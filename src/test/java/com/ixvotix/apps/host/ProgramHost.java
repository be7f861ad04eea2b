package com.ixvotix.apps.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;

/**
 * Does the host's part of running the app under Robolectric: starts the launcher activity (or a given activity or
 * deep link), then runs the main looper and starts each activity the app asks for, as Android would, until the app
 * is quiet (an activity that finishes is destroyed, and one started through another's intent sender for a result,
 * e.g. Play's purchase screen, hands its result back to it; a translucent activity only pauses the one below, which
 * resumes when it finishes; a web page goes to the browser, which here only notes it); then tells what is on screen.
 */
public final class ProgramHost {
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final List<String> history = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> pausedBelow = new ArrayList<>(); // under a translucent one
    private final Map<Activity, IntentSenderRequest> resultTo = new HashMap<>(); // activity -> the request it answers
    private final Map<IntentSenderRequest, Activity> askedBy = new HashMap<>();

    /** The launcher activity of the manifest. */
    public static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return intent;
    }

    public static Intent deepLinkIntent(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The app's own link schemes: those of DeepLinkActivity's manifest filters that aren't http(s), in order. */
    public static List<String> appSchemes() {
        Context app = RuntimeEnvironment.getApplication();
        ComponentName deepLink = new ComponentName(app, "com.ixvotix.apps.activity.DeepLinkActivity");
        List<String> schemes = new ArrayList<>();
        for (IntentFilter filter : shadowOf(app.getPackageManager()).getIntentFiltersForActivity(deepLink)) {
            for (int i = 0; i < filter.countDataSchemes(); i++) {
                if (!filter.getDataScheme(i).startsWith("http")) schemes.add(filter.getDataScheme(i));
            }
        }
        return schemes;
    }

    /** A link in the app's first own scheme, e.g. appLink("page/top"). */
    public static Intent appLink(String path) {
        return deepLinkIntent(appSchemes().get(0) + "://" + path);
    }

    /**
     * Reports the active network as connected and validated, as a device online does (Robolectric's networks have no
     * capabilities, so work that needs a network, e.g. DeleteFavoriteWorker, would never run).
     */
    static void connectNetwork() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network active = manager.getActiveNetwork();
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(active);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(active, capabilities);
    }

    public static Intent activityIntent(String className) {
        return new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), className));
    }

    /** Starts the activity the intent resolves to, then runs the app until it is quiet (or the time is up). */
    public Activity run(Intent intent, long timeoutMillis) {
        start(intent);
        settle(timeoutMillis);
        return top();
    }

    public void settle(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 15) {
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric hands back the last intent started first; a task stack (startActivities) starts in its order.
            List<Intent> pending = new ArrayList<>();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) pending.add(0, next);
            for (Intent next : pending) start(next);
            destroyFinished();
            if (!pending.isEmpty()) {
                quiet = 0;
                continue;
            }
            quiet++;
            try {
                Thread.sleep(100); // background work (HTTP, database, workers) posts back to the main looper
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        destroyFinished();
    }

    /**
     * As Android does once the next activity shows: an activity that finished (from the top down) is stopped and
     * destroyed, handing its result to the activity whose intent sender started it; one paused below a translucent
     * activity resumes when it is on top again.
     */
    private void destroyFinished() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            if (!c.get().isFinishing() || c.get().isDestroyed()) continue;
            c.close();
            pausedBelow.remove(c);
            IntentSenderRequest request = resultTo.remove(c.get());
            if (request != null) {
                shadowOf(askedBy.get(request)).callOnActivityResult(request.requestCode, shadowOf(c.get()).getResultCode(),
                        shadowOf(c.get()).getResultIntent());
            }
        }
        ActivityController<? extends Activity> shown = shown();
        if (shown != null && pausedBelow.remove(shown)) shown.resume();
    }

    /** The activity on top that hasn't finished, or null. */
    private ActivityController<? extends Activity> shown() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isFinishing() && !started.get(i).get().isDestroyed()) return started.get(i);
        }
        return null;
    }

    /** Whether the activity's theme lets the one below show through (e.g. the billing library's proxy activity). */
    private static boolean translucent(ComponentName component) {
        Context app = RuntimeEnvironment.getApplication();
        try {
            int style = app.getPackageManager().getActivityInfo(component, 0).getThemeResource();
            if (style == 0) return false;
            Resources.Theme theme = app.getResources().newTheme();
            theme.applyStyle(style, true);
            TypedArray window = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
            boolean translucent = window.getBoolean(0, false);
            window.recycle();
            return translucent;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The intent-sender request (startIntentSenderForResult) of a started activity that this intent answers, or null. */
    private IntentSenderRequest requestFor(Intent intent) {
        for (ActivityController<? extends Activity> c : started) {
            IntentSenderRequest request = shadowOf(c.get()).getLastIntentSenderRequest();
            if (request == null || askedBy.containsKey(request) || !(request.intentSender instanceof RoboIntentSender)) continue;
            PendingIntent sender = ((RoboIntentSender) request.intentSender).getPendingIntent();
            if (shadowOf(sender).getSavedIntent().filterEquals(intent)) {
                askedBy.put(request, c.get());
                return request;
            }
        }
        return null;
    }

    private void start(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        String scheme = intent.getScheme();
        if (component == null && intent.getPackage() == null && Intent.ACTION_VIEW.equals(intent.getAction())
                && ("http".equals(scheme) || "https".equals(scheme))) {
            // As Android 12+ does: a web link not verified for the app goes to the browser (none here, so recorded).
            history.add("(browser " + intent.getData() + ")");
            return;
        }
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) {
                history.add("(no activity for " + intent + ")");
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            history.add("(missing class " + component.getClassName() + ")");
            return;
        }
        IntentSenderRequest request = requestFor(intent);
        if (translucent(component)) {
            ActivityController<? extends Activity> shown = shown();
            if (shown != null && !pausedBelow.contains(shown)) {
                shown.pause();
                pausedBelow.add(shown);
            }
        } else {
            for (ActivityController<? extends Activity> c : started) {
                if (!c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop();
            }
            pausedBelow.clear();
        }
        history.add(type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (request != null) resultTo.put(controller.get(), request);
        started.add(controller.setup());
    }

    /** The activity on screen: the last one started that hasn't finished. */
    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return started.isEmpty() ? null : started.get(started.size() - 1).get();
    }

    /** Every activity the host started, in order (and the links it handed to the browser). */
    public List<String> history() {
        return history;
    }

    /** The activities the host started, in order. */
    public List<Activity> activities() {
        List<Activity> out = new ArrayList<>();
        for (ActivityController<? extends Activity> c : started) out.add(c.get());
        return out;
    }

    /** The texts the activity shows: every visible text view's text, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a view shows (e.g. a dialog's window), as above. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The first shown text view under the view whose text is the text, or null. */
    public static TextView textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the view's centre as a finger would: the touch goes to root (its window, or a part of it) and is handed on
     * from there as Android does.
     */
    public static void tap(View root, View view) {
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        float x = at[0] - origin[0] + view.getWidth() / 2f, y = at[1] - origin[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window as the screen would show it. */
    public static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        Bitmap bitmap = draw(activity);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
