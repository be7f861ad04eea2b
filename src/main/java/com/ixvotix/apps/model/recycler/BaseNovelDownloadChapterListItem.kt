package com.ixvotix.apps.model.recycler

/**
 * Base of the downloaded-chapter rows of NovelDownloadChapterListAdapter; type is the row's view type.
 */
abstract class BaseNovelDownloadChapterListItem(val type: Int)
