/*
 * Holds the comment and the reply-visibility flag that the more-options dialog reads when it
 * builds its list.
 */
package com.ixvotix.apps.ui.comment.moreoption

import androidx.lifecycle.ViewModel
import com.ixvotix.apps.core.model.comment.Comment

class MoreOptionCommentListViewModel : ViewModel() {
    var commentItem: Comment? = null
    var isReplyCommentVisible: Boolean = false
}
