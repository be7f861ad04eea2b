package com.ixvotix.apps.model.recycler

/**
 * Passes 2 to BaseNovelCommentItem, after the empty state's 0 and the detail item's 1.
 */
class NovelCommentLoadingItem : BaseNovelCommentItem(2)
