package com.ixvotix.apps.discover;

import android.app.Activity;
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
        else if (view instanceof ViewGroup) {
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
