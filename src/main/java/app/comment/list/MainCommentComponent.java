/*
 * Injection entry point that HiltInjectableFragment casts its generated component to.
 */
package app.comment.list;

import com.ixvotix.apps.ui.comment.maincomment.MainCommentViewPagerFragment;

public interface MainCommentComponent {
    void injectMainCommentViewPagerFragment(MainCommentViewPagerFragment fragment);
}
