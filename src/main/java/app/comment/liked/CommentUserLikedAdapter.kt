/*
 * Shows a paged list of the users who liked a comment, using a single row type. Each row is bound
 * by CommentUserLikedViewHolder, and a tap reports that row's user id through onClick. Paging
 * diffs rows by userId for identity and by full equality for content, so after a refresh rows for
 * the same user are reused and only rows whose data changed are rebound.
 */
package app.comment.liked

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.CommentUserLikedListItemDao

class CommentUserLikedAdapter(private val onClick: (Int?) -> Unit) : PagingDataAdapter<CommentUserLikedListItemDao, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CommentUserLikedListItemDao>() {
      override fun areContentsTheSame(oldItem: CommentUserLikedListItemDao, newItem: CommentUserLikedListItemDao): Boolean =
        oldItem == newItem

      // Identity rests on userId alone, so two entries with equal userId count as the same row.
      override fun areItemsTheSame(oldItem: CommentUserLikedListItemDao, newItem: CommentUserLikedListItemDao): Boolean =
        oldItem.userId == newItem.userId

    }
  }

  /**
   * Every position returns the same layout id, so onCreateViewHolder always takes its first
   * branch.
   */
  override fun getItemViewType(position: Int): Int {
    return R.layout.item_comment_liked_user
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // getItem gives null for placeholders that have not loaded yet, and those rows are left
    // unbound.
    getItem(position)?.let {
      (holder as CommentUserLikedViewHolder).bind(it, onClick)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      R.layout.item_comment_liked_user -> CommentUserLikedViewHolder.create(parent)
      else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
    }
  }

}
