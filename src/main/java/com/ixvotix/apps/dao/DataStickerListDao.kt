/*
 * Pairs a sticker item list with a total, carried inside StickerCollectionDao.
 */
package com.ixvotix.apps.dao

data class DataStickerListDao(
    val list: List<StickerItemDao>,
    val total: Int
)
