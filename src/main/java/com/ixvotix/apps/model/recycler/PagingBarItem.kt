/*
 * Holds chapter totals, the current page's chapter range and the page count.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class PagingBarItem: BaseNovelItem(NovelCoverContentType.TYPE_PAGING_BAR){
    var totalChapter: Int = 0
    var startChapterInPage: Int = 0
    var endChapterInPage: Int = 0
    var totalPage: Int = 0
    /**
     * selectPage starts at 1, unlike the other fields, which start at 0.
     */
    var selectPage: Int = 1
}
