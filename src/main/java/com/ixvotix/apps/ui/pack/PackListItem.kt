/*
 * A pack screen list row is either a header holding the package or a chapter row holding one
 * chapter item.
 */
package com.ixvotix.apps.ui.pack

import com.ixvotix.apps.core.model.novel.pack.NovelPackageItemDao
import com.ixvotix.apps.data.model.chapter.ChapterCollectionItemDao

sealed class PackListItem {

    data class HeaderItem(val item: NovelPackageItemDao): PackListItem()

    data class ChapterItem(val item: ChapterCollectionItemDao): PackListItem()
}
