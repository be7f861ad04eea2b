/*
 * Lists the ebook orderings, each with a position; unknown uses -1.
 */
package com.ixvotix.apps.ui.ebookcover

enum class EbookOrder(val position: Int) {
    ORDER_BY_BOOK(0),
    ORDER_BY_UPDATE(1),
    UNKNOWN_ORDER(-1)
}
