/*
 * Sticker record with item type 0; its three strings throw if read unset.
 */
package com.ixvotix.apps.model.recycler

class StickerItem : BaseStickerItem(itemType = 0) {
    var id = 0
    var packageStickerId = 0
    lateinit var url: String
    lateinit var tag: String
    lateinit var name: String
}
