/*
 * Mirrors NovelSectionItem field for field; only the type passed to BaseNovelItem,
 * TYPE_SECTION_NO_LINE, tells them apart.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType
import com.ixvotix.apps.ui.novelcommon.ButtonType

class NovelSectionNoLineItem : BaseNovelItem(NovelCoverContentType.TYPE_SECTION_NO_LINE) {
    var buttonType: ButtonType? = null
    var textTitle: String = ""
    var textSubTitle: String = ""
}
