package com.ixvotix.apps.converter

import app.binding.model.PublishedTagItem as TagItem

class NovelHashtagConverter {
    companion object {
        /**
         * One TagItem per string, in order. Duplicates and empty strings are kept. A null list
         * gives an empty list.
         */
        fun createHashtagItem(tags: List<String>?): MutableList<TagItem> {
            val items: MutableList<TagItem> = mutableListOf()
            tags?.let {
                for (tag in it) {
                    val item = TagItem()
                    item.tag = tag
                    items.add(item)
                }
            }
            return items
        }
    }
}
