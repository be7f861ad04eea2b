/*
 * Binds the activity_writer_novel_list layout, a CoordinatorLayout root that holds an app bar with
 * a collapsing toolbar, the btnShare image view, layoutWriterNovelInfo, writerInfo, a user-state
 * component and a content container. bind resolves eight children in a fixed order and stops at
 * the first absent one; only then does it build the binding through the private constructor. Two
 * fields use shorter names than their ids: appBarLayout comes from appBarLayoutWriterNovel and
 * collapsingToolbar from collapsingToolbarWriterNovel. Both inflate overloads end in bind, so the
 * same checks apply to inflated and preexisting views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentUserStateView;
import com.ixvotix.apps.ui.writernovel.ComponentWriterNovelInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityWriterNovelListBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root; bind's cast requires the layout's outermost element to be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.appBarLayoutWriterNovel.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView btnShare;

  /**
   * Found under R.id.collapsingToolbarWriterNovel.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A custom view type, looked up and cast like the stock ones; bind does no further setup on it.
   */
  @NonNull
  public final ComponentUserStateView componentUserStateView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout layoutWriterNovelInfo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Another custom view, resolved last among the eight lookups.
   */
  @NonNull
  public final ComponentWriterNovelInfo writerInfo;

  private ActivityWriterNovelListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView btnShare,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ComponentUserStateView componentUserStateView,
      @NonNull FrameLayout contentContainer, @NonNull LinearLayout layoutWriterNovelInfo,
      @NonNull Toolbar toolbar, @NonNull ComponentWriterNovelInfo writerInfo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnShare = btnShare;
    this.collapsingToolbar = collapsingToolbar;
    this.componentUserStateView = componentUserStateView;
    this.contentContainer = contentContainer;
    this.layoutWriterNovelInfo = layoutWriterNovelInfo;
    this.toolbar = toolbar;
    this.writerInfo = writerInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriterNovelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriterNovelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the CoordinatorLayout itself, which bind
    // needs to cast.
    View root = inflater.inflate(R.layout.activity_writer_novel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriterNovelListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported below.
    int id;
    // Lookup order follows the field order. If, say, btnShare and toolbar were both absent, id
    // would hold R.id.btnShare at the break, so only btnShare appears in the message.
    missingId: {
      id = R.id.appBarLayoutWriterNovel;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarWriterNovel;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.componentUserStateView;
      ComponentUserStateView componentUserStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentUserStateView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.layoutWriterNovelInfo;
      // A plain LinearLayout kept separate from writerInfo, though both are required.
      LinearLayout layoutWriterNovelInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWriterNovelInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.writerInfo;
      ComponentWriterNovelInfo writerInfo = ViewBindings.findChildViewById(rootView, id);
      if (writerInfo == null) {
        break missingId;
      }

      // Every argument here has passed its null check, and the constructor only stores them.
      return new ActivityWriterNovelListBinding((CoordinatorLayout) rootView, appBarLayout, btnShare,
          collapsingToolbar, componentUserStateView, contentContainer, layoutWriterNovelInfo,
          toolbar, writerInfo);
    }
    // Builds the message from the resource name of whichever id was being sought when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
