/*
 * Names the three collection fields, each tied to its label string resource.
 */
package app.ui.search

import androidx.annotation.StringRes
import com.ixvotix.apps.R

enum class CollectionInfoField(@StringRes val id: Int) {
    TITLE(R.string.title_name_collection),
    OWNER(R.string.creator),
    DESCRIPTION(R.string.description),
}
