/*
 * Holds a title, a subtitle and an optional button type; buttonType stays null unless a caller
 * sets it.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType
import com.ixvotix.apps.ui.novelcommon.ButtonType

class NovelSectionItem : BaseNovelItem(NovelCoverContentType.TYPE_SECTION) {
    var buttonType: ButtonType? = null
    var textTitle: String = ""
    var textSubTitle: String = ""
}
