/*
 * Base class that injects a SearchHistoryFragment through Hilt. The first attach builds and caches
 * a context wrapper, then inject() casts the lazily created component to
 * SearchHistoryFragmentComponent and injects this fragment. getContext() and the layout inflater
 * return contexts wrapped by FragmentComponentManager, and the default ViewModel factory goes
 * through Hilt's fragment factory. Both onAttach overloads call inject(), and the injected flag
 * keeps injection to a single run per instance.
 */
package welbeNex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixvotix.apps.fragment.core.BaseFragment;

import com.ixvotix.apps.ui.searchHistory.SearchHistoryFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SearchHistoryFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first componentManager() call; volatile so the double-checked locking there
     * hands other threads a fully built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before the injection call, so repeated onAttach calls do not inject again.
     */
    private boolean injected = false;

    // Context wrapper built for this fragment, cached so getContext() keeps returning it.
    private ContextWrapper contextWrapper;
    // Whether the getContext() fix is disabled. If true, getContext() returns the cached wrapper
    // even when the fragment has no context.
    private boolean fragmentContextFixDisabled;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on the first attach, when no wrapper exists yet, or when re-attached to the same
        // activity; any other activity throws IllegalStateException, because the cached wrapper is
        // never replaced and still points at the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // Creates the wrapper if onAttach(Context) has not already.
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach sets the wrapper and the flag, both read from the same base
        // context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the fix is disabled; otherwise the cached wrapper.
        if ((super.getContext() == null) && !fragmentContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clone the inflater so it inflates with the fragment's wrapped context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper on every call rather than reusing contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The first, unlocked read avoids locking once the manager exists; the re-check under the
        // lock stops two threads from both creating one.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /** Creates the component manager. This can be overridden to return a different manager. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects the fragment once, on its first attach. */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SearchHistoryFragmentComponent) generatedComponent()).injectSearchHistoryFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's factory is passed as the delegate for view models Hilt's factory does not build
        // itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
