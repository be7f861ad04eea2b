/*
 * Turns a screen-position analytics item into query parameters, leaving out a null position.
 */
package app.content

import com.ixvotix.apps.core.model.analytics.ScreenPositionAnalyticsItem

fun ScreenPositionAnalyticsItem.toQueryMap(): Map<String, String> {
    return buildMap {
        put("screen", screen)
        position?.let { put("position", it) }
    }
}
