/*
 * Base class that connects NovelRecommendNotificationFragment to Hilt. On attach it wraps the host
 * context in a component-bound ContextWrapper, then injects fields once through
 * NovelRecommendNotificationComponent. The component manager is created lazily under a lock.
 * getContext and the layout inflater hand out wrapped contexts, and the default ViewModel factory
 * is routed through Hilt's fragment factory.
 */
package app.notification.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NovelRecommendNotificationFragment extends Fragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    Hilt_NovelRecommendNotificationFragment() {
    }

    /**
     * Builds the wrapper once and reads the context-fix flag from the same host context.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile cache lets later calls skip the lock, and the second
     * check inside it keeps two threads from creating two managers.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached the host context is null, and unless the fix is disabled, null is
        // returned instead of the wrapper kept from an earlier attach.
        if (super.getContext() == null && !contextFixDisabled) {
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
        // Both onAttach overloads call this, so the flag makes injection happen once per fragment.
        if (!injected) {
            injected = true;
            ((NovelRecommendNotificationComponent) generatedComponent()).injectNovelRecommendNotificationFragment((NovelRecommendNotificationFragment) UnsafeCasts.unsafeCast(this));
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context bound to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper from an earlier attach belongs to a different activity than this
        // one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
