/*
 * Receives a connectivity flag through noInternetConnection.
 */
package com.ixvotix.apps.ability;

public interface NetworkStatusBar {
	public void noInternetConnection(boolean isConnected);
}
