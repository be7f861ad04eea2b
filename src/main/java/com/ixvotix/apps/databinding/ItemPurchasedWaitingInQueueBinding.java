/*
 * Declares the data binding for the item_purchased_waiting_in_queue layout. It provides typed
 * fields for the layout's views and two bindable values, an event handler and a chapter item,
 * which are left to subclasses through the abstract setters. Every inflate and bind overload lands
 * in a ViewDataBinding helper keyed by this layout ID, and the result is cast to this type.
 */
package com.ixvotix.apps.databinding;

import app.binding.events.NovelActionHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.binding.model.NovelChapterItem;

@SuppressWarnings("deprecation")
public abstract class ItemPurchasedWaitingInQueueBinding extends ViewDataBinding {
  /**
   * Neither this field nor mItem is assigned in this class; both are left to subclasses through
   * the abstract setters.
   */
  @Bindable
  protected NovelActionHandler mEvent;

  @Bindable
  protected NovelChapterItem mItem;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final Guideline guidelineThird;

  @NonNull
  public final Guideline guidelineFourth;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView detailText;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields it will
   * track. The view arguments arrive in a different order from the field declarations and are
   * stored as given.
   */
  protected ItemPurchasedWaitingInQueueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, AppCompatImageView badgeIcon,
      Guideline guidelineFirst, Guideline guidelineSecond, Guideline guidelineThird,
      Guideline guidelineFourth, AppCompatImageView icon, AppCompatImageView arrowIcon,
      ConstraintLayout contentLayout, LinearLayout linearLayout, ConstraintLayout footerLayout,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView valueText,
      MaterialTextView statusText, MaterialTextView detailText, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.icon = icon;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.guidelineThird = guidelineThird;
    this.guidelineFourth = guidelineFourth;
    this.badgeIcon = badgeIcon;
    this.arrowIcon = arrowIcon;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Abstract, so the concrete binding decides how a new handler is stored and when the views
   * rebind.
   */
  public abstract void setEvent(@Nullable NovelActionHandler event);

  public abstract void setItem(@Nullable NovelChapterItem item);

  @NonNull
  public static ItemPurchasedWaitingInQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() as the component
    // and delegate to the deprecated ones.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchasedWaitingInQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. inflateInternal returns the binding built for
    // this layout, and the cast throws ClassCastException if that binding is not of this type.
    return (ItemPurchasedWaitingInQueueBinding) ViewDataBinding.inflateInternal(inflater, com.ixvotix.apps.R.layout.item_purchased_waiting_in_queue, null, false, component);
  }

  @NonNull
  public static ItemPurchasedWaitingInQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchasedWaitingInQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attachToRoot goes straight to inflateInternal, so the
    // inflater itself performs the attach.
    return (ItemPurchasedWaitingInQueueBinding) ViewDataBinding.inflateInternal(inflater, com.ixvotix.apps.R.layout.item_purchased_waiting_in_queue, viewGroup, attachToRoot, component);
  }

  public static ItemPurchasedWaitingInQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchasedWaitingInQueueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view against this layout ID rather than inflating a new one.
    return (ItemPurchasedWaitingInQueueBinding)bind(component, view, com.ixvotix.apps.R.layout.item_purchased_waiting_in_queue);
  }
}
