/*
 * Supplies its debug details as a list of strings.
 */
package com.ixvotix.apps.ability;

import java.util.ArrayList;

public interface DebugInfoProvider {
	public ArrayList<String> getDebugStringList();
}
