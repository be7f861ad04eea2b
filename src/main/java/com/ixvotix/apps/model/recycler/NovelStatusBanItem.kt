/*
 * Data-free entry whose only content is its TYPE_NOVEL_STATUS_BAN type.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class NovelStatusBanItem : BaseNovelItem(NovelCoverContentType.TYPE_NOVEL_STATUS_BAN)
