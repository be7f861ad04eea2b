/*
 * Codes 0 to 2 for offline pack entries: novel, header and empty.
 */
package com.ixvotix.apps.type

class NovelPackOfflineType {
    companion object {
        const val TYPE_NOVEL_PORTRAIT = 0
        const val TYPE_HEADER_OFFLINE = 1
        const val TYPE_NOVEL_PORTRAIT_EMPTY = 2
    }
}
