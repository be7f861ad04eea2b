/*
 * A novel button row with label text and an optional ButtonType, tagged TYPE_BUTTON for its base
 * class.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType
import com.ixvotix.apps.ui.novelcommon.ButtonType

class NovelButtonItem : BaseNovelItem(NovelCoverContentType.TYPE_BUTTON) {

    var text: String = ""
    var buttonType: ButtonType? = null
}
