/*
 * Gives typed access to the icon and title views of the item_more_option layout. bind finds the
 * two children by id and throws on the first missing one. The root ConstraintLayout is cast rather
 * than looked up and is used for both getRoot and containerLayout. The inflate overloads inflate
 * the layout and end in bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMoreOptionBinding implements ViewBinding {

    /**
     * Not found by id: bind passes the root, so this equals getRoot().
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Found by ivMenu and cast to ImageView.
     */
    @NonNull
    public final ImageView menuIcon;

    /**
     * Found by tvTitleMenu.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    private final ConstraintLayout rootLayout;

    private ItemMoreOptionBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView menuIcon, @NonNull ConstraintLayout containerLayout, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.menuIcon = menuIcon;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemMoreOptionBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress. If ivMenu exists but tvTitleMenu does not, the
        // exception names tvTitleMenu.
        int id = R.id.ivMenu;
        ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMenu);
        if (menuIcon != null) {
            // Cast after the icon is found, so a missing ivMenu is reported before a wrong root
            // type would surface.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            id = R.id.tvTitleMenu;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitleMenu);
            if (titleText != null) {
                // rootView2 fills both rootLayout and containerLayout.
                return new ItemMoreOptionBinding(rootView2, menuIcon, rootView2, titleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoreOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the root layout params from parent. addView
        // attaches it afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_more_option, parent, false);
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
