/*
 * Binds an inflated app-version list item, a RelativeLayout root holding three TextViews for a
 * bullet, a head and a description, to typed final fields. Both inflate overloads create the tree
 * and then call bind on its root. bind looks up the three ids in order and constructs the binding
 * only if all are found. Otherwise it throws NullPointerException naming the first missing one.
 * Because bind also accepts a view that already exists, the same item tree can be bound without
 * inflating it again.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemAppVersionBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after the cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersionBullet;

  @NonNull
  public final TextView appVersionItemDesc;

  @NonNull
  public final TextView appVersionItemHead;

  /**
   * Private, so instances come only from bind once all three TextViews are found.
   */
  private ListItemAppVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appVersionBullet, @NonNull TextView appVersionItemDesc,
      @NonNull TextView appVersionItemHead) {
    this.rootView = rootView;
    this.appVersionBullet = appVersionBullet;
    this.appVersionItemDesc = appVersionItemDesc;
    this.appVersionItemHead = appVersionItemHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the item is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. That way inflate returns the item root
    // for bind, while the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.list_item_app_version, parent, false);
    if (attachToParent) {
      // Runs only if attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppVersionBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // The first lookup that returns null exits with id set to it. For example, if
    // app_version_item_desc is missing, the bullet was found, the head lookup never runs, and the
    // error names app_version_item_desc.
    missingId: {
      id = R.id.app_version_bullet;
      TextView appVersionBullet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersionBullet == null) {
        break missingId;
      }

      id = R.id.app_version_item_desc;
      TextView appVersionItemDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersionItemDesc == null) {
        break missingId;
      }

      id = R.id.app_version_item_head;
      TextView appVersionItemHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersionItemHead == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ListItemAppVersionBinding((RelativeLayout) rootView, appVersionBullet,
          appVersionItemDesc, appVersionItemHead);
    }
    // Resolves the id to its package:type/entry name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
