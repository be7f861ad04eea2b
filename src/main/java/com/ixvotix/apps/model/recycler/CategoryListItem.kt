/*
 * Holds one selectable category row's data; its base class receives 1, while the loading row
 * passes 0.
 */
package com.ixvotix.apps.model.recycler

class CategoryListItem : BaseCategoryListItem(1) {
    var id: Int = 0
    var mainCategory: Int = 0
    var subCategory: Int = -1
    var textCategory: String = ""
    var groupCategory: String = ""
    var isSelected: Boolean = false
}
