package app.binding.model

/**
 * Holds one comment total, zero until assigned, and passes 143 onward.
 */
class CommentCountItem : CoverListItem(143){
    var totalComment: Int = 0
}
