/*
 * Shared constants: the Chrome package name, a page size of 20 with pages starting at index 1,
 * grid span limits of 1 to 5, main and sub category codes 0 and -1, a default category label, and
 * keys naming favorite UI placements.
 */
package com.ixvotix.apps.helper.constants

class AppConstant {
    companion object {
        const val CHROME_PACKAGE_NAME = "com.android.chrome"
        const val NETWORK_PAGE_SIZE = 20
        const val DEFAULT_TEXT_CATEGORY = "นิยายทุกหมวด"

        const val MAIN_CATEGORY = 0
        const val SUB_CATEGORY = -1

        const val GRID_SPAN_COUNT_MIN = 1
        const val GRID_SPAN_COUNT_MAX = 5
        const val NOVEL_LIST_STARTING_PAGE_INDEX = 1

        const val FAVORITE_FOOTER_BAR = "footerBar"
        const val FAVORITE_FLOATING_ACTION_BUTTON = "floatingActionButton"
        const val FAVORITE_BOTTOM_SHEET_DIALOG = "bottomSheet"
        const val FAVORITE_OVER_FLOW_MENU = "overflowMenu"
    }
}
