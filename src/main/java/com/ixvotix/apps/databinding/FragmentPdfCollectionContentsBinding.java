/*
 * Wraps the PDF collection contents layout. inflate expands
 * R.layout.fragment_pdf_collection_contents, and bind finds a TabLayout and a ViewPager2 below the
 * ConstraintLayout root and keeps them in final fields, throwing NullPointerException with the
 * first id not found.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvotix.apps.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPdfCollectionContentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentPdfCollectionContentsBinding(@NonNull ConstraintLayout rootView,
        @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPdfCollectionContentsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPdfCollectionContentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root for bind, not the parent.
        View root = inflater.inflate(R.layout.fragment_pdf_collection_contents, parent, false);
        // Needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPdfCollectionContentsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The tab layout is looked up first, so if both views are absent its id is the one
        // reported.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // bind only finds the pager; it does not connect the pager to the tab layout.
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, else ClassCastException after both lookups
            // succeed.
            return new FragmentPdfCollectionContentsBinding((ConstraintLayout) rootView, tabLayout,
                viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
