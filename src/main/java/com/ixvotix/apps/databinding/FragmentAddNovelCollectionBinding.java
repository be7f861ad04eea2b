/*
 * Binds the fragment_add_novel_collection layout: a ConstraintLayout root holding a text input, an
 * add button, a list, loading indicators, error and not-found components, a Group and two plain
 * views. bind looks up twelve children in a fixed order and builds the holder only when all of
 * them are found. The first missing one aborts with a NullPointerException naming its id. The
 * included not-found layout is not stored as a View but wrapped in its own
 * ComponentNotFoundViewBinding. The inflate methods inflate the layout, optionally attach the root
 * to a parent, then call bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentNovelLoadingCard;
import com.ixvotix.apps.ui.state.ComponentErrorStateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddNovelCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddNovel;

  @NonNull
  public final ComponentErrorStateView componentErrorStateView;

  /**
   * Holds a binding for the included not-found layout rather than its root view, so its views are
   * reached through this object.
   */
  @NonNull
  public final ComponentNotFoundViewBinding componentNotFoundView;

  @NonNull
  public final ComponentNovelLoadingCard componentNovelLoadingCard;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references.
   */
  @NonNull
  public final Group groupViewNotFound;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final CircularProgressIndicator progressLoadingAddNovel;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final FrameLayout viewLoadingAddNovel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentAddNovelCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddNovel,
      @NonNull ComponentErrorStateView componentErrorStateView,
      @NonNull ComponentNotFoundViewBinding componentNotFoundView,
      @NonNull ComponentNovelLoadingCard componentNovelLoadingCard,
      @NonNull Group groupViewNotFound, @NonNull TextInputLayout outlinedTextField,
      @NonNull CircularProgressIndicator progressLoadingAddNovel,
      @NonNull RecyclerView recycleView, @NonNull TextInputEditText textInput,
      @NonNull View view4, @NonNull View viewLineBottom, @NonNull FrameLayout viewLoadingAddNovel) {
    this.rootView = rootView;
    this.buttonAddNovel = buttonAddNovel;
    this.componentErrorStateView = componentErrorStateView;
    this.componentNotFoundView = componentNotFoundView;
    this.componentNovelLoadingCard = componentNovelLoadingCard;
    this.groupViewNotFound = groupViewNotFound;
    this.outlinedTextField = outlinedTextField;
    this.progressLoadingAddNovel = progressLoadingAddNovel;
    this.recycleView = recycleView;
    this.textInput = textInput;
    this.view4 = view4;
    this.viewLineBottom = viewLineBottom;
    this.viewLoadingAddNovel = viewLoadingAddNovel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNovelCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNovelCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. Attachment
    // happens below, and passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_add_novel_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNovelCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks to the code after the block, skipping construction.
    missingId: {
      // Each step sets id before its lookup, so when a lookup returns null and breaks out, id
      // names exactly that view. Later lookups are not attempted. For example, if textInput is
      // absent, the message names textInput even when view4 is also absent.
      id = R.id.buttonAddNovel;
      MaterialButton buttonAddNovel = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNovel == null) {
        break missingId;
      }

      id = R.id.componentErrorStateView;
      ComponentErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentNotFoundView;
      // Looked up as a plain View because it is the root of an included layout; the next step
      // wraps it.
      View componentNotFoundView = ViewBindings.findChildViewById(rootView, id);
      if (componentNotFoundView == null) {
        break missingId;
      }
      // Any exception from ComponentNotFoundViewBinding.bind propagates from here, before the
      // remaining lookups run.
      ComponentNotFoundViewBinding binding_componentNotFoundView = ComponentNotFoundViewBinding.bind(componentNotFoundView);

      id = R.id.componentNovelLoadingCard;
      // findChildViewById returns its generic type without a check, so a view of another class
      // under this id throws ClassCastException at this assignment.
      ComponentNovelLoadingCard componentNovelLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelLoadingCard == null) {
        break missingId;
      }

      id = R.id.groupViewNotFound;
      Group groupViewNotFound = ViewBindings.findChildViewById(rootView, id);
      if (groupViewNotFound == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.progressLoadingAddNovel;
      CircularProgressIndicator progressLoadingAddNovel = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingAddNovel == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewLoadingAddNovel;
      FrameLayout viewLoadingAddNovel = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingAddNovel == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all the lookups.
      return new FragmentAddNovelCollectionBinding((ConstraintLayout) rootView, buttonAddNovel,
          componentErrorStateView, binding_componentNotFoundView, componentNovelLoadingCard,
          groupViewNotFound, outlinedTextField, progressLoadingAddNovel, recycleView, textInput,
          view4, viewLineBottom, viewLoadingAddNovel);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
