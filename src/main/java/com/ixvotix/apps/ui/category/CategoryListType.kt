/*
 * Holds two integer constants, 0 and 1, for loading and normal-text list types.
 */
package com.ixvotix.apps.ui.category

class CategoryListType {
    companion object {
        const val TYPE_LOADING = 0
        const val TYPE_NORMAL_TEXT = 1
    }
}
