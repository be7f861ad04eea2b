package com.ixvotix.apps.model.recycler

/**
 * Base of the sticker rows built by StickerConverter; type is the row's view type.
 */
abstract class BaseStickerItem(itemType: Int) {
    val type: Int = itemType
}
