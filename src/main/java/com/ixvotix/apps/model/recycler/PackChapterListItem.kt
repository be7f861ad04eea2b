/*
 * Holds pricing, sales and chapter-range values for one pack entry.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class PackChapterListItem: BaseNovelItem(NovelCoverContentType.TYPE_PACK_CHAPTER_LIST){
    var packCoinPrice: Int = 0
    var productId: Int = 0
    var totalChapterInPack: Int = 0
    var totalCoinPrice: Int = 0
    var discountCoinPrice: Int = 0
    var isDiscount: Boolean = false
    var soldCount: Int = 0
    var startChapterInPack: Int = 0
    var endChapterInPack: Int = 0
    var title: String = ""
    var description: String = ""
    /**
     * Only these two fields are nullable, though they start at false and an empty string.
     */
    var accessibility: Boolean? = false
    var accessibilityMode: String? = ""
    var totalPaper: Int = 0
    /**
     * unitPaper defaults to A4 while totalPaper starts at 0.
     */
    var unitPaper: String = "A4"
}
