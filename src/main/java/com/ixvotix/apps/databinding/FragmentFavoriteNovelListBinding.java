/*
 * Gives typed access to the views of the favorite novel list layout: nine required child views
 * plus the ConstraintLayout root. Both inflate overloads end in bind, and bind is the only path to
 * the private constructor. bind looks up each child below the root in a fixed order. It either
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not find. Every call to bind builds a new instance whose final fields stay tied to the view tree
 * it was given.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentNovelLoadingCard;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFavoriteNovelListBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to ConstraintLayout; getRoot is the only way
   * to read it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentNewErrorStateView;

  @NonNull
  public final ComponentNovelLoadingCard componentNovelLoadingCard;

  @NonNull
  public final Group groupViewTextInput;

  @NonNull
  public final AppCompatImageButton ivFilter;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final MaterialTextView textTotalFavorite;

  @NonNull
  public final MaterialTextView tvEdit;

  /**
   * Private, so callers can get a binding only through bind, which has already checked that every
   * argument is non-null.
   */
  private FragmentFavoriteNovelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentNewErrorStateView,
      @NonNull ComponentNovelLoadingCard componentNovelLoadingCard,
      @NonNull Group groupViewTextInput, @NonNull AppCompatImageButton ivFilter,
      @NonNull TextInputLayout outlinedTextField,
      @NonNull RecyclerView recycleView, @NonNull TextInputEditText textInput,
      @NonNull MaterialTextView textTotalFavorite,
      @NonNull MaterialTextView tvEdit) {
    this.rootView = rootView;
    this.componentNewErrorStateView = componentNewErrorStateView;
    this.componentNovelLoadingCard = componentNovelLoadingCard;
    this.groupViewTextInput = groupViewTextInput;
    this.ivFilter = ivFilter;
    this.outlinedTextField = outlinedTextField;
    this.recycleView = recycleView;
    this.textInput = textInput;
    this.textTotalFavorite = textTotalFavorite;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteNovelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteNovelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's own root. Asked to attach,
    // LayoutInflater would return the parent instead, and bind would then search the wrong view. A
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_favorite_novel_list, parent, false);
    // Adding the view by hand after inflating gives the same result as inflating attached. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteNovelListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out to the throw below, and only a run where all nine lookups
    // succeed reaches the return. Because the order is fixed, if ivFilter and tvEdit were both
    // missing, the message would name ivFilter, which is checked fourth.
    missingId: {
      id = R.id.componentNewErrorStateView;
      // findChildViewById returns a generic type, so a view that has this id but a different class
      // fails with ClassCastException on this assignment rather than yielding null.
      ComponentAppErrorStateView componentNewErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentNewErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentNovelLoadingCard;
      ComponentNovelLoadingCard componentNovelLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelLoadingCard == null) {
        break missingId;
      }

      id = R.id.groupViewTextInput;
      Group groupViewTextInput = ViewBindings.findChildViewById(rootView, id);
      if (groupViewTextInput == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageButton ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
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

      id = R.id.textTotalFavorite;
      MaterialTextView textTotalFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textTotalFavorite == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      MaterialTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all lookups have succeeded.
      return new FragmentFavoriteNovelListBinding((ConstraintLayout) rootView,
          componentNewErrorStateView, componentNovelLoadingCard, groupViewTextInput, ivFilter,
          outlinedTextField, recycleView, textInput, textTotalFavorite, tvEdit);
    }
    // Converts the numeric id back to its full package:type/entry name, so the message ends in
    // something like id/tvEdit rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
