package com.ixvotix.apps.ability;

import com.ixvotix.DDAL.libraries.MyJSON;

/**
 * Holds a chapter list together with the index of the current chapter.
 */
public interface ChapterListProvider {
	public int getChapterIndex() ;
	public MyJSON getChapterList() ;
	
	public void setChapterIndex(int chapterIndex) ;
	public void setChapterList(MyJSON chapterList);
}
