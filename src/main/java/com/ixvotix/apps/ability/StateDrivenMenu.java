/*
 * Declares a single callback that renders option menu items for a given action string.
 */
package com.ixvotix.apps.ability;

public interface StateDrivenMenu {
	public void contextualOptionMenuItemRender(String action);
}
