/*
 * Reads the page number as the second space-separated token of a spinner label.
 */
package com.ixvotix.apps.libraries.Paging;

public class PagingNumberGiver {

    int decodeTemplate(String spinnerTemplate){
        String string = spinnerTemplate.split(" ")[1];
        return Integer.parseInt(string);
    }
}
