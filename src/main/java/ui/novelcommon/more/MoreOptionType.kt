/*
 * Kinds of option row. MoreOptionAdapter picks each row's title source and icon by this value and
 * reports the value back when the row is tapped.
 */
package ui.novelcommon.more

enum class MoreOptionType {
    SORT,
    VIEW,
    SHARE,
    EDIT,
    DELETE,
    EDIT_NOVEL_COLLECTION,
    UN_SAVE_COLLECTION,
    SHARE_FACEBOOK,
    SHARE_MESSENGER,
    SHARE_TWITTER,
    SHARE_LINE,
    SHARE_COPY_LINK,
    SHARE_MORE,
    CANCEL,
    UN_FAVORITE,
    REPORT_COMMENT,
    REPLY_COMMENT,
    HIDDEN_COMMENT,
    COPY_LINK,
    BAN_USER,
    BAN_ANONYMOUS,
    EDIT_COMMENT,
    DELETE_COMMENT
}
