/*
 * Wraps a lateinit list of RecommendNovelItem; reading it before assignment throws.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class RecommendNovelListItem : BaseNovelItem(NovelCoverContentType.TYPE_RECOMMEND_NOVEL_LIST) {
    lateinit var list: List<RecommendNovelItem>
}
