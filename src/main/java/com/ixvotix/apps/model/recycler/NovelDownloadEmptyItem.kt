package com.ixvotix.apps.model.recycler

/**
 * Passes 1 to BaseNovelDownloadListItem, where NovelDownloadItem passes 0.
 */
class NovelDownloadEmptyItem : BaseNovelDownloadListItem(1)
