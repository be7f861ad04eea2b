/*
 * Holds one horizontal paging code, 22, as a compile-time constant.
 */
package com.ixvotix.apps.type

class PagingType {
    companion object {
        const val TYPE_HORIZONTAL_DEFAULT = 22
    }
}
