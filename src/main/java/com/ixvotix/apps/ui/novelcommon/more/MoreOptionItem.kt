/*
 * Menu row data with view type 0; moreItem picks the row's icon and action.
 */
package com.ixvotix.apps.ui.novelcommon.more

import ui.novelcommon.more.OptionItem

class MoreOptionItem : OptionItem(type = 0) {
    var titleItem: String? = ""
    var moreItem: MoreItem? = null
}
