package com.ixvotix.apps.ui.novelcommon

/**
 * Each constant names one tappable button; the trailing comments say what each one opens.
 */
enum class ButtonType {
    BUTTON_NOVEL_WRITER, // กดเพื่อดูเรื่องทั้งหมด
    BUTTON_ALL_COMMENT, // กดเพื่อดูความเห็นทั้งหมด
    BUTTON_WRITE_COMMENT, //กดเพื่อเขียนคอมเม้น
    BUTTON_PAGING_PRE, //กดเพื่อ previous page
    BUTTON_PAGING_NEXT,
    BUTTON_COMMENT_SEE_MORE,
    BUTTON_RECOMMEND_SEE_MORE,
    BUTTON_DEFAULT,
    REVIEW //กดเพื่อ review Comment
}
