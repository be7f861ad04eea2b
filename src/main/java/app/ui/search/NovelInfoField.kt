/*
 * Names the three novel fields, each paired with its label string resource.
 */
package app.ui.search

import androidx.annotation.StringRes
import com.ixvotix.apps.R

enum class NovelInfoField(@StringRes val id: Int) {
    TITLE(R.string.title),
    ALIAS(R.string.alias_name),
    DESCRIPTION(R.string.description_novel),
}
