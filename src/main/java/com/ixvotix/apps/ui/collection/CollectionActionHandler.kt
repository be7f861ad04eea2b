/*
 * Callbacks that the collection header row calls when its add-novel, more-option and save buttons
 * are tapped.
 */
package com.ixvotix.apps.ui.collection

interface CollectionActionHandler {
    fun onItemAddNovelCollectionClickListener()
    fun onItemMoreOptionCollectionClickListener()
    fun onItemSaveCollectionClickListener()
}
