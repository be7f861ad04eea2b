/*
 * Turns paging load states into a footer row for the novel list, building each row through the
 * view holder's factory with the shared retry callback.
 */
package com.ixvotix.apps.ui.novelcommon.list

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class NovelListLoadStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<NovelListLoadStateViewHolder>() {

    override fun onBindViewHolder(holder: NovelListLoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        NovelListLoadStateViewHolder.create(parent, retry)
}
