/*
 * Pairs each kind of reader error with a fixed string code.
 */
package com.ixvotix.apps.ui.novelreader

enum class NovelErrorCode(val code: String) {
    HEADER_ERROR("DD601"),
    CHAPTER_ERROR("DD602"),
    CHAPTER_CATCH_ERROR("DD603")
}
