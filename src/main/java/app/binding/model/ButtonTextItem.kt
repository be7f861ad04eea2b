/*
 * Button entry holding label text and an optional ButtonType that is null until assigned.
 */
package app.binding.model

import app.binding.events.ButtonType

class ButtonTextItem : CoverListItem(117){
    var text: String = ""
    var buttonType: ButtonType? = null
}
