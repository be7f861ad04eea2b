package com.ixvotix.apps.model.recycler

/**
 * Base of the downloaded-novel rows; type is the row's view type in NovelDownloadListAdapter.
 */
abstract class BaseNovelDownloadListItem(val type: Int)
