/*
 * Has the same fields as ButtonTitleItem plus isSeeMoreVisible, which stays false until set.
 */
package app.binding.model

import app.binding.events.ButtonType

class SeeMoreItem : CoverListItem(115){
    var textTitle: String           = ""
    var textSubTitle: String        = ""
    var buttonType: ButtonType?     = null
    var isSeeMoreVisible: Boolean   = false
}
