package com.ixvotix.apps.fragment.core;

import com.ixvotix.apps.model.StatedObject;

/**
 * Base for fragments that hold a {@link StatedObject} state.
 *
 */
public abstract class DDStatedFragment extends DDFragment {

	protected StatedObject state;

	/**
	 * Only stores the state. onStateChange is not called here, so callers must invoke it
	 * themselves.
	 */
	public void setState(StatedObject state) {
		this.state = state;
	}
	public StatedObject getState() {
		return state;
	}

	/**
	 * Implements this method to receive callback when state changed.
	 * @param newState new state that changed
	 * @return whether the change was handled
	 */
	protected abstract boolean onStateChange(StatedObject newState);

}
