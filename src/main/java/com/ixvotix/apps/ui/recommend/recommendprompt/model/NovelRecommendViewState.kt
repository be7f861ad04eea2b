package com.ixvotix.apps.ui.recommend.recommendprompt.model

import com.ixvotix.apps.core.model.novel.NovelCollectionDao

/**
 * What the recommend prompt shows: the novel the list is for and the novels recommended for it.
 * A state built from the list alone keeps -1 and an empty title, as the view model does while
 * unset.
 */
data class NovelRecommendViewState(
    val novelId: Int = -1,
    val novelTitle: String = "",
    val novelRecommendList: List<NovelCollectionDao> = emptyList()
)
