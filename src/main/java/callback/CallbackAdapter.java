/*
 * Abstract ResultCallback base whose complete() does nothing unless a subclass overrides it.
 */
package callback;

public abstract class CallbackAdapter implements ResultCallback {
    public void complete() {}
}
