package com.ixvotix.apps.model.recycler

/**
 * Base of the legacy novel-cover rows built by NovelCoverContentConverter; type is the row's view
 * type.
 */
abstract class BaseNovelItem(itemType: Int) {
    val type: Int = itemType
}
