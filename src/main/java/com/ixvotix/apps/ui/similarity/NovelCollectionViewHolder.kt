/*
 * Fills a recycled novel card from a NovelCollectionDao and routes its clicks to an optional
 * NovelActionHandler. bind sets the thumbnail and text fields, fixes which controls are visible,
 * and then attaches the click listeners. Because listeners are attached again on every bind, a
 * recycled card always acts on its current novel. With a null handler, clicks do nothing except
 * the card click, which still logs analytics.
 */
package com.ixvotix.apps.ui.similarity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toAliasString
import analytics3.AnalyticsLogger
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemNovelVerticalCardBinding

class NovelCollectionViewHolder(
    private val binding: ItemNovelVerticalCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(novelCollection: NovelCollectionDao, actionHandler: NovelActionHandler?) {
        binding.ivThumbnail.loadUrlCenterCrop(binding.root.context, novelCollection.thumbnail.normal)
        binding.tvTitle.text = novelCollection.title
        binding.tvWriterName.text = novelCollection.owners.toAliasString()
        binding.tvCategory.text = novelCollection.category.subTitle
        // Visibility is set on every bind so that a recycled card never keeps the state of an
        // earlier use.
        binding.checkbox.hide()
        binding.ivMoreOption.show()
        bindClickListeners(novelCollection, actionHandler)
    }

    private fun bindClickListeners(
        novelCollection: NovelCollectionDao,
        actionHandler: NovelActionHandler?
    ) {
        // setOnClickListener replaces any listener from a previous bind of this holder.
        binding.ivMoreOption.setOnClickListener {
            onMoreOptionClick(
                actionHandler,
                novelCollection,
                it
            )
        }
        binding.cardView.setOnClickListener { onItemClick(novelCollection, actionHandler, it) }
    }

    private fun onMoreOptionClick(
        actionHandler: NovelActionHandler?,
        novelCollection: NovelCollectionDao,
        view: View
    ) {
        // Only the first owner's alias is passed as the writer name.
        actionHandler?.onItemNovelMoreOptionClickListener(
            id = novelCollection.id,
            title = novelCollection.title,
            writerName = novelCollection.owners[0].alias,
            type = novelCollection.type
        )
    }

    private fun onItemClick(
        novelCollection: NovelCollectionDao,
        actionHandler: NovelActionHandler?,
        view: View
    ) {
        // The event is sent before the handler is called, and it is sent even when no handler is
        // set.
        AnalyticsLogger.instance.sendEventAnalytics(novelCollection.analytics)
        actionHandler?.onItemNovelClickListener(id = novelCollection.id)
    }

}
