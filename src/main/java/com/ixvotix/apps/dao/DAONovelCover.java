/*
 * Pairs a story header with its chapter list, each parsed from its own JSON wrapper; the
 * no-argument constructor leaves both fields null.
 */
package com.ixvotix.apps.dao;

import com.ixvotix.DDAL.dao.BaseDao;
import app.util.JsonWrapper;
import com.google.gson.annotations.SerializedName;

public class DAONovelCover extends BaseDao {

	// FIELD
	@SerializedName("header")
	private DAOStory header;

	@SerializedName("chapter_list")
	private DAONovelChapter[] chapterList;
	
	// CONSTRUCTOR
	public DAONovelCover () {
		super();
	}

	public DAONovelCover (JsonWrapper header, JsonWrapper chapterList) {

		super();

		this.header = new DAOStory(header);

		// The array is sized by chapterList.length(), so each JSON element becomes one
		// DAONovelChapter at the same index.
		this.chapterList = new DAONovelChapter[chapterList.length()];
		for (int i = 0; i < this.chapterList.length; i++)
			this.chapterList[i] = new DAONovelChapter(chapterList.get(i));
		
	}

	// GETTER
	public DAOStory			getHeader		() { return this.header; }
	public DAONovelChapter[] getChapterList () { return this.chapterList; }

}
