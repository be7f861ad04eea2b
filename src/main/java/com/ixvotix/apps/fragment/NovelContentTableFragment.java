/*
 * Shows a novel's chapter list as a table of contents and returns the chosen chapter to the
 * hosting activity. restoreBundledData reads the current chapter, the chapter-list JSON and the
 * short-story flag from the arguments, falling back to MyVar when the JSON is missing.
 * initInstances passes these to a TableContentAdapter and scrolls to the current chapter. A tap
 * sets the chapter ID as the activity result and finishes the activity.
 */
package com.ixvotix.apps.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.util.JsonWrapper;
import com.ixvotix.apps.R;
import com.ixvotix.apps.adapter.TableContentAdapter;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.model.MyVar;
import com.ixvotix.apps.view.ListItemChapterSmallView;

/**
 * Table Content, Require chapter_info Bundle
 */
public class NovelContentTableFragment extends BaseFragment {

	public static final String PARAM_CHAPTERINFO = "chapter_info";
	public static final String PARAM_CURRENTCHAPTER = "current_chapter";
	public static final String PARAM_ISSHORT = "is_short";
	public static final int REQUEST_CHAPTERSELECT = 1011;
	private int currentChapter;
	private String chapterList;
	private boolean isShortStory;
	private TableContentAdapter mTableContentAdapter;

	public static NovelContentTableFragment newInstance(int currentChapter,
			String chapterInfo, Boolean isShortStory) {
		NovelContentTableFragment myFragment = new NovelContentTableFragment();
		Bundle args = new Bundle();
		args.putInt(PARAM_CURRENTCHAPTER, currentChapter);
		args.putString(PARAM_CHAPTERINFO, chapterInfo);
		args.putBoolean(PARAM_ISSHORT, isShortStory);
		myFragment.setArguments(args);
		return myFragment;
	}

	public NovelContentTableFragment() {
	}

	private ListView mTableContentListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_table_content,
				container, false);

		initInstances(rootView);

		return rootView;
	}

	private void initInstances(View rootView) {
		restoreBundledData();
		mTableContentListView = (ListView) rootView
				.findViewById(R.id.table_content_listview);
		mTableContentAdapter = new TableContentAdapter(new JsonWrapper(chapterList));
		mTableContentAdapter.setShortStory(isShortStory);
		mTableContentAdapter.setCurrentChapter(currentChapter);
		mTableContentListView.setAdapter(mTableContentAdapter);
		// The current chapter number is used directly as the row index to scroll to.
		mTableContentListView.setSelection(currentChapter);
		mTableContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// The result holds the tapped row's chapter ID under the extra key chapter, not
				// the list position. The activity finishes right away so its caller gets the
				// result.
				intent.putExtra("chapter", ((ListItemChapterSmallView) view).getChapterID());
				AppDebug.log("mydebug", "selected chapter: " + ((ListItemChapterSmallView) view).getChapterID());
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		});
	}

	private void restoreBundledData() {
		Bundle b = getArguments();
		currentChapter = b.getInt(PARAM_CURRENTCHAPTER, 0);
		chapterList = b.getString(PARAM_CHAPTERINFO, null);
		// MyVar is consulted only when the arguments lack the chapter info. Writing the value back
		// into the arguments lets a recreated fragment find it there without calling MyVar again.
		chapterList = (chapterList == null) ? MyVar.getInstance().getAndClean(
				"chapter_info", String.class, null) : chapterList;
		b.putString(PARAM_CHAPTERINFO, chapterList);
		isShortStory = b.getBoolean(PARAM_ISSHORT, false);
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
