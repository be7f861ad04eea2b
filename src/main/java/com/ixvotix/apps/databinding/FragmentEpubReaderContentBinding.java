/*
 * Binds the fragment_epub_reader_content layout: a LinearLayout root holding a ViewPager2 and a
 * TabLayout, both required. The inflate methods end in bind, which finds the pager and then the
 * tabs by id. bind either builds the binding with both set or throws a NullPointerException naming
 * the missing id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvotix.apps.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Exposes the pager and the tab strip as separate final fields; the root is reached through
 * getRoot.
 */
public final class FragmentEpubReaderContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final TabLayout contentTabLayout;

  private FragmentEpubReaderContentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 contentPager, @NonNull TabLayout contentTabLayout) {
    this.rootView = rootView;
    this.contentPager = contentPager;
    this.contentTabLayout = contentTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubReaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called on parent when attachToParent is true, so parent may be null only when
   * attaching is false.
   */
  @NonNull
  public static FragmentEpubReaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_epub_reader_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The pager is checked before the tabs, so if both are missing, the message names contentPager.
   */
  @NonNull
  public static FragmentEpubReaderContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first means a break here leaves R.id.contentPager for the error path.
      id = R.id.contentPager;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // Reached only after the pager was found; a failure here reports R.id.contentTabLayout.
      id = R.id.contentTabLayout;
      TabLayout contentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise, after both
      // children were already found.
      return new FragmentEpubReaderContentBinding((LinearLayout) rootView, contentPager,
          contentTabLayout);
    }
    // Looks up the resource name only on failure, turning the numeric id into a readable one for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
