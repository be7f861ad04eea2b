/*
 * Builds and holds references into the list view pager layout. Both inflate overloads expand
 * R.layout.fragment_purchase_all_list_view_pager and pass its root to bind. bind finds the confirm
 * bottom bar, the pager and the tab layout below that root and stores them, with the root, in
 * final fields. An instance exists only when all three were found; otherwise bind throws
 * NullPointerException naming the first id it could not find.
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
import com.ixvotix.apps.ui.daldaLio.ComponentDaldaLioConfirmBottomBarView;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor.
 */
public final class FragmentDaldaLioListViewPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentDaldaLioConfirmBottomBarView componentDaldaLioConfirmBottomBarView;

    @NonNull
    public final ViewPager2 contentPager;

    @NonNull
    public final TabLayout contentTabLayout;

    private FragmentDaldaLioListViewPagerBinding(@NonNull ConstraintLayout rootView,
        @NonNull ComponentDaldaLioConfirmBottomBarView componentDaldaLioConfirmBottomBarView,
        @NonNull ViewPager2 contentPager, @NonNull TabLayout contentTabLayout) {
        this.rootView = rootView;
        this.componentDaldaLioConfirmBottomBarView = componentDaldaLioConfirmBottomBarView;
        this.contentPager = contentPager;
        this.contentTabLayout = contentTabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDaldaLioListViewPagerBinding inflate(
        @NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent and is attached
        // nowhere, so the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDaldaLioListViewPagerBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself, not the parent.
        // parent only supplies the root's layout params, and attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_purchase_all_list_view_pager, parent,
            false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDaldaLioListViewPagerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in field order and stop at the first miss, so if both the pager and the tab
        // layout are absent, the pager's id is the one reported.
        missingId: {
            id = R.id.componentDaldaLioConfirmBottomBarView;
            ComponentDaldaLioConfirmBottomBarView componentDaldaLioConfirmBottomBarView = ViewBindings.findChildViewById(rootView, id);
            if (componentDaldaLioConfirmBottomBarView == null) {
                break missingId;
            }

            // Looked up by contentPagerDaldaLio, not by the field name contentPager.
            id = R.id.contentPagerDaldaLio;
            ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
            if (contentPager == null) {
                break missingId;
            }

            // Likewise, contentTabLayout is found by id contentTabLayoutDaldaLio. An exception
            // reports that id name, not the field name.
            id = R.id.contentTabLayoutDaldaLio;
            TabLayout contentTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentTabLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException even when all three children were found.
            return new FragmentDaldaLioListViewPagerBinding((ConstraintLayout) rootView,
                componentDaldaLioConfirmBottomBarView, contentPager, contentTabLayout);
        }
        // Reached only by a break; this local String is a separate name from the block label of
        // the same spelling.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
