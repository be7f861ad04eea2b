package com.ixvotix.apps.library;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.ui.bookshelf.BookshelfFragment;
import java.util.ArrayList;
import java.util.List;

/**
 * The bookshelf as the home screen joins it: the bookshelf deep link opens the home screen on its bookshelf tab;
 * the device check there logs the reader out (this host has `su`), so the reader logs in again and comes back to
 * the bookshelf through the bottom bar, which builds the tabs anew for the logged-in reader.
 */
public final class Bookshelf {
    private Bookshelf() {}

    /** The texts of a bookshelf tab (0-6, LibraryTab order) for the reader, reached as the class comment tells. */
    public static List<String> tab(String user, String password, int tab) {
        List<String> out = new ArrayList<>();
        texts(page(new ProgramHost(), user, password, tab).requireView(), out);
        return out;
    }

    /** The page fragment of a bookshelf tab, reached as above. */
    public static Fragment page(ProgramHost host, String user, String password, int tab) {
        Activity main = host.run(ProgramHost.deepLinkIntent("dekd://page/bookshelf"), 10_000);
        assertTrue(AppSession.login(user, password).ok);
        BottomNavigationView bar = find(main.getWindow().getDecorView(), BottomNavigationView.class);
        assertNotNull("no bottom bar on " + main, bar);
        bar.setSelectedItemId(bar.getMenu().getItem(1).getItemId());
        host.settle(3_000);
        bar.setSelectedItemId(bar.getMenu().getItem(3).getItemId());
        host.settle(3_000);
        BookshelfFragment shelf = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments())
            if (f instanceof BookshelfFragment) shelf = (BookshelfFragment) f;
        assertNotNull("no bookshelf", shelf);
        find(shelf.requireView(), ViewPager2.class).setCurrentItem(tab, false);
        host.settle(5_000);
        Fragment page = shelf.getChildFragmentManager().findFragmentByTag("f" + tab);
        assertNotNull("no page " + tab, page);
        return page;
    }

    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0)
            out.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }
}
