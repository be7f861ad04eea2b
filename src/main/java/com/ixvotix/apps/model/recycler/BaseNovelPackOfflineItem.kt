package com.ixvotix.apps.model.recycler

/**
 * Base of the offline pack rows; type is the row's view type in NovelFeaturedOfflineAdapter.
 */
abstract class BaseNovelPackOfflineItem(val type: Int)
