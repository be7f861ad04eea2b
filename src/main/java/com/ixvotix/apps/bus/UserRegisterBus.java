/*
 * Holds one shared UserRegisterBus, created on the first getInstance call and returned on every
 * later call.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class UserRegisterBus extends MainBus {

	// SINGLETON
	private static UserRegisterBus instance;

	public static UserRegisterBus getInstance () {
		if (UserRegisterBus.instance == null) UserRegisterBus.instance = new UserRegisterBus();
		return UserRegisterBus.instance;
	}

}
