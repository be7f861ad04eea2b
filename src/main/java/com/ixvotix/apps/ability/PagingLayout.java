package com.ixvotix.apps.ability;

/**
 * A paging bar told when its paging data acts.
 */
public interface PagingLayout {
	public void onActionActivated();
}
