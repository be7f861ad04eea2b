/*
 * Wraps component_announcement_bar_view: a ConstraintLayout root with a text view, two image views
 * and a plain View. bind takes the root as rootContainer, then resolves the four children in order
 * and throws with the resource name of the first that is absent. The finished instance stores the
 * one ConstraintLayout as both rootView and rootContainer, so getRoot and rootContainer are
 * interchangeable.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentAnnouncementBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes the single cast reference for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView announcementTextView;

  @NonNull
  public final AppCompatImageView imgViewAnnouncement;

  @NonNull
  public final AppCompatImageView imgViewCloseAnnouncement;

  /**
   * Typed only as View, so only View methods such as click listeners are available on it without a
   * cast.
   */
  @NonNull
  public final View viewSelectClose;

  private ComponentAnnouncementBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull AppCompatTextView announcementTextView,
      @NonNull AppCompatImageView imgViewAnnouncement,
      @NonNull AppCompatImageView imgViewCloseAnnouncement, @NonNull View viewSelectClose) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.announcementTextView = announcementTextView;
    this.imgViewAnnouncement = imgViewAnnouncement;
    this.imgViewCloseAnnouncement = imgViewCloseAnnouncement;
    this.viewSelectClose = viewSelectClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAnnouncementBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAnnouncementBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_announcement_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAnnouncementBarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // here, ahead of any missing-view error; this one reference is the one later stored twice.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.announcementTextView;
      // For typed lookups like this, a view of another class under the id fails with
      // ClassCastException at the assignment, not with the missing-view error below.
      AppCompatTextView announcementTextView = ViewBindings.findChildViewById(rootView, id);
      if (announcementTextView == null) {
        break missingId;
      }

      id = R.id.imgViewAnnouncement;
      AppCompatImageView imgViewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAnnouncement == null) {
        break missingId;
      }

      id = R.id.imgViewCloseAnnouncement;
      AppCompatImageView imgViewCloseAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCloseAnnouncement == null) {
        break missingId;
      }

      id = R.id.viewSelectClose;
      // Declared as plain View, so this lookup can fail only when the id is absent, never because
      // of the widget's class.
      View viewSelectClose = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectClose == null) {
        break missingId;
      }

      return new ComponentAnnouncementBarViewBinding(rootContainer,
          rootContainer, announcementTextView, imgViewAnnouncement,
          imgViewCloseAnnouncement, viewSelectClose);
    }
    // A missing close target, for example, is reported as the app package followed by
    // ":id/viewSelectClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
