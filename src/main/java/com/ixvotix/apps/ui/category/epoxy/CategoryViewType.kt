/*
 * Numeric view-type prefixes that start the Epoxy model ids built for the category list.
 */
package com.ixvotix.apps.ui.category.epoxy

enum class CategoryViewType(val id: Int) {
    GROUP_CATEGORY_ALL_TYPE(1),
    GROUP_CATEGORY_TITLE(2),
    GROUP_CATEGORY_ITEM(3),
    GROUP_CATEGORY_LOADING(4),
    GROUP_CATEGORY_SEE_MORE_BUTTON(5),
    GROUP_CATEGORY_SEE_LESS_BUTTON(6)
}
