/*
 * A download-list item with no fields, tagged TYPE_NOVEL_DOWNLOAD_LIST_EMPTY, that carries no
 * novel data.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelDownloadListType

class NovelDownloadEmptyItem : BaseNovelDownloadListItem(NovelDownloadListType.TYPE_NOVEL_DOWNLOAD_LIST_EMPTY)
