package com.ixvotix.apps.model.recycler

/**
 * Passes 129 to BaseNovelItem, distinct from ChapterListItem's 118.
 */
class ChapterListLoadingItem : BaseNovelItem(129)
