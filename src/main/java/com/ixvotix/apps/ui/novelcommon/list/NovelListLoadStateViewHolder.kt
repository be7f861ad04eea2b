/*
 * Footer row for a paged novel list that shows a progress indicator while a page loads and an
 * error group with a retry button otherwise. The retry callback is wired once, when the holder is
 * built.
 */
package com.ixvotix.apps.ui.novelcommon.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemNovelListLoadStateFooterBinding

class NovelListLoadStateViewHolder(
    private val binding: ItemNovelListLoadStateFooterBinding,
    retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.retryButton.setOnClickListener { retry() }
    }

    fun bind(loadState: LoadState) {
        binding.loadingProgress.isVisible = loadState is LoadState.Loading
        // Any state except Loading shows the error group. By default, LoadStateAdapter shows this
        // row only for Loading or Error.
        binding.errorGroup.isVisible = loadState !is LoadState.Loading
    }

    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): NovelListLoadStateViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_novel_list_load_state_footer, parent, false)
            return NovelListLoadStateViewHolder(
                ItemNovelListLoadStateFooterBinding.bind(view), retry
            )
        }
    }
}
