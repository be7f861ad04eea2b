/*
 * Binds the fragment_table_content_v2 layout: a RelativeLayout root holding a ProgressBar and a
 * RecyclerView. inflate builds the tree and passes its root to bind. bind looks up the two
 * children, takes the root itself as a third field, and throws naming the first missing ID.
 * Otherwise every field of the returned instance is non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class FragmentTableContentV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoadingTrueMoney;

  /**
   * The same object as rootView; it comes from the root, so it never causes the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout relaTableContent;

  @NonNull
  public final RecyclerView tableContentListview;

  private FragmentTableContentV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarLoadingTrueMoney,
      @NonNull RelativeLayout relaTableContent,
      @NonNull RecyclerView tableContentListview) {
    this.rootView = rootView;
    this.progressBarLoadingTrueMoney = progressBarLoadingTrueMoney;
    this.relaTableContent = relaTableContent;
    this.tableContentListview = tableContentListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableContentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_table_content_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableContentV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.progressBarLoadingTrueMoney;
      ProgressBar progressBarLoadingTrueMoney = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingTrueMoney == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a missing progressBarLoadingTrueMoney is
      // reported before the root type is checked, while a missing table_content_listview is
      // reported only after the root has passed the cast.
      RelativeLayout relaTableContent = (RelativeLayout) rootView;

      id = R.id.table_content_listview;
      // The view at table_content_listview must be a RecyclerView, or the assignment cast throws
      // ClassCastException.
      RecyclerView tableContentListview = ViewBindings.findChildViewById(rootView, id);
      if (tableContentListview == null) {
        break missingId;
      }

      return new FragmentTableContentV2Binding((RelativeLayout) rootView,
          progressBarLoadingTrueMoney, relaTableContent, tableContentListview);
    }
    // id names whichever of the two child lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
