package com.ixvotix.apps.discover;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What a screen's lists hold: each item of each shown list, bound by the list's own adapter as the list would bind
 * it, as the item's texts (the layouts give the lists no layout manager, so they lay out no rows of their own);
 * a pager's pages are read where they are.
 */
public final class Screen {
    private Screen() {}

    /** Lets the main looper's clock run (paging and list diffing post with delays) until the screen shows want. */
    public static List<String> waitFor(Activity activity, String want) {
        List<String> shown = new ArrayList<>();
        AppSession.until("\"" + want + "\" on " + activity.getClass().getSimpleName(), () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown.clear();
            shown.addAll(ProgramHost.texts(activity));
            shown.addAll(rows(activity.getWindow().getDecorView()));
            return shown.stream().anyMatch(t -> t.contains(want));
        });
        return shown;
    }

    /** As waitFor, for the dialog on top (e.g. a bottom sheet): gives its window's view once it shows want. */
    public static View waitForDialog(String want) {
        View[] top = {null};
        AppSession.until("\"" + want + "\" on a dialog", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) return false;
            top[0] = dialog.getWindow().getDecorView();
            return ProgramHost.texts(top[0]).contains(want) || rows(top[0]).contains(want);
        });
        return top[0];
    }

    /** The texts of every row of every shown list under the view. */
    public static List<String> rows(View view) {
        List<String> out = new ArrayList<>();
        for (View row : boundRows(view)) texts(row, out);
        return out;
    }

    /** Scrolls the shown lists down, as a user would, until the view with the id shows below them, and gives it. */
    public static View scrollTo(Activity activity, int id) {
        AppSession.until("view " + id + " on " + activity.getClass().getSimpleName(), () -> {
            View found = activity.findViewById(id);
            if (found != null && found.isShown()) return true;
            scroll(activity.getWindow().getDecorView());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return false;
        });
        return activity.findViewById(id);
    }

    private static void scroll(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) ((RecyclerView) view).scrollBy(0, view.getHeight() / 2);
        if (view instanceof ViewGroup) { // a pager's page holds its own lists
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Taps the first row of a shown list whose texts include the text (the row or its first tappable view). */
    public static boolean tapRow(View view, String text) {
        for (View row : boundRows(view)) {
            List<String> shown = new ArrayList<>();
            texts(row, shown);
            if (shown.contains(text)) return clickable(row).performClick();
        }
        return false;
    }

    /** Asserts a picture shows at its size (e.g. an avatar or a gift): square and more than 32dp high, not a strip. */
    public static void assertSquarePicture(View picture) {
        org.junit.Assert.assertTrue(picture.getWidth() + "x" + picture.getHeight() + "px", picture.getHeight() == picture.getWidth()
                && picture.getHeight() > 32 * picture.getResources().getDisplayMetrics().density);
    }

    /** The view with the id in the first row (of a shown list, bound as above) that has one, e.g. a row's button. */
    public static View rowView(View view, int id) {
        for (View row : boundRows(view)) {
            View found = row.findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Taps a shown text where it lies on screen (e.g. a card in a pager's page, which rows can't bind): the first
     * tappable view of the nearest group around the text that has one.
     */
    public static boolean tapShown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString().trim())) {
            for (View around = view; around != null; around = around.getParent() instanceof View ? (View) around.getParent() : null) {
                View tappable = clickable(around);
                if (tappable.hasOnClickListeners()) return tappable.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (tapShown(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Taps the text where it lies on screen, as a finger does (a touch through the window), once the screen's lists
     * have laid it out whole (scrolling them down, as a user would, until they have).
     */
    public static void touch(Activity activity, String text) {
        View[] shown = {null};
        AppSession.until("\"" + text + "\" on screen", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown[0] = onScreen(activity.getWindow().getDecorView(), text);
            if (shown[0] == null) scroll(activity.getWindow().getDecorView());
            return shown[0] != null;
        });
        ProgramHost.tap(activity.getWindow().getDecorView(), shown[0]);
    }

    /** The activity of the class that the host started, once the app is quiet. */
    public static Activity started(ProgramHost host, String className) {
        host.settle(5_000);
        for (Activity activity : host.activities()) if (activity.getClass().getName().equals(className)) return activity;
        throw new AssertionError(className + " not started: " + host.history());
    }

    /** Where the view shows on the screen (the part of it that shows). */
    public static android.graphics.Rect onScreen(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        return shown;
    }

    private static View onScreen(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        android.graphics.Rect shown = new android.graphics.Rect();
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString().trim())
                && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = onScreen(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every row of every shown list under the view, each bound by its list's adapter, with the rows' own lists' rows. */
    private static List<View> boundRows(View view) {
        List<View> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        RecyclerView.Adapter<?> any = view instanceof RecyclerView ? ((RecyclerView) view).getAdapter() : null;
        if (any != null && !(any instanceof FragmentStateAdapter)) {
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) any;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(view.getContext()), adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                out.add(row.itemView);
                out.addAll(boundRows(row.itemView));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(boundRows(group.getChildAt(i)));
        }
        return out;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) return view;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = clickable(group.getChildAt(i));
            if (found.hasOnClickListeners()) return found;
        }
        return view;
    }

    /** The visible texts of the row itself; lists inside it are read as rows of their own. */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
