/*
 * Binds activity_epub_reader: a LinearLayout root holding a MaterialButton, a
 * ComponentEpubPageSeekbar, a FrameLayout content container and a toolbar. inflate builds the tree
 * and hands it to bind. bind looks the four views up in a fixed order and constructs the binding
 * only if every lookup succeeds. The first missing view in that order is the one named in the
 * thrown NullPointerException. Callers then use the public fields directly.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.ebookepub.ComponentEpubPageSeekbar;

/**
 * Views of activity_epub_reader that its callers use.
 */
public final class ActivityEpubReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonPurchaseToolbar;

  /**
   * The lookup result is assigned to this type, so the view with id componentEpubPageSeekbar must
   * be a ComponentEpubPageSeekbar, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ComponentEpubPageSeekbar componentEpubPageSeekbar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEpubReaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonPurchaseToolbar,
      @NonNull ComponentEpubPageSeekbar componentEpubPageSeekbar,
      @NonNull FrameLayout contentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonPurchaseToolbar = buttonPurchaseToolbar;
    this.componentEpubPageSeekbar = componentEpubPageSeekbar;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpubReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpubReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_epub_reader, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpubReaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is buttonPurchaseToolbar, componentEpubPageSeekbar, contentContainer,
    // toolbar. If the seekbar and the toolbar are both missing, the break comes at the seekbar and
    // only its name is reported.
    missingId: {
      id = R.id.buttonPurchaseToolbar;
      MaterialButton buttonPurchaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonPurchaseToolbar == null) {
        break missingId;
      }

      id = R.id.componentEpubPageSeekbar;
      ComponentEpubPageSeekbar componentEpubPageSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (componentEpubPageSeekbar == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four lookups succeeded to get here, so every field is non-null.
      return new ActivityEpubReaderBinding((LinearLayout) rootView, buttonPurchaseToolbar,
          componentEpubPageSeekbar, contentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
