/*
 * Describes one sticker: numeric id, name, tag string and URL.
 */
package com.ixvotix.apps.dao

data class StickerItemDao(
    val id: Int,
    val name: String,
    val tag: String,
    val url: String
)
