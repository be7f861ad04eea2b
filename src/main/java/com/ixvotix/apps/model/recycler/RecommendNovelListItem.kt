package com.ixvotix.apps.model.recycler

class RecommendNovelListItem : BaseNovelItem(124) {
    /**
     * Reading this lateinit list before it is assigned throws; assign an empty list instead.
     */
    lateinit var list: List<RecommendNovelItem>
}
