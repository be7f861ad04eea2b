package com.ixvotix.apps.ability;

/**
 * A screen or view that restyles itself for night mode.
 */
public interface NightModeAble {
	public void onNightNodeEnabled();
	public void onNightNodeDisabled();
}
