/*
 * Declares a callback that receives a chosen category's id, main and sub category numbers, and
 * label.
 */
package com.ixvotix.apps.ui.category

interface CategoryActionHandler {
    fun onItemSelectCategoryListener(id: Int,mainCategory : Int, subCategory: Int, textCategory: String);

}
