/*
 * Codes 0 to 2 for downloaded-chapter entries: chapter list, empty and loading.
 */
package com.ixvotix.apps.type

class NovelDownloadChapterType {
    companion object {
        const val TYPE_NOVEL_DOWNLOAD_CHAPTER_LIST = 0
        const val TYPE_NOVEL_DOWNLOAD_LIST_CHAPTER_EMPTY = 1
        const val TYPE_NOVEL_DOWNLOAD_LIST_CHAPTER_LOADING = 2
    }
}
