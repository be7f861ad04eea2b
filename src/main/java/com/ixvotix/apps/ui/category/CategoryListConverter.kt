/*
 * Builds adapter rows from category records: each record becomes a CategoryListItem carrying its
 * main and sub category numbers, name and group name, marked selected when both numbers equal the
 * current selection. A separate factory makes one loading placeholder row.
 */
package com.ixvotix.apps.ui.category

import com.ixvotix.apps.dao.NovelCategoryItemDao
import com.ixvotix.apps.model.recycler.BaseCategoryListItem
import com.ixvotix.apps.model.recycler.CategoryListItem
import com.ixvotix.apps.model.recycler.CategoryLoadingListItem

class CategoryListConverter {
    companion object {
        fun createCategoryLoadingItem(): CategoryLoadingListItem{
            return CategoryLoadingListItem()
        }
        fun createItemCategoryList(list: List<NovelCategoryItemDao> , mainCategorySelected: Int, subCategorySelected: Int) : List<BaseCategoryListItem>{
            return ArrayList<BaseCategoryListItem>().apply {
                // An empty input yields an empty list, not a loading row.
                if(list.isNotEmpty()){
                    addAll(getCategoryListItem(list ,mainCategorySelected,subCategorySelected))
                }
            }
        }
        private fun getCategoryListItem(listItem: List<NovelCategoryItemDao>,mainCategorySelected: Int, subCategorySelected: Int): List<BaseCategoryListItem> {
            return ArrayList<BaseCategoryListItem>().apply {
                // The row id is the record's position in the input list, not a value from the
                // record, so ids run 0, 1, 2 in input order.
                listItem.forEachIndexed { index, item ->
                    val mainCategory = item.mc
                    val subCategory = item.sc
                    val textCategory = item.name
                    val groupCategory = item.groupName
                    // Both numbers must match. With the selection 2 and 5, a record with mc 2 and
                    // sc 5 is selected, but one with mc 2 and sc 6 is not; duplicate records would
                    // all be selected.
                    val isSelected = (item.mc == mainCategorySelected && item.sc == subCategorySelected )
                    add(createCategoryListItem(
                        index,
                        mainCategory,
                        subCategory,
                        textCategory,
                        groupCategory,
                        isSelected
                    ))
                }
            }
        }
        private fun createCategoryListItem(id:Int,mainCategory : Int, subCategory: Int, textCategory: String,groupCategory : String, isSelected : Boolean): CategoryListItem {
            return CategoryListItem().apply {
                this.id = id
                this.mainCategory = mainCategory
                this.subCategory = subCategory
                this.textCategory = textCategory
                this.groupCategory = groupCategory
                this.isSelected = isSelected
            }
        }
        fun createCategoryEmptyItem(){

        }
    }
}
