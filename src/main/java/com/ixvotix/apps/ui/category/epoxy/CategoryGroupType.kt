/*
 * Maps a group kind to its groupOrder; ALL_NOVEL_CATEGORY matches the group with groupOrder 0.
 */
package com.ixvotix.apps.ui.category.epoxy

enum class CategoryGroupType (val order: Int) {
    ALL_NOVEL_CATEGORY(0)
}
