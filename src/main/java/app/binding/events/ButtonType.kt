/*
 * Lists the button kinds, from novel writer and comment buttons to paging, see-more and review.
 */
package app.binding.events

enum class ButtonType {
    BUTTON_NOVEL_WRITER,
    BUTTON_ALL_COMMENT,
    BUTTON_WRITE_COMMENT,
    BUTTON_PAGING_PRE,
    BUTTON_PAGING_NEXT,
    BUTTON_COMMENT_SEE_MORE,
    BUTTON_RECOMMEND_SEE_MORE,
    BUTTON_DEFAULT,
    REVIEW
}
