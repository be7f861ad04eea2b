/*
 * Gives a BaseFragment Hilt-style injection. A lazily built FragmentComponentManager supplies the
 * generated component. Each onAttach variant first builds a wrapped context, then calls inject,
 * which casts the component to MainCommentComponent and passes this fragment, cast unchecked, to
 * injectMainCommentViewPagerFragment. getContext and onGetLayoutInflater hand out contexts wrapped
 * around this fragment, and ViewModel creation goes through Hilt's fragment factory.
 */
package app.comment.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.ixvotix.apps.fragment.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A class extending {@link BaseFragment} with injection capability.
 * {@link #inject()} is called from both {@code onAttach} methods.
 */
public abstract class HiltInjectableFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Performs injection once, after {@code super.onAttach} has been called.
     */
    protected void inject() {
        // Both onAttach overloads call inject, so this flag keeps injection to a single run per
        // instance.
        if (!injected) {
            injected = true;
            ((MainCommentComponent) generatedComponent()).injectMainCommentViewPagerFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Volatile so the double-checked lock in componentManager() publishes a fully built manager to
     * other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Override point for the manager; componentManager() calls it under componentLock while the
     * field is still null.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    /**
     * Builds the wrapper only when none exists, so later calls keep the first wrapper;
     * onAttach(Activity) checks that a re-attach targets the same activity. The context-fix flag
     * is read from the same base context.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the manager exists, and
     * the second check stops two racing threads from both creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // While detached, the base context is null; unless the fix is disabled, null is returned
        // instead of the wrapper from an earlier attach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first so super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before initContextWrapper, so the first attach sees null and passes,
        // while a second attach to a different activity fails the check.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context wrapped around this fragment, so inflated views
        // get a context tied to this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Wraps the default factory with {@link DefaultViewModelFactories#getFragmentFactory}.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
