/*
 * Integer codes 0 to 2 for empty, detail and loading comment entries.
 */
package com.ixvotix.apps.type

class NovelCommentType {
    companion object {
        const val TYPE_COMMENT_EMPTY = 0
        const val TYPE_COMMENT_DETAIL = 1
        const val TYPE_COMMENT_LOADING = 2
    }
}
