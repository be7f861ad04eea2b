/*
 * Wraps the item_loading_content layout, whose root FrameLayout is itself the only referenced
 * view. bind performs no child lookups: it casts the root and uses it both for getRoot and for
 * loadingLayout. The inflate overloads inflate the layout and end in bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLoadingContentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    private final FrameLayout rootLayout;

    private ItemLoadingContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadingLayout) {
        this.rootLayout = rootView;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    public static ItemLoadingContentBinding bind(@NonNull View rootView) {
        // Rejects null up front, because casting null would succeed and yield a binding whose
        // fields are null. A non-null root of another type still fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout frameLayout = (FrameLayout) rootView;
        return new ItemLoadingContentBinding(frameLayout, frameLayout);
    }

    @NonNull
    public static ItemLoadingContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is left to addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_loading_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
