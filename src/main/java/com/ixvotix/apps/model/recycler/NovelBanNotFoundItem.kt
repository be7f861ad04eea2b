/*
 * A novel item with no fields, tagged TYPE_NOVEL_BAN_NOT_FOUND for its base class.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class NovelBanNotFoundItem : BaseNovelItem(NovelCoverContentType.TYPE_NOVEL_BAN_NOT_FOUND)
