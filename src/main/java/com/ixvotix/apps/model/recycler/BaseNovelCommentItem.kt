package com.ixvotix.apps.model.recycler

/**
 * Base of the novel comment rows; type is the row's view type in NovelCommentAdapter.
 */
abstract class BaseNovelCommentItem(val type: Int)
