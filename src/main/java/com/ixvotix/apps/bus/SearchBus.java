/*
 * Supplies one lazily created shared SearchBus plus byte codes for search events: positive values
 * mark success and completion, negative values mark failure and a lost connection.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class SearchBus extends MainBus {

	public static final byte ON_SEARCH_SUCCESS	= 1;
	public static final byte ON_SEARCH_COMPLETE = 90;

	public static final byte ON_CONNECTION_LOST = -90;
	public static final byte ON_SEARCH_FAIL		= -1;

	// SINGLETON
	private static SearchBus instance;

	public static SearchBus getInstance () {
		if (SearchBus.instance == null) SearchBus.instance = new SearchBus();
		return SearchBus.instance;
	}

}
