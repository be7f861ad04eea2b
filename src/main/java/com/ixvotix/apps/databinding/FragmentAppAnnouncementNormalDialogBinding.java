/*
 * Binds the fragment_app_announcement_normal_dialog layout. Its LinearLayout root holds a title, a
 * description, an image, two full-width buttons, two half-width buttons and a LinearLayout named
 * layoutButtonHalf. bind looks up all eight children in declaration order and builds the holder
 * only if none is missing. Otherwise it throws a NullPointerException naming the first absent id.
 * The inflate methods inflate the layout, optionally attach it, and end in bind, which can also
 * take a view inflated elsewhere.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAppAnnouncementNormalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFullNegative;

  @NonNull
  public final Button btnFullPositive;

  @NonNull
  public final Button btnHalfNegative;

  @NonNull
  public final Button btnHalfPositive;

  @NonNull
  public final ImageView imgViewAnnouncement;

  @NonNull
  public final LinearLayout layoutButtonHalf;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only path in, and it passes every argument non-null after its lookups.
   */
  private FragmentAppAnnouncementNormalDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFullNegative, @NonNull Button btnFullPositive,
      @NonNull Button btnHalfNegative, @NonNull Button btnHalfPositive,
      @NonNull ImageView imgViewAnnouncement, @NonNull LinearLayout layoutButtonHalf,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFullNegative = btnFullNegative;
    this.btnFullPositive = btnFullPositive;
    this.btnHalfNegative = btnHalfNegative;
    this.btnHalfPositive = btnHalfPositive;
    this.imgViewAnnouncement = imgViewAnnouncement;
    this.layoutButtonHalf = layoutButtonHalf;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppAnnouncementNormalDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppAnnouncementNormalDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the root's layout params. The addView below
    // runs only for attachToParent true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_app_announcement_normal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppAnnouncementNormalDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out past the return. id still holds the id that
    // failed.
    missingId: {
      // The order of these lookups decides which id is reported. For example, with both
      // btnHalfNegative and tvTitle absent, only btnHalfNegative is named.
      id = R.id.btnFullNegative;
      Button btnFullNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnFullNegative == null) {
        break missingId;
      }

      id = R.id.btnFullPositive;
      Button btnFullPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnFullPositive == null) {
        break missingId;
      }

      id = R.id.btnHalfNegative;
      Button btnHalfNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfNegative == null) {
        break missingId;
      }

      id = R.id.btnHalfPositive;
      Button btnHalfPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfPositive == null) {
        break missingId;
      }

      id = R.id.imgViewAnnouncement;
      ImageView imgViewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAnnouncement == null) {
        break missingId;
      }

      // findChildViewById returns its generic type unchecked, so a view of another class under
      // this id fails with ClassCastException at this assignment rather than returning null.
      id = R.id.layoutButtonHalf;
      LinearLayout layoutButtonHalf = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonHalf == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast of the root throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentAppAnnouncementNormalDialogBinding((LinearLayout) rootView,
          btnFullNegative, btnFullPositive, btnHalfNegative, btnHalfPositive, imgViewAnnouncement,
          layoutButtonHalf, tvDescription, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
