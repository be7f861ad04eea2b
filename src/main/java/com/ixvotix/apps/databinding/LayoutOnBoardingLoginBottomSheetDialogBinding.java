/*
 * Gives typed access to the layout_on_boarding_login_bottom_sheet_dialog layout: a ScrollView root
 * and six child views. The two inflate overloads inflate the layout and pass the root to bind,
 * which can also wrap a view inflated elsewhere. bind looks up the six children by id in a fixed
 * order. It constructs the binding only when every one is found, so all public fields are non-null
 * on any returned instance.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutOnBoardingLoginBottomSheetDialogBinding implements ViewBinding {
  /**
   * Typed as ScrollView, the class getRoot returns, so scroll calls need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * btnBack is held as a LinearLayout and btnSkipLogin as an AppCompatTextView, not as buttons, so
   * callers attach click handling through the View API.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final AppCompatTextView btnSkipLogin;

  @NonNull
  public final AppCompatImageView ivSomSomPutHerHandsUp;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private LayoutOnBoardingLoginBottomSheetDialogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnBack, @NonNull MaterialButton btnLogin,
      @NonNull AppCompatTextView btnSkipLogin, @NonNull AppCompatImageView ivSomSomPutHerHandsUp,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.btnSkipLogin = btnSkipLogin;
    this.ivSomSomPutHerHandsUp = ivSomSomPutHerHandsUp;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnBoardingLoginBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnBoardingLoginBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but attaches by hand, so the inflater returns this layout's root rather
    // than parent.
    View root = inflater.inflate(R.layout.layout_on_boarding_login_bottom_sheet_dialog, parent, false);
    // parent is not null-checked, so a true attachToParent requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnBoardingLoginBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The six lookups run in declaration order; a null breaks out at once with id set. If
    // btnSkipLogin is absent, btnBack and btnLogin were found, and the last three lookups never
    // run.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSkipLogin;
      AppCompatTextView btnSkipLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipLogin == null) {
        break missingId;
      }

      id = R.id.ivSomSomPutHerHandsUp;
      AppCompatImageView ivSomSomPutHerHandsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSomSomPutHerHandsUp == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type makes this cast throw
      // ClassCastException.
      return new LayoutOnBoardingLoginBottomSheetDialogBinding((ScrollView) rootView, btnBack,
          btnLogin, btnSkipLogin, ivSomSomPutHerHandsUp, tvSubTitle, tvTitle);
    }
    // Builds the message from the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
