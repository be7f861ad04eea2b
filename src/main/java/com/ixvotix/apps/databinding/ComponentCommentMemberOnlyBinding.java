/*
 * Binds a layout with a ConstraintLayout root holding four MaterialTextViews and a top line view.
 * bind casts the root, looks up the five children in a fixed order, and either builds the binding
 * or throws a NullPointerException naming the first id that was not found. The root is exposed
 * twice, through getRoot and through containerLayout, and both refer to the same object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentCommentMemberOnlyBinding implements ViewBinding {
    public final ConstraintLayout containerLayout;
    public final MaterialTextView loginTextView;
    public final MaterialTextView memberOnlyTextView;
    public final MaterialTextView onlyTextView;
    public final View topLineView;
    public final MaterialTextView titleTextView;

    /**
     * Text views map onto fields by position: the first goes to loginTextView (R.id.tvLogin), the
     * second to memberOnlyTextView, the third to onlyTextView and the fourth to titleTextView. The
     * plain view comes last and becomes topLineView.
     */
    private ComponentCommentMemberOnlyBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, View view) {
        this.rootLayout = constraintLayout;
        this.containerLayout = constraintLayout2;
        this.loginTextView = materialTextView;
        this.memberOnlyTextView = materialTextView2;
        this.onlyTextView = materialTextView3;
        this.titleTextView = materialTextView4;
        this.topLineView = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    private final ConstraintLayout rootLayout;

    public static ComponentCommentMemberOnlyBinding bind(View view) {
        // The root is cast before any child lookup. A root that is not a ConstraintLayout
        // therefore fails with ClassCastException before missing children are even checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Each id assignment precedes its lookup, so when a lookup returns null, id already names
        // that child for the exception message.
        int id = R.id.tvLogin;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (materialTextView != null) {
            id = R.id.tvMemberOnly;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (materialTextView2 != null) {
                id = R.id.tvOnly;
                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (materialTextView3 != null) {
                    id = R.id.tvTitle;
                    MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (materialTextView4 != null) {
                        id = R.id.viewLineTop;
                        View topLineView = ViewBindings.findChildViewById(view, id);
                        if (topLineView != null) {
                            // The same root object is passed as both rootLayout and
                            // containerLayout.
                            return new ComponentCommentMemberOnlyBinding(constraintLayout, constraintLayout, materialTextView, materialTextView2, materialTextView3, materialTextView4, topLineView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ComponentCommentMemberOnlyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ComponentCommentMemberOnlyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching and adds the view to viewGroup only on request, which
        // requires a non-null viewGroup. The view is added before bind checks its children.
        View inflate = layoutInflater.inflate(R.layout.component_comment_member_only, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
