/*
 * Intent extra keys for stories and chapters, users and comments, payment tabs and needed coins,
 * the home page index, collections and novel lists. The values are plain strings, so the type of
 * each extra is set only by the put and get calls that use it. A sender and a receiver that
 * disagree on that type get nothing useful back.
 */
package com.ixvotix.apps.helper.constants

class IntentExtraConstant {
    companion object {
        /**
         * Values carry the com.ixvotix.apps prefix; senders and receivers match on the full string,
         * so changing one breaks existing intents.
         */
        const val EXTRA_STORY_ID = "com.ixvotix.apps.EXTRA_STORY_ID"
        const val EXTRA_KEY_ID = "com.ixvotix.apps.EXTRA_KEY_ID"
        const val EXTRA_UUID = "com.ixvotix.apps.EXTRA_UUID"
        const val EXTRA_CHAPTER_ID = "com.ixvotix.apps.EXTRA_CHAPTER_ID"
        /**
         * The stored string ends in EXTRA_POSITION rather than the constant's name, so any code
         * that reads this extra by a literal string must use that value.
         */
        const val EXTRA_START_POSITION = "com.ixvotix.apps.EXTRA_POSITION"
        const val EXTRA_DOWNLOAD_FLAG = "com.ixvotix.apps.EXTRA_DOWNLOAD_FLAG"
        const val EXTRA_RECOMMENDED_FLAG = "com.ixvotix.apps.EXTRA_RECOMMENDED_FLAG"
        const val EXTRA_POSITION_GUIDE = "com.ixvotix.apps.EXTRA_POSITION_GUIDE"
        const val EXTRA_PACK_ID = "com.ixvotix.apps.EXTRA_PACK_ID"
        /**
         * Unlike the others, this value is wrapped in braces; the braces are part of the key, so
         * both sides must use this constant to match.
         */
        const val EXTRA_URL_BANNER = "{com.ixvotix.apps.EXTRA_URL_BANNER}"
        const val EXTRA_USER_ID = "com.ixvotix.apps.EXTRA_USER_ID"
        const val EXTRA_PRIMARY_ID_COMMENT = "com.ixvotix.apps.EXTRA_PRIMARY_ID_COMMENT"
        const val EXTRA_TITLE = "com.ixvotix.apps.EXTRA_TITLE"
        const val EXTRA_SHOW_KEYBOARD = "com.ixvotix.apps.EXTRA_SHOW_KEYBOARD"
        const val EXTRA_TOTAL_COMMENT = "com.ixvotix.apps.EXTRA_TOTAL_COMMENT"
        const val EXTRA_IS_FAVORITE = "com.ixvotix.apps.EXTRA_IS_FAVORITE"
        const val EXTRA_TOTAL_NOVELS = "com.ixvotix.apps.EXTRA_TOTAL_NOVELS"
        const val EXTRA_POSITION_TAB_PAYMENT = "com.ixvotix.apps.EXTRA_POSITION_TAB_PAYMENT"
        const val EXTRA_NEED_COIN_PAYMENT = "com.ixvotix.apps.EXTRA_NEED_COIN_PAYMENT"
        const val EXTRA_SELECT_TAB_PAYMENT = "com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT"
        const val EXTRA_IS_COMMENT_NOTIFICATION = "com.ixvotix.apps.EXTRA_IS_COMMENT_NOTIFICATION"
        const val EXTRA_TOTAL_CHAPTER = "com.ixvotix.apps.EXTRA_TOTAL_CHAPTER"

        //Home
        const val EXTRA_PAGE_INDEX_HOME = "com.ixvotix.apps.EXTRA_PAGE_INDEX_HOME"

        //Colection Novel
        const val EXTRA_COLLECTION_HIDDEN = "com.ixvotix.apps.EXTRA_COLLECTION_HIDDEN"
        const val EXTRA_COLLECTION_ID = "com.ixvotix.apps.EXTRA_COLLECTION_ID"
        const val EXTRA_COLLECTION_DESCRIPTION = "com.ixvotix.apps.EXTRA_COLLECTION_DESCRIPTION"
        const val EXTRA_COLLECTION_IMAGE_URL = "com.ixvotix.apps.EXTRA_COLLECTION_IMAGE_URL"
        const val EXTRA_COLLECTION_TITLE = "com.ixvotix.apps.EXTRA_COLLECTION_TITLE"
        const val EXTRA_COLLECTION_NOVEL_IDS = "com.ixvotix.apps.EXTRA_COLLECTION_NOVEL_IDS"
        const val EXTRA_CREATE_COLLECTION = "com.ixvotix.apps.EXTRA_CREATE_COLLECTION"

        const val EXTRA_NOVELS_LIST = "com.ixvotix.apps.EXTRA_NOVELS_LIST"

    }
}
