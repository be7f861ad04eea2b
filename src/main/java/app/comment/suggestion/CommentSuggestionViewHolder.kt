/*
 * Builds and fills one comment suggestion row. The companion factory inflates the row binding, and
 * bind writes the suggestion's comment text and sends taps on it to the action handler with that
 * same item.
 */
package app.comment.suggestion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.comment.CommentSuggestionItemDao
import com.ixvotix.apps.databinding.ItemCommentSuggestionBinding

class CommentSuggestionViewHolder(
    private val binding : ItemCommentSuggestionBinding
) : RecyclerView.ViewHolder(
    binding.root
) {
    fun bind(
        commentSuggestionItemDao: CommentSuggestionItemDao,
        actionHandler: SuggestionActionHandler
    ) {
        binding.tvCommentSuggestion.text = commentSuggestionItemDao.comment
        // The listener is replaced on every bind, so a recycled row reports the item it was last
        // bound to.
        binding.tvCommentSuggestion.setOnClickListener {
            actionHandler.onClickCommentSuggestionListener(commentSuggestionItemDao)
        }
    }

    companion object CommentViewHolderFactory {
        fun create(parent:  ViewGroup): CommentSuggestionViewHolder {
            // Passing false for attachToParent lets RecyclerView attach the row itself while the
            // parent still supplies layout params.
            val binding = ItemCommentSuggestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return CommentSuggestionViewHolder(binding = binding)
        }

    }

}
