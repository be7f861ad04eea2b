/*
 * On every scroll, reads the view type of the first fully visible row from the fragment's adapter
 * and passes the fragment's view model whether that row is the image cover type. Any exception
 * from this lookup goes to Crashlytics and the scroll carries on.
 */
package com.ixvotix.apps.ui.cover

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.ranges.coerceAtLeast
import com.ixvotix.apps.type.NovelCoverContentType

class CoverScrollListener internal constructor(
    private val layoutManager: LinearLayoutManager?,
    private val fragment: NovelCoverContentFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // With a null layout manager every scroll does nothing.
        layoutManager?.let { layoutManager ->
            try {
                val viewModel = fragment.novelCoverContentViewModel
                // findFirstCompletelyVisibleItemPosition gives -1 (NO_POSITION) when no row is
                // fully visible; coerceAtLeast(0) turns that into 0, so the first item's type is
                // checked instead.
                val adapter = fragment.novelCoverContentAdapter
                // hide the action bar while the first fully visible item has view type 111
                viewModel.setHideActionBar(
                    adapter.getItemViewType(layoutManager.findFirstCompletelyVisibleItemPosition()
                        .coerceAtLeast(0)) == NovelCoverContentType.TYPE_IMAGE_COVER)

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
