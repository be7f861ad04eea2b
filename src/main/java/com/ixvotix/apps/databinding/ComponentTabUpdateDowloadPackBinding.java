/*
 * Binds the component_tab_update_dowload_pack layout, a RelativeLayout with a close control, a
 * status image, a button row and title texts, to typed final fields. inflate builds the view tree
 * and passes its root to bind. bind finds each required child by id, takes the container by
 * casting the root, and builds the instance only if nothing is missing. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentTabUpdateDowloadPackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View btnCloseTab;

  @NonNull
  public final ImageView imgViewClose;

  @NonNull
  public final ImageView imgViewStatusButton;

  @NonNull
  public final LinearLayout layoutButtonTabUpdateDownloadPack;

  /**
   * Same object as rootView: bind casts the root for it instead of searching by id.
   */
  @NonNull
  public final RelativeLayout layoutContainerTabUpdateDownLoadPack;

  @NonNull
  public final TextView tvButtonTabUpdateDownloadPack;

  @NonNull
  public final TextView tvSubTitleTabUpdateDownloadPack;

  @NonNull
  public final TextView tvTitleTabUpdateDownloadPack;

  private ComponentTabUpdateDowloadPackBinding(@NonNull RelativeLayout rootView,
      @NonNull View btnCloseTab, @NonNull ImageView imgViewClose,
      @NonNull ImageView imgViewStatusButton, @NonNull LinearLayout layoutButtonTabUpdateDownloadPack,
      @NonNull RelativeLayout layoutContainerTabUpdateDownLoadPack,
      @NonNull TextView tvButtonTabUpdateDownloadPack,
      @NonNull TextView tvSubTitleTabUpdateDownloadPack,
      @NonNull TextView tvTitleTabUpdateDownloadPack) {
    this.rootView = rootView;
    this.btnCloseTab = btnCloseTab;
    this.imgViewClose = imgViewClose;
    this.imgViewStatusButton = imgViewStatusButton;
    this.layoutButtonTabUpdateDownloadPack = layoutButtonTabUpdateDownloadPack;
    this.layoutContainerTabUpdateDownLoadPack = layoutContainerTabUpdateDownLoadPack;
    this.tvButtonTabUpdateDownloadPack = tvButtonTabUpdateDownloadPack;
    this.tvSubTitleTabUpdateDownloadPack = tvSubTitleTabUpdateDownloadPack;
    this.tvTitleTabUpdateDownloadPack = tvTitleTabUpdateDownloadPack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ComponentTabUpdateDowloadPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds getRoot to a container itself.
    return ComponentTabUpdateDowloadPackBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTabUpdateDowloadPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that bind runs on the layout root. attachToParent
    // set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.component_tab_update_dowload_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ComponentTabUpdateDowloadPackBinding.bind(root);
  }

  @NonNull
  public static ComponentTabUpdateDowloadPackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order and stop at the first miss. If imgViewClose and
      // tvTitleTabUpdateDownloadPack are both absent, the exception names imgViewClose.
      id = R.id.btnCloseTab;
      View btnCloseTab = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTab == null) {
        break missingId;
      }

      id = R.id.imgViewClose;
      ImageView imgViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imgViewClose == null) {
        break missingId;
      }

      id = R.id.imgViewStatusButton;
      ImageView imgViewStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (imgViewStatusButton == null) {
        break missingId;
      }

      id = R.id.layoutButtonTabUpdateDownloadPack;
      LinearLayout layoutButtonTabUpdateDownloadPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonTabUpdateDownloadPack == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is not a RelativeLayout, a missing btnCloseTab
      // through layoutButtonTabUpdateDownloadPack is still reported as a NullPointerException
      // first; with those present, a ClassCastException follows.
      RelativeLayout layoutContainerTabUpdateDownLoadPack = (RelativeLayout) rootView;

      id = R.id.tvButtonTabUpdateDownloadPack;
      TextView tvButtonTabUpdateDownloadPack = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTabUpdateDownloadPack == null) {
        break missingId;
      }

      id = R.id.tvSubTitleTabUpdateDownloadPack;
      TextView tvSubTitleTabUpdateDownloadPack = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleTabUpdateDownloadPack == null) {
        break missingId;
      }

      id = R.id.tvTitleTabUpdateDownloadPack;
      TextView tvTitleTabUpdateDownloadPack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTabUpdateDownloadPack == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root appears twice, as rootView and as the
      // container field.
      return new ComponentTabUpdateDowloadPackBinding((RelativeLayout) rootView, btnCloseTab,
          imgViewClose, imgViewStatusButton, layoutButtonTabUpdateDownloadPack,
          layoutContainerTabUpdateDownLoadPack, tvButtonTabUpdateDownloadPack,
          tvSubTitleTabUpdateDownloadPack, tvTitleTabUpdateDownloadPack);
    }
    // Only reached by a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
