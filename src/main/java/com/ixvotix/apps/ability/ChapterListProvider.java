/*
 * Declares a getter and setter for a current chapter index and for a chapter list held as JSON.
 */
package com.ixvotix.apps.ability;

import app.util.JsonWrapper;

public interface ChapterListProvider {
	public int getChapterIndex() ;
	public JsonWrapper getChapterList() ;
	
	public void setChapterIndex(int chapterIndex) ;
	public void setChapterList(JsonWrapper chapterList);
}
