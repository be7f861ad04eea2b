/*
 * Declares the injection entry point for a SubCommentListFragment.
 */
package app.comment;

import com.ixvotix.apps.ui.comment.subcomment.SubCommentListFragment;

public interface SubCommentComponent {

    void injectSubCommentListFragment(SubCommentListFragment fragment);

}
