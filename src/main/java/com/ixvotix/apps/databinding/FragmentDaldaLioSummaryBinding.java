/*
 * Builds and holds references into the summary layout. inflate expands
 * R.layout.fragment_purchase_all_summary and passes the root to bind. bind finds the error state
 * view, the confirm purchase bottom bar, the EpoxyRecyclerView and the loading FrameLayout below
 * that root. An instance is made only when all four are found, each stored in a final field beside
 * the ConstraintLayout root; otherwise bind throws NullPointerException with the first absent id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.daldaLio.ComponentDaldaLioConfirmPurchaseBottomBarView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

/**
 * There are no setters: the five references are fixed once the private constructor runs.
 */
public final class FragmentDaldaLioSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentAppErrorStateView componentErrorStateView;

    @NonNull
    public final ComponentDaldaLioConfirmPurchaseBottomBarView componentDaldaLioConfirmPurchaseBottomBarView;

    @NonNull
    public final EpoxyRecyclerView epoxyRecyclerView;

    @NonNull
    public final FrameLayout layoutLoading;

    private FragmentDaldaLioSummaryBinding(@NonNull ConstraintLayout rootView,
        @NonNull ComponentAppErrorStateView componentErrorStateView,
        @NonNull ComponentDaldaLioConfirmPurchaseBottomBarView componentDaldaLioConfirmPurchaseBottomBarView,
        @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull FrameLayout layoutLoading) {
        this.rootView = rootView;
        this.componentErrorStateView = componentErrorStateView;
        this.componentDaldaLioConfirmPurchaseBottomBarView = componentDaldaLioConfirmPurchaseBottomBarView;
        this.epoxyRecyclerView = epoxyRecyclerView;
        this.layoutLoading = layoutLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDaldaLioSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDaldaLioSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, comes back and reaches bind.
        View root = inflater.inflate(R.layout.fragment_purchase_all_summary, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDaldaLioSummaryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Four lookups run in field order. If both the EpoxyRecyclerView and layoutLoading are
        // absent, only the EpoxyRecyclerView's id appears in the message.
        missingId: {
            id = R.id.componentErrorStateView;
            ComponentAppErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
            if (componentErrorStateView == null) {
                break missingId;
            }

            // The field type is ComponentDaldaLioConfirmPurchaseBottomBarView, but the id is
            // componentDaldaLioConfirmBottomBarView. The list view pager binding uses that same
            // id name for a different type. An exception here names that id.
            id = R.id.componentDaldaLioConfirmBottomBarView;
            ComponentDaldaLioConfirmPurchaseBottomBarView componentDaldaLioConfirmPurchaseBottomBarView = ViewBindings.findChildViewById(rootView, id);
            if (componentDaldaLioConfirmPurchaseBottomBarView == null) {
                break missingId;
            }

            id = R.id.epoxyRecyclerView;
            EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (epoxyRecyclerView == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            // Casts the layout root to ConstraintLayout; a different root type throws
            // ClassCastException here, after every lookup has passed.
            return new FragmentDaldaLioSummaryBinding((ConstraintLayout) rootView,
                componentErrorStateView, componentDaldaLioConfirmPurchaseBottomBarView,
                epoxyRecyclerView, layoutLoading);
        }
        // e.g. "com.ixvotix.apps:id/layoutLoading" if the FrameLayout is the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Both inflate overloads pass this exception on to their callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
