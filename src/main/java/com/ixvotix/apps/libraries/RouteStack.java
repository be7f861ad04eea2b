/*
 * Keeps a singleton stack of screen state objects, each named by the namespace it was pushed
 * under. forward pushes and backward pops, and every change calls commit, which asks RouteConfig
 * to save the route. getState returns the top entry when the namespace matches it, and null
 * otherwise.
 */
package com.ixvotix.apps.libraries;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.libraries.Config.RouteConfig;
import com.ixvotix.apps.libraries.StateObject.BaseStateObject;

import java.util.Stack;

import timber.log.Timber;

public class RouteStack {
    private static RouteStack instance = null;
    private Stack<BaseStateObject> stack;

    public static RouteStack getInstance() {
        if (instance == null) {
            instance = new RouteStack();
        }
        return instance;
    }

    public RouteStack() {
        stack = new Stack();
    }

    public boolean forward(String namespace, BaseStateObject stateObject) {
        Timber.i("Stack forward : %s.   Bundle : %s", namespace, stateObject.getBundle());
        // A state already on the stack is only logged and is still pushed, so the same object can
        // appear twice.
        if (stack.contains(stateObject)) {
            Timber.i("!!!!!!  Stack block : %s   !!!!!", namespace);
            Printer.log("route block: ", namespace);
        }
        // The name is overwritten here, so the namespace passed to forward is what getState and
        // backward compare against.
        stateObject.name = namespace;
        stack.push(stateObject);
        commit();
        return true;
    }

    public boolean backward(String namespace) {
        // The public backward is not strict: it pops the top entry whatever its name. For example,
        // backward("Detail") with "Home" on top still removes Home.
        return backward(namespace, false);
    }

    public BaseStateObject getState(String namespace) {
        Timber.i("Stack get : %s", namespace);

        if (stack.isEmpty()) return null;
        if (!stack.contains(namespace) && !namespace.equals(stack.peek().name)) return null;

        Timber.i(" Stack get return --> [ %s    : %s ] ", stack.peek().name, stack.peek().getBundle());
        return stack.peek();
    }

    public BaseStateObject getState(AppCompatActivity appCompatActivity) {
        // The activity's simple class name is used as the namespace, so forward must have been
        // called with that same name.
        String namespace = appCompatActivity.getClass().getSimpleName();
        if (stack.isEmpty()) return null;
        if (!stack.contains(namespace) && !namespace.equals(stack.peek().name)) return null;
        return stack.peek();
    }

    public void commit() {
        RouteConfig.getInstance().saveRoute();
        showStackLog();
    }

    private boolean backward(String namespace, boolean isStrictly) {
        Timber.i("Stack backward : %s", namespace);
        if (namespace == null || stack.isEmpty() || (isStrictly && !namespace.equals(stack.peek().name))) return false;
        Printer.log("route backward: ", stack.peek().getNamespace());
        stack.pop();
        commit();
        return true;

    }

    private void showStackLog() {
    }

    public Stack<BaseStateObject> getStack() {
        return stack;
    }

    public void clearStack() {
        if (stack != null && !stack.empty()) {
            Timber.i("*********************************************\n");
            Timber.i("************ CLEAR STACK SUCCESS ************\n");
            Timber.i("*********************************************\n");
            stack.clear();
            commit();
        }
    }

}
