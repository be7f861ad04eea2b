/*
 * Wraps the download chapter list layout, whose only required child is a RecyclerView. inflate
 * reads R.layout.fragment_novel_download_chapter_list and passes the tree to bind, which finds the
 * list by ID under the root, casts the root to RelativeLayout and builds the binding, or throws
 * naming the ID when the list is absent.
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

public final class FragmentNovelDownloadChapterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleViewNovelDownloadChapterList;

  private FragmentNovelDownloadChapterListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleViewNovelDownloadChapterList) {
    this.rootView = rootView;
    this.recycleViewNovelDownloadChapterList = recycleViewNovelDownloadChapterList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelDownloadChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelDownloadChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_novel_download_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelDownloadChapterListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here means recycleViewNovelDownloadChapterList was not found,
    // so the message names that ID.
    missingId: {
      id = R.id.recycleViewNovelDownloadChapterList;
      RecyclerView recycleViewNovelDownloadChapterList = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewNovelDownloadChapterList == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout raises ClassCastException.
      return new FragmentNovelDownloadChapterListBinding((RelativeLayout) rootView,
          recycleViewNovelDownloadChapterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
