package com.ixvotix.apps.converter

import app.binding.model.PublishedTagItem

class NovelHashtagConverter {
    companion object {
        /**
         * One PublishedTagItem per string, in order. Duplicates and empty strings are kept. A null list
         * gives an empty list.
         */
        fun createHashtagItem(tags: List<String>?): MutableList<PublishedTagItem> {
            val items: MutableList<PublishedTagItem> = mutableListOf()
            tags?.let {
                for (tag in it) {
                    val item = PublishedTagItem()
                    item.tag = tag
                    items.add(item)
                }
            }
            return items
        }
    }
}
