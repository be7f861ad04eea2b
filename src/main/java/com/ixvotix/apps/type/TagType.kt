/*
 * Holds one default code, 0, for tag entries.
 */
package com.ixvotix.apps.type

class TagType {
    companion object {
        const val TYPE_DEFAULT = 0
    }
}
