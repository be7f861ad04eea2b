/*
 * Binds the component_qr_scanner layout: a ConstraintLayout root holding a PreviewView with the id
 * viewFinder. bind looks up the preview and either returns the binding or throws an exception that
 * names the missing id.
 */
package com.ixvotix.apps.feature.qr.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentQrScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView viewFinder;

  private ComponentQrScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentQrScannerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new ComponentQrScannerBinding((ConstraintLayout) rootView, viewFinder);
    }
    // Turns the numeric id into its resource name, so the message shows the id as it appears in
    // the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
