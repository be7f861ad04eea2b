/*
 * Declares the data-binding holder for item_user_write_comment: an avatar, a write-comment button,
 * two divider lines, a text and two guidelines, plus two bindable variables, an action handler and
 * a ThumbUserItem. The class is abstract. Its static inflate and bind methods delegate to
 * ViewDataBinding, which creates the implementation registered for the layout id. The setters that
 * store the variables and schedule a rebind are implemented in that subclass.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.cover.CoverActionsHandler;

import app.binding.model.ThumbUserItem;

public abstract class ItemUserWriteCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView tvWriteComment;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  @NonNull
  public final View writeCommentButton;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Holds the handler last passed to setActionHandler and may be null until one is set; the
   * subclass reads it when the button is clicked.
   */
  protected CoverActionsHandler mActionHandler;

  /**
   * Holds the item last passed to setItem; the subclass reads its thumbnail URL to load the
   * avatar.
   */
  protected ThumbUserItem mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected ItemUserWriteCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeft, Guideline guidelineRight, ImageView avatar,
      TextView tvWriteComment, View viewLineBottom, View viewLineTop, View writeCommentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.avatar = avatar;
    this.tvWriteComment = tvWriteComment;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
    this.writeCommentButton = writeCommentButton;
  }

  public abstract void setActionHandler(@Nullable CoverActionsHandler actionHandler);

  public abstract void setItem(@Nullable ThumbUserItem item);

  @NonNull
  public static ItemUserWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding created for that layout, typed
    // here as this class.
    return ViewDataBinding.<ItemUserWriteCommentBinding>inflateInternal(inflater, R.layout.item_user_write_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemUserWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserWriteCommentBinding>inflateInternal(inflater, R.layout.item_user_write_comment, null, false, component);
  }

  public static ItemUserWriteCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserWriteCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by this layout's id and casts it to this type.
    return (ItemUserWriteCommentBinding)bind(component, view, R.layout.item_user_write_comment);
  }
}
