/*
 * Exposes a paged stream of users who liked a comment, keyed by the novel, chapter, main comment
 * and sub-comment IDs set on the view model.
 */
package com.ixvotix.apps.ui.comment.likecomment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixvotix.apps.core.model.comment.CommentUserLikedListItemDao
import com.ixvotix.apps.ui.comment.CommentRepository
import kotlinx.coroutines.flow.Flow

class LikeCommentViewModel(
    application: Application,
    private val commentRepository: CommentRepository
) : AndroidViewModel(application) {
    var novelId: Int = 0
    var chapterId: Int = 0
    var mainCommentId: Int = 0
    var subCommentId: Int = 0

    /**
     * Each read builds a new stream from the current IDs, so set the IDs before collecting and
     * read this property once.
     */
    val allCommentUserLiked: Flow<PagingData<CommentUserLikedListItemDao>>
        get() = commentRepository.getAllCommentLikedUserListStream(novelId, chapterId, mainCommentId, subCommentId).cachedIn(viewModelScope)
}
