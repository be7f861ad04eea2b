package com.ixvotix.apps.ability;

import app.util.JsonWrapper;

/**
 * Gives the header of the novel on screen, e.g. to share it.
 */
public interface NovelHeaderProvider {
	public JsonWrapper getStoryHeader();
}
