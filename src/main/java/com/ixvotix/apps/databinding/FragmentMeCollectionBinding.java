/*
 * Gives typed access to the fragment_me_collection layout: a ChipGroup, two chips, an error-state
 * view and a ViewPager2 under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind, which looks up the five required IDs in order. It throws NullPointerException naming the
 * first missing one, and otherwise hands the views to the private constructor.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding class for `res/layout/fragment_me_collection.xml`. */
public final class FragmentMeCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /** ViewBound field for chipGroupMenu. */
  @NonNull
  public final ChipGroup chipGroup;

  /** ViewBound field for chipMeList. */
  @NonNull
  public final Chip chipMeList;

  /** ViewBound field for chipSaveList. */
  @NonNull
  public final Chip chipSaveList;

  /** ViewBound field for componentAppErrorStateView. */
  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  /** ViewBound field for viewPager. */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * chipMeList and chipSaveList share the Chip type, so swapping them here or in bind's call
   * compiles and silently exchanges the two fields.
   */
  private FragmentMeCollectionBinding(@NonNull ConstraintLayout root, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipMeList, @NonNull Chip chipSaveList,
      @NonNull ComponentAppErrorStateView errorStateView, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.chipGroup = chipGroup;
    this.chipMeList = chipMeList;
    this.chipSaveList = chipSaveList;
    this.errorStateView = errorStateView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true. The branch below adds the view and needs
    // a non-null parent to do so.
    View root = inflater.inflate(R.layout.fragment_me_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeCollectionBinding bind(@NonNull View rootView) {
    String missingId;
    // Find views by IDs from the layout
    ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, R.id.chipGroupMenu);
    // chipGroup is bound from chipGroupMenu. The two chips are looked up from rootView on their
    // own, not through the group, so they still bind if moved out of it in the XML.
    if (chipGroup == null) {
      missingId = rootView.getResources().getResourceName(R.id.chipGroupMenu);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Chip chipMeList = ViewBindings.findChildViewById(rootView, R.id.chipMeList);
    if (chipMeList == null) {
      missingId = rootView.getResources().getResourceName(R.id.chipMeList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Chip chipSaveList = ViewBindings.findChildViewById(rootView, R.id.chipSaveList);
    if (chipSaveList == null) {
      missingId = rootView.getResources().getResourceName(R.id.chipSaveList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, R.id.componentAppErrorStateView);
    // errorStateView is bound from componentAppErrorStateView; an element of another type with
    // this ID throws ClassCastException here.
    if (errorStateView == null) {
      missingId = rootView.getResources().getResourceName(R.id.componentAppErrorStateView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    if (viewPager == null) {
      missingId = rootView.getResources().getResourceName(R.id.viewPager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a ConstraintLayout root element and runs only once all lookups have
    // succeeded.
    return new FragmentMeCollectionBinding((ConstraintLayout) rootView, chipGroup, chipMeList,
        chipSaveList, errorStateView, viewPager);
  }
}
