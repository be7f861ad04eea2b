/*
 * Sealed list-item type whose only variant privately wraps one notification update item.
 */
package app.notification.ui

import com.ixvotix.apps.dao.notification.NotificationFavoriteNovelUpdateCollectionDao

sealed class NotificationListItem {
    class NotificationUpdateListItem(private val item: NotificationFavoriteNovelUpdateCollectionDao.NotificationListItemDao) : NotificationListItem()
}
