/*
 * Callback that the more-options adapter calls with the action of a tapped row.
 */
package com.ixvotix.apps.ui.novelcommon.more

interface MoreOptionActionHandler {
    fun onItemClickListener(
        type: MoreItem
    )
}
