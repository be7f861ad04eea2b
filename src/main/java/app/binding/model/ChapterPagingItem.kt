/*
 * Chapter paging state where selectPage starts at 1 and the other counters start at 0.
 */
package app.binding.model

class ChapterPagingItem: CoverListItem(120) {
    var totalChapter: Int = 0
    var totalPage: Int = 0
    var startChapterInPage: Int = 0
    var endChapterInPage: Int = 0
    var selectPage: Int = 1
}
