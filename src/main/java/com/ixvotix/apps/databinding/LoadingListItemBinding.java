/*
 * Binds the loading_list_item layout: a RelativeLayout root with three required children,
 * linecut_1, relaListSubDetail and upper_plane. inflate builds the tree, and bind looks up the
 * children in that order and builds the binding only if all are found. The root is kept as both
 * rootView and container.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class LoadingListItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final View linecut;
    public final RelativeLayout relaListSubDetail;
    public final RelativeLayout container;
    public final RelativeLayout upperPlane;

    private LoadingListItemBinding(RelativeLayout root, View linecut, RelativeLayout relaListSubDetail, RelativeLayout container, RelativeLayout upperPlane) {
        this.rootView = root;
        this.linecut = linecut;
        this.relaListSubDetail = relaListSubDetail;
        this.container = container;
        this.upperPlane = upperPlane;
    }

    /**
     * id tracks the lookup in progress, so the exception names the first missing child. If
     * relaListSubDetail is absent, for example, the message names R.id.relaListSubDetail.
     */
    public static LoadingListItemBinding bind(View view) {
        int id = R.id.linecut_1;
        View linecut = ViewBindings.findChildViewById(view, R.id.linecut_1);
        if (linecut != null) {
            id = R.id.relaListSubDetail;
            RelativeLayout relaListSubDetail = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relaListSubDetail);
            if (relaListSubDetail != null) {
                // The root is cast after the first two lookups and before upper_plane, so a root
                // that is not a RelativeLayout fails only once linecut_1 and relaListSubDetail
                // were found.
                RelativeLayout container = (RelativeLayout) view;
                id = R.id.upper_plane;
                RelativeLayout upperPlane = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.upper_plane);
                if (upperPlane != null) {
                    // container is passed twice, so getRoot() and container are the same view.
                    return new LoadingListItemBinding(container, linecut, relaListSubDetail, container, upperPlane);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LoadingListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root to viewGroup only when attachToParent is true,
     * which then requires a non-null viewGroup.
     */
    public static LoadingListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.loading_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
