/*
 * Button entry with a title, a subtitle and a ButtonType that stays null unless set.
 */
package app.binding.model

import app.binding.events.ButtonType

class ButtonTitleItem : CoverListItem(116){
    var textTitle: String = ""
    var textSubTitle: String = ""
    var buttonType: ButtonType? = null
}
