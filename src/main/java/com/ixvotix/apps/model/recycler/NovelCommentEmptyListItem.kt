package com.ixvotix.apps.model.recycler

/**
 * Passes 123 to BaseNovelItem, whereas NovelCommentListItem passes 122.
 */
class NovelCommentEmptyListItem : BaseNovelItem(123)
