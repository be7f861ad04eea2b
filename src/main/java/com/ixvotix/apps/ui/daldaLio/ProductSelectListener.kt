/*
 * Callback for reacting when a product list item is selected.
 */
package com.ixvotix.apps.ui.daldaLio

import com.ixvotix.apps.core.model.daldaLio.NovelProductListItemDao

interface ProductSelectListener {
    fun onItemProductSelectedClickListener(productListItem: NovelProductListItemDao)
}
