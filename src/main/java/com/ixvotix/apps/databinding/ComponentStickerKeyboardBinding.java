/*
 * Holds typed references to the views of the component_sticker_keyboard layout, whose
 * RelativeLayout root contains an error panel with a button and text, a loading bar, a tab strip,
 * two divider views and a view pager. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id and hands them all to the private
 * constructor; it can also be called directly on a root that was inflated elsewhere. The instance
 * keeps only these final references, so each inflated tree needs its own binding.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvotix.apps.R;
import com.google.android.material.tabs.TabLayout;

public final class ComponentStickerKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnErrorStickerKeyboard;

  /**
   * Refers to the same object as rootView: bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout layoutTabContainerStickerKeyBoard;

  @NonNull
  public final LinearLayout layoutErrorComponentStickerKeyboard;

  @NonNull
  public final View lineStickerKeyboardCommentStickerBox;

  @NonNull
  public final View lineTabStickerKeyboard;

  @NonNull
  public final ProgressBar progressBarLoadingStickerKeyBoard;

  @NonNull
  public final TabLayout tabStickerKeyboard;

  @NonNull
  public final TextView tvErrorStickerKeyboard;

  @NonNull
  public final ViewPager viewPagerStickerKeyboard;

  /**
   * Private, so instances come only from bind, which has already rejected any null argument.
   */
  private ComponentStickerKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnErrorStickerKeyboard,
      @NonNull RelativeLayout layoutTabContainerStickerKeyBoard,
      @NonNull LinearLayout layoutErrorComponentStickerKeyboard, @NonNull View lineStickerKeyboardCommentStickerBox,
      @NonNull View lineTabStickerKeyboard, @NonNull ProgressBar progressBarLoadingStickerKeyBoard,
      @NonNull TabLayout tabStickerKeyboard, @NonNull TextView tvErrorStickerKeyboard,
      @NonNull ViewPager viewPagerStickerKeyboard) {
    this.rootView = rootView;
    this.btnErrorStickerKeyboard = btnErrorStickerKeyboard;
    this.layoutTabContainerStickerKeyBoard = layoutTabContainerStickerKeyBoard;
    this.layoutErrorComponentStickerKeyboard = layoutErrorComponentStickerKeyboard;
    this.lineStickerKeyboardCommentStickerBox = lineStickerKeyboardCommentStickerBox;
    this.lineTabStickerKeyboard = lineTabStickerKeyboard;
    this.progressBarLoadingStickerKeyBoard = progressBarLoadingStickerKeyBoard;
    this.tabStickerKeyboard = tabStickerKeyboard;
    this.tvErrorStickerKeyboard = tvErrorStickerKeyboard;
    this.viewPagerStickerKeyboard = viewPagerStickerKeyboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ComponentStickerKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not resolve the root's layout attributes against a
    // container, and the view stays detached.
    return ComponentStickerKeyboardBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStickerKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards. Passing parent still lets the
    // inflater build layout parameters for it. When attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.component_sticker_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ComponentStickerKeyboardBinding.bind(root);
  }

  @NonNull
  public static ComponentStickerKeyboardBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the block it still holds the id
    // of the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first miss stops the search. If both
      // btnErrorStickerKeyboard and tvErrorStickerKeyboard are absent, only
      // btnErrorStickerKeyboard is reported.
      id = R.id.btnErrorStickerKeyboard;
      Button btnErrorStickerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorStickerKeyboard == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root itself, so the
      // root-level view is taken by a cast. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view exception.
      RelativeLayout layoutTabContainerStickerKeyBoard = (RelativeLayout) rootView;

      id = R.id.layoutErrorComponentStickerKeyboard;
      LinearLayout layoutErrorComponentStickerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorComponentStickerKeyboard == null) {
        break missingId;
      }

      id = R.id.lineStickerKeyboardCommentStickerBox;
      View lineStickerKeyboardCommentStickerBox = ViewBindings.findChildViewById(rootView, id);
      if (lineStickerKeyboardCommentStickerBox == null) {
        break missingId;
      }

      id = R.id.lineTabStickerKeyboard;
      View lineTabStickerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (lineTabStickerKeyboard == null) {
        break missingId;
      }

      id = R.id.progressBarLoadingStickerKeyBoard;
      ProgressBar progressBarLoadingStickerKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingStickerKeyBoard == null) {
        break missingId;
      }

      id = R.id.tabStickerKeyboard;
      TabLayout tabStickerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tabStickerKeyboard == null) {
        break missingId;
      }

      id = R.id.tvErrorStickerKeyboard;
      TextView tvErrorStickerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorStickerKeyboard == null) {
        break missingId;
      }

      id = R.id.viewPagerStickerKeyboard;
      ViewPager viewPagerStickerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStickerKeyboard == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is passed twice, as rootView and
      // as layoutTabContainerStickerKeyBoard.
      return new ComponentStickerKeyboardBinding((RelativeLayout) rootView, btnErrorStickerKeyboard,
          layoutTabContainerStickerKeyBoard, layoutErrorComponentStickerKeyboard, lineStickerKeyboardCommentStickerBox,
          lineTabStickerKeyboard, progressBarLoadingStickerKeyBoard, tabStickerKeyboard, tvErrorStickerKeyboard,
          viewPagerStickerKeyboard);
    }
    // Reached only through a break, so id is the first missing view's id, which getResourceName
    // expands to its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the full resource name, for
    // example "com.ixvotix.apps:id/tvErrorStickerKeyboard".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
