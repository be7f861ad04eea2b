/*
 * Declares the one call that injects dependencies into the bottom sheet.
 */
package app.comment.liked;

public interface CommentLikeSheetInjector {

    void injectCommentUserLikedListButtonSheetDialogFragment(CommentUserLikedListBottomSheet commentUserLikedListBottomSheet);
}
