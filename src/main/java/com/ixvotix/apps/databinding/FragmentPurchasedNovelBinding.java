/*
 * Binds the purchased-novel list layout, whose ConstraintLayout root contains a filter bar, an
 * error-state component, a loading card, a RecyclerView and a SwipeRefreshLayout. inflate builds
 * R.layout.fragment_purchased_novel and hands the root to bind. bind looks up the five children by
 * ID one after another and constructs the binding only once every lookup has succeeded. A missing
 * view aborts the whole bind with a NullPointerException naming its ID, so no partially filled
 * binding is returned.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentNovelLoadingCard;
import com.ixvotix.apps.ui.purchasedNovel.ComponentPurchasedNovelFilterBarView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class FragmentPurchasedNovelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the filter bar component. If the view with R.id.btnNovelFilter has another class,
   * bind throws ClassCastException at the lookup instead of returning null.
   */
  @NonNull
  public final ComponentPurchasedNovelFilterBarView btnNovelFilter;

  @NonNull
  public final ComponentAppErrorStateView componentNewErrorStateView;

  @NonNull
  public final ComponentNovelLoadingCard componentNovelLoadingCard;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPurchasedNovelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentPurchasedNovelFilterBarView btnNovelFilter,
      @NonNull ComponentAppErrorStateView componentNewErrorStateView,
      @NonNull ComponentNovelLoadingCard componentNovelLoadingCard,
      @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnNovelFilter = btnNovelFilter;
    this.componentNewErrorStateView = componentNewErrorStateView;
    this.componentNovelLoadingCard = componentNovelLoadingCard;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasedNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasedNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchased_novel, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView; otherwise
    // the parent only supplies layout parameters during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasedNovelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNovelFilter;
      ComponentPurchasedNovelFilterBarView btnNovelFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnNovelFilter == null) {
        break missingId;
      }

      id = R.id.componentNewErrorStateView;
      ComponentAppErrorStateView componentNewErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentNewErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentNovelLoadingCard;
      ComponentNovelLoadingCard componentNovelLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelLoadingCard == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Each lookup starts from rootView, so the RecyclerView and the SwipeRefreshLayout are found
      // independently of how they are nested in the layout.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Every type here is distinct,
      // so a swapped pair would fail to compile rather than bind silently.
      return new FragmentPurchasedNovelBinding((ConstraintLayout) rootView, btnNovelFilter,
          componentNewErrorStateView, componentNovelLoadingCard, recycleView, swipeRefreshLayout);
    }
    // For example, if the third lookup fails, id holds R.id.componentNovelLoadingCard and the
    // first two views found are discarded. recycleView and swipeRefreshLayout are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
