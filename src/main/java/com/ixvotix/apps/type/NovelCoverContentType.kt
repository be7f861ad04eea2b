/*
 * Distinct integer codes for the kinds of content on a novel cover, running consecutively from 111
 * to 138. They cover the image, headers, sections, chapter, comment and recommendation lists,
 * loading placeholders and novel status notices.
 */
package com.ixvotix.apps.type

class NovelCoverContentType {
    companion object {
        const val TYPE_IMAGE_COVER = 111
        const val TYPE_HEADER_TITLE = 112
        const val TYPE_HEADER_FAVORITE_BADGE = 113
        const val TYPE_HEADER_DESCRIPTION = 114
        const val TYPE_SECTION = 115
        const val TYPE_SECTION_NO_LINE = 116
        const val TYPE_BUTTON = 117
        const val TYPE_CHAPTER_LIST = 118
        const val TYPE_PACK_CHAPTER_LIST = 119
        const val TYPE_PAGING_BAR = 120
        const val TYPE_USER_WRITE_COMMENT = 121
        const val TYPE_COMMENT_LIST = 122
        const val TYPE_COMMENT_EMPTY_LIST = 123
        const val TYPE_RECOMMEND_NOVEL_LIST = 124
        const val TYPE_SMALL_EMPTY = 125
        const val TYPE_LARGE_EMPTY = 126
        const val TYPE_TAG_LIST = 127
        const val TYPE_HEADER_DESCRIPTION_LOADING = 128
        /**
         * The loading codes 128 to 131 pair with the description, chapter, comment and
         * recommendation codes.
         */
        const val TYPE_CHAPTER_LIST_LOADING = 129
        const val TYPE_COMMENT_LIST_LOADING = 130
        const val TYPE_RECOMMEND_NOVEL_LIST_LOADING = 131
        const val TYPE_NOVEL_BAN_NOT_FOUND = 132
        /**
         * This value, 133, differs from LoadingType.TYPE_LOAD_MORE, which is 500, so the two
         * cannot be used interchangeably.
         */
        const val TYPE_LOAD_MORE = 133
        const val TYPE_READ_FIRST = 134
        const val TYPE_NOVEL_STATUS_BAN = 135
        const val TYPE_NOVEL_STATUS_HIDDEN = 136
        const val TYPE_NOVEL_STATUS_DELETED = 137
        const val TYPE_LOCK_CHAPTER = 138
    }
}
