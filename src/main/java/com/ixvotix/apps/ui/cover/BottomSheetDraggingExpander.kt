/*
 * Bottom sheet callback that switches the held behavior to expanded as soon as a drag begins, and
 * ignores slide progress.
 */
package com.ixvotix.apps.ui.cover

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetDraggingExpander internal constructor(private val behavior: BottomSheetBehavior<View>) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // The state change this set causes is not STATE_DRAGGING, so it does not re-enter this
            // branch.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // no-op
    }
}
