/*
 * Actions that a more-options menu row can stand for; the adapter picks each row's label and icon
 * from the value.
 */
package com.ixvotix.apps.ui.novelcommon.more

enum class MoreItem {
    SORT, VIEW, SHARE, EDIT, DELETE, EDIT_NOVEL_COLLECTION, UN_SAVE_COLLECTION, SHARE_FACEBOOK, SHARE_MESSENGER, SHARE_TWITTER, SHARE_LINE, SHARE_COPY_LINK, SHARE_MORE, CANCEL, UN_FAVORITE
}
