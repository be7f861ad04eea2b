/*
 * Binds WriterNovelListFragment to Hilt. On the first attach it wraps the host context, records
 * the flag for that context, and injects the fragment once through its component. The component
 * comes from a component manager created lazily and shared with generatedComponent(). getContext()
 * and onGetLayoutInflater() return contexts tied to this fragment rather than the raw host. A
 * second attach reuses the first wrapper and skips injection.
 */
package com.ixvotix.apps.ui.writernovel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import com.ixvotix.apps.fragment.core.BaseFragment;

public abstract class WriterNovelListFragmentHiltBase extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Set once on first attach and not cleared, so the same wrapper serves every later
     * getContext() call.
     */
    private ContextWrapper contextWrapper;

    /**
     * False until the first attach reads it. When true, getContext() still returns the wrapper
     * while detached.
     */
    private boolean getContextFixDisabled;

    /**
     * Volatile, so readers outside the lock see only a fully built manager.
     */
    private volatile FragmentComponentManager fragmentComponentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Ensures one injection even though both onAttach overloads call inject().
     */
    private boolean injected = false;

    private void initContextWrapper() {

        // Only the first call builds the wrapper and reads the flag. Later attaches leave both
        // unchanged.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager componentManager() {

        // Double-checked: no lock after creation, and the re-check under the lock prevents a
        // second manager.
        if (fragmentComponentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManagerInstance == null) {
                    fragmentComponentManagerInstance = createComponentManager();
                }
            }
        }

        return fragmentComponentManagerInstance;

    }

    protected FragmentComponentManager createComponentManager() {

        return new FragmentComponentManager(this);

    }

    @Override
    public final Object generatedComponent() {

        return componentManager().generatedComponent();

    }

    /**
     * Example: while detached with the flag false, this returns null. With it true, it returns the
     * wrapper from the first attach.
     */
    @Override
    public Context getContext() {

        // While detached, no context is handed out unless the fix is disabled
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Hilt's factory takes super's default factory as its delegate for this fragment's view
        // models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }

    protected void inject() {

        if (!injected) {
            // Set first, so a repeated or nested inject() does nothing.
            injected = true;
            ((WriterNovelListFragmentComponent) generatedComponent()).injectWriterNovelListFragment(UnsafeCasts.<WriterNovelListFragment>unsafeCast(this));
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Runs after super.onAttach so that super.getContext() is the host context the wrapper
        // needs.
        initContextWrapper();

        inject();

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated through the cloned inflater get a context that wraps this fragment, not
        // just the host.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));

    }

    /**
     * With an activity host, Fragment's onAttach(Context) also calls this overload, so the steps
     * below may follow the ones just run.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = contextWrapper;

        // A wrapper from an earlier attach must lead back to this activity. A retained fragment
        // reattached elsewhere fails with the given message.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        inject();

    }

}
