package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list: the first item gets spaceSize on its left and every item gets
 * spaceSize on its right. The list is painted with backgroundColor under the items, so the gaps
 * show that colour; 0 paints nothing.
 */
class CustomHorizontalDecoration(
    private val spaceSize: Int,
    @ColorRes private val backgroundColor: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spaceSize
        }
        outRect.right = spaceSize
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (backgroundColor != 0) {
            c.drawColor(ContextCompat.getColor(parent.context, backgroundColor))
        }
    }
}
