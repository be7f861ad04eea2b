/*
 * Renders a paged list of package entries in a RecyclerView, giving the header entry and the
 * chapter entries each their own layout and holder. The view type of a position is the layout
 * resource id of its entry, and onCreateViewHolder maps that id back to a holder. onBindViewHolder
 * casts the holder by the same entry kind, so the two must stay in step. Both holders get the
 * shared action handler for their clicks.
 */
package com.ixvotix.apps.ui.pack

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import app.pack.holder.NovelPackageChapterHolder
import app.pack.holder.NovelPackageHeaderHolder

class NovelPackageAdapter(
    private val actionHandler: PackageActionHandler
) : PagingDataAdapter<PackListItem, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PackListItem>() {

            // Only chapters are matched, by their item id. A header never counts as the same item,
            // so DiffUtil treats each new header as a remove plus an insert rather than an
            // in-place change.
            override fun areItemsTheSame(oldItem: PackListItem, newItem: PackListItem): Boolean {
                return when {
                    (oldItem is PackListItem.ChapterItem) && (newItem is PackListItem.ChapterItem) -> {
                        oldItem.item.id == newItem.item.id
                    }
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: PackListItem, newItem: PackListItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry, such as a placeholder not yet loaded, falls into the else branch and
        // throws.
        return when (getItem(position)) {
            is PackListItem.HeaderItem -> R.layout.item_novel_package_header
            is PackListItem.ChapterItem -> R.layout.item_novel_package_chapter
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is PackListItem.HeaderItem -> (holder as NovelPackageHeaderHolder).bind(
                item.item,
                actionHandler
            )
            is PackListItem.ChapterItem -> (holder as NovelPackageChapterHolder).bind(
                item.item,
                actionHandler
            )
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_novel_package_header -> NovelPackageHeaderHolder.Factory.create(parent)
            R.layout.item_novel_package_chapter -> NovelPackageChapterHolder.Factory.create(parent)
            else -> throw NullPointerException(
                "View Type $viewType doesn't match with any existing order detail type"
            )
        }
    }
}
