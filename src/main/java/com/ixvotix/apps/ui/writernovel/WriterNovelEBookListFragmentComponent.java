/*
 * Injection method the generated fragment component implements for EbookListFragment.
 */
package com.ixvotix.apps.ui.writernovel;

public interface WriterNovelEBookListFragmentComponent {

    void injectWriterNovelEBookListFragment(EbookListFragment writerNovelEBookListFragment);

}
