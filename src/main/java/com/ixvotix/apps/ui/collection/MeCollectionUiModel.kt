/*
 * Rows of one collection list are either a collection entry or a separator header carrying a total
 * and its filter.
 */
package com.ixvotix.apps.ui.collection

import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.ui.filter.FilterType

sealed class MeCollectionUiModel {

	data class CollectionItem(val collectionItem: CollectionItemDao) : MeCollectionUiModel()
	data class SeparatorCollection(val totalCollection: Int, val filterType: FilterType.CollectionList) : MeCollectionUiModel()
}
