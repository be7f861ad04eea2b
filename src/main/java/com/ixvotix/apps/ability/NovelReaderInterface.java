/*
 * Declares bookmark and night-mode toggles with state getters, plus a text-size change and a byte
 * getter.
 */
package com.ixvotix.apps.ability;

public interface NovelReaderInterface {
	public boolean isBookmark();
	public void toggleBookMark();
	public boolean isNightMode();
	public void toggleNightMode();
	public void changeTextSize();
	public byte getTextSize();
}
