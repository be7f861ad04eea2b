/*
 * A category row with no fields that passes 0 to its base class.
 */
package com.ixvotix.apps.model.recycler

class CategoryLoadingListItem : BaseCategoryListItem(0)
