package com.ixvotix.apps.model.recycler

/**
 * Passes 126 to BaseNovelItem, where EmptySmallItem passes 125.
 */
class EmptyLargeItem : BaseNovelItem(126)
