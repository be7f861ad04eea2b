/*
 * Holds one process-wide, nullable DAO reference that stays null until something assigns it.
 */
package com.ixvotix.apps.manager

import com.ixvotix.apps.dao.notification.NotificationFavoriteNovelUpdateCollectionDao

object NotificationListManager {
    var dao : NotificationFavoriteNovelUpdateCollectionDao?=null
}
