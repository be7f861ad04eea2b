/*
 * Inflates, in turn, every generated view-binding class found in the build output, through its
 * static inflate method on a plain activity's inflater, and gathers each failure into one
 * assertion. bindingClasses lists the candidates from the compiled classes, inflateMethod picks
 * the three-argument form or falls back to the one-argument one, and the helpers missingClass,
 * hostsHiltFragment and heldBackClasses sort each exception's cause. Failures whose missing class
 * appears in left-out.txt, or that come from a Hilt fragment needing its own activity, are only
 * printed; every other failure fails the test. A second test checks that one binding maps its
 * guideline fields to their own ids.
 */
package com.ixvotix.apps.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.ixvotix.apps.R;
import com.ixvotix.apps.host.HostRunner;

/**
 * Every binding class of the app inflates its layout through its own inflate(), and finds each view it binds:
 * a binding whose layout lacks one of its views throws "Missing required view". A layout may name a view class
 * that left-out.txt still holds back from the build, or a Hilt fragment that only its own activity can hold; such a
 * binding is reported, not failed.
 */
@RunWith(HostRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayoutWithNoViewMissing() throws Exception {
        // A bare, set-up AppCompatActivity supplies a themed inflater, which most layouts need to
        // resolve attributes.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // A throwaway parent gives the three-argument inflate its layout params; attach is false,
        // so nothing is added to it.
        ViewGroup parent = new FrameLayout(activity);
        Set<String> heldBack = heldBackClasses();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : bindingClasses()) {
            Class<?> type = Class.forName(name);
            Method inflate = inflateMethod(type);
            // Classes without a static inflate, such as abstract bases with no such method, are
            // skipped.
            if (inflate == null) continue;
            try {
                // A one-parameter method takes only the inflater; otherwise the parent and false
                // are passed.
                Object binding = inflate.getParameterCount() == 1 ? inflate.invoke(null, inflater)
                        : inflate.invoke(null, inflater, parent, false);
                // A null result with no Impl class is only reported; with an Impl class it is a
                // failure.
                if (binding == null && !hasClass(name + "Impl")) {
                    System.out.println("no implementation: " + name + " (abstract, and no implementation class)");
                } else if (binding == null) failures.add(name + ": inflate() gave null");
                else inflated++;
            } catch (InvocationTargetException e) {
                // Reflection wraps the layout's own exception, so the cause is what gets examined.
                String missingClass = missingClass(e.getCause());
                if (missingClass != null && heldBack.contains(missingClass)) {
                    System.out.println("held back: " + name + " needs " + missingClass);
                } else if (hostsHiltFragment(e.getCause())) {
                    System.out.println("hosts a Hilt fragment, so only its own activity inflates it: " + name);
                } else {
                    failures.add(name + ": " + e.getCause());
                }
            }
        }
        System.out.println("inflated " + inflated + " bindings");
        // All failures are joined into one message, so a single run lists every broken binding.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void readFirstRowHoldsEachGuidelineUnderItsOwnName() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ItemChapterReadFirstBinding row = ItemChapterReadFirstBinding.inflate(activity.getLayoutInflater());
        // Each field must carry its own id, so the guidelines aren't bound to the wrong view.
        assertEquals(R.id.guidelineTop, row.guidelineTop.getId());
        assertEquals(R.id.guidelineTopPrice, row.guidelineTopPrice.getId());
        assertEquals(R.id.guidelineBottomPrice, row.guidelineBottomPrice.getId());
        assertEquals(R.id.ivCoinPrice, row.ivCoinPrice.getId());
    }

    /**
     * Prefers inflate(LayoutInflater, ViewGroup, boolean); a second pass falls back to
     * inflate(LayoutInflater); null when neither exists.
     */
    private static Method inflateMethod(Class<?> type) {
        for (Method m : type.getDeclaredMethods()) {
            if (!m.getName().equals("inflate") || !Modifier.isStatic(m.getModifiers())) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 3 && p[0] == LayoutInflater.class && p[1] == ViewGroup.class && p[2] == boolean.class) return m;
        }
        for (Method m : type.getDeclaredMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().equals("inflate") && Modifier.isStatic(m.getModifiers()) && p.length == 1 && p[0] == LayoutInflater.class) return m;
        }
        return null;
    }

    /** The compiled binding classes: every *Binding class in this package and the app's other databinding packages. */
    private static List<String> bindingClasses() throws Exception {
        Path classes = Paths.get("target", "classes"); // the app module's output: surefire runs in app/
        try (Stream<Path> files = Files.walk(classes, java.nio.file.FileVisitOption.FOLLOW_LINKS)) {
            // Keeps top-level classes under a databinding folder ending in Binding, drops nested
            // classes containing "$" and androidx's own, and turns
            // "com/ixvotix/apps/databinding/FooBinding.class" into
            // "com.ixvotix.apps.databinding.FooBinding".
            return files.map(classes::relativize).map(Path::toString)
                    .filter(p -> p.contains("/databinding/") && p.endsWith("Binding.class") && !p.contains("$"))
                    .filter(p -> !p.startsWith("androidx/"))
                    .map(p -> p.substring(0, p.length() - ".class".length()).replace(File.separatorChar, '.'))
                    .sorted().collect(Collectors.toList());
        }
    }

    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Walks the cause chain; String.valueOf turns a null message into "null", so startsWith never
     * throws.
     */
    private static boolean hostsHiltFragment(Throwable t) {
        for (; t != null; t = t.getCause()) {
            if (String.valueOf(t.getMessage()).startsWith("Hilt Fragments must be attached")) return true;
        }
        return false;
    }

    /**
     * Returns the first missing class name in the cause chain: ClassNotFoundException's message as
     * is, NoClassDefFoundError's with slashes turned to dots.
     */
    private static String missingClass(Throwable t) {
        for (; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException) return t.getMessage();
            if (t instanceof NoClassDefFoundError) return t.getMessage().replace('/', '.');
        }
        return null;
    }

    /** The classes whose source files left-out.txt holds back. */
    private static Set<String> heldBackClasses() throws Exception {
        Set<String> out = new HashSet<>();
        // The file sits one directory above the module; when it is absent nothing is held back.
        Path list = Paths.get("..", "left-out.txt");
        if (!Files.exists(list)) return out;
        for (String line : Files.readAllLines(list)) {
            // Only the first tab-separated field, the source path, is used.
            String path = line.split("\t")[0];
            for (String root : new String[] {"src/main/java/", "stubs/sdk/"}) {
                if (path.startsWith(root)) {
                    // Strips the source root and a .kt or .java suffix, so
                    // "src/main/java/com/x/Foo.kt" becomes "com.x.Foo", comparable to
                    // missingClass's names.
                    String name = path.substring(root.length()).replaceAll("\\.(kt|java)$", "").replace('/', '.');
                    out.add(name);
                }
            }
        }
        return out;
    }
}
