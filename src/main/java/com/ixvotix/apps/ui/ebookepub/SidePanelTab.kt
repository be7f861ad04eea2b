/*
 * Side panel tabs, each carrying a string resource for its title.
 */
package com.ixvotix.apps.ui.ebookepub

import androidx.annotation.StringRes
import com.ixvotix.apps.R

enum class SidePanelTab(@StringRes val label: Int) {
    Contents(R.string.table_of_content),
    Bookmarks(R.string.bookmark),
}
