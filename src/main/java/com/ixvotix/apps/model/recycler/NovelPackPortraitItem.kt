/*
 * Holds one story's names, category, thumbnail URL and ids for a portrait entry.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelPackOfflineType

class NovelPackPortraitItem(): BaseNovelPackOfflineItem(NovelPackOfflineType.TYPE_NOVEL_PORTRAIT){
    /**
     * The four strings are lateinit, so each must be set before it is read.
     */
    lateinit var storyName: String
    lateinit var writerName: String
    lateinit var category: String
    lateinit var urlThumb: String
    var storyId: Int = 0
    var packId: Int = 0
}
