/*
 * Builds page labels as a word, a space, the number and a trailing space, and parses them back,
 * giving 0 for anything unparseable.
 */
package com.ixvotix.apps.libraries.Paging;

public class PagingSpinnerDefaultText implements PagingSpinnerTextProvider {
    @Override
    public String getItemString(int position) {
        return "หน้า " + position + " ";
    }

    @Override
    public int getPage(String number) {
        int page = 0;
        try {
            String stringPage = number.split(" ")[1];
            page = Integer.parseInt(stringPage);
        } catch (Exception e) {
            page = 0;
        }
        return page;
    }
}
