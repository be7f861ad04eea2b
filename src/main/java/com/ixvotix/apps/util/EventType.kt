/*
 * Groups the novel-card kinds, each holding its query string value.
 */
package com.ixvotix.apps.util

class EventType {
    enum class NovelCard(val value: String) {
        TOP("top"),
        LATEST("latest"),
        RECOMMEND("recommend")
    }
}
