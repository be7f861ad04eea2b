/*
 * Binds the notification description layout, whose root is a LinearLayoutCompat rather than a
 * ConstraintLayout, to fields for a thumbnail image and three text views for title, description
 * and update time. Inflation goes through bind, which finds the four children by id and throws,
 * naming the first one it cannot find.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentNotificationMarketingDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  /**
   * Found under the ivthumb id.
   */
  @NonNull
  public final AppCompatImageView ivthumb;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvUpdateAt;

  private FragmentNotificationMarketingDescriptionBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView ivthumb, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvUpdateAt) {
    this.root = root;
    this.ivthumb = ivthumb;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvUpdateAt = tvUpdateAt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Narrows the ViewBinding return type to LinearLayoutCompat, so callers can use linear-layout
    // methods without a cast.
    return root;
  }

  @NonNull
  public static FragmentNotificationMarketingDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationMarketingDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; when attachToParent
    // is true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_marketing_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationMarketingDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // For example, if tvTitle is missing, the thumb and description lookups have already
    // succeeded, id ends as R.id.tvTitle and tvUpdateAt is never searched.
    missingId: {
      id = R.id.ivthumb;
      AppCompatImageView ivthumb = ViewBindings.findChildViewById(rootView, id);
      if (ivthumb == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateAt;
      MaterialTextView tvUpdateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAt == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; a layout with another root type throws
      // ClassCastException here.
      return new FragmentNotificationMarketingDescriptionBinding((LinearLayoutCompat) rootView,
          ivthumb, tvDescription, tvTitle, tvUpdateAt);
    }
    // Maps the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
