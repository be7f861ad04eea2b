package app.bookshelf.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.BaseRequestFragment;

import com.ixvotix.apps.ui.bookshelf.BookshelfFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that injects BookshelfFragment. inject casts this without a check, so the subclass
 * must be BookshelfFragment.
 */
public abstract class HiltBookshelfFragment extends BaseRequestFragment implements GeneratedComponentManagerHolder {
  /**
   * The ComponentManager used to access the generated component.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  /**
   * A lock used when accessing componentManagerInstance.
   */
  private final Object componentManagerLock = new Object();

  /**
   * The lazily-created ContextWrapper.
   */
  private ContextWrapper contextWrapper;

  /**
   * Boolean flag used to allow (temporary) disabling of the {@link #getContext()} fix.
   */
  private boolean disableGetContextFix;

  /**
   * Both onAttach overloads call inject during one attach, so this flag keeps injection to a
   * single run.
   */
  private boolean injected = false;

  /**
   * Initializes the context wrapper if needed. This function is safe to call frequently as it will
   * return early if the context wrapper is already non-null.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field makes the unlocked read see a fully built
    // manager, so only one instance is ever created.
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
   * Creates the ComponentManager instance for this {@link Fragment}.
   * <p>
   * Subclasses can override this method to create and return a newly-constructed
   * <p>
   * ComponentManager.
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
    // Returns null while detached. When the fix is disabled, the wrapper from the earlier attach
    // is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a failed or re-entrant injection is not attempted
      // again.
      injected = true;
      ((BookshelfFragmentInjector) generatedComponent()).injectBookshelfFragment(UnsafeCasts.<BookshelfFragment>unsafeCast(this));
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
    // Views inflated here get a context wrapper tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Attaching to a different activity is rejected, because the wrapper and the injected fields
    // belong to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
