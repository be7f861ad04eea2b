/*
 * Builds and holds references into the novel product list layout. inflate expands
 * R.layout.fragment_purchase_all_novel_product_list and passes the root to bind. bind looks up six
 * child views below that root: the error state, loading state, return-to-top and total item bar
 * components, the product RecyclerView and the SwipeRefreshLayout. If each is found, they are
 * stored with the root in final fields. The first one not found ends bind with a
 * NullPointerException naming its id, so no partly filled object is returned.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentReturnToTopView;
import com.ixvotix.apps.ui.daldaLio.ComponentDaldaLioProductListLoadingState;
import com.ixvotix.apps.ui.daldaLio.DaldaLioTotalItemBarComponent;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

/**
 * Fields are final and set only by the private constructor, which bind alone calls.
 */
public final class FragmentDaldaLioNovelProductListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentAppErrorStateView componentErrorStateView;

    @NonNull
    public final ComponentDaldaLioProductListLoadingState componentDaldaLioProductListLoadingState;

    @NonNull
    public final ComponentReturnToTopView componentReturnToTopView;

    @NonNull
    public final DaldaLioTotalItemBarComponent daldaLioTotalItemBarComponent;

    @NonNull
    public final RecyclerView recycleViewProduct;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentDaldaLioNovelProductListBinding(@NonNull ConstraintLayout rootView,
        @NonNull ComponentAppErrorStateView componentErrorStateView,
        @NonNull ComponentDaldaLioProductListLoadingState componentDaldaLioProductListLoadingState,
        @NonNull ComponentReturnToTopView componentReturnToTopView,
        @NonNull DaldaLioTotalItemBarComponent daldaLioTotalItemBarComponent,
        @NonNull RecyclerView recycleViewProduct,
        @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.componentErrorStateView = componentErrorStateView;
        this.componentDaldaLioProductListLoadingState = componentDaldaLioProductListLoadingState;
        this.componentReturnToTopView = componentReturnToTopView;
        this.daldaLioTotalItemBarComponent = daldaLioTotalItemBarComponent;
        this.recycleViewProduct = recycleViewProduct;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDaldaLioNovelProductListBinding inflate(
        @NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is attached nowhere and takes no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDaldaLioNovelProductListBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not the parent; attaching,
        // when asked for, is done by addView below.
        View root = inflater.inflate(R.layout.fragment_purchase_all_novel_product_list, parent, false);
        // parent must not be null in this branch, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDaldaLioNovelProductListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Six lookups run in the order of the fields. With both the loading state and the product
        // list absent, the loading state's id is reported and the later lookups never run.
        missingId: {
            id = R.id.componentErrorStateView;
            ComponentAppErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
            if (componentErrorStateView == null) {
                break missingId;
            }

            id = R.id.componentDaldaLioProductListLoadingState;
            ComponentDaldaLioProductListLoadingState componentDaldaLioProductListLoadingState = ViewBindings.findChildViewById(rootView, id);
            if (componentDaldaLioProductListLoadingState == null) {
                break missingId;
            }

            id = R.id.componentReturnToTopView;
            ComponentReturnToTopView componentReturnToTopView = ViewBindings.findChildViewById(rootView, id);
            if (componentReturnToTopView == null) {
                break missingId;
            }

            id = R.id.daldaLioTotalItemBarComponent;
            DaldaLioTotalItemBarComponent daldaLioTotalItemBarComponent = ViewBindings.findChildViewById(rootView, id);
            if (daldaLioTotalItemBarComponent == null) {
                break missingId;
            }

            id = R.id.recycleViewProduct;
            RecyclerView recycleViewProduct = ViewBindings.findChildViewById(rootView, id);
            if (recycleViewProduct == null) {
                break missingId;
            }

            // Each view is looked up from the root, so bind does not check whether the
            // RecyclerView sits inside the SwipeRefreshLayout or beside it.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout, else ClassCastException, even
            // after all six lookups succeeded.
            return new FragmentDaldaLioNovelProductListBinding((ConstraintLayout) rootView,
                componentErrorStateView, componentDaldaLioProductListLoadingState,
                componentReturnToTopView, daldaLioTotalItemBarComponent, recycleViewProduct,
                swipeRefreshLayout);
        }
        // e.g. "com.ixvotix.apps:id/recycleViewProduct" when the product list is the first absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception also leaves both inflate overloads, which return bind's result directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
