/*
 * Two kinds of list row: one holding a list of banner items, the other holding a single
 * notification update.
 */
package app.home.list

import com.ixvotix.apps.core.model.banner.BannerItemDao
import com.ixvotix.apps.core.model.notification.NotificationUpdateItemDao

sealed class ListItem {
  data class BannerListItem(val item: List<BannerItemDao>) : ListItem()
  data class NotificationUpdateListItem(val item: NotificationUpdateItemDao) : ListItem()
}
