/*
 * Binding adapters for showing tags. setNovelTag fills a RecyclerView with a TagAdapter built from
 * a NovelTagListItem and hides the list when the item is null. createTagList turns raw strings
 * into rows, and setTag formats one tag's text.
 */
package com.ixvotix.apps.ui.novelcommon

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.model.recycler.NovelTagListItem
import app.binding.model.PublishedTagItem

@BindingAdapter(value = ["novelTag", "eventAction"], requireAll = true)
fun RecyclerView.setNovelTag(novelTag: NovelTagListItem?, eventAction: EventActions) {
    novelTag?.let {
        (adapter as? TagAdapter ?: TagAdapter(eventActions = eventAction)).also {
            it.tagList = createTagList(novelTag.tagList)
            adapter = it
            visibility = View.VISIBLE
        }
    } ?: run {
        visibility = View.GONE
    }
}

/**
 * Wraps each string in a PublishedTagItem; a null input gives an empty list.
 */
fun createTagList(novelTag: List<String>?): List<PublishedTagItem> {
    val list = ArrayList<PublishedTagItem>()
    novelTag?.let {
        it.forEach {tag ->
            val item = PublishedTagItem().also {
                it.tag = tag
            }
            list.add(item)
        }
    }

    return list
}

@BindingAdapter("tag")
fun TextView.setTag(tag: String?) {
    tag?.let {
        // A tag containing '#' anywhere is shown unchanged; any other tag gets '#' added in front,
        // so "fantasy" becomes "#fantasy".
        if (it.contains("#")) {
            text = it
        } else {
            text = "#$it"
        }
    } ?: run {
        // A null tag throws instead of clearing the text.
        throw NullPointerException()
    }
}
