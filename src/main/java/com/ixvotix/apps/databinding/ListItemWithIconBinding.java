/*
 * Binds the list_item_with_icon layout. inflate creates the row, and bind collects six required
 * children by id plus the root. The root RelativeLayout is stored as both rootView and container.
 * bind fails fast with a NullPointerException naming the first missing child, so every field of a
 * constructed binding is non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ListItemWithIconBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Filled from R.id.line_seperator and kept as a plain View, so bind applies no cast to it.
     */
    public final View lineSeperator;
    public final TextView badgeNew;
    public final TextView counter;
    public final ImageView icon;
    public final TextView title;
    public final RelativeLayout relaHelpInfo;
    public final RelativeLayout container;

    private ListItemWithIconBinding(RelativeLayout root, View lineSeperator, TextView badgeNew, TextView counter, ImageView icon, TextView title, RelativeLayout relaHelpInfo, RelativeLayout container) {
        this.rootView = root;
        this.lineSeperator = lineSeperator;
        this.badgeNew = badgeNew;
        this.counter = counter;
        this.icon = icon;
        this.title = title;
        this.relaHelpInfo = relaHelpInfo;
        this.container = container;
    }

    /**
     * Looks up line_seperator, then the four list_item_wi_ children, then relaHelpInfoItem,
     * tracking the current resource in id. If badgeNew is missing, for example, id is
     * R.id.list_item_wi_badge_new when the throw is reached. The root is cast to RelativeLayout
     * only after all six lookups succeed.
     */
    public static ListItemWithIconBinding bind(View view) {
        int id = R.id.line_seperator;
        View lineSeperator = ViewBindings.findChildViewById(view, R.id.line_seperator);
        if (lineSeperator != null) {
            id = R.id.list_item_wi_badge_new;
            TextView badgeNew = (TextView) ViewBindings.findChildViewById(view, R.id.list_item_wi_badge_new);
            if (badgeNew != null) {
                id = R.id.list_item_wi_counter;
                TextView counter = (TextView) ViewBindings.findChildViewById(view, R.id.list_item_wi_counter);
                if (counter != null) {
                    id = R.id.list_item_wi_icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.list_item_wi_icon);
                    if (icon != null) {
                        id = R.id.list_item_wi_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.list_item_wi_title);
                        if (title != null) {
                            id = R.id.relaHelpInfoItem;
                            // The field is named relaHelpInfo, but the layout id it reads is
                            // relaHelpInfoItem.
                            RelativeLayout relaHelpInfo = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relaHelpInfoItem);
                            if (relaHelpInfo != null) {
                                RelativeLayout container = (RelativeLayout) view;
                                return new ListItemWithIconBinding(container, lineSeperator, badgeNew, counter, icon, title, relaHelpInfo, container);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ListItemWithIconBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so the returned View is the row itself. When attachToParent is
     * true, the row is added to viewGroup afterwards, so viewGroup must then be non-null.
     */
    public static ListItemWithIconBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.list_item_with_icon, viewGroup, false);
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
