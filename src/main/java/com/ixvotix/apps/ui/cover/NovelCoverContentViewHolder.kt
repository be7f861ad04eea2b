/*
 * View holders for the novel cover list, one for each row layout. Each subclass wraps one
 * generated data-binding class and hands its root view to RecyclerView.ViewHolder. Because the
 * base class is sealed, every holder type is one of those nested here, so code that branches on
 * the holder type with when can cover every case. Each binding stays public as a val, so whoever
 * binds a row can set layout variables or reach views through it without a cast.
 */
package com.ixvotix.apps.ui.cover

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemChapterListBinding
import com.ixvotix.apps.databinding.ItemChapterListLoadingBinding
import com.ixvotix.apps.databinding.ItemChapterLockBinding
import com.ixvotix.apps.databinding.ItemChapterReadFirstBinding
import com.ixvotix.apps.databinding.ItemCommentEmptyStateBinding
import com.ixvotix.apps.databinding.ItemCommentLoadingBinding
import com.ixvotix.apps.databinding.ItemEmptyLargeBinding
import com.ixvotix.apps.databinding.ItemEmptySmallBinding
import com.ixvotix.apps.databinding.ItemLoadMoreBinding
import com.ixvotix.apps.databinding.ItemNovelBanNotFoundBinding
import com.ixvotix.apps.databinding.ItemNovelButtonBinding
import com.ixvotix.apps.databinding.ItemNovelCommentListBinding
import com.ixvotix.apps.databinding.ItemNovelHashtagListBinding
import com.ixvotix.apps.databinding.ItemNovelHeaderDescriptionCoverBinding
import com.ixvotix.apps.databinding.ItemNovelHeaderDescriptionCoverLoadingBinding
import com.ixvotix.apps.databinding.ItemNovelHeaderFavoriteBadgeBinding
import com.ixvotix.apps.databinding.ItemNovelHeaderTitleCoverBinding
import com.ixvotix.apps.databinding.ItemNovelImageCoverBinding
import com.ixvotix.apps.databinding.ItemNovelSectionBinding
import com.ixvotix.apps.databinding.ItemNovelSectionNoLineBinding
import com.ixvotix.apps.databinding.ItemNovelStatusBanBinding
import com.ixvotix.apps.databinding.ItemNovelStatusHiddenBinding
import com.ixvotix.apps.databinding.ItemPackChapterListBinding
import com.ixvotix.apps.databinding.ItemPagingBarBinding
import com.ixvotix.apps.databinding.ItemRecommendNovelListBinding
import com.ixvotix.apps.databinding.ItemUserWriteCommentBinding

/**
 * The constructor is not public, so the only holders are the nested classes below; each one passes
 * its binding's root as itemView.
 */
sealed class NovelCoverContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The binding classes follow data binding's naming, so ItemNovelImageCoverBinding is generated
     * from the item_novel_image_cover layout.
     */
    class NovelImageCoverViewHolder(
            val binding: ItemNovelImageCoverBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class NovelHeaderTitleCoverViewHolder(
            val binding: ItemNovelHeaderTitleCoverBinding
    ) : NovelCoverContentViewHolder(binding.root)

    /**
     * Built from ItemNovelHeaderFavoriteBadgeBinding; no state is kept beyond the binding.
     */
    class NovelHeaderFavoriteBadgeCoverViewHolder(
            val binding: ItemNovelHeaderFavoriteBadgeBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class NovelHeaderDescriptionCoverViewHolder(
            val binding: ItemNovelHeaderDescriptionCoverBinding
    ) : NovelCoverContentViewHolder(binding.root)

    /**
     * The section layout has two forms, this one and the no-line one below, each with its own
     * binding and holder type.
     */
    class NovelSectionViewHolder(
            val binding: ItemNovelSectionBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class NovelSectionNoLineViewHolder(
            val binding: ItemNovelSectionNoLineBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class NovelButtonViewHolder(
            val binding: ItemNovelButtonBinding
    ) : NovelCoverContentViewHolder(binding.root)

    /**
     * Chapter rows come in several layouts (plain, pack, read-first, locked), each with a separate
     * holder type, so RecyclerView recycles each kind only among holders of the same type.
     */
    class ChapterListViewHolder(
            val binding: ItemChapterListBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class PackChapterListViewHolder(
            val binding: ItemPackChapterListBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class ReadFirstChapterListViewHolder(
            val binding: ItemChapterReadFirstBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class LockChapterListViewHolder(
            val binding: ItemChapterLockBinding
    ) : NovelCoverContentViewHolder(binding.root)

    /**
     * Holds the paging-bar binding; it holds no page state, so any page number must be bound each
     * time the row is bound.
     */
    class PagingBarViewHolder(
            val binding: ItemPagingBarBinding
    ) : NovelCoverContentViewHolder(binding.root)

    /**
     * Built from ItemUserWriteCommentBinding, a layout separate from the comment list row below.
     */
    class UserWriteCommentViewHolder(
            val binding: ItemUserWriteCommentBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class NovelCommentListViewHolder(
            val binding: ItemNovelCommentListBinding
    ) : NovelCoverContentViewHolder(binding.root)

    /**
     * Built from ItemCommentEmptyStateBinding.
     */
    class NovelCommentEmptyViewHolder(
            val binding: ItemCommentEmptyStateBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class RecommendNovelListViewHolder(
            val binding: ItemRecommendNovelListBinding
    ) : NovelCoverContentViewHolder(binding.root)

    /**
     * The two empty-state holders differ only in which layout binding they wrap.
     */
    class EmptySmallViewHolder(
            val binding: ItemEmptySmallBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class EmptyLargeViewHolder(
            val binding: ItemEmptyLargeBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class NovelTagListViewHolder(
            val binding: ItemNovelHashtagListBinding
    ) : NovelCoverContentViewHolder(binding.root)

    /**
     * This loading holder and the two below each wrap their own loading layout, separate from the
     * one for loaded content.
     */
    class NovelHeaderDescriptionCoverLoadingViewHolder(
            val binding: ItemNovelHeaderDescriptionCoverLoadingBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class ChapterListLoadingViewHolder(
            val binding: ItemChapterListLoadingBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class NovelCommentListLoadingViewHolder(
            val binding: ItemCommentLoadingBinding
    ) : NovelCoverContentViewHolder(binding.root)

    /**
     * Built from ItemNovelBanNotFoundBinding, a layout apart from the status-ban one further down.
     */
    class NovelBanNotFoundViewHolder(
            val binding: ItemNovelBanNotFoundBinding
    ) : NovelCoverContentViewHolder(binding.root)

    /**
     * Holds the load-more row binding and nothing else.
     */
    class LoadMoreItemViewHolder(
            val binding: ItemLoadMoreBinding
    ) : NovelCoverContentViewHolder(binding.root)

    /**
     * The ban and hidden status rows each wrap their own binding, so each keeps a separate holder
     * type.
     */
    class NovelStatusBanViewHolder(
            val binding: ItemNovelStatusBanBinding
    ) : NovelCoverContentViewHolder(binding.root)

    class NovelStatusHiddenViewHolder(
            val binding: ItemNovelStatusHiddenBinding
    ) : NovelCoverContentViewHolder(binding.root)
}
