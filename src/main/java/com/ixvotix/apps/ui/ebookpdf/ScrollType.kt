/*
 * Maps each scroll direction to the RecyclerView orientation value it uses.
 */
package com.ixvotix.apps.ui.ebookpdf

enum class ScrollType(val type: Int) {
    HORIZONTAL(0),
    VERTICAL(1),
}
