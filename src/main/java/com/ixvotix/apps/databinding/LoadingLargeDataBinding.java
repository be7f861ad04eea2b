/*
 * Binds the loading_large_data layout: a LinearLayout root holding a ProgressBar and two
 * TextViews. inflate builds the view tree and passes its root to bind. bind finds the three
 * children by id, and the root serves as both rootView and container.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class LoadingLargeDataBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final ProgressBar progressBarLoading;
    /**
     * detail and title are read from the ids tv_detail and tv_title.
     */
    public final TextView detail;
    public final TextView title;

    private LoadingLargeDataBinding(LinearLayout root, LinearLayout container, ProgressBar progressBarLoading, TextView detail, TextView title) {
        this.rootView = root;
        this.container = container;
        this.progressBarLoading = progressBarLoading;
        this.detail = detail;
        this.title = title;
    }

    /**
     * Casts the root before any lookup, so a root that is not a LinearLayout fails with
     * ClassCastException at once. The lookups run in the order progress_bar_loading, tv_detail,
     * tv_title, and id tracks the current one. A missing tv_title, for example, yields a message
     * naming R.id.tv_title.
     */
    public static LoadingLargeDataBinding bind(View view) {
        LinearLayout container = (LinearLayout) view;
        int id = R.id.progress_bar_loading;
        ProgressBar progressBarLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar_loading);
        if (progressBarLoading != null) {
            id = R.id.tv_detail;
            TextView detail = (TextView) ViewBindings.findChildViewById(view, R.id.tv_detail);
            if (detail != null) {
                id = R.id.tv_title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (title != null) {
                    // container fills both the root and the container field, so getRoot() and
                    // container return one object.
                    return new LoadingLargeDataBinding(container, container, progressBarLoading, detail, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LoadingLargeDataBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so bind receives the LinearLayout root itself. When
     * attachToParent is true, the root is added to viewGroup afterwards, and viewGroup must then
     * be non-null.
     */
    public static LoadingLargeDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.loading_large_data, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
