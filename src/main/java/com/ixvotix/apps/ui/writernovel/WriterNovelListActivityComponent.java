/*
 * Injection method the generated activity component implements for WriterNovelListActivity.
 */
package com.ixvotix.apps.ui.writernovel;

public interface WriterNovelListActivityComponent {

    void injectWriterNovelListActivity(WriterNovelListActivity writerNovelListActivity);

}
