package com.ixvotix.apps.model.recycler

/**
 * Holds no fields beyond what the offline pack base provides.
 */
class NovelPackPortraitEmptyStateItem : BaseNovelPackOfflineItem(2)
