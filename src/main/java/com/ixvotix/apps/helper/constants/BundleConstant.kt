/*
 * Bundle keys for passing story, chapter, category, visibility, saved and owner state, thumbnail,
 * quote, pack and page data, plus collection view, sort, id and novel count. Each value is its
 * constant's own name. A value written under one key must be read back with the same constant,
 * since bundle lookups go by the exact string.
 */
package com.ixvotix.apps.helper.constants

class BundleConstant {
    companion object {
        const val BUNDLE_TITLE = "BUNDLE_TITLE"
        const val BUNDLE_URL = "BUNDLE_URL"
        const val BUNDLE_TAG = "BUNDLE_TAG"
        const val BUNDLE_STORY_ID = "BUNDLE_STORY_ID"
        const val BUNDLE_STORY_TITLE = "BUNDLE_STORY_TITLE"
        const val BUNDLE_CHAPTER_ID = "BUNDLE_CHAPTER_ID"
        const val BUNDLE_CHAPTER_TITLE = "BUNDLE_CHAPTER_TITLE"
        const val BUNDLE_SUB_CATEGORY = "BUNDLE_SUB_CATEGORY"
        const val BUNDLE_MAIN_CATEGORY = "BUNDLE_MAIN_CATEGORY"
        const val BUNDLE_IS_VISIBILITY = "BUNDLE_IS_VISIBILITY"
        const val BUNDLE_IS_SAVED = "BUNDLE_IS_SAVED"
        const val BUNDLE_IS_OWNER = "BUNDLE_IS_OWNER"
        const val BUNDLE_RECOMMENDED = "BUNDLE_RECOMMENDED"
        const val BUNDLE_THUMB_URL = "BUNDLE_THUMB_URL"
        const val BUNDLE_QUOTE = "BUNDLE_QUOTE"
        const val BUNDLE_PACK_ID = "BUNDLE_PACK_ID"

        //Collection
        const val BUNDLE_COLLECTION_VIEW = "BUNDLE_COLLECTION_VIEW"
        const val BUNDLE_COLLECTION_SORT = "BUNDLE_COLLECTION_SORT"
        const val BUNDLE_COLLECTION_ID = "BUNDLE_COLLECTION_ID"
        const val BUNDLE_COLLECTION_NOVEL_TOTAL = "BUNDLE_COLLECTION_NOVEL_TOTAL"

        const val BUNDLE_PAGE = "BUNDLE_PAGE"
    }
}
