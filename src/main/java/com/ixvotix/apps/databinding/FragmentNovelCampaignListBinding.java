/*
 * Binds the campaign-list fragment layout, exposing an app error-state view, a novel-list loading
 * view, a RecyclerView and a SwipeRefreshLayout under a ConstraintLayout root. Both inflate
 * overloads inflate detached and end in bind, which finds each child by id in that order and stops
 * at the first one missing.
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
import com.ixvotix.apps.ui.ComponentNovelListLoadingStateView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class FragmentNovelCampaignListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  /**
   * Found under componentNovelListLoadingStateView and exposed as its own view type.
   */
  @NonNull
  public final ComponentNovelListLoadingStateView novelListLoadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentNovelCampaignListBinding(@NonNull ConstraintLayout root,
      @NonNull ComponentAppErrorStateView errorStateView,
      @NonNull ComponentNovelListLoadingStateView novelListLoadingView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.errorStateView = errorStateView;
    this.novelListLoadingView = novelListLoadingView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNovelCampaignListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelCampaignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_novel_campaign_list, parent, false);
    // When true, the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelCampaignListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.componentErrorStateView;
      // This type is looked up under the componentErrorStateView id, so the view with that id in
      // this layout must be a ComponentAppErrorStateView or this assignment throws
      // ClassCastException.
      ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.componentNovelListLoadingStateView;
      ComponentNovelListLoadingStateView novelListLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (novelListLoadingView == null) {
        break missingId;
      }

      // The RecyclerView sits under the recycleView id while the field is named recyclerView.
      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentNovelCampaignListBinding((ConstraintLayout) rootView, errorStateView,
          novelListLoadingView, recyclerView, swipeRefreshLayout);
    }
    // id still holds the lookup that failed, so the message names the first missing view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
