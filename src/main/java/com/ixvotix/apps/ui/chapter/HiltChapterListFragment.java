/*
 * Sets up dependency injection for the chapter list fragment, built on BaseFragment: it wraps the
 * fragment's context and injects the fragment into a Hilt fragment component once. onAttach caches
 * a ContextWrapper around the host context and then calls inject(). inject() reaches the component
 * lazily through generatedComponent() and componentManager(). getContext() and
 * onGetLayoutInflater() hand out contexts wrapped for this fragment. Both onAttach overloads run
 * the same steps; the wrapper null check and the injected flag turn the second run into a no-op.
 */
package com.ixvotix.apps.ui.chapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.ixvotix.apps.fragment.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltChapterListFragment extends BaseFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Built from the first attached context and kept for the fragment's lifetime; getContext()
     * returns it.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read alongside the wrapper. When true, getContext() returns the cached wrapper even after
     * the host context becomes null.
     */
    private boolean contextFixDisabled;

    private volatile FragmentComponentManager fragmentComponentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Reads super.getContext() because the overridden getContext() calls back into this method and
     * would recurse.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager for this.
     */
    public final FragmentComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                // Rechecked while holding the lock so two threads that both saw null build just
                // one manager.
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to
     * provide a custom implementation.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: on a fragment not yet attached, the super context is null and the flag is
        // false, so this returns null rather than wrapping a null context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the fragment once.
     */
    protected void inject() {
        // Flag set first, so the second onAttach overload skips injection.
        if (!injected) {
            injected = true;
            ((ChapterListFragmentComponent) generatedComponent()).injectChapterListFragment(
                    UnsafeCasts.<ChapterListFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper, so views inflated here get a context tied to
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * androidx also calls this overload from onAttach(Context) when the host is an activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the cached wrapper belongs to another activity than the
        // one now attaching, for example when this instance is reattached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

}
