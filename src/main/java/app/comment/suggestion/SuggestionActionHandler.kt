/*
 * Callbacks for the suggestion lists; the row holders call the two click methods and pass the
 * tapped comment or sticker itself.
 */
package app.comment.suggestion

import com.ixvotix.apps.core.model.comment.CommentSuggestionItemDao
import com.ixvotix.apps.core.model.comment.StickerItemDao

interface SuggestionActionHandler {
    fun postCommentClickListener()
    fun onClickCommentSuggestionListener(
        commentItem: CommentSuggestionItemDao
    )

    fun retryLoadingStickerPackage()
    fun onClickStickerSuggestionListener(
        stickerItem: StickerItemDao
    )


}
