/*
 * Feeds comment suggestions into a RecyclerView: setCommentSuggestionList swaps the backing list,
 * getItemCount reports its size, and each bound row goes to a CommentSuggestionViewHolder together
 * with the shared action handler.
 */
package app.comment.suggestion

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.comment.CommentSuggestionItemDao

class CommentSuggestionAdapter(
    private val actionHandler: SuggestionActionHandler,

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return commentList?.size ?: 0
    }

    private var commentList: List<CommentSuggestionItemDao>? = emptyList<CommentSuggestionItemDao>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // All rows share one view type, so every holder here comes from onCreateViewHolder and the
        // cast holds.
        commentList?.get(position)?.let {
            (holder as CommentSuggestionViewHolder).bind(it, actionHandler)
        }

    }

    fun setCommentSuggestionList(commentList: List<CommentSuggestionItemDao>?) {
        this.commentList = commentList
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CommentSuggestionViewHolder.create(parent)
    }

}
