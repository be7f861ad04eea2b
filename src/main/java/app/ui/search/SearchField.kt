/*
 * Lists four searchable fields, each paired with a string resource label that getId returns.
 */
package app.ui.search

import androidx.annotation.StringRes
import com.ixvotix.apps.R

enum class SearchField(@StringRes private val labelResId: Int) {
    TITLE(R.string.title),
    ALIAS(R.string.alias_name),
    DESCRIPTION(R.string.description_novel),
    TAG(R.string.tag);

    fun getId(): Int {
        return labelResId
    }
}
