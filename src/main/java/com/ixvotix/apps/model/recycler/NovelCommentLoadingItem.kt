/*
 * A comment item with no fields, tagged NovelCommentType.TYPE_COMMENT_LOADING for its base class.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCommentType

class NovelCommentLoadingItem : BaseNovelCommentItem(NovelCommentType.TYPE_COMMENT_LOADING)
