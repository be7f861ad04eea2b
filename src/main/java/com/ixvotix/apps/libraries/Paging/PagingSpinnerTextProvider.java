/*
 * Maps a page number to a spinner label, and a label back to its page.
 */
package com.ixvotix.apps.libraries.Paging;

public interface PagingSpinnerTextProvider {
    String getItemString(int page);
    int getPage(String itemString);
}
