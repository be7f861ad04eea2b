/*
 * Wraps a layout whose root is a LinearLayout without looking up any children. inflate loads the
 * resource, and bind casts the root and stores it as both the getRoot value and containerLayout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;

public final class ComponentConnectionLostBinding implements ViewBinding {
    public final LinearLayout containerLayout;

    private ComponentConnectionLostBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootLayout = linearLayout;
        this.containerLayout = linearLayout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    private final LinearLayout rootLayout;

    public static ComponentConnectionLostBinding bind(View view) {
        // bind checks only the root for null. A null view throws a NullPointerException with the
        // message "rootView". A non-null root that is not a LinearLayout fails the cast with
        // ClassCastException.
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new ComponentConnectionLostBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }

    public static ComponentConnectionLostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to viewGroup only on request, so viewGroup
     * may be null only when attachToParent is false.
     */
    public static ComponentConnectionLostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.component_connection_lost, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
