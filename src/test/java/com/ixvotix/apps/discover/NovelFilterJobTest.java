package com.ixvotix.apps.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.novel.list.NovelTopListFragment;
import app.novel3.NovelStatusFilter;
import app.epoxy.filter.NovelStatusFilterModel;
import app.epoxy.filter.CategoryFilterModel2;
import app.quasaria.QuasaRiaListFragment;
import app.session.UserManager;
import com.google.android.material.tabs.TabLayout;
import com.ixvotix.apps.R;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Job 14: the latest-updates list, filtered through its filter sheet as a user picks a choice and applies it. */
@RunWith(HostRunner.class)
public class NovelFilterJobTest {

    /** Picking "short" in the sheet and applying it reloads the list with only the server's short novels. */
    @Test
    public void job14ShortFilterReloadsTheLatestList() {
        ProgramHost host = new ProgramHost();
        Activity main = openLoggedOut(host, "page/latest");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select(); // the lists tab opens on its top page
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the bar ignores taps in the first second since boot (its debounce)
        Fragment latest = find(((FragmentActivity) main).getSupportFragmentManager(), QuasaRiaListFragment.class);
        assertNotNull(host.history().toString(), latest);

        latest.requireView().findViewById(R.id.componentFilterBarView).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        DialogFragment sheet = (DialogFragment) latest.getChildFragmentManager().findFragmentByTag("filter_dialog");
        assertNotNull(sheet);
        View sheetView = sheet.requireDialog().getWindow().getDecorView();
        RecyclerView choices = sheetView.findViewById(R.id.recycleView);
        assertTrue(tap(choices, R.id.chipNovelTypeShort));
        sheetView.findViewById(R.id.buttonUse).performClick();

        List<String> shown = new ArrayList<>();
        AppSession.until("the filtered list", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown.clear();
            shown.addAll(Screen.rows(latest.requireView()));
            return !shown.contains("The Glass Orchard") && shown.contains("Harbor Lights");
        });
        assertTrue(shown.toString(), shown.contains("Harbor Lights"));
        assertFalse(shown.toString(), shown.contains("The Glass Orchard"));
        assertFalse(shown.toString(), shown.contains("The Ninth Key"));
    }

    /** Job 14's sheet: its category and status rows, once reset, are again the rows a new sheet starts with. */
    @Test
    public void filterRowsResetToTheirFirstState() {
        assertEquals(new CategoryFilterModel2().id("category"),
                new CategoryFilterModel2().id("category").categorySelected("Detective").reset());
        assertEquals(new NovelStatusFilterModel().id("status"),
                new NovelStatusFilterModel().id("status").novelStatusSelected(NovelStatusFilter.ENDED).reset());
    }

    /** The top chart's category sheet, at phone size: a finger scrolls its list to the last category, Detective, and picks it; the chart keeps only its novels. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void topChartCategorySheetPicksDetective() {
        Activity main = openLoggedOut(new ProgramHost(), "page/top");
        Fragment top = find(((FragmentActivity) main).getSupportFragmentManager(), NovelTopListFragment.class);
        ProgramHost.tap(main.getWindow().getDecorView(), top.requireView().findViewById(R.id.componentFilterBarView));
        View sheet = Screen.waitForDialog("Detective");
        TextView[] detective = {null};
        AppSession.until("Detective whole on screen", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            detective[0] = ProgramHost.textView(sheet, "Detective");
            Rect shown = new Rect();
            if (detective[0] != null && detective[0].getGlobalVisibleRect(shown) && shown.height() == detective[0].getHeight()) return true;
            ((RecyclerView) sheet.findViewById(R.id.epoxyRecyclerView)).scrollBy(0, 200);
            return false;
        });
        ProgramHost.tap(sheet, detective[0]);

        AppSession.until("the chart of Detective", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            List<String> shown = Screen.rows(top.requireView());
            return shown.contains("The Ninth Key") && !shown.contains("The Glass Orchard");
        });
    }

    /** The latest list's filter sheet, at phone size: a finger opens it, picks Drama from its category list and taps Use; the list keeps only Drama's novels. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void latestFilterSheetPicksDramaAndUsesIt() {
        Activity main = openLoggedOut(new ProgramHost(), "page/latest");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the bar ignores taps in the first second since boot (its debounce)
        View window = main.getWindow().getDecorView();
        ProgramHost.tap(window, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).view);
        Fragment latest = find(((FragmentActivity) main).getSupportFragmentManager(), QuasaRiaListFragment.class);
        ProgramHost.tap(window, latest.requireView().findViewById(R.id.componentFilterBarView));
        View sheet = Screen.waitForDialog(main.getString(R.string.category));
        ProgramHost.tap(sheet, ProgramHost.textView(sheet, main.getString(R.string.category)));
        Screen.waitForDialog("Drama");
        ProgramHost.tap(sheet, ProgramHost.textView(sheet, "Drama"));
        AppSession.until("the sheet's choices with Drama", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            TextView picked = sheet.findViewById(R.id.tvCategorySelect);
            return picked != null && "Drama".contentEquals(picked.getText()) && sheet.findViewById(R.id.buttonUse) != null;
        });
        ProgramHost.tap(sheet, sheet.findViewById(R.id.buttonUse));

        AppSession.until("the latest list of Drama", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            List<String> shown = Screen.rows(latest.requireView());
            return shown.contains("Harbor Lights") && !shown.contains("The Glass Orchard") && !shown.contains("The Ninth Key");
        });
    }

    /** Binds each row of the sheet's choice list with its own adapter and taps the chip with the id. */
    @SuppressWarnings("unchecked")
    /** Opens the app's link logged out, once the lists show their first novel. */
    private static Activity openLoggedOut(ProgramHost host, String link) {
        UserManager.getInstance().logout();
        Activity main = host.run(ProgramHost.appLink(link), 10_000);
        Screen.waitFor(main, "The Glass Orchard");
        return main;
    }

    private static boolean tap(RecyclerView list, int chipId) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            View chip = row.itemView.findViewById(chipId);
            if (chip != null) {
                chip.performClick(); // a checkable chip toggles itself, with no click listener
                return true;
            }
        }
        return false;
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment in = find(f.getChildFragmentManager(), type);
            if (in != null) return in;
        }
        return null;
    }
}
