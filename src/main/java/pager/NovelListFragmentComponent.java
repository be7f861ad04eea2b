/*
 * Declares the call NovelListFragmentBase.inject() uses to inject a NovelListFragment.
 */
package pager;

import com.ixvotix.apps.ui.novelList.NovelListFragment;

public interface NovelListFragmentComponent {
    void injectNovelListFragment(NovelListFragment fragment);
}
