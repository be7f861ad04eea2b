/*
 * Binds the create collection form layout: name and description text inputs with their wrapping
 * layouts, a status switch and labels, two image views, a loading overlay and three guidelines.
 * The inflate overloads inflate the layout and give its root to bind. bind looks up fifteen
 * children by id in a fixed order and builds the binding only when each is found; the first
 * missing one aborts with an exception naming its id. Several fields take their view from an id
 * that differs from the field name, so match by id, not field name, when editing the layout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreateCollectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the editable field with id editTextDescriptionCollection. The view with id
   * textInputDescriptionCollection goes to textInputDescriptionCollectionLayout instead.
   */
  public final TextInputEditText textInputDescriptionCollection;

  /**
   * Holds the editable field with id editTextNameCollection. The view with id
   * textInputNameCollection goes to textInputNameCollectionLayout instead.
   */
  public final TextInputEditText textInputNameCollection;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final Guideline guidelineTop;

  public final ImageView ivCamera;

  public final ImageView ivThumbCollection;

  public final FrameLayout layoutLoading;

  /**
   * The lookup casts to SwitchMaterial, so the layout's view with this id must be that type or a
   * subclass, or bind throws ClassCastException.
   */
  public final SwitchMaterial switchStatusCollection;

  /**
   * The container TextInputLayout found by id textInputDescriptionCollection. The typed text lives
   * in the separate textInputDescriptionCollection field.
   */
  public final TextInputLayout textInputDescriptionCollectionLayout;

  /**
   * The container found by id textInputNameCollection, which wraps the view held in
   * textInputNameCollection.
   */
  public final TextInputLayout textInputNameCollectionLayout;

  public final TextView tvStatusCollection;

  public final TextView tvTitleDescriptionCollection;

  public final TextView tvTitleNameCollection;

  public final TextView tvTitleStatusCollection;

  private FragmentCreateCollectionBinding(ConstraintLayout rootView,
      TextInputEditText textInputDescriptionCollection,
      TextInputEditText textInputNameCollection, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop,
      ImageView ivCamera, ImageView ivThumbCollection,
      FrameLayout layoutLoading, SwitchMaterial switchStatusCollection,
      TextInputLayout textInputDescriptionCollectionLayout,
      TextInputLayout textInputNameCollectionLayout, TextView tvStatusCollection,
      TextView tvTitleDescriptionCollection, TextView tvTitleNameCollection,
      TextView tvTitleStatusCollection) {
    this.rootView = rootView;
    this.textInputDescriptionCollection = textInputDescriptionCollection;
    this.textInputNameCollection = textInputNameCollection;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivCamera = ivCamera;
    this.ivThumbCollection = ivThumbCollection;
    this.layoutLoading = layoutLoading;
    this.switchStatusCollection = switchStatusCollection;
    this.textInputDescriptionCollectionLayout = textInputDescriptionCollectionLayout;
    this.textInputNameCollectionLayout = textInputNameCollectionLayout;
    this.tvStatusCollection = tvStatusCollection;
    this.tvTitleDescriptionCollection = tvTitleDescriptionCollection;
    this.tvTitleNameCollection = tvTitleNameCollection;
    this.tvTitleStatusCollection = tvTitleStatusCollection;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateCollectionBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  public static FragmentCreateCollectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCreateCollectionBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The edit texts are looked up before their containing layouts. The order only decides which
      // id is reported when several views are missing.
      id = R.id.editTextDescriptionCollection;
      TextInputEditText textInputDescriptionCollection =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputDescriptionCollection == null) {
        break missingId;
      }

      id = R.id.editTextNameCollection;
      TextInputEditText textInputNameCollection =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputNameCollection == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // The three guidelines are required like every other child; removing one from the layout
      // makes bind throw.
      id = R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivThumbCollection;
      ImageView ivThumbCollection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbCollection == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.switchStatusCollection;
      SwitchMaterial switchStatusCollection =
          (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchStatusCollection == null) {
        break missingId;
      }

      // This id belongs to the container, so the field named textInputDescriptionCollection and
      // the id textInputDescriptionCollection refer to different views.
      id = R.id.textInputDescriptionCollection;
      TextInputLayout textInputDescriptionCollectionLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputDescriptionCollectionLayout == null) {
        break missingId;
      }

      // Same split as the description input: this id fills textInputNameCollectionLayout, not
      // textInputNameCollection.
      id = R.id.textInputNameCollection;
      TextInputLayout textInputNameCollectionLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputNameCollectionLayout == null) {
        break missingId;
      }

      id = R.id.tvStatusCollection;
      TextView tvStatusCollection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCollection == null) {
        break missingId;
      }

      id = R.id.tvTitleDescriptionCollection;
      TextView tvTitleDescriptionCollection =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescriptionCollection == null) {
        break missingId;
      }

      id = R.id.tvTitleNameCollection;
      TextView tvTitleNameCollection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNameCollection == null) {
        break missingId;
      }

      id = R.id.tvTitleStatusCollection;
      TextView tvTitleStatusCollection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatusCollection == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The arguments must follow the
      // constructor's parameter order exactly; swapping two of the same type, such as the four
      // TextViews, still compiles but binds the wrong views.
      return new FragmentCreateCollectionBinding((ConstraintLayout) rootView,
          textInputDescriptionCollection, textInputNameCollection, guidelineLeft,
          guidelineRight, guidelineTop, ivCamera, ivThumbCollection, layoutLoading,
          switchStatusCollection, textInputDescriptionCollectionLayout,
          textInputNameCollectionLayout, tvStatusCollection, tvTitleDescriptionCollection,
          tvTitleNameCollection, tvTitleStatusCollection);
    }
    // For example, if tvTitleStatusCollection is absent, id is R.id.tvTitleStatusCollection here
    // and the message ends in id/tvTitleStatusCollection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
