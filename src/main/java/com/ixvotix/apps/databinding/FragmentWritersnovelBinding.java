/*
 * Wraps the layout of a writer's novel list, exposing typed references to a divider view, a custom
 * swipe-refresh container, the root RelativeLayout, a connection-lost state layout, an empty-state
 * item and a custom list view. Both inflate overloads end in bind, which finds each required child
 * by id and throws if one is absent, so a constructed instance never holds a null field. The root
 * is exposed twice, as rootView through getRoot and as relaWriterNovel.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.EnchantedListView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.ImplementedComponent.EmptyItem;
import com.ixvotix.apps.view.StateChangeHandlerLayout;

public final class FragmentWritersnovelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final EnchantedSwipeRefreshLayout refresher;

  /**
   * Same object as rootView; bind fills it from a cast of the root rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout relaWriterNovel;

  @NonNull
  public final StateChangeHandlerLayout writersnovelConnectionLost;

  @NonNull
  public final EmptyItem writersnovelEmpty;

  @NonNull
  public final EnchantedListView writersnovelListview;

  private FragmentWritersnovelBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull EnchantedSwipeRefreshLayout refresher, @NonNull RelativeLayout relaWriterNovel,
      @NonNull StateChangeHandlerLayout writersnovelConnectionLost,
      @NonNull EmptyItem writersnovelEmpty, @NonNull EnchantedListView writersnovelListview) {
    this.rootView = rootView;
    this.line = line;
    this.refresher = refresher;
    this.relaWriterNovel = relaWriterNovel;
    this.writersnovelConnectionLost = writersnovelConnectionLost;
    this.writersnovelEmpty = writersnovelEmpty;
    this.writersnovelListview = writersnovelListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWritersnovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWritersnovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachToRoot false
    // returns the layout root itself; attaching is done by hand below. A true attachToParent with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_writersnovel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWritersnovelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the throw below with id still set to
    // the view that was not found, so the message names the first missing one.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.refresher;
      EnchantedSwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      // No lookup here: the layout root fills this field, so a root that is not a RelativeLayout
      // throws ClassCastException before the remaining three lookups run, and no missing-view
      // message is produced.
      RelativeLayout relaWriterNovel = (RelativeLayout) rootView;

      id = R.id.writersnovel_connection_lost;
      StateChangeHandlerLayout writersnovelConnectionLost = ViewBindings.findChildViewById(rootView, id);
      if (writersnovelConnectionLost == null) {
        break missingId;
      }

      id = R.id.writersnovel_empty;
      EmptyItem writersnovelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (writersnovelEmpty == null) {
        break missingId;
      }

      id = R.id.writersnovel_listview;
      EnchantedListView writersnovelListview = ViewBindings.findChildViewById(rootView, id);
      if (writersnovelListview == null) {
        break missingId;
      }

      return new FragmentWritersnovelBinding((RelativeLayout) rootView, line, refresher,
          relaWriterNovel, writersnovelConnectionLost, writersnovelEmpty, writersnovelListview);
    }
    // getResourceName converts the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
