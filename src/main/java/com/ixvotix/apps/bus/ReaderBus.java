/*
 * Keeps one shared ReaderBus, created on the first getInstance call and returned on every later
 * call.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class ReaderBus extends MainBus {

	// SINGLETON
	private static ReaderBus instance;

	public static ReaderBus getInstance () {
		if (ReaderBus.instance == null) ReaderBus.instance = new ReaderBus();
		return ReaderBus.instance;
	}

}
