/*
 * Gives a fragment its Hilt dependency injection. One FragmentComponentManager is created lazily
 * and kept for the fragment's life. The host context is wrapped so that lookups go through the
 * fragment's component, and the fragment is injected once when it attaches. onAttach builds the
 * context wrapper before inject runs. getContext, the view model factory and the layout inflater
 * each hand out a context or factory tied to that same manager, and the injected flag stops a
 * second injection when both attach callbacks run.
 */
package app.comment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixvotix.apps.ui.comment.subcomment.SubCommentListFragment;

import com.ixvotix.apps.fragment.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSubCommentFragment extends BaseFragment implements GeneratedComponentManager {
    // Guards the lazy creation of the component manager.
    private final Object componentManagerLock = new Object();
    /**
     * Built on the first attach from the parent context and never replaced, so later
     * ensureContextWrapper calls do nothing.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper. getContext reads it to decide what a detached fragment
     * returns.
     */
    private boolean fragmentGetContextFixDisabled;
    /**
     * volatile, so the unlocked first check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    /**
     * Both onAttach overloads can run for one attach; this flag makes only the first call inject.
     */
    private boolean injected = false;

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Ensures the contextWrapper field is initialized. This fragment's context will be based
    // on the parent component's context.
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it once with double-checked locking.
     */
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public Context getContext() {
        // With no base context and the flag not disabled, the result is null. With the flag
        // disabled, the wrapper built at the first attach is returned instead.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the cast and injection call, so a failing injection is not tried again on
            // a later attach.
            injected = true;
            ((SubCommentComponent) generatedComponent())
                    .injectSubCommentListFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get a context wrapper tied to this fragment.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before ensureContextWrapper, so the check sees any wrapper from an earlier attach.
        // A different activity on reattach fails the check.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        ensureContextWrapper();
        inject();
    }
}
