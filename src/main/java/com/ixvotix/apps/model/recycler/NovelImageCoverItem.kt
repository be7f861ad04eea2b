/*
 * Holds two image URLs and a status bar height.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class NovelImageCoverItem : BaseNovelItem(NovelCoverContentType.TYPE_IMAGE_COVER) {
    /**
     * Reading either URL before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var urlFullNovelImage: String
    lateinit var urlSmallNovelImage: String
    var statusBarHeight: Int = 0
}
