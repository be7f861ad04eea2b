/*
 * Holds one default code, 0, for recommended novel entries.
 */
package com.ixvotix.apps.type

class RecommendNovelType {
    companion object {
        const val TYPE_DEFAULT = 0
    }
}
