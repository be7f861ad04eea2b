/*
 * Callback contract that recommendation cards use to report card taps and more-option taps, each
 * keyed by novel id.
 */
package com.ixvotix.apps.ui.recommend.recommendlist

import com.ixvotix.apps.core.model.analytics.AnalyticsItemDao

interface NovelRecommendActionHandler {
    fun onItemNovelRecommendClickListener(id: Int, analytics: AnalyticsItemDao?)
    fun onItemNovelMoreOptionClickListener(id: Int, title: String, writerName: String, type: String)
}
