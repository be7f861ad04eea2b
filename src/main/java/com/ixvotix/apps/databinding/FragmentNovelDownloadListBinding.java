/*
 * Wraps the download list layout, which has one required RecyclerView child. Both inflate
 * overloads go through R.layout.fragment_novel_download_list and then bind, which looks the list
 * up below the root and either builds the binding with the root cast to RelativeLayout or throws
 * naming the missing ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class FragmentNovelDownloadListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleViewNovelDownloadList;

  private FragmentNovelDownloadListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleViewNovelDownloadList) {
    this.rootView = rootView;
    this.recycleViewNovelDownloadList = recycleViewNovelDownloadList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_novel_download_list, parent, false);
    // Attaching here rather than in the inflater keeps the returned view the layout's root; parent
    // has to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelDownloadListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycleViewNovelDownloadList;
      RecyclerView recycleViewNovelDownloadList = ViewBindings.findChildViewById(rootView, id);
      // The lookup matches only views below the root, never the root itself.
      if (recycleViewNovelDownloadList == null) {
        break missingId;
      }

      return new FragmentNovelDownloadListBinding((RelativeLayout) rootView,
          recycleViewNovelDownloadList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
