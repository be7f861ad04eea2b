/*
 * Holds the view type constant for more-option items; currently only the default.
 */
package com.ixvotix.apps.ui.novelcommon.more

class MoreOptionTypeItem {
    companion object {
        const val TYPE_DEFAULT = 0
    }
}
