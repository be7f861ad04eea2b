/*
 * Wraps a lateinit list, so reading it before assignment throws.
 */
package app.binding.model

import com.ixvotix.apps.core.model.novel.NovelCollectionDao

class NovelCollectionItem : CoverListItem(124) {
    lateinit var list: List<NovelCollectionDao>
}
