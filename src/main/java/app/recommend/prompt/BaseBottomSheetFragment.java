/*
 * Connects a bottom sheet dialog fragment to Hilt and injects it once: each onAttach overload
 * builds the context wrapper and calls inject, which hands this sheet to the generated component
 * cast to NovelRecommendPromptSheetInjector. The component manager is built lazily; the wrapper is
 * built once, so a re-attach must be to the same activity.
 */
package app.recommend.prompt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for {@link NovelRecommendPromptSheet}: it injects the sheet through
 * NovelRecommendPromptSheetInjector once, on its first attach.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager sees a fully built instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stops the second inject call when onAttach(Context) and onAttach(Activity) both run for one
   * attach.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * False until the wrapper is built, since it is read only then.
   */
  private boolean contextFixDisabled;

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // No host context with the fix enabled gives null instead of a stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) return null;
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Works only when this object is a NovelRecommendPromptSheet and the component implements the
   * injector interface; either cast fails otherwise.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so an injection that throws is not tried again on a later attach.
      injected = true;
      ((NovelRecommendPromptSheetInjector) generatedComponent()).injectNovelRecommendPromptSheet((NovelRecommendPromptSheet) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the cached wrapper wraps an activity other than the new host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
