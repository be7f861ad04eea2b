package com.ixvotix.apps.model.recycler

/**
 * Passes 0 to BaseNovelCommentItem; the detail item passes 1 and loading passes 2.
 */
class NovelCommentEmptyStateItem : BaseNovelCommentItem(0)
