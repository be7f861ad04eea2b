/*
 * Lists the reader's two ways of laying out chapter pages.
 */
package com.ixvotix.apps.ui.novelreader

enum class PaginationMode {
    BOTTOM_PAGINATION,
    WEBVIEW
}
