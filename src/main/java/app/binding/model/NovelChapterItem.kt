/*
 * Mutable chapter entry that passes 146 to CoverListItem. Its fields match ChapterListItem except
 * for accessibility and isBoughtEAChapterForever, which are named differently there.
 */
package app.binding.model

class NovelChapterItem : CoverListItem(146){
    var novelId: Int                    = 0
    var order: Int                      = 0
    var chapterId: Int                  = 0
    /**
     * Nullable yet starts as an empty string, like lastUpdate and freeDuration.
     */
    var title: String?                  = ""
    var lastUpdate: String?             = ""
    var isBanned: Boolean               = false
    var isHidden: Boolean               = false
    var accessibility: Boolean          = false
    var owner: Boolean                  = false
    var isVisited: Boolean              = false
    var totalCharacter: Int             = 0
    var freeDuration: String?           = ""
    var scheduled: Boolean              = false
    var remainingDay: Int               = 0
    var purchaseInQueue: Boolean        = false
    var isBoughtEAChapterForever: Boolean = false
}
