/*
 * Binds the list_item_top_novel layout so callers reach each child view through a typed public
 * field instead of repeated lookups. Either inflate overload creates the row from
 * R.layout.list_item_top_novel and passes its root to bind. bind looks up thirty children by id in
 * a fixed order and hands them, together with the root, to the private constructor. Callers that
 * already hold an inflated row can call bind directly. After construction the object does not
 * change: every field is final and set once, and the root returned by getRoot is the same
 * RelativeLayout stored in the container field.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

/**
 * Holds one typed reference per required child view. The constructor is private, so instances come
 * only from bind, and a binding exists only when all thirty children were found.
 */
public final class ListItemTopNovelBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same cast root here and to container, so both fields
     * always refer to one object.
     */
    private final RelativeLayout rootView;
    /**
     * Each child field is filled by bind from the view with the matching R.id. A binding is only
     * built after every lookup returned non-null, so callers can use these fields without null
     * checks.
     */
    public final TextView category;
    public final TextView chapter;
    public final TextView comment;
    public final TextView description;
    public final ImageView icon;
    public final ImageView iconCommentTop;
    public final ImageView iconTopBy;
    public final ImageView iconTopCat;
    public final ImageView iconTopChap;
    public final ImageView iconTopView;
    public final ImageView ivOfficialBadge;
    public final RelativeLayout lineCat;
    public final RelativeLayout lineChap;
    public final RelativeLayout lineComment;
    public final RelativeLayout lineOwner;
    public final RelativeLayout lineTag;
    public final RelativeLayout lineView;
    /**
     * bind stores the child with id linecut_1 here without any cast, so only View methods are
     * available unless the caller casts it.
     */
    public final View linecut;
    public final ImageView listImage;
    public final TextView order;
    public final TextView owner;
    /**
     * Not looked up by id: it is the root view itself cast to RelativeLayout, and so it is
     * identical to rootView.
     */
    public final RelativeLayout container;
    public final RelativeLayout relaTextDetail;
    public final RelativeLayout ribbonCounter;
    public final TextView storyId;
    public final TextView tagsList;
    public final LinearLayout thumbnail;
    public final TextView title;
    public final ImageButton topItemOptionBtn;
    public final TextView update;
    /**
     * Filled from R.id.view. Inside bind the local is named viewText because the parameter of bind
     * is already called view.
     */
    public final TextView view;

    /**
     * Only stores references and does no lookup or validation, so the null checks in bind are the
     * only guard that every argument is non-null. When called from bind, the first and the
     * twenty-third arguments are the same object.
     */
    private ListItemTopNovelBinding(RelativeLayout root, TextView category, TextView chapter, TextView comment, TextView description, ImageView icon, ImageView iconCommentTop, ImageView iconTopBy, ImageView iconTopCat, ImageView iconTopChap, ImageView iconTopView, ImageView ivOfficialBadge, RelativeLayout lineCat, RelativeLayout lineChap, RelativeLayout lineComment, RelativeLayout lineOwner, RelativeLayout lineTag, RelativeLayout lineView, View linecut, ImageView listImage, TextView order, TextView owner, RelativeLayout container, RelativeLayout relaTextDetail, RelativeLayout ribbonCounter, TextView storyId, TextView tagsList, LinearLayout thumbnail, TextView title, ImageButton topItemOptionBtn, TextView update, TextView view) {
        this.rootView = root;
        this.category = category;
        this.chapter = chapter;
        this.comment = comment;
        this.description = description;
        this.icon = icon;
        this.iconCommentTop = iconCommentTop;
        this.iconTopBy = iconTopBy;
        this.iconTopCat = iconTopCat;
        this.iconTopChap = iconTopChap;
        this.iconTopView = iconTopView;
        this.ivOfficialBadge = ivOfficialBadge;
        this.lineCat = lineCat;
        this.lineChap = lineChap;
        this.lineComment = lineComment;
        this.lineOwner = lineOwner;
        this.lineTag = lineTag;
        this.lineView = lineView;
        this.linecut = linecut;
        this.listImage = listImage;
        this.order = order;
        this.owner = owner;
        this.container = container;
        this.relaTextDetail = relaTextDetail;
        this.ribbonCounter = ribbonCounter;
        this.storyId = storyId;
        this.tagsList = tagsList;
        this.thumbnail = thumbnail;
        this.title = title;
        this.topItemOptionBtn = topItemOptionBtn;
        this.update = update;
        this.view = view;
    }

    /**
     * Looks up every required child under view in a fixed order, with one nested null check per
     * lookup, and returns a new binding only when all thirty are present. The first missing child
     * ends the search and leads to the NullPointerException at the end, whose message names that
     * child's resource. The root must be a RelativeLayout, otherwise the cast for container throws
     * ClassCastException, but only after the first twenty-one lookups have succeeded.
     */
    public static ListItemTopNovelBinding bind(View view) {
        // id always holds the resource of the lookup currently being tried, so the throw below
        // reports exactly the child that was missing. For example, if category and chapter are
        // found but comment is not, id is R.id.comment when the throw is reached, and the message
        // names the comment view.
        int id = R.id.category;
        // ViewBindings.findChildViewById searches only the descendants of view, not view itself.
        // It returns null when view is not a ViewGroup or when no descendant has the id. The cast
        // throws ClassCastException if the child with that id is a different widget type.
        TextView category = (TextView) ViewBindings.findChildViewById(view, R.id.category);
        // Every nested if below follows the same pattern: set id, look up the child, and descend
        // only on a non-null result. A null at any depth falls through all closing braces straight
        // to the throw.
        if (category != null) {
            id = R.id.chapter;
            TextView chapter = (TextView) ViewBindings.findChildViewById(view, R.id.chapter);
            if (chapter != null) {
                id = R.id.comment;
                TextView comment = (TextView) ViewBindings.findChildViewById(view, R.id.comment);
                if (comment != null) {
                    id = R.id.description;
                    TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
                    if (description != null) {
                        id = R.id.icon;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                        if (icon != null) {
                            id = R.id.icon_comment_top;
                            ImageView iconCommentTop = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_comment_top);
                            if (iconCommentTop != null) {
                                id = R.id.icon_top_by;
                                ImageView iconTopBy = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_top_by);
                                if (iconTopBy != null) {
                                    id = R.id.icon_top_cat;
                                    ImageView iconTopCat = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_top_cat);
                                    if (iconTopCat != null) {
                                        id = R.id.icon_top_chap;
                                        ImageView iconTopChap = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_top_chap);
                                        if (iconTopChap != null) {
                                            id = R.id.icon_top_view;
                                            ImageView iconTopView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_top_view);
                                            if (iconTopView != null) {
                                                id = R.id.ivOfficialBadge;
                                                ImageView ivOfficialBadge = (ImageView) ViewBindings.findChildViewById(view, R.id.ivOfficialBadge);
                                                if (ivOfficialBadge != null) {
                                                    id = R.id.line_cat;
                                                    RelativeLayout lineCat = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.line_cat);
                                                    if (lineCat != null) {
                                                        id = R.id.line_chap;
                                                        RelativeLayout lineChap = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.line_chap);
                                                        if (lineChap != null) {
                                                            id = R.id.line_comment;
                                                            RelativeLayout lineComment = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.line_comment);
                                                            if (lineComment != null) {
                                                                id = R.id.line_owner;
                                                                RelativeLayout lineOwner = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.line_owner);
                                                                if (lineOwner != null) {
                                                                    id = R.id.line_tag;
                                                                    RelativeLayout lineTag = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.line_tag);
                                                                    if (lineTag != null) {
                                                                        id = R.id.line_view;
                                                                        RelativeLayout lineView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.line_view);
                                                                        if (lineView != null) {
                                                                            // The layout id is linecut_1 even though the field
                                                                            // is named linecut, and no cast is needed because
                                                                            // the field type is View.
                                                                            id = R.id.linecut_1;
                                                                            View linecut = ViewBindings.findChildViewById(view, R.id.linecut_1);
                                                                            if (linecut != null) {
                                                                                id = R.id.list_image;
                                                                                ImageView listImage = (ImageView) ViewBindings.findChildViewById(view, R.id.list_image);
                                                                                if (listImage != null) {
                                                                                    id = R.id.order;
                                                                                    TextView order = (TextView) ViewBindings.findChildViewById(view, R.id.order);
                                                                                    if (order != null) {
                                                                                        id = R.id.owner;
                                                                                        TextView owner = (TextView) ViewBindings.findChildViewById(view, R.id.owner);
                                                                                        if (owner != null) {
                                                                                            // This cast sits between the owner and
                                                                                            // relaTextDetail lookups, so a root that is not a
                                                                                            // RelativeLayout fails with ClassCastException only
                                                                                            // after twenty-one children were found. id is not
                                                                                            // updated here because the root is not found by id.
                                                                                            RelativeLayout container = (RelativeLayout) view;
                                                                                            id = R.id.relaTextDetail;
                                                                                            RelativeLayout relaTextDetail = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relaTextDetail);
                                                                                            if (relaTextDetail != null) {
                                                                                                id = R.id.ribbon_counter;
                                                                                                RelativeLayout ribbonCounter = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ribbon_counter);
                                                                                                if (ribbonCounter != null) {
                                                                                                    id = R.id.story_id;
                                                                                                    TextView storyId = (TextView) ViewBindings.findChildViewById(view, R.id.story_id);
                                                                                                    if (storyId != null) {
                                                                                                        id = R.id.tags_list;
                                                                                                        TextView tagsList = (TextView) ViewBindings.findChildViewById(view, R.id.tags_list);
                                                                                                        if (tagsList != null) {
                                                                                                            id = R.id.thumbnail;
                                                                                                            // thumbnail is the only LinearLayout in this
                                                                                                            // binding. If the layout changes its type, this cast
                                                                                                            // and the field type must change together, or
                                                                                                            // binding fails with ClassCastException.
                                                                                                            LinearLayout thumbnail = (LinearLayout) ViewBindings.findChildViewById(view, R.id.thumbnail);
                                                                                                            if (thumbnail != null) {
                                                                                                                id = R.id.title;
                                                                                                                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                                                                                if (title != null) {
                                                                                                                    id = R.id.top_item_option_btn;
                                                                                                                    // This lookup is cast to ImageButton, not ImageView.
                                                                                                                    // A plain ImageView with this id in the layout would
                                                                                                                    // make the cast fail.
                                                                                                                    ImageButton topItemOptionBtn = (ImageButton) ViewBindings.findChildViewById(view, R.id.top_item_option_btn);
                                                                                                                    if (topItemOptionBtn != null) {
                                                                                                                        id = R.id.update;
                                                                                                                        TextView update = (TextView) ViewBindings.findChildViewById(view, R.id.update);
                                                                                                                        if (update != null) {
                                                                                                                            id = R.id.view;
                                                                                                                            // The local is named viewText because view still
                                                                                                                            // names the root parameter, which this lookup and
                                                                                                                            // the throw below both use.
                                                                                                                            TextView viewText = (TextView) ViewBindings.findChildViewById(view, R.id.view);
                                                                                                                            if (viewText != null) {
                                                                                                                                // container is passed twice, as the root and as the
                                                                                                                                // container field, which is why getRoot() and
                                                                                                                                // container return the same object.
                                                                                                                                return new ListItemTopNovelBinding(container, category, chapter, comment, description, icon, iconCommentTop, iconTopBy, iconTopCat, iconTopChap, iconTopView, ivOfficialBadge, lineCat, lineChap, lineComment, lineOwner, lineTag, lineView, linecut, listImage, order, owner, container, relaTextDetail, ribbonCounter, storyId, tagsList, thumbnail, title, topItemOptionBtn, update, viewText);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the integer in id
        // into its full package:type/entry name for the message. Throwing means a caller never
        // receives a partly bound row.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent-derived LayoutParams.
     */
    public static ListItemTopNovelBinding inflate(LayoutInflater layoutInflater) {
        // Delegates to the three-argument overload, so both paths share the same inflate-then-bind
        // order.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the row layout and binds it. viewGroup supplies layout parameters, and
     * attachToParent decides whether the root is also added to that parent.
     */
    public static ListItemTopNovelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes the inflater return the row's own root, which is what bind must
        // search. With true, LayoutInflater would return the parent instead. viewGroup is still
        // passed so the inflater can build LayoutParams from it.
        View root = layoutInflater.inflate(R.layout.list_item_top_novel, viewGroup, false);
        // Attaching is done by hand after inflation. If attachToParent is true and viewGroup is
        // null, addView throws a NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // When attaching, bind runs after addView, so a missing child throws while the root is
        // already inside the parent.
        return bind(root);
    }

    /**
     * Required by ViewBinding. The return type narrows View to RelativeLayout so callers can use
     * layout-specific methods without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        // Same object as container, set once in the constructor.
        return this.rootView;
    }
}
