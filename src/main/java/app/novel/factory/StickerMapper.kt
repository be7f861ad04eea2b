/*
 * Converts a nullable list of sticker DAOs into display items. createSticker is the public entry:
 * it handles null input and delegates to toStickerItems, which builds one StickerItem per DAO
 * through createStickerItem. Every item gets the same packageStickerId.
 */
package app.novel.factory

import app.binding.model.StickerItem
import app.binding.model.TypedItem
import com.ixvotix.apps.core.model.comment.sticker.StickerItemDao

class StickerMapper {

    companion object{
        private fun createStickerItem(
            packageStickerId: Int,
            id: Int,
            name: String,
            tag: String,
            url: String
        ): StickerItem {
            return StickerItem().apply {
                this.packageStickerId = packageStickerId
                this.id = id
                this.name = name
                this.tag = tag
                this.url = url
            }

        }

        private fun toStickerItems(listSticker: List<StickerItemDao>, packageStickerId: Int):List<TypedItem>{
            val list: MutableList<TypedItem> = ArrayList()
            if (listSticker.isNotEmpty()) {
                for (sticker in listSticker) {
                    // A null stickerId becomes -1, while name, tag and imageUrl pass through
                    // unchanged.
                    list.add(
                        createStickerItem(
                            packageStickerId,
                            sticker.stickerId ?: -1,
                            sticker.name,
                            sticker.tag,
                            sticker.imageUrl
                        )
                    )
                }
            }
            return list
        }

        /**
         * Null or empty input yields an empty list, so callers get a list in every case.
         */
        fun createSticker(listSticker: List<StickerItemDao>?, packageStickerId: Int):List<TypedItem> {
            val list: MutableList<TypedItem> = ArrayList()

            listSticker?.let {
                list.addAll(
                    toStickerItems(it,packageStickerId)
                )
            }

            return list
        }
    }
}
