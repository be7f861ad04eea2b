package com.ixvotix.apps.model.recycler

/**
 * Passes 130 to BaseNovelItem; NovelCommentListItem uses 122 instead.
 */
class NovelCommentListLoadingItem : BaseNovelItem(130)
