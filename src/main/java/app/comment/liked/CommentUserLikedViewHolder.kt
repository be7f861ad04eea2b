/*
 * Inflates and binds one row of the liked-users list: the avatar, the user name and the alias
 * name. Its profile button passes the row's user id to the adapter's onClick callback.
 */
package app.comment.liked

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.loadUrlCircleCenterCrop
import com.ixvotix.apps.core.model.comment.CommentUserLikedListItemDao
import com.ixvotix.apps.databinding.ItemCommentLikedUserBinding

class CommentUserLikedViewHolder(private val binding: ItemCommentLikedUserBinding) : RecyclerView.ViewHolder(binding.root) {

  companion object {
    fun create(parent: ViewGroup): CommentUserLikedViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      // attachToRoot is false because RecyclerView attaches the row view itself.
      return CommentUserLikedViewHolder(ItemCommentLikedUserBinding.inflate(layoutInflater, parent, false))
    }
  }

  fun bind(
    commentUserLikedItem: CommentUserLikedListItemDao,
    onClick: (Int?) -> Unit,
  ) {

    with(binding) {

      ivUserComment.loadUrlCircleCenterCrop(root.context, commentUserLikedItem.thumbnail)

      tvUserName.text = commentUserLikedItem.username

      tvAliasName.text = commentUserLikedItem.aliasname

      // The listener is replaced on every bind, so a recycled row reports its current item's
      // userId, which may be null.
      btnProfile.setOnClickListener { onClick(commentUserLikedItem.userId) }
    }
  }

}
