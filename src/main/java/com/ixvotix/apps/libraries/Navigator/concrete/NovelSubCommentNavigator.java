/*
 * Opens the comment thread under a novel chapter's comment by collecting a story ID, chapter ID,
 * primary index and source tag, then putting them into an Intent for NovelSubCommentActivity.
 * Values arrive either all at once from a Bundle or one key at a time, and both paths fill the
 * same lazily created Data holder. start() must come after one of the with methods; otherwise
 * validate() throws.
 */
package com.ixvotix.apps.libraries.Navigator.concrete;

import android.content.Intent;
import android.os.Bundle;

import com.ixvotix.apps.activity.NovelSubCommentActivity;

/**
 * Navigator to Novel Sub Comment
 * 
 */
public class NovelSubCommentNavigator extends NavigatorConcrete {
	public static final String FIELD_STORY_ID_REQUIRED 	= "story_id";
	public static final String FIELD_CHAPTER_ID_REQUIRED 	= "chapter_id";
	public static final String FIELD_PRIMARY_INDEX_REQUIRED = "primary_index";
	public static final String FIELD_SRC 	= "_src";
	
	/**
	 * Initially data field
	 */
	class Data  {
		public Integer storyID;
		public Integer chapterID;
		public Integer primaryIndex;
		public String  _src;
	}
	private Data data;
	
	public NovelSubCommentNavigator() {
		
	}

	@Override
	public NovelSubCommentNavigator with(Bundle bundle) throws Exception {
		data = new Data();
		// Bundle.getInt returns 0 for a missing key, so after this method the three IDs are 0
		// rather than null when absent.
		data.storyID = bundle.getInt(FIELD_STORY_ID_REQUIRED);
		data.chapterID = bundle.getInt(FIELD_CHAPTER_ID_REQUIRED);
		data.primaryIndex = bundle.getInt(FIELD_PRIMARY_INDEX_REQUIRED);
		data._src = bundle.getString(FIELD_SRC);
		return this;
	}
	
	/**
	 * Start the navigator
	 */
	@Override
	public void start() throws Exception {
		// validate() either returns true or throws, so the activity starts only when the required
		// fields are present.
		if(validate()) {
			Intent intent = new Intent(from, NovelSubCommentActivity.class);
			intent.putExtra(FIELD_STORY_ID_REQUIRED, data.storyID);
			intent.putExtra(FIELD_CHAPTER_ID_REQUIRED, data.chapterID);
			intent.putExtra(FIELD_PRIMARY_INDEX_REQUIRED, data.primaryIndex);
			intent.putExtra(FIELD_SRC, data._src);
			
			from.startActivity(intent);
			
			// The parent's start() runs only after startActivity has been called on the inherited
			// from context.
			super.start();
		}
	}

	/**
	 * Validate data before send to activity
	 * 
	 * @return {@link Boolean}
	 */
	@Override
	protected boolean validate() throws Exception {
		// Checking for null here makes start() without any with call fail with a message rather
		// than a NullPointerException on data.
		if(data == null) {
			throw new Exception("Navigation[NovelCommentNavigator] require field: "+FIELD_STORY_ID_REQUIRED);
		}
		if(data != null) {
			if(data.storyID == null) {
				throw new Exception("Navigation[NovelCommentNavigator] require field: "+FIELD_STORY_ID_REQUIRED);
			}
			if(data.primaryIndex == null) {
				throw new Exception("Navigation[NovelCommentNavigator] require field: "+FIELD_PRIMARY_INDEX_REQUIRED);
			}
		}
		return true;
	}

	@Override
	public NovelSubCommentNavigator with(String key, Object value) {
		// Creates the holder on first use, so successive calls accumulate into the same Data.
		if(data == null) {
			data = new Data();
		}
		// Keys that match no field are ignored; a value of the wrong type for a matching key
		// throws ClassCastException.
		if(key.equals(FIELD_STORY_ID_REQUIRED)) {
			data.storyID = (Integer) value;
		}if(key.equals(FIELD_CHAPTER_ID_REQUIRED)) {
			data.chapterID = (Integer) value;
		}
		if(key.equals(FIELD_PRIMARY_INDEX_REQUIRED)) {
			data.primaryIndex = (Integer) value;
		}
		if(key.equals(FIELD_SRC)) {
			data._src = (String) value;
		}
		return this;
	}
}
