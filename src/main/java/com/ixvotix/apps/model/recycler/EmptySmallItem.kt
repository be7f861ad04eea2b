package com.ixvotix.apps.model.recycler

/**
 * Passes 125 to BaseNovelItem, where EmptyLargeItem passes 126.
 */
class EmptySmallItem : BaseNovelItem(125)
