/*
 * Mutable novel detail entry that passes 114 to CoverListItem. Every field is nullable but starts
 * non-null: counts at 0, flags at false and text as an empty string.
 */
package app.binding.model

class NovelInfoItem : CoverListItem(114){
    /**
     * Each property here accepts null, so code reading this item needs a fallback even though a
     * fresh instance never holds null.
     */
    var catergory: String?          = ""
    var viewMonth: Int?             = 0
    var viewOverall: Int?           = 0
    var totalComment: Int?          = 0
    var totalFavorite: Int?         = 0
    var totalChapter: Int?          = 0
    var chapterUpdateTitle: String? = ""
    var createAt: String?           = ""
    var updateAt: String?           = ""
    var banned: Boolean?            = false
    var reserved: Boolean?          = false
    var pinned: Boolean?            = false
    var enabledCopyProtection: Boolean? = false
    var hidden: Boolean?            = false
    var isEnd: Boolean?             = false
    var allowComment: Boolean?      = false
    var showOnApplication: Boolean? = false
    var showOnDesktop: Boolean?     = false
    var showOnMobileBrowser: Boolean?   = false
    var isNovelNcType: Boolean?     = false
    var descriptionNc: String?      = ""
}
