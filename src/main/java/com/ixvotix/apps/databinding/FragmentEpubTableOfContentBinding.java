/*
 * Binds the fragment_epub_table_of_content layout: a ConstraintLayout root with an error-state
 * view, a FrameLayout and a RecyclerView, all required. The inflate methods inflate the layout and
 * delegate to bind. bind checks the three ids in order and either builds the binding or throws a
 * NullPointerException naming the first absent id. The FrameLayout is found by a platform id, so
 * the layout must give that view the framework tabcontent id rather than an app-defined one.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

/**
 * All references are final, and none is null once construction succeeds.
 */
public final class FragmentEpubTableOfContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentNewErrorStateView;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final RecyclerView tableOfContentRecyclerview;

  private FragmentEpubTableOfContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentNewErrorStateView,
      @NonNull FrameLayout tabContent, @NonNull RecyclerView tableOfContentRecyclerview) {
    this.rootView = rootView;
    this.componentNewErrorStateView = componentNewErrorStateView;
    this.tabContent = tabContent;
    this.tableOfContentRecyclerview = tableOfContentRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubTableOfContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubTableOfContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_epub_table_of_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups in order: error view, tab content, list. The first null among them stops the
   * search and decides the reported id.
   */
  @NonNull
  public static FragmentEpubTableOfContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned ahead of each lookup so that a break leaves it pointing at the view that
      // was not found.
      id = R.id.componentNewErrorStateView;
      ComponentAppErrorStateView componentNewErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentNewErrorStateView == null) {
        break missingId;
      }

      // This id comes from the platform android.R class rather than the app's R. The lookup works
      // the same way, and on failure getResourceName reports it under the android package, not the
      // app's.
      id = android.R.id.tabcontent;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      // Checked last, so a missing list is reported only when the error view and the tab content
      // were both found.
      id = R.id.tableOfContentRecyclerview;
      RecyclerView tableOfContentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tableOfContentRecyclerview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another type throws
      // ClassCastException even when all three children exist.
      return new FragmentEpubTableOfContentBinding((ConstraintLayout) rootView,
          componentNewErrorStateView, tabContent, tableOfContentRecyclerview);
    }
    // Handles app ids and the platform tabcontent id alike, producing a full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
