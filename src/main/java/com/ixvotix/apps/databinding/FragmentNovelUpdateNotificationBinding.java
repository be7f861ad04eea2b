/*
 * Builds and holds references into the novel update notification layout. inflate expands
 * R.layout.fragment_novel_update_notification and passes the root to bind. bind looks up seven
 * child views below the root, from the banner RecyclerView to the SwipeRefreshLayout, and stops
 * with a NullPointerException at the first one absent. The container field is not looked up: it is
 * the root itself, so container and getRoot give the same ConstraintLayout. All fields are final
 * and set once, in the private constructor that bind calls.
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
import com.ixvotix.apps.ui.notification.novelupdate.ComponentNotificationReadingStateToggle;
import com.ixvotix.apps.ui.notification.novelupdate.NotificationLoadingLayout;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.ixvotix.apps.view.ComponentAnnouncementBarView;

/**
 * Holds nine references but only eight distinct views, since container repeats the root.
 */
public final class FragmentNovelUpdateNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView bannerRecycleView;

    @NonNull
    public final ComponentAnnouncementBarView componentAnnouncementBarView;

    @NonNull
    public final ComponentAppErrorStateView componentAppErrorStateView;

    @NonNull
    public final ComponentNotificationReadingStateToggle componentNotificationReadingStateToggle;

    /**
     * Same object as rootView; bind sets it from the root rather than by id.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final NotificationLoadingLayout notificationLoadingLayout;

    @NonNull
    public final RecyclerView notificationUpdateRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentNovelUpdateNotificationBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView bannerRecycleView,
        @NonNull ComponentAnnouncementBarView componentAnnouncementBarView,
        @NonNull ComponentAppErrorStateView componentAppErrorStateView,
        @NonNull ComponentNotificationReadingStateToggle componentNotificationReadingStateToggle,
        @NonNull ConstraintLayout container, @NonNull NotificationLoadingLayout notificationLoadingLayout,
        @NonNull RecyclerView notificationUpdateRecyclerView,
        @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.bannerRecycleView = bannerRecycleView;
        this.componentAnnouncementBarView = componentAnnouncementBarView;
        this.componentAppErrorStateView = componentAppErrorStateView;
        this.componentNotificationReadingStateToggle = componentNotificationReadingStateToggle;
        this.container = container;
        this.notificationLoadingLayout = notificationLoadingLayout;
        this.notificationUpdateRecyclerView = notificationUpdateRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNovelUpdateNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot into its own hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNovelUpdateNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root. With true it would return the
        // parent, and bind's casts would apply to the wrong view.
        View root = inflater.inflate(R.layout.fragment_novel_update_notification, parent, false);
        // Requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNovelUpdateNotificationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups follow field order. With the announcement bar and the reading state toggle both
        // absent, the announcement bar's id is reported.
        missingId: {
            id = R.id.bannerRecycleView;
            RecyclerView bannerRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (bannerRecycleView == null) {
                break missingId;
            }

            id = R.id.componentAnnouncementBarView;
            ComponentAnnouncementBarView componentAnnouncementBarView = ViewBindings.findChildViewById(rootView, id);
            if (componentAnnouncementBarView == null) {
                break missingId;
            }

            id = R.id.componentAppErrorStateView;
            ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
            if (componentAppErrorStateView == null) {
                break missingId;
            }

            id = R.id.componentNotificationReadingStateToggle;
            ComponentNotificationReadingStateToggle componentNotificationReadingStateToggle = ViewBindings.findChildViewById(rootView, id);
            if (componentNotificationReadingStateToggle == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById skips the view it starts from, so the root could not
            // be found by id and is taken directly. This cast throws ClassCastException for a
            // non-ConstraintLayout root before the last three lookups run.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.notificationLoadingLayout;
            NotificationLoadingLayout notificationLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (notificationLoadingLayout == null) {
                break missingId;
            }

            id = R.id.notificationUpdateRecyclerView;
            RecyclerView notificationUpdateRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (notificationUpdateRecyclerView == null) {
                break missingId;
            }

            // The SwipeRefreshLayout and both RecyclerViews are looked up separately from the
            // root, so bind does not check how they nest.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // rootView and container receive the same object.
            return new FragmentNovelUpdateNotificationBinding((ConstraintLayout) rootView,
                bannerRecycleView, componentAnnouncementBarView, componentAppErrorStateView,
                componentNotificationReadingStateToggle, container, notificationLoadingLayout,
                notificationUpdateRecyclerView, swipeRefreshLayout);
        }
        // getResourceName gives the full name, e.g. "com.ixvotix.apps:id/swipeRefreshLayout" when
        // that view is the one absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception passes through both inflate overloads unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
