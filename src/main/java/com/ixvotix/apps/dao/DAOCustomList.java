/*
 * Holds a page of stories with a total count, built either from a JSON response's data object or
 * from a story array already in hand.
 */
package com.ixvotix.apps.dao;

import com.ixvotix.DDAL.dao.BaseDao;
import app.util.JsonWrapper;
import com.google.gson.annotations.SerializedName;

public class DAOCustomList extends BaseDao {

	// FIELD
	@SerializedName ("total")
	private int total;

	@SerializedName ("list")
	private DAOStory[] list;

	// CONSTRUCTOR
	public DAOCustomList () {
		super();
	}

	public DAOCustomList (JsonWrapper response) {

		super();

		JsonWrapper data = response.get("data");
		this.total = data.get("total", int.class);

		JsonWrapper storyList = data.get("list");
		// One DAOStory is built per element of data.list, in order; an empty list gives an empty
		// array.
		this.list = new DAOStory[storyList.length()];
		for (int i = 0; i < this.list.length; i++)
			this.list[i] = new DAOStory(storyList.get(i));

	}

	public DAOCustomList (DAOStory[] list) {

		super();

		// An array given directly carries no count, so total is set to -1.
		this.total = -1;
		this.list  = list;

	}

	// GETTER
	public DAOStory[] getList () { return this.list; }
	public int getTotal    () { return this.total; }

}
