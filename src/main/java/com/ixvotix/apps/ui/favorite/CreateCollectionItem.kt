/*
 * A list entry with no fields of its own that passes 1 to BasePartCollectionItem.
 */
package com.ixvotix.apps.ui.favorite

class CreateCollectionItem: BasePartCollectionItem(1)
