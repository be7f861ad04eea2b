/*
 * Holds typed references to the views of the activity_r2_audiobook layout. inflate builds the
 * layout and passes its root to bind. bind looks up each required child by ID in a fixed order and
 * calls the private constructor only when every lookup succeeds. The first missing view makes bind
 * throw a NullPointerException naming its resource. container is not looked up; it is the root
 * itself, cast to ConstraintLayout.
 */
package org.readium.r2.navigator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityR2AudiobookBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterTime;

  @NonNull
  public final TextView chapterView;

  /**
   * The same object as rootView. bind takes it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final ImageButton fastBack;

  @NonNull
  public final ImageButton fastForward;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageButton nextChapter;

  @NonNull
  public final ImageButton playPause;

  @NonNull
  public final ImageButton prevChapter;

  @NonNull
  public final TextView progressTime;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Private, so instances come only from bind, after each view has been checked to be non-null.
   */
  private ActivityR2AudiobookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chapterTime, @NonNull TextView chapterView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout controls,
      @NonNull ImageButton fastBack, @NonNull ImageButton fastForward, @NonNull ImageView imageView,
      @NonNull ConstraintLayout linearLayout, @NonNull ImageButton nextChapter,
      @NonNull ImageButton playPause, @NonNull ImageButton prevChapter,
      @NonNull TextView progressTime, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.chapterTime = chapterTime;
    this.chapterView = chapterView;
    this.container = container;
    this.controls = controls;
    this.fastBack = fastBack;
    this.fastForward = fastForward;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.nextChapter = nextChapter;
    this.playPause = playPause;
    this.prevChapter = prevChapter;
    this.progressTime = progressTime;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityR2AudiobookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityR2AudiobookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own top view rather than the parent,
    // which bind needs. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_r2_audiobook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityR2AudiobookBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. After a break it names the missing view: if controls
    // is absent, id is R.id.controls and the message names that resource.
    int id;
    // Any failed lookup breaks out of this block to the throw below. The return inside is reached
    // only when all lookups succeeded.
    missingId: {
      id = R.id.chapterTime;
      TextView chapterTime = ViewBindings.findChildViewById(rootView, id);
      if (chapterTime == null) {
        break missingId;
      }

      id = R.id.chapterView;
      TextView chapterView = ViewBindings.findChildViewById(rootView, id);
      if (chapterView == null) {
        break missingId;
      }

      // A cast, not a search: a layout whose top view is not a ConstraintLayout causes a
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.fast_back;
      ImageButton fastBack = ViewBindings.findChildViewById(rootView, id);
      if (fastBack == null) {
        break missingId;
      }

      id = R.id.fast_forward;
      ImageButton fastForward = ViewBindings.findChildViewById(rootView, id);
      if (fastForward == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.next_chapter;
      ImageButton nextChapter = ViewBindings.findChildViewById(rootView, id);
      if (nextChapter == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.prev_chapter;
      ImageButton prevChapter = ViewBindings.findChildViewById(rootView, id);
      if (prevChapter == null) {
        break missingId;
      }

      id = R.id.progressTime;
      TextView progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container.
      return new ActivityR2AudiobookBinding((ConstraintLayout) rootView, chapterTime, chapterView,
          container, controls, fastBack, fastForward, imageView, linearLayout, nextChapter,
          playPause, prevChapter, progressTime, seekBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
