/*
 * Binds a layout whose whole tree is a single TextView, so there are no children to look up. bind
 * casts the root and stores it twice, once as rootView for getRoot and once as
 * pagingSpinnerTextBlock, and the inflate overloads delegate to bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class PagingSpinnerBlockWhitelabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pagingSpinnerTextBlock;

  private PagingSpinnerBlockWhitelabelBinding(@NonNull TextView rootView,
      @NonNull TextView pagingSpinnerTextBlock) {
    this.rootView = rootView;
    this.pagingSpinnerTextBlock = pagingSpinnerTextBlock;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingSpinnerBlockWhitelabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingSpinnerBlockWhitelabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paging_spinner_block_whitelabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagingSpinnerBlockWhitelabelBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check is what turns a null argument into a
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView; the field and root are the
    // same object.
    TextView pagingSpinnerTextBlock = (TextView) rootView;

    return new PagingSpinnerBlockWhitelabelBinding((TextView) rootView, pagingSpinnerTextBlock);
  }
}
