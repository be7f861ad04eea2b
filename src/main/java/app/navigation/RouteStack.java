/*
 * Keeps a back stack of route entries, shared through a lazily created instance. forward tags an
 * entry with its route and pushes it, and backward pops the top entry. Each change goes through
 * commit, which asks RouteStore to save and then runs the change hook. getState peeks at the top
 * only when its route matches, and getStack exposes the live stack itself.
 */
package app.navigation;

import app.reader.RouteStore;
import app.route.RouteEntry;
import app.ui.DebugLog;

import timber.log.Timber;

import java.util.Stack;

public class RouteStack {
    private final Stack<RouteEntry> backStack = new Stack<>();

    public static RouteStack getInstance() {
        // Created on the first call and reused afterwards; the public constructor still allows
        // separate instances.
        if (instance == null) {
            instance = new RouteStack();
        }
        return instance;
    }

    public RouteStack() {}

    public boolean backward(String route) {
        // Passes false, so the top entry is popped whatever route it was pushed under.
        return popRouteInternal(route, false);
    }

    private boolean popRouteInternal(String inputRoute, boolean fromScreen) {
        Timber.i("Stack backward : %s", inputRoute);
        // A null route or an empty stack pops nothing and returns false without committing.
        if (inputRoute == null || backStack.isEmpty()) {
            return false;
        }
        // When set, only pop if the top entry was pushed under this route.
        if (fromScreen && !inputRoute.equals(backStack.peek().route)) {
            return false;
        }

        DebugLog.log("route backward: ", backStack.peek().getNamespace());
        backStack.pop();
        commit();
        return true;
    }

    public void commit() {
        RouteStore.getInstance().saveRoute();
        onStackChanged();
    }

    public boolean forward(String route, RouteEntry entry) {
        Timber.i("Stack forward : %s.   Bundle : %s", route, entry.getBundle());
        // An entry already on the stack is only logged. It is still pushed again, so the same
        // object can appear twice.
        if (backStack.contains(entry)) {
            Timber.i("!!!!!!  Stack block : %s   !!!!!", route);
            DebugLog.log("route block: ", route);
        }
        entry.route = route;
        backStack.push(entry);
        commit();
        return true;
    }

    private void onStackChanged() {}

    /** The top entry when it was pushed under this route, else null. */
    public RouteEntry getState(String route) {
        if (route == null || backStack.isEmpty() || !route.equals(backStack.peek().route)) return null;
        return backStack.peek();
    }

    public Stack<RouteEntry> getStack() {
        return backStack;
    }

    private static RouteStack instance;
}
