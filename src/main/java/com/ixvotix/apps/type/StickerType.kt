/*
 * Holds one sticker code, 0, for the square sticker style.
 */
package com.ixvotix.apps.type

class StickerType {
    companion object {
        const val TYPE_STICKER_SQUARE = 0
    }
}
