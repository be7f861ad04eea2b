/*
 * Wraps one inflated list_item_sub_comment row so callers reach its child views through typed
 * final fields instead of repeated id lookups. Either inflate method builds the tree from the
 * layout and hands it to bind. Callers can also call bind directly on a view they inflated
 * themselves. bind confirms that every required child exists before the private constructor stores
 * the references. The root must be a RelativeLayout, and it doubles as the wrapper field, so
 * getRoot and commentSubListItemWrapper return the same object.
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

/**
 * Each instance holds only the view references passed to its constructor, so it stays tied to the
 * one tree it was bound to; a different tree needs a new instance from bind or inflate.
 */
public final class ListItemSubCommentBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind passes the same object as
   * commentSubListItemWrapper.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentSubListItemWrapper;

  @NonNull
  public final TextView novelcoverCommentItemContentTextview;

  @NonNull
  public final TextView novelcoverCommentItemDatetime;

  @NonNull
  public final TextView novelcoverCommentItemOrder;

  @NonNull
  public final ImageView novelcoverCommentItemThumb;

  @NonNull
  public final TextView novelcoverCommentItemUseralias;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ListItemSubCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentSubListItemWrapper,
      @NonNull TextView novelcoverCommentItemContentTextview,
      @NonNull TextView novelcoverCommentItemDatetime, @NonNull TextView novelcoverCommentItemOrder,
      @NonNull ImageView novelcoverCommentItemThumb,
      @NonNull TextView novelcoverCommentItemUseralias) {
    this.rootView = rootView;
    this.commentSubListItemWrapper = commentSubListItemWrapper;
    this.novelcoverCommentItemContentTextview = novelcoverCommentItemContentTextview;
    this.novelcoverCommentItemDatetime = novelcoverCommentItemDatetime;
    this.novelcoverCommentItemOrder = novelcoverCommentItemOrder;
    this.novelcoverCommentItemThumb = novelcoverCommentItemThumb;
    this.novelcoverCommentItemUseralias = novelcoverCommentItemUseralias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_* attributes are not applied until the caller attaches it with params of its own.
   */
  @NonNull
  public static ListItemSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off still lets parent supply LayoutParams for the
    // root; attaching is then done by hand, so parent must be non-null whenever attachToParent is
    // true or addView throws.
    View root = inflater.inflate(R.layout.list_item_sub_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a required child is missing the exception comes after
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemSubCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    RelativeLayout commentSubListItemWrapper = (RelativeLayout) rootView;

    // id holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out to the error path below; the return inside the block runs only
    // when all five lookups succeed.
    missingId: {
      id = R.id.novelcover_comment_item_content_textview;
      TextView novelcoverCommentItemContentTextview = ViewBindings.findChildViewById(rootView, id);
      if (novelcoverCommentItemContentTextview == null) {
        break missingId;
      }

      id = R.id.novelcover_comment_item_datetime;
      TextView novelcoverCommentItemDatetime = ViewBindings.findChildViewById(rootView, id);
      if (novelcoverCommentItemDatetime == null) {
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

      // If the root is not a RelativeLayout, this cast is never reached: the earlier wrapper cast
      // has already thrown ClassCastException.
      return new ListItemSubCommentBinding((RelativeLayout) rootView, commentSubListItemWrapper,
          novelcoverCommentItemContentTextview, novelcoverCommentItemDatetime,
          novelcoverCommentItemOrder, novelcoverCommentItemThumb, novelcoverCommentItemUseralias);
    }
    // Example: if the datetime view is absent, id still holds
    // R.id.novelcover_comment_item_datetime, and getResourceName turns it into its
    // package:id/novelcover_comment_item_datetime form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
