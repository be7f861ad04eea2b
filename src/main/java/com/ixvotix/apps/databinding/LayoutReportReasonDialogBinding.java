/*
 * Wraps one inflated report-reason dialog layout, exposing its eight child views as typed final
 * fields so callers skip repeated id lookups. Both inflate overloads build the tree and then hand
 * its root to bind. Callers with a tree that is already inflated can call bind directly. bind
 * resolves the ids in a fixed order and constructs the binding only if every one is found;
 * otherwise it throws, naming the first missing id. The private constructor sets every field once,
 * so an instance always reflects the single tree it was bound to.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutReportReasonDialogBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a root of any other type fails there with
   * ClassCastException rather than producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSend;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies changes such as visibility to the
   * views it references in the layout.
   */
  @NonNull
  public final Group groupViewClose;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialTextView tvTitleSelectReason;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewLineCategory;

  /**
   * Private, so instances come only from bind, which passes the constructor only views it has
   * already found.
   */
  private LayoutReportReasonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSend, @NonNull Group groupViewClose,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recyclerViewCategory,
      @NonNull TextView tvTitle, @NonNull MaterialTextView tvTitleSelectReason,
      @NonNull View viewClose, @NonNull View viewLineCategory) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.groupViewClose = groupViewClose;
    this.ivClose = ivClose;
    this.recyclerViewCategory = recyclerViewCategory;
    this.tvTitle = tvTitle;
    this.tvTitleSelectReason = tvTitleSelectReason;
    this.viewClose = viewClose;
    this.viewLineCategory = viewLineCategory;
  }

  /**
   * Returns the very view given to bind, so changes made through it show in the live tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_* attributes get no parent LayoutParams; the
   * caller attaches the view itself.
   */
  @NonNull
  public static LayoutReportReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. If it were true, inflate would return
    // parent, and bind would then search and cast the wrong view. The parent is still passed so
    // that LayoutParams are built from the root's attributes.
    View root = inflater.inflate(R.layout.layout_report_reason_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportReasonDialogBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id still holding that lookup's id. For example, if
    // ivClose is absent, buttonSend and groupViewClose were found, id equals R.id.ivClose, and the
    // error names ivClose.
    missingId: {
      id = R.id.buttonSend;
      MaterialButton buttonSend = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.groupViewClose;
      Group groupViewClose = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupViewClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategory;
      RecyclerView recyclerViewCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSelectReason;
      MaterialTextView tvTitleSelectReason = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSelectReason == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewLineCategory;
      View viewLineCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCategory == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every constructor argument is non-null.
      return new LayoutReportReasonDialogBinding((ConstraintLayout) rootView, buttonSend,
          groupViewClose, ivClose, recyclerViewCategory, tvTitle, tvTitleSelectReason, viewClose,
          viewLineCategory);
    }
    // getResourceName turns the int id into its package:type/entry text, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
