/*
 * Wraps the loading_compact_list_item layout, whose root is the only view it exposes, so no child
 * lookup is done and binding only checks and casts the root.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class LoadingCompactListItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private LoadingCompactListItemBinding(RelativeLayout root) {
        this.rootView = root;
    }

    /**
     * A null view throws NullPointerException with the message rootView. A view that is not a
     * RelativeLayout throws ClassCastException.
     */
    public static LoadingCompactListItemBinding bind(View view) {
        if (view != null) {
            return new LoadingCompactListItemBinding((RelativeLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static LoadingCompactListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated without attaching. When attachToParent is true, the row is then added to viewGroup,
     * which must be non-null.
     */
    public static LoadingCompactListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.loading_compact_list_item, viewGroup, false);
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
