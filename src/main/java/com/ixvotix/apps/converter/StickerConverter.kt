/*
 * Maps the sticker records of one sticker package into list items. The public createSticker
 * handles null input and delegates to getStickerDetailList, which builds one StickerItem per
 * record, in input order, through the private createSticker overload.
 */
package com.ixvotix.apps.converter

import com.ixvotix.apps.dao.StickerItemDao
import com.ixvotix.apps.model.recycler.BaseStickerItem
import com.ixvotix.apps.model.recycler.StickerItem

class StickerConverter {
    companion object {
        /**
         * A null list gives an empty list. The same packageStickerId is stamped on every item; it
         * is taken from the caller, not from the records.
         */
        fun createSticker(listSticker: List<StickerItemDao>? , packageStickerId: Int): MutableList<BaseStickerItem> {
            val list: MutableList<BaseStickerItem> = mutableListOf()
            if(listSticker != null) list.addAll(getStickerDetailList(listSticker, packageStickerId))
            return list
        }

        private fun getStickerDetailList(listSticker: List<StickerItemDao>, packageStickerId: Int): MutableList<BaseStickerItem> {
            val list: MutableList<BaseStickerItem> = mutableListOf()
            if(listSticker.isNotEmpty()) {
                for(resultListStickerDetail in listSticker) {
                    val id = resultListStickerDetail.id
                    val name = resultListStickerDetail.name
                    val tag = resultListStickerDetail.tag
                    val urlSticker = resultListStickerDetail.url

                    // This calls the private five-argument overload, not the public one, because
                    // the argument types differ.
                    list.add(createSticker(packageStickerId, id, name, tag, urlSticker))
                }
            }
            return list
        }

        /**
         * Name, tag and url are copied as given.
         */
        private fun createSticker(packageStickerId: Int, id: Int, name: String, tag: String, url: String): StickerItem {
            val stickerItem = StickerItem()
            stickerItem.packageStickerId = packageStickerId
            stickerItem.id = id
            stickerItem.name = name
            stickerItem.tag = tag
            stickerItem.url = url

            return stickerItem
        }
    }
}
