/*
 * Declares the data-binding API for the novel cover header layout. It exposes that layout's views
 * as public final fields and two variables, a NovelInfoItem and a CoverActionsHandler. The static
 * methods either inflate item_novel_header_description_cover or bind an existing view through
 * ViewDataBinding, and cast the result to this type. With no component argument they use
 * DataBindingUtil's default component. The two setters are abstract, so a concrete subclass
 * decides how the item and handler reach the views.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.cover.CoverActionsHandler;
import com.google.android.material.textview.MaterialTextView;

import app.binding.model.NovelInfoItem;

public abstract class ItemNovelHeaderDescriptionCoverBinding extends ViewDataBinding {
    /**
     * The variables are protected so the subclass's setters can store them and its binding code
     * can read them. Both are null until they are set.
     */
    protected NovelInfoItem mItem;
    protected CoverActionsHandler mActionHandler;
    public final Barrier bottomBarrier;
    /**
     * A ConstraintLayout Group applies visibility and elevation to all the views it references
     * together. Changing its visibility therefore also overrides the visibility set on each of
     * those views individually.
     */
    public final Group metaGroup;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    /**
     * The ConstraintLayout field is named cover. Code that expects a root-level binding should
     * still use getRoot, because this field is one child view looked up among the others.
     */
    public final ConstraintLayout cover;
    public final TextView authorText;
    public final TextView badgeText;
    public final TextView categoryText;
    public final TextView chapterText;
    public final TextView dateText;
    /**
     * Only descriptionText and tocText are MaterialTextView; the other text fields are plain
     * TextView. Any Material-specific call is therefore limited to these two.
     */
    public final MaterialTextView descriptionText;
    public final TextView footerText;
    public final TextView likeText;
    public final TextView ratingText;
    public final TextView readText;
    public final TextView shareText;
    public final TextView subTitleText;
    public final TextView summaryText;
    public final TextView switchText;
    public final TextView tagText;
    public final TextView titleText;
    public final MaterialTextView tocText;
    public final TextView viewText;
    public final TextView writerText;
    public final View dividerView;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged. The view arguments are stored in the
     * order the subclass passes them, so a mismatched order would silently swap fields of the same
     * type.
     */
    protected ItemNovelHeaderDescriptionCoverBinding(Object obj, View view, int localFieldCount, Barrier bottomBarrier, Group metaGroup, Guideline guidelineEnd, Guideline guidelineStart, ConstraintLayout cover, TextView authorText, TextView badgeText, TextView categoryText, TextView chapterText, TextView dateText, MaterialTextView descriptionText, TextView footerText, TextView likeText, TextView ratingText, TextView readText, TextView shareText, TextView subTitleText, TextView summaryText, TextView switchText, TextView tagText, TextView titleText, MaterialTextView tocText, TextView viewText, TextView writerText, View dividerView) {
        super(obj, view, localFieldCount);
        this.bottomBarrier = bottomBarrier;
        this.metaGroup = metaGroup;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.cover = cover;
        this.authorText = authorText;
        this.badgeText = badgeText;
        this.categoryText = categoryText;
        this.chapterText = chapterText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.likeText = likeText;
        this.ratingText = ratingText;
        this.readText = readText;
        this.shareText = shareText;
        this.subTitleText = subTitleText;
        this.summaryText = summaryText;
        this.switchText = switchText;
        this.tagText = tagText;
        this.titleText = titleText;
        this.tocText = tocText;
        this.viewText = viewText;
        this.writerText = writerText;
        this.dividerView = dividerView;
    }

    /**
     * Uses the default component, so callers that never set one get the same result as the
     * deprecated overload with that component.
     */
    public static ItemNovelHeaderDescriptionCoverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNovelHeaderDescriptionCoverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the component as an Object and pass this layout's id, so the
     * library builds the binding for this specific layout.
     */
    @Deprecated
    public static ItemNovelHeaderDescriptionCoverBinding bind(View view, Object obj) {
        return (ItemNovelHeaderDescriptionCoverBinding) ViewDataBinding.bind(obj, view, R.layout.item_novel_header_description_cover);
    }

    @Deprecated
    public static ItemNovelHeaderDescriptionCoverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // When attachToParent is true, the view is added to viewGroup. The binding returned is
        // still the one for the inflated header.
        return (ItemNovelHeaderDescriptionCoverBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_novel_header_description_cover, viewGroup, attachToParent, obj);
    }

    public static ItemNovelHeaderDescriptionCoverBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNovelHeaderDescriptionCoverBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attach, so the header root stays detached.
        return (ItemNovelHeaderDescriptionCoverBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_novel_header_description_cover, null, false, obj);
    }

    /**
     * Abstract so that each concrete binding defines what happens when the handler or item is
     * replaced.
     */
    public abstract void setActionHandler(CoverActionsHandler actionHandler);

    public abstract void setItem(NovelInfoItem novelInfoItem);
}
