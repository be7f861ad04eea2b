/*
 * Gives a request fragment its dependency injection through Hilt's fragment component manager. The
 * first onAttach wraps the host context and then calls inject() once, which casts the component to
 * EbookPdfReaderFragmentInjector and injects this instance as a PdfReaderFragment. After that,
 * getContext() and onGetLayoutInflater() hand out wrapped contexts, so lookups and inflated views
 * go through the fragment's component. Both onAttach overloads call ensureContextWrapper() before
 * inject(), and the injected flag turns the second call into a no-op.
 */
package com.ixvotix.apps.ui.ebookpdf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui.fragment.BaseRequestFragment;

public abstract class EbookPdfReaderFragmentBase extends BaseRequestFragment implements GeneratedComponentManagerHolder {
    /**
     * Built from the first host context that ensureContextWrapper() sees, and no code here ever
     * clears it.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from the host context when the wrapper is built. Until then it is false, so
     * getContext() returns null before the first attach.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    /**
     * Only the first call does any work. Later calls keep the wrapper and flag from the first
     * context, which is why onAttach(Activity) checks that the activity has not changed.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same context that the wrapper wraps, so the two always
            // describe one host.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * componentManager() calls this at most once per instance, and subclasses may override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns null while detached unless the get-context fix is disabled.
     */
    @Override
    public Context getContext() {
        // For example, after detach super.getContext() is null. With the flag false this returns
        // null; with the flag true it returns the wrapper kept from the earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory, which uses it as the fallback
        // when it builds ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first, so the second onAttach overload returns here without
            // injecting again.
            injected = true;
            EbookPdfReaderFragmentInjector injector = ((EbookPdfReaderFragmentInjector) generatedComponent());
            // The injector method takes PdfReaderFragment, so this base instance is cast to that
            // type.
            PdfReaderFragment ret = UnsafeCasts.unsafeCast(this);
            injector.injectEbookPdfReaderFragment(ret);
        }
    }

    /**
     * Called when a fragment is first attached to its context.
     */
    @Override
    public void onAttach(Context context) {
        // super runs first so that super.getContext() is already set when the wrapper is built
        // from it.
        super.onAttach(context);
        ensureContextWrapper();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper, so views this fragment inflates resolve their
        // context through the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when the wrapper is still null, or on a reattach to the same
        // activity. A different activity fails, because the wrapper would still point at the old
        // one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        inject();
    }
}
