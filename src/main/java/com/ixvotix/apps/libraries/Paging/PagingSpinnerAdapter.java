/*
 * Declares an empty class, with no fields or methods.
 */
package com.ixvotix.apps.libraries.Paging;

public class PagingSpinnerAdapter {
}
