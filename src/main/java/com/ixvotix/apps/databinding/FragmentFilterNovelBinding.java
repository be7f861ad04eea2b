/*
 * Gives typed access to the novel filter layout through twenty-two public references. Twenty-one
 * of them are looked up by id below a RelativeLayout root, and relativeLayout is the root itself.
 * The layout includes three radio groups with their buttons, seven plain View entries, a
 * ScrollView and two text views. Both inflate overloads feed bind. bind casts the root first, then
 * resolves each id in a fixed order and throws naming the first id it cannot find. A successful
 * bind hands every view to the private constructor, so a returned binding never holds a null
 * field.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class FragmentFilterNovelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child id.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * These seven are typed as plain View, so any widget class under these ids is accepted and only
   * their presence is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  /**
   * bind finds each group and each button by id independently. It does not check that a button
   * sits inside the group it belongs to; that nesting comes only from the layout.
   */
  @NonNull
  public final RadioGroup radioStorySort;

  @NonNull
  public final RadioButton radioStorySortUpdate;

  @NonNull
  public final RadioButton radioStorySortView;

  @NonNull
  public final RadioGroup radioStoryStatus;

  @NonNull
  public final RadioButton radioStoryStatusAll;

  @NonNull
  public final RadioButton radioStoryStatusEnd;

  @NonNull
  public final RadioButton radioStoryStatusNotend;

  @NonNull
  public final RadioGroup radioStoryType;

  @NonNull
  public final RadioButton radioStoryTypeAll;

  @NonNull
  public final RadioButton radioStoryTypeLong;

  @NonNull
  public final RadioButton radioStoryTypeShort;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; bind passes the same RelativeLayout as both rootView and relativeLayout.
   */
  private FragmentFilterNovelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull RadioGroup radioStorySort, @NonNull RadioButton radioStorySortUpdate,
      @NonNull RadioButton radioStorySortView, @NonNull RadioGroup radioStoryStatus,
      @NonNull RadioButton radioStoryStatusAll, @NonNull RadioButton radioStoryStatusEnd,
      @NonNull RadioButton radioStoryStatusNotend, @NonNull RadioGroup radioStoryType,
      @NonNull RadioButton radioStoryTypeAll, @NonNull RadioButton radioStoryTypeLong,
      @NonNull RadioButton radioStoryTypeShort, @NonNull ScrollView scrollView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.radioStorySort = radioStorySort;
    this.radioStorySortUpdate = radioStorySortUpdate;
    this.radioStorySortView = radioStorySortView;
    this.radioStoryStatus = radioStoryStatus;
    this.radioStoryStatusAll = radioStoryStatusAll;
    this.radioStoryStatusEnd = radioStoryStatusEnd;
    this.radioStoryStatusNotend = radioStoryStatusNotend;
    this.radioStoryType = radioStoryType;
    this.radioStoryTypeAll = radioStoryTypeAll;
    this.radioStoryTypeLong = radioStoryTypeLong;
    this.radioStoryTypeShort = radioStoryTypeShort;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's own root for bind. When a parent is
    // given, it still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_filter_novel, parent, false);
    // Attaching afterwards needs a real parent; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterNovelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks to the throw after this block, and only the case where all
    // twenty-one lookups succeed reaches the return.
    missingId: {
      // The root is cast before any child lookup. A root that is not a RelativeLayout fails with
      // ClassCastException right away, before any missing-id check runs.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      // Each lookup searches the whole tree below the root, not just its direct children. Ids
      // nested inside other views, such as inside the ScrollView, are still found.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      // Groups are checked before their buttons. If radio_story_sort and radio_story_sort_update
      // were both missing, the exception would name radio_story_sort.
      id = R.id.radio_story_sort;
      RadioGroup radioStorySort = ViewBindings.findChildViewById(rootView, id);
      if (radioStorySort == null) {
        break missingId;
      }

      // The local is typed as RadioButton, so a view with this id but another class throws
      // ClassCastException here instead of taking the missing-id path.
      id = R.id.radio_story_sort_update;
      RadioButton radioStorySortUpdate = ViewBindings.findChildViewById(rootView, id);
      if (radioStorySortUpdate == null) {
        break missingId;
      }

      id = R.id.radio_story_sort_view;
      RadioButton radioStorySortView = ViewBindings.findChildViewById(rootView, id);
      if (radioStorySortView == null) {
        break missingId;
      }

      id = R.id.radio_story_status;
      RadioGroup radioStoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (radioStoryStatus == null) {
        break missingId;
      }

      // Three status buttons follow their group. Reordering these steps changes which id is
      // reported when several are missing, but not whether bind fails.
      id = R.id.radio_story_status_all;
      RadioButton radioStoryStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (radioStoryStatusAll == null) {
        break missingId;
      }

      id = R.id.radio_story_status_end;
      RadioButton radioStoryStatusEnd = ViewBindings.findChildViewById(rootView, id);
      if (radioStoryStatusEnd == null) {
        break missingId;
      }

      id = R.id.radio_story_status_notend;
      RadioButton radioStoryStatusNotend = ViewBindings.findChildViewById(rootView, id);
      if (radioStoryStatusNotend == null) {
        break missingId;
      }

      id = R.id.radio_story_type;
      RadioGroup radioStoryType = ViewBindings.findChildViewById(rootView, id);
      if (radioStoryType == null) {
        break missingId;
      }

      id = R.id.radio_story_type_all;
      RadioButton radioStoryTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (radioStoryTypeAll == null) {
        break missingId;
      }

      id = R.id.radio_story_type_long;
      RadioButton radioStoryTypeLong = ViewBindings.findChildViewById(rootView, id);
      if (radioStoryTypeLong == null) {
        break missingId;
      }

      id = R.id.radio_story_type_short;
      RadioButton radioStoryTypeShort = ViewBindings.findChildViewById(rootView, id);
      if (radioStoryTypeShort == null) {
        break missingId;
      }

      // Found by id like any other child, so it must carry this id in the layout even though other
      // views may be nested inside it.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // relativeLayout appears twice because the root doubles as the relativeLayout field.
      return new FragmentFilterNovelBinding(relativeLayout, relativeLayout, line1, line2, line3,
          line4, line5, line6, line7, radioStorySort, radioStorySortUpdate, radioStorySortView,
          radioStoryStatus, radioStoryStatusAll, radioStoryStatusEnd, radioStoryStatusNotend,
          radioStoryType, radioStoryTypeAll, radioStoryTypeLong, radioStoryTypeShort, scrollView,
          tvCancel, tvConfirm);
    }
    // getResourceName maps the id held from the failing step to its package:type/entry name, for
    // example one ending in id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
