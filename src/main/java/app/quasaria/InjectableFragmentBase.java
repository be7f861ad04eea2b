/*
 * Adds Hilt injection to a BaseFragment. A lazily built FragmentComponentManager supplies the
 * generated component. Either onAttach overload first wraps the base context and then injects the
 * fragment. getContext and onGetLayoutInflater return context wrappers bound to this fragment's
 * component, and getDefaultViewModelProviderFactory sends view model creation through Hilt's
 * fragment factory. The wrapper exists only after ensureContextWrapper has run, which normally
 * happens in onAttach.
 */
package app.quasaria;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.ixvotix.apps.fragment.core.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for QuasaRiaListFragment. It injects through QuasaRiaComponent when
 * attached.
 */
public abstract class InjectableFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in componentManager never sees a partly built manager.
     */
    private  volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private ContextWrapper contextWrapper;

    /**
     * Lets inject run its body at most once, even when both onAttach overloads are called for the
     * same attach.
     */
    private boolean injected = false;

    /**
     * Read once, when the wrapper is created. When true, getContext keeps returning the cached
     * wrapper after the base context is gone.
     */
    private boolean fragmentContextFixDisabled;

    private void ensureContextWrapper() {
        // Only the first call builds the wrapper, so it stays bound to the context that was
        // present at that first call.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @NonNull
    public final FragmentComponentManager componentManager() {
        // Double-checked locking means createComponentManager runs at most once, and a lock is
        // taken only until the manager exists.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Subclasses may override this to supply another manager. componentManager calls it at most
     * once.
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
        // Returns null when there is no base context, unless the fix flag is disabled. Otherwise
        // it returns the wrapper, building it on first use.
        if (super.getContext() == null && !fragmentContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return  DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Assumes the generated component implements QuasaRiaComponent and that this object really is
     * a QuasaRiaListFragment.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before the injection call, so a nested or repeated call cannot
            // inject a second time.
            injected = true;
            QuasaRiaComponent component = ((QuasaRiaComponent) generatedComponent());
            QuasaRiaListFragment injectableFragment = UnsafeCasts.unsafeCast(this);

            component.injectQuasaRiaListFragment(injectableFragment);

        }
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when
        // ensureContextWrapper reads it.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper bound to this fragment's component, so inflated views
        // can reach its bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the same activity the existing wrapper was built on; a
        // different activity fails this state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
