/*
 * Data-free entry whose only content is its TYPE_NOVEL_PORTRAIT_EMPTY type.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelPackOfflineType

class NovelPackPortraitEmptyStateItem : BaseNovelPackOfflineItem(NovelPackOfflineType.TYPE_NOVEL_PORTRAIT_EMPTY)
