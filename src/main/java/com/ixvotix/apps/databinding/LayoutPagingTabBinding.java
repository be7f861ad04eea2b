/*
 * Gives typed access to the previous and next arrows, the page-jump spinner and the inner body
 * container of the R.layout.layout_paging_tab layout. The inflate methods produce the view and
 * delegate to bind. bind resolves the four children by ID and only constructs the binding when all
 * are present; otherwise it throws naming the first one missing.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class LayoutPagingTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPrev;

  @NonNull
  public final AppCompatSpinner pageJumper;

  @NonNull
  public final ConstraintLayout pagingBody;

  private LayoutPagingTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnNext, @NonNull AppCompatImageView btnPrev,
      @NonNull AppCompatSpinner pageJumper, @NonNull ConstraintLayout pagingBody) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.pageJumper = pageJumper;
    this.pagingBody = pagingBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagingTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets parent shape the layout params. The explicit
    // addView then attaches only when requested; a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.layout_paging_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagingTabBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child exits this block early. In that case the code after it reports the ID
    // currently in id.
    missingId: {
      id = R.id.btnNext;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      AppCompatImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.pageJumper;
      AppCompatSpinner pageJumper = ViewBindings.findChildViewById(rootView, id);
      if (pageJumper == null) {
        break missingId;
      }

      id = R.id.pagingBody;
      ConstraintLayout pagingBody = ViewBindings.findChildViewById(rootView, id);
      if (pagingBody == null) {
        break missingId;
      }

      // pagingBody is a separate ConstraintLayout found by ID inside the root, not the root
      // itself.
      return new LayoutPagingTabBinding((ConstraintLayout) rootView, btnNext, btnPrev, pageJumper,
          pagingBody);
    }
    // Only reached when a lookup returned null, for example when pageJumper is absent after both
    // arrows were found, giving a message with the pageJumper resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
