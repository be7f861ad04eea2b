/*
 * A novel item with no fields, tagged TYPE_COMMENT_EMPTY_LIST, that carries no comment data.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class NovelCommentEmptyListItem : BaseNovelItem(NovelCoverContentType.TYPE_COMMENT_EMPTY_LIST)
