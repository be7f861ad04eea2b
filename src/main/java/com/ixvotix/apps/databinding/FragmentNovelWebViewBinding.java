/*
 * Builds and holds references into the novel web view layout. inflate expands
 * R.layout.fragment_novel_web_view and passes the root to bind. bind finds the error state view,
 * the RoundCornerProgressBar, the SwipeRefreshLayout and the WebView below that root. With all
 * four found, it stores them and the ConstraintLayout root in final fields; the first one missing
 * stops bind with a NullPointerException.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class FragmentNovelWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentAppErrorStateView componentAppErrorStateView;

    @NonNull
    public final RoundCornerProgressBar roundCornerProgressBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final WebView webView;

    private FragmentNovelWebViewBinding(@NonNull ConstraintLayout rootView,
        @NonNull ComponentAppErrorStateView componentAppErrorStateView,
        @NonNull RoundCornerProgressBar roundCornerProgressBar,
        @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.componentAppErrorStateView = componentAppErrorStateView;
        this.roundCornerProgressBar = roundCornerProgressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNovelWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller adds getRoot where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNovelWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects, not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_novel_web_view, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNovelWebViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in field order, so with the progress bar and the WebView both absent, the
        // progress bar's id is reported.
        missingId: {
            id = R.id.componentAppErrorStateView;
            ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
            if (componentAppErrorStateView == null) {
                break missingId;
            }

            id = R.id.roundCornerProgressBar;
            RoundCornerProgressBar roundCornerProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (roundCornerProgressBar == null) {
                break missingId;
            }

            // Found from the root like the WebView, so bind does not check whether the WebView
            // lies inside this SwipeRefreshLayout.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Needs the layout root to be a ConstraintLayout; otherwise ClassCastException is
            // thrown, even with all four views present.
            return new FragmentNovelWebViewBinding((ConstraintLayout) rootView, componentAppErrorStateView,
                roundCornerProgressBar, swipeRefreshLayout, webView);
        }
        // id still holds the value set just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, e.g. "Missing required view with ID:
        // com.ixvotix.apps:id/webView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
