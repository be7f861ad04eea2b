/*
 * Decides whether two promote list items stand for the same entry, comparing novel, then ebook,
 * then section.
 */
package app.section

import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao

fun BaseNovelPromoteListItemDao.areItemsTheSame(
    newItem: BaseNovelPromoteListItemDao
): Boolean {
    // The first kind present in both items decides, so an item holding a novel and an ebook is
    // compared by novel id only; items sharing no kind never match.
    return when {
        novel != null && newItem.novel != null -> {
            novel.id == newItem.novel.id
        }

        ebook != null && newItem.ebook != null -> {
            ebook.id == newItem.ebook.id
        }

        // Sections match if both their path and their query are equal.
        section != null && newItem.section != null -> {
            section.path == newItem.section.path && section.query == newItem.section.query
        }

        else -> false
    }
}
