/*
 * Parses a list response, taking status and message from the top level and stories from data.list,
 * or wraps a story array already in hand with status true and a fixed message.
 */
package com.ixvotix.apps.dao;

import android.util.Log;

import com.ixvotix.DDAL.dao.BaseDao;
import app.util.JsonWrapper;
import com.google.gson.annotations.SerializedName;

public class DAOStoryList extends BaseDao {

	// FIELD
	@SerializedName ("status")
	private boolean status;

	@SerializedName ("message")
	private String message;

	@SerializedName ("data")
	private DAOStory[] data;

	// CONSTRUCTOR
	public DAOStoryList () {
		super();
	}

	public DAOStoryList (JsonWrapper response) {

		super();

		this.status  = response.get("status",  Boolean.class);
		this.message = response.get("message", String.class);

		// Stories sit two levels down, under data and then list; the whole list is logged at info
		// level before it is parsed.
		JsonWrapper list = response.get("data").get("list");

		Log.i("aaa", "MyJSON list: "+list.toString());
		
		this.data = new DAOStory[list.length()];
		for (int i = 0; i < this.data.length; i++)
			this.data[i] = new DAOStory(list.get(i));

	}

	public DAOStoryList (DAOStory[] data) {

		super();

		// A locally built list always reports success, with the message internal setting.
		this.status  = true;
		this.message = "internal setting";
		this.data    = data;

	}

	// GETTER
	public boolean status  () { return this.status; }
	public String  getMessage () { return this.message; }
	public DAOStory[] getData() { return this.data; }

}
