/*
 * String keys for passing story, chapter and pack ids and download, recommended, offline and
 * connection-lost flags as arguments; each value equals its own constant name.
 */
package com.ixvotix.apps.helper.constants

class ArgumentConstant {
    companion object {
        const val ARGUMENT_STORY_ID = "ARGUMENT_STORY_ID"
        const val ARGUMENT_CHAPTER_ID = "ARGUMENT_CHAPTER_ID"
        const val ARGUMENT_DOWNLOAD = "ARGUMENT_DOWNLOAD"
        const val ARGUMENT_RECOMMENDED = "ARGUMENT_RECOMMENDED"
        const val ARGUMENT_PACK_ID = "ARGUMENT_PACK_ID"
        const val ARGUMENT_IS_OFFLINE = "ARGUMENT_IS_OFFLINE"
        const val ARGUMENT_IS_CONNECTION_LOST = "ARGUMENT_IS_CONNECTION_LOST"
    }
}
