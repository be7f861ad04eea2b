/*
 * Row model with view type 0, an optional title and an optional MoreOptionType.
 */
package ui.novelcommon.more

class MoreOptionItem : OptionItem(0) {
    var titleItem: String? = ""
    var moreItem: MoreOptionType? = null
}
