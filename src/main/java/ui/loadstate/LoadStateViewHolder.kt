/*
 * Renders one footer row: create inflates the layout, the constructor wires the retry button once,
 * and bind switches between the spinner and the error group.
 */
package ui.loadstate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemNovelListLoadStateFooterBinding

class LoadStateViewHolder(
    private val binding: ItemNovelListLoadStateFooterBinding,
    retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            // The listener is set once per holder, so rebinding never stacks listeners.
            retryButton.setOnClickListener { onRetryClicked(retry) }
        }
    }

    private fun onRetryClicked(retry: () -> Unit) {
        retry()
    }

    fun bind(loadState: LoadState) {

        val isLoading = loadState is LoadState.Loading

        with(binding) {
            loadingProgress.isVisible = isLoading
            // Any non-Loading state, including NotLoading, shows the error group, so exactly one
            // of the two views is visible.
            errorGroup.isVisible = !isLoading
        }

    }

    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): LoadStateViewHolder {
            // Passing false for attachToRoot leaves it to RecyclerView to attach the row.
            val itemView = ItemNovelListLoadStateFooterBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_novel_list_load_state_footer,
                    parent,
                    false
                )
            )
            return LoadStateViewHolder(itemView, retry)
        }
    }
}
