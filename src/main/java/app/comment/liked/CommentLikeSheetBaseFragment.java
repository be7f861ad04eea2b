package app.comment.liked;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for {@link CommentUserLikedListBottomSheet}: wraps the context and injects the
 * fragment through its generated component once it is attached.
 */
public abstract class CommentLikeSheetBaseFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
	// Context wrapper handed out by getContext(), created on first use.
	private ContextWrapper contextWrapper;

	// Whether the Fragment#getContext() fix is disabled.
	private boolean fragmentGetContextFixDisabled;

	/**
	 * Volatile so the unlocked read in componentManager() sees a fully built manager made on
	 * another thread.
	 */
	private volatile FragmentComponentManager cachedComponentManager;
	private final Object componentManagerLock = new Object();

	/**
	 * Set before the injector is called, so the two onAttach overloads together inject only once,
	 * and a failed injection is not retried.
	 */
	private boolean injected = false;

	/**
	 * Package-private, so only classes in this package can extend it; inject() relies on the
	 * subclass being CommentUserLikedListBottomSheet.
	 */
	CommentLikeSheetBaseFragment() {}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	public final FragmentComponentManager componentManager() {
		if (cachedComponentManager == null) {
			// Checked again under the lock so the manager is created only once.
			synchronized (componentManagerLock) {
				if (cachedComponentManager == null) {
					cachedComponentManager = createComponentManager();
				}
			}
		}
		return cachedComponentManager;
	}

	/**
	 * Creates the component manager. Override to customize creation.
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/**
	 * @return the Context the caller should use.
	 */
	@Override
	public Context getContext() {
		// The flag is only read when the wrapper is first built, so before the first attach this
		// always returns null. After that, with the fix disabled, the wrapper is returned even
		// while detached.
		if (super.getContext() == null && !fragmentGetContextFixDisabled) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The framework's default factory is handed to getFragmentFactory along with this
		// fragment.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			// Built once and kept across attaches, which is why onAttach(Activity) checks that the
			// activity has not changed.
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Read from the same base context the wrapper was built from.
			fragmentGetContextFixDisabled =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Injects this fragment through the generated component, only once.
	 */
	protected void inject() {
		if (!injected) {
			injected = true;
			// Throws ClassCastException if the generated component does not implement
			// CommentLikeSheetInjector.
			CommentLikeSheetInjector injector = ((CommentLikeSheetInjector) generatedComponent());

			CommentUserLikedListBottomSheet self = UnsafeCasts.<CommentUserLikedListBottomSheet>unsafeCast(this);

			injector.injectCommentUserLikedListButtonSheetDialogFragment(self);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The wrapper exists before injection, so getContext() already returns it while injecting.
		ensureContextWrapper();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedState);
		// Cloning the inflater onto a wrapper tied to this fragment gives views inflated from it
		// that context.
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Make sure that the activity used to create the context is the same as being
		// attached to.
		ContextWrapper wrapperContext = contextWrapper;
		// Must run before ensureContextWrapper(): a non-null wrapper comes from an earlier attach,
		// and null means this is the first attach.
		Preconditions.checkState(wrapperContext == null ||  FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
				+ " should not be retained.");
		ensureContextWrapper();
		inject();
	}
}
