/*
 * A novel item with no fields, tagged TYPE_COMMENT_LIST_LOADING for its base class.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class NovelCommentListLoadingItem : BaseNovelItem(NovelCoverContentType.TYPE_COMMENT_LIST_LOADING)
