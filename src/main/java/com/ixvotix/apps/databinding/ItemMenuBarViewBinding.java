/*
 * Gives typed access to the icon, text and line views of the item_menu_bar_view layout. bind finds
 * these children by id in order and throws on the first one absent. The root ConstraintLayout is
 * not searched for; it is cast and used for both getRoot and containerLayout, so those two are one
 * view. The inflate overloads inflate the layout and finish in bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMenuBarViewBinding implements ViewBinding {

    /**
     * Same object as the root; no separate container is looked up.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Found by ivMenu.
     */
    @NonNull
    public final AppCompatImageView menuIcon;

    /**
     * Found by tvMenu.
     */
    @NonNull
    public final TextView menuText;

    /**
     * Found by viewLine and kept as a plain View with no cast, so the layout may use any view type
     * under that id.
     */
    @NonNull
    public final View lineView;

    @NonNull
    private final ConstraintLayout rootLayout;

    private ItemMenuBarViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView menuIcon, @NonNull ConstraintLayout containerLayout, @NonNull TextView menuText, @NonNull View lineView) {
        this.rootLayout = rootLayout;
        this.menuIcon = menuIcon;
        this.containerLayout = containerLayout;
        this.menuText = menuText;
        this.lineView = lineView;
    }

    @NonNull
    public static ItemMenuBarViewBinding bind(@NonNull View rootView) {
        // id follows each lookup, so the exception names the first missing view. For example, if
        // ivMenu exists but tvMenu does not, the message names tvMenu.
        int id = R.id.ivMenu;
        AppCompatImageView menuIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivMenu);
        if (menuIcon != null) {
            // Cast only after ivMenu is found, so a missing icon is reported before a wrong root
            // type.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            id = R.id.tvMenu;
            TextView menuText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMenu);
            if (menuText != null) {
                id = R.id.viewLine;
                View lineView = ViewBindings.findChildViewById(rootView, R.id.viewLine);
                if (lineView != null) {
                    // rootView2 fills both rootLayout and containerLayout.
                    return new ItemMenuBarViewBinding(rootView2, menuIcon, rootView2, menuText, lineView);
                }
            }
        }
        // Reached only when a lookup returned null; the recorded id is turned into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMenuBarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is left to addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_menu_bar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
