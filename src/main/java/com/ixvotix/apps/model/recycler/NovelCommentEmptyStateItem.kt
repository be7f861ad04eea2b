/*
 * A comment item with no fields, tagged NovelCommentType.TYPE_COMMENT_EMPTY, that holds no comment
 * data.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCommentType

class NovelCommentEmptyStateItem : BaseNovelCommentItem(NovelCommentType.TYPE_COMMENT_EMPTY)
