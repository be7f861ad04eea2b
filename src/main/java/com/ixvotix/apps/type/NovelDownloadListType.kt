/*
 * Codes 0 to 2 for download list entries: list, empty and loading.
 */
package com.ixvotix.apps.type

class NovelDownloadListType {
    companion object {
        const val TYPE_NOVEL_DOWNLOAD_LIST = 0
        const val TYPE_NOVEL_DOWNLOAD_LIST_EMPTY = 1
        const val TYPE_NOVEL_DOWNLOAD_LIST_LOADING = 2
    }
}
