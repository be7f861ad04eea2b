/*
 * Binds the fragment_empty_coin layout, whose root is a RelativeLayout, and its single required
 * ImageView. The inflate methods end in bind, which finds the image by id and either builds the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class FragmentEmptyCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * Only bind reaches this constructor, and only with a non-null image.
   */
  private FragmentEmptyCoinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEmpty) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_empty_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the cast at construction fails for any other layout type.
   */
  @NonNull
  public static FragmentEmptyCoinBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit: on failure, id is always
    // R.id.imgEmpty.
    missingId: {
      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // Runs only when the image was found, so imgEmpty is never null in a constructed binding.
      return new FragmentEmptyCoinBinding((RelativeLayout) rootView, imgEmpty);
    }
    // The resource name, rather than the raw integer, goes into the exception message so the
    // failure can be traced to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
