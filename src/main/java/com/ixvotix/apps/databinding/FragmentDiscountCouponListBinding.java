/*
 * Binds the discount-coupon-list layout, collecting fifteen required children beneath a
 * ConstraintLayout root. One of them, viewConditionCouponFlashSale, is not kept as a raw view:
 * bind wraps it in ItemCoditionCouponFlashSaleBinding so the views inside it get their own typed
 * binding. inflate delegates to bind, and bind throws naming the first absent ID instead of
 * returning a partially filled object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentDiscountCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  @NonNull
  public final TextInputEditText editTextInputCode;

  @NonNull
  public final AppCompatImageView ivButtonClose;

  @NonNull
  public final LinearLayoutCompat layoutEmptyList;

  /**
   * layoutLoading and layoutLoadingTransparent are distinct IDs of different classes, LinearLayout
   * and FrameLayout. Swapping their widget types in the layout makes the implicit casts in bind
   * fail.
   */
  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final FrameLayout layoutLoadingTransparent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout textInputCode;

  @NonNull
  public final MaterialTextView tvTextInputCodeError;

  @NonNull
  public final MaterialTextView tvTitleFilter;

  @NonNull
  public final View viewClose;

  /**
   * This field holds a binding object rather than a View. bind does not store the raw view, so it
   * can only be reached through this binding.
   */
  @NonNull
  public final ItemCoditionCouponFlashSaleBinding viewConditionCouponFlashSale;

  @NonNull
  public final View viewLineDiscountCoupon;

  @NonNull
  public final View viewLineTitle;

  /**
   * The constructor is private; its only caller is bind, after all fifteen lookups and the nested
   * bind have succeeded.
   */
  private FragmentDiscountCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConfirm,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull TextInputEditText editTextInputCode, @NonNull AppCompatImageView ivButtonClose,
      @NonNull LinearLayoutCompat layoutEmptyList, @NonNull LinearLayout layoutLoading,
      @NonNull FrameLayout layoutLoadingTransparent, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout textInputCode, @NonNull MaterialTextView tvTextInputCodeError,
      @NonNull MaterialTextView tvTitleFilter, @NonNull View viewClose,
      @NonNull ItemCoditionCouponFlashSaleBinding viewConditionCouponFlashSale,
      @NonNull View viewLineDiscountCoupon, @NonNull View viewLineTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.componentAppErrorStateView = componentAppErrorStateView;
    this.editTextInputCode = editTextInputCode;
    this.ivButtonClose = ivButtonClose;
    this.layoutEmptyList = layoutEmptyList;
    this.layoutLoading = layoutLoading;
    this.layoutLoadingTransparent = layoutLoadingTransparent;
    this.recyclerView = recyclerView;
    this.textInputCode = textInputCode;
    this.tvTextInputCodeError = tvTextInputCodeError;
    this.tvTitleFilter = tvTitleFilter;
    this.viewClose = viewClose;
    this.viewConditionCouponFlashSale = viewConditionCouponFlashSale;
    this.viewLineDiscountCoupon = viewLineDiscountCoupon;
    this.viewLineTitle = viewLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent, when given, only
    // supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.fragment_discount_coupon_list, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountCouponListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups follow the field order, starting with buttonConfirm. Each result is cast
      // implicitly to its declared type, so an ID attached to a different widget class throws
      // ClassCastException rather than breaking to the missing-view error.
      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentAppErrorStateView == null) {
        break missingId;
      }

      id = R.id.editTextInputCode;
      TextInputEditText editTextInputCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputCode == null) {
        break missingId;
      }

      id = R.id.ivButtonClose;
      AppCompatImageView ivButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonClose == null) {
        break missingId;
      }

      id = R.id.layoutEmptyList;
      LinearLayoutCompat layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutLoadingTransparent;
      FrameLayout layoutLoadingTransparent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingTransparent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textInputCode;
      TextInputLayout textInputCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputCode == null) {
        break missingId;
      }

      id = R.id.tvTextInputCodeError;
      MaterialTextView tvTextInputCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvTextInputCodeError == null) {
        break missingId;
      }

      id = R.id.tvTitleFilter;
      MaterialTextView tvTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilter == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The container view is found like the others, so an absent viewConditionCouponFlashSale is
      // reported by this method's own message.
      id = R.id.viewConditionCouponFlashSale;
      View viewConditionCouponFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (viewConditionCouponFlashSale == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence, before viewLineDiscountCoupon and viewLineTitle are
      // checked. Nothing here catches what it throws, so a failure inside the wrapped view
      // propagates unchanged and the remaining two lookups never run.
      ItemCoditionCouponFlashSaleBinding binding_viewConditionCouponFlashSale = ItemCoditionCouponFlashSaleBinding.bind(viewConditionCouponFlashSale);

      id = R.id.viewLineDiscountCoupon;
      View viewLineDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDiscountCoupon == null) {
        break missingId;
      }

      id = R.id.viewLineTitle;
      View viewLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTitle == null) {
        break missingId;
      }

      // The nested binding, not the raw view, goes into the viewConditionCouponFlashSale slot. The
      // argument order must match the constructor exactly, since adjacent parameters such as
      // viewLineDiscountCoupon and viewLineTitle share the type View and a swap would still
      // compile.
      return new FragmentDiscountCouponListBinding((ConstraintLayout) rootView, buttonConfirm,
          componentAppErrorStateView, editTextInputCode, ivButtonClose, layoutEmptyList,
          layoutLoading, layoutLoadingTransparent, recyclerView, textInputCode, tvTextInputCodeError,
          tvTitleFilter, viewClose, binding_viewConditionCouponFlashSale, viewLineDiscountCoupon,
          viewLineTitle);
    }
    // id still holds the ID whose lookup failed. An exception from the nested bind leaves this
    // method before reaching this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
