/*
 * Mutable chapter row that passes 118 to CoverListItem, with access, ownership and schedule flags
 * all false by default.
 */
package app.binding.model

class ChapterListItem: CoverListItem(118) {
    var novelId: Int                = 0
    var order: Int                  = 0
    var chapterId: Int              = 0
    /**
     * Nullable though it defaults to an empty string, as are lastUpdate and freeDuration, so
     * consumers must handle both empty and null.
     */
    var title: String?              = ""
    var lastUpdate: String?         = ""
    var isBanned: Boolean           = false
    var isHidden: Boolean           = false
    var isAccessibility: Boolean    = false
    var owner: Boolean              = false
    var isVisited: Boolean          = false
    var totalCharacter: Int         = 0
    var freeDuration: String?       = ""
    var scheduled: Boolean          = false
    var remainingDay: Int           = 0
    var purchaseInQueue: Boolean    = false
    var boughtEAChapterForever: Boolean = false
}
