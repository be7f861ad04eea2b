/*
 * Holds one load-more code, 500, as a non-const companion property.
 */
package com.ixvotix.apps.type

class LoadingType {
    companion object {
        val TYPE_LOAD_MORE = 500
    }
}
