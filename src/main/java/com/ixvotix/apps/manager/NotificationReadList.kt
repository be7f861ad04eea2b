/*
 * Keeps one shared, mutable map of Int keys to Int values for the whole process.
 */
package com.ixvotix.apps.manager

object NotificationReadList {
    var mapNotificationReadList = HashMap<Int,Int>()
}
