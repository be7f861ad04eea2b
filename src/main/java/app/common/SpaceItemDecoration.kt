/*
 * Adds vertical spacing to RecyclerView items: spaceSize pixels below every item plus above the
 * first, so a spaceSize of 16 gives 16 px at the top and 16 px between items.
 */
package app.common

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val spaceSize: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spaceSize
        }
        outRect.bottom = spaceSize
    }
}
