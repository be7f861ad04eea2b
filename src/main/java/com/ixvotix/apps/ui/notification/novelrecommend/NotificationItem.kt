/*
 * Defines the two kinds of row in the novel recommendation list, a banner strip or one story.
 */
package com.ixvotix.apps.ui.notification.novelrecommend

import app.story.Story
import com.ixvotix.apps.core.model.banner.BannerItemDao

sealed class NotificationItem {
    class BannerItem(val item: List<BannerItemDao>) : NotificationItem()
    class StoryItem(val story: Story) : NotificationItem()
}
