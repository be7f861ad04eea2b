/*
 * Binds the component_store_footer layout, a RelativeLayout holding a divider and six text views,
 * to typed final fields. Each inflate overload creates the tree and delegates to bind. bind checks
 * every required child in turn and builds the instance only when all of them are found. A missing
 * child ends in a NullPointerException that names its resource.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentStoreFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineStart;

  /**
   * Same object as rootView, taken in bind by casting the root.
   */
  @NonNull
  public final RelativeLayout storeFooterLayout;

  @NonNull
  public final TextView storeLog;

  @NonNull
  public final TextView storeNote;

  @NonNull
  public final TextView storeNote0;

  @NonNull
  public final TextView storeNote1;

  @NonNull
  public final TextView storeNote2;

  @NonNull
  public final TextView tvTermCondition;

  private ComponentStoreFooterBinding(@NonNull RelativeLayout rootView, @NonNull View lineStart,
      @NonNull RelativeLayout storeFooterLayout, @NonNull TextView storeLog,
      @NonNull TextView storeNote, @NonNull TextView storeNote0,
      @NonNull TextView storeNote1, @NonNull TextView storeNote2,
      @NonNull TextView tvTermCondition) {
    this.rootView = rootView;
    this.lineStart = lineStart;
    this.storeFooterLayout = storeFooterLayout;
    this.storeLog = storeLog;
    this.storeNote = storeNote;
    this.storeNote0 = storeNote0;
    this.storeNote1 = storeNote1;
    this.storeNote2 = storeNote2;
    this.tvTermCondition = tvTermCondition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ComponentStoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return ComponentStoreFooterBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added afterwards, so passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.component_store_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ComponentStoreFooterBinding.bind(root);
  }

  @NonNull
  public static ComponentStoreFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids and field names differ in form here: store_log binds to storeLog and store_note_0 to
      // storeNote0. An exception message therefore shows the snake_case id, not the field name.
      id = R.id.lineStart;
      View lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast instead. A root of
      // another type throws ClassCastException once lineStart has been found.
      RelativeLayout storeFooterLayout = (RelativeLayout) rootView;

      id = R.id.store_log;
      TextView storeLog = ViewBindings.findChildViewById(rootView, id);
      if (storeLog == null) {
        break missingId;
      }

      id = R.id.store_note;
      TextView storeNote = ViewBindings.findChildViewById(rootView, id);
      if (storeNote == null) {
        break missingId;
      }

      id = R.id.store_note_0;
      TextView storeNote0 = ViewBindings.findChildViewById(rootView, id);
      if (storeNote0 == null) {
        break missingId;
      }

      id = R.id.store_note_1;
      TextView storeNote1 = ViewBindings.findChildViewById(rootView, id);
      if (storeNote1 == null) {
        break missingId;
      }

      id = R.id.store_note_2;
      TextView storeNote2 = ViewBindings.findChildViewById(rootView, id);
      if (storeNote2 == null) {
        break missingId;
      }

      id = R.id.tvTermCondition;
      TextView tvTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermCondition == null) {
        break missingId;
      }

      return new ComponentStoreFooterBinding((RelativeLayout) rootView, lineStart, storeFooterLayout,
          storeLog, storeNote, storeNote0, storeNote1,
          storeNote2, tvTermCondition);
    }
    // Example: if only store_note_1 is absent, the checks from lineStart through store_note_0
    // pass, id stays R.id.store_note_1, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
