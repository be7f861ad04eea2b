/*
 * Binds an R.layout.list_item_comment tree, rooted at a RelativeLayout, to final fields: six
 * TextViews, two ImageViews, a nested RelativeLayout, a ShelledListView, and rootElement, which is
 * the root itself. inflate builds the tree and passes it to bind, which looks up the ten
 * descendant IDs in a fixed order and creates the binding only when all of them are found. The
 * layout IDs use underscores while the fields are camel-cased, so novelcoverCommentItemOrder is
 * filled from R.id.novelcover_comment_item_order.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.ShelledListView;

public final class ListItemCommentBinding implements ViewBinding {
  /**
   * The same object that bind also stores in rootElement.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView novelcoverCommentItemContentTextview;

  @NonNull
  public final TextView novelcoverCommentItemDatetime;

  @NonNull
  public final TextView novelcoverCommentItemFromchapter;

  @NonNull
  public final TextView novelcoverCommentItemOrder;

  @NonNull
  public final ImageView novelcoverCommentItemThumb;

  @NonNull
  public final TextView novelcoverCommentItemUseralias;

  @NonNull
  public final RelativeLayout novelcoverCommentMoreSubcomment;

  @NonNull
  public final ImageView novelcoverCommentMoreSubcommentIcon;

  @NonNull
  public final TextView novelcoverCommentMoreSubcommentText;

  /**
   * Typed as ShelledListView, so this ID must point to a view of that class in the layout or the
   * cast in bind fails.
   */
  @NonNull
  public final ShelledListView novelcoverCommentSubcommentListview;

  /**
   * Not a separate child: bind casts the root into this field, so it equals getRoot.
   */
  @NonNull
  public final RelativeLayout rootElement;

  /**
   * Private, so bind is the only source of instances, and it passes in views only after each has
   * been found.
   */
  private ListItemCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView novelcoverCommentItemContentTextview,
      @NonNull TextView novelcoverCommentItemDatetime,
      @NonNull TextView novelcoverCommentItemFromchapter,
      @NonNull TextView novelcoverCommentItemOrder, @NonNull ImageView novelcoverCommentItemThumb,
      @NonNull TextView novelcoverCommentItemUseralias,
      @NonNull RelativeLayout novelcoverCommentMoreSubcomment,
      @NonNull ImageView novelcoverCommentMoreSubcommentIcon,
      @NonNull TextView novelcoverCommentMoreSubcommentText,
      @NonNull ShelledListView novelcoverCommentSubcommentListview,
      @NonNull RelativeLayout rootElement) {
    this.rootView = rootView;
    this.novelcoverCommentItemContentTextview = novelcoverCommentItemContentTextview;
    this.novelcoverCommentItemDatetime = novelcoverCommentItemDatetime;
    this.novelcoverCommentItemFromchapter = novelcoverCommentItemFromchapter;
    this.novelcoverCommentItemOrder = novelcoverCommentItemOrder;
    this.novelcoverCommentItemThumb = novelcoverCommentItemThumb;
    this.novelcoverCommentItemUseralias = novelcoverCommentItemUseralias;
    this.novelcoverCommentMoreSubcomment = novelcoverCommentMoreSubcomment;
    this.novelcoverCommentMoreSubcommentIcon = novelcoverCommentMoreSubcommentIcon;
    this.novelcoverCommentMoreSubcommentText = novelcoverCommentMoreSubcommentText;
    this.novelcoverCommentSubcommentListview = novelcoverCommentSubcommentListview;
    this.rootElement = rootElement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout parameters are not set from a parent at
    // this stage.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns this layout's root and not the parent; attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.list_item_comment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here before any lookup
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block with id set to the ID that failed; only a full run reaches
    // the return.
    missingId: {
      id = R.id.novelcover_comment_item_content_textview;
      // The search covers the views under rootView and yields null when no view has this ID; if
      // two views share it, the first one found is bound.
      TextView novelcoverCommentItemContentTextview = ViewBindings.findChildViewById(rootView, id);
      if (novelcoverCommentItemContentTextview == null) {
        break missingId;
      }

      id = R.id.novelcover_comment_item_datetime;
      TextView novelcoverCommentItemDatetime = ViewBindings.findChildViewById(rootView, id);
      if (novelcoverCommentItemDatetime == null) {
        break missingId;
      }

      id = R.id.novelcover_comment_item_fromchapter;
      TextView novelcoverCommentItemFromchapter = ViewBindings.findChildViewById(rootView, id);
      if (novelcoverCommentItemFromchapter == null) {
        break missingId;
      }

      id = R.id.novelcover_comment_item_order;
      TextView novelcoverCommentItemOrder = ViewBindings.findChildViewById(rootView, id);
      if (novelcoverCommentItemOrder == null) {
        break missingId;
      }

      id = R.id.novelcover_comment_item_thumb;
      ImageView novelcoverCommentItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (novelcoverCommentItemThumb == null) {
        break missingId;
      }

      id = R.id.novelcover_comment_item_useralias;
      TextView novelcoverCommentItemUseralias = ViewBindings.findChildViewById(rootView, id);
      if (novelcoverCommentItemUseralias == null) {
        break missingId;
      }

      id = R.id.novelcover_comment_more_subcomment;
      RelativeLayout novelcoverCommentMoreSubcomment = ViewBindings.findChildViewById(rootView, id);
      if (novelcoverCommentMoreSubcomment == null) {
        break missingId;
      }

      id = R.id.novelcover_comment_more_subcomment_icon;
      ImageView novelcoverCommentMoreSubcommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (novelcoverCommentMoreSubcommentIcon == null) {
        break missingId;
      }

      id = R.id.novelcover_comment_more_subcomment_text;
      TextView novelcoverCommentMoreSubcommentText = ViewBindings.findChildViewById(rootView, id);
      if (novelcoverCommentMoreSubcommentText == null) {
        break missingId;
      }

      id = R.id.novelcover_comment_subcomment_listview;
      // The assignment casts the result to ShelledListView, so a view of another class with this
      // ID throws ClassCastException here instead of the missing-view exception.
      ShelledListView novelcoverCommentSubcommentListview = ViewBindings.findChildViewById(rootView, id);
      if (novelcoverCommentSubcommentListview == null) {
        break missingId;
      }

      // Cast only after all ten lookups, so a root that is not a RelativeLayout passes every
      // lookup and then throws ClassCastException.
      RelativeLayout rootElement = (RelativeLayout) rootView;

      // The root reaches the constructor twice, as rootView and as rootElement, so both fields
      // refer to one object.
      return new ListItemCommentBinding((RelativeLayout) rootView,
          novelcoverCommentItemContentTextview, novelcoverCommentItemDatetime,
          novelcoverCommentItemFromchapter, novelcoverCommentItemOrder, novelcoverCommentItemThumb,
          novelcoverCommentItemUseralias, novelcoverCommentMoreSubcomment,
          novelcoverCommentMoreSubcommentIcon, novelcoverCommentMoreSubcommentText,
          novelcoverCommentSubcommentListview, rootElement);
    }
    // The underscored ID appears in the message, e.g.
    // "com.ixvotix.apps:id/novelcover_comment_item_datetime", not the camel-cased field name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in the lookup order is reported, even if later views are also
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
