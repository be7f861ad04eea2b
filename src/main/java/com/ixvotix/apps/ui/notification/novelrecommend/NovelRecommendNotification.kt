/*
 * Wraps a Story as a story notification item for the paged list.
 */
package com.ixvotix.apps.ui.notification.novelrecommend

import app.story.Story

fun Story.toNotificationViewItem() =
    NotificationItem.StoryItem(this)
