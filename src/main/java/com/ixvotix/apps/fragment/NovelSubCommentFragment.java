/*
 * Shows the replies to one main comment: the main comment is drawn as the list header and its
 * replies are fetched from APINovel.subcomment in pages of ITEM_PER_PAGE. Every fetch result is
 * sent on CommentBus and handled back in __bus__, which updates pagingInfo, the paging bar and the
 * adapter. queryPage is shared between onPageChange, which sets it, and the success handler, which
 * reads it. Each success is cached in storedCommentData so onStart and state restore can redraw
 * without a request. onStart must run after onCreateView, because it needs the list view, and it
 * creates mPagingBar before initPagingHandler uses it.
 */
package com.ixvotix.apps.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.adapter.CommentListAdapter;
import com.ixvotix.apps.bus.CommentBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.libraries.Paging.PagingStructure;
import com.ixvotix.apps.libraries.Paging.SimplePagingPublisher;
import com.ixvotix.apps.libraries.Paging.SimplePagingSubscriber;
import com.ixvotix.apps.model.APINovel;
import com.ixvotix.apps.view.ComponentAddCommentView;
import com.ixvotix.apps.view.ComponentPagingBar;
import com.ixvotix.apps.view.NovelComponent.NovelCommentListItem;
import com.squareup.otto.Subscribe;

public class NovelSubCommentFragment extends BaseFragment{
	private ListView mCommentListView;
	private CommentListAdapter commentsAdapter;
	private View mLoadingElement;
	private View mEmptyElement,mEmptyElementHeader;
	/**
	 * Shared with the SimplePagingSubscriber made in initPagingInstance, so after changing it,
	 * simplePagingPub.publish() pushes the new state to the paging bar.
	 */
	private PagingStructure pagingInfo = new PagingStructure(0, 0, 1, false);
	private ComponentPagingBar mPagingBar;
	private SimplePagingPublisher simplePagingPub;
	
	private ComponentAddCommentView commentBox;
	private int storyID;
	private int primaryIndex;
	private int chapterID;
	
	/**
	 * Page of the last request; the success handler records it as the current page whichever
	 * request answered, so the latest onPageChange decides the shown page number.
	 */
	private int queryPage = 1;
	/**
	 * Used both as the request page size and as the divisor for the page count, so the two always
	 * agree.
	 */
	private final static int ITEM_PER_PAGE = 2;
	
	// store / restore data
	private String storedCommentData;
	/**
	 * Taken in onSaveInstanceState, read back in onActivityCreated and applied in restoreComment
	 * through setSelectionFromTop.
	 */
	private int scrollTopIndex,scrollTopPosition;
	
	private JsonWrapper mainCommentInfo;
	private NovelCommentListItem mainCommentHeader;
	
	/**
	 * The bundle keys here must match the ones initInstances reads; "_src" carries the main
	 * comment as a JSON string.
	 */
	public static NovelSubCommentFragment newInstance(int storyID,int chapterID,int primaryIndex,String mainCommentJSON){
		NovelSubCommentFragment item = new NovelSubCommentFragment();
		Bundle b = new Bundle();
		b.putInt("story_id", storyID);
		b.putInt("chapter_id", chapterID);
		b.putInt("primary_index", primaryIndex);
		b.putString("_src", mainCommentJSON);
		item.setArguments(b);
		return item;
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_novelcomment,
				container, false);
		initInstances(rootView);
		return rootView;
	}
	private void initInstances(View rootView) {
		
		// A missing argument gives 0 for each id.
		storyID = getArguments().getInt("story_id",0);
		chapterID = getArguments().getInt("chapter_id",0);
		primaryIndex = getArguments().getInt("primary_index",0);
		
		String mainCommentJSON = getArguments().getString("_src");
		mainCommentInfo = new JsonWrapper(mainCommentJSON);
		
		mCommentListView = (ListView) rootView
				.findViewById(R.id.novelcomment_listview);
		mCommentListView.setDivider(null);
		// The adapter is not attached here; onLoadCommentSuccess attaches it on the first success,
		// after the header below is added, since older platform versions reject addHeaderView once
		// an adapter is set.
		commentsAdapter = new CommentListAdapter(false,false);
		commentsAdapter.setActivity(getActivity());
		commentsAdapter.setMargin(80);
		mLoadingElement = rootView.findViewById(R.id.novelcomment_loading);
		mEmptyElement = rootView.findViewById(R.id.novelcomment_comment_empty);
		mCommentListView.setEmptyView(mEmptyElement);
		mEmptyElementHeader = rootView.findViewById(R.id.novelcomment_comment_empty_header);
		commentBox = (ComponentAddCommentView) rootView.findViewById(R.id.comment_containner);
		
		// insert main comment button as header
		mainCommentHeader = new NovelCommentListItem(getActivity());
		mCommentListView.addHeaderView(mainCommentHeader);
		// The header is filled by the same holder logic the adapter uses for reply rows.
		CommentListAdapter.JSONHolder _header_holder=CommentListAdapter.getHolder(mainCommentInfo, false); 
		CommentListAdapter.setHolderToItem(mainCommentHeader,_header_holder);
		
		// The header already is the comment whose replies are listed, so its own load-replies
		// button is hidden.
		mainCommentHeader.setLoadSubCommentButtonVisibility(false);
		
	}
	public void onStart(){
		super.onStart();
		
		// onStart can run again on the same list; the check stops a second paging footer from
		// being added.
		if(mCommentListView.getFooterViewsCount()==0){
			mCommentListView.addFooterView(initPagingInstance());
		}
		
		// storedCommentData is non-null after an earlier success or a restore from saved state;
		// then the cached JSON is redrawn and no request is made.
		if(storedCommentData==null){
			loadCommentsFromServer();
		}else{
			restoreComment();
		}
		// Must follow the footer step, which creates mPagingBar on first use.
		initPagingHandler();
	}
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Registering on attach and unregistering on detach means bus events reach __bus__ only
		// while the fragment is attached.
		CommentBus.getInstance().register(this);
	}
	public void onDetach(){
		super.onDetach();
		CommentBus.getInstance().unregister(this);
	}
	/**
	 * Event 2 means a reply was posted, 3 a loaded page and -3 a failed load; 3 and -3 carry the
	 * response JSON as parameter 0.
	 */
	@Subscribe public void __bus__(final EventParams params){
		if (params.isEvent((byte) 2)) {
			// comment posted
			if(isAdded()&&getActivity()!=null&&getActivity().getWindow()!=null){
				getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);	
			}
		}else if (params.isEvent((byte) 3)) {
			// comments loaded
			JsonWrapper data = (JsonWrapper) params.getParam(0);
			
			// update paging structure
			pagingInfo.goActualPage(queryPage);
			// Page count is total divided by ITEM_PER_PAGE, rounded up: a total of 5 gives ceil(5
			// / 2.0) = 3 pages, and 0 gives 0.
			pagingInfo.setActualLastPage((int) Math.ceil(data.get("data").get("total",Double.class)/(double)ITEM_PER_PAGE));
			simplePagingPub.publish();
		
			onLoadCommentSuccess(data);
			onLoadCommentComplete(data);
		}else if (params.isEvent((byte) -3)) {
			// comments failed to load
			JsonWrapper data = (JsonWrapper) params.getParam(0);
			// A failure still ends in onLoadCommentComplete, so the loading view is hidden either
			// way.
			onLoadCommentFail(data);
			onLoadCommentComplete(data);
		}
		
	}	
	/**
	 * Redraws from the cached JSON without the bus, so pagingInfo is not recomputed here; it
	 * relies on the values onActivityCreated put back.
	 */
	private void restoreComment(){
		if(storedCommentData!=null){
			JsonWrapper data = new JsonWrapper(storedCommentData);
			onLoadCommentSuccess(data);
			mLoadingElement.setVisibility(View.GONE);
			mCommentListView.setSelectionFromTop(scrollTopIndex,scrollTopPosition);
		}
	}
	/** 
	 *  [[[ Paging manager ]]] 
	 *  functions for controlling paging control group
	 */
	private ComponentPagingBar initPagingInstance(){
		mPagingBar = new ComponentPagingBar(getActivity(), 1);
		simplePagingPub = new SimplePagingPublisher();
		// Set before the first publish so the subscriber gets the initial paging state.
		pagingInfo.setBoundaryChange(true);
		simplePagingPub.subscribe(new SimplePagingSubscriber(mPagingBar,pagingInfo));
		simplePagingPub.publish();
		
		// comment box initializer
		commentBox.setStory(storyID);
		commentBox.setChapter(chapterID);
		commentBox.setPrimary(primaryIndex);
		commentBox.setWrapper(R.id.contentContainer);
		// The validator only hides the keyboard and returns true, so each message is passed on.
		commentBox.setValidator(new ComponentAddCommentView.Validator() {
			public boolean validate(String msg) {
				
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
			      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
				
				return true;
			}
		});
		commentBox.setCallback(new CallbackerJSON() {
			public void success(JsonWrapper data) {
				// Event 2 comes back to __bus__, which hides the soft keyboard only if the
				// fragment is still added and has a window.
				CommentBus.getInstance().trigger((byte) 2);
	        }
		});
		
		// adding empty space (prevent comment box hide last item)
		View mCommentBoxCollapsed = new View(getActivity());
		// An invisible spacer as tall as the comment box sits under the paging bar so the last
		// rows can scroll clear of the box.
		mCommentBoxCollapsed.setMinimumHeight(commentBox.getHeight());
		mCommentBoxCollapsed.setVisibility(View.INVISIBLE);
		mPagingBar.setCustomFooter(mCommentBoxCollapsed);
		
		return mPagingBar;
	}
	private void loadCommentsFromServer(){
		onStartLoadComment();
		// The first load always asks for page 1; queryPage starts at 1, so the success handler
		// records page 1.
		APINovel.getInstance().subcomment(
			storyID,
			primaryIndex,
			1,
			ITEM_PER_PAGE,
			new CallbackerJSON(){
				@Override
				public void success(JsonWrapper data) {
					// Results go through the bus rather than being handled here, so all paging and
					// list updates happen in __bus__.
					CommentBus.getInstance().trigger((byte) 3,new EventParams(data));
				}
				@Override
				public void fail(JsonWrapper data) {
					CommentBus.getInstance().trigger((byte) -3,new EventParams(data));
				}
			}
		);
	}
	private void initPagingHandler(){
		mPagingBar.getNextBtn().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Next and previous move one page from pagingInfo's current page.
				onPageChange(pagingInfo.getActualPage()+1);
			}
		});
		mPagingBar.getPrevBtn().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onPageChange(pagingInfo.getActualPage()-1);
			}
		});
		
		mPagingBar.getJumper().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				// skip if the jumper already holds this position (view rendered again)
				
				Integer lastSelectedPosition = (Integer)mPagingBar.getJumper().getTag(R.id.pos);
				if(lastSelectedPosition!=null&&lastSelectedPosition==position){
					// no change!!
				}else{
					// The selected item's text is turned into a page number by pagingInfo.
					int targetPage = pagingInfo.translateSpinnerValue(parentView.getSelectedItem().toString());
					onPageChange(targetPage);
				}	
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
	}
	private void onPageChange(int target){
		onPageChange(target,null);
	}
	private void onPageChange(int target, final CallbackerJSON callback){
		onStartLoadComment();
		// Set before the request so the event 3 handler knows which page the response belongs to.
		queryPage = target;
		APINovel.getInstance().subcomment(
				storyID,
				primaryIndex,
				target,
				ITEM_PER_PAGE,
				new CallbackerJSON(callback){
				@Override
				public void success(JsonWrapper data) {
					CommentBus.getInstance().trigger((byte) 3,new EventParams(data));
				}
				@Override
				public void fail(JsonWrapper data) {
					CommentBus.getInstance().trigger((byte) -3,new EventParams(data));
				}
			});
	}
	/** 
	 *  [[[ View Renderer ]]] 
	 *  functions for render view and UI controlling
	 */
	private void onLoadCommentComplete(JsonWrapper data){
		mLoadingElement.setVisibility(View.GONE);
	}
	private void onStartLoadComment(){
		mLoadingElement.setVisibility(View.VISIBLE);
	}
	private void onLoadCommentSuccess(JsonWrapper data){
		// Cached as a string for restoreComment and onSaveInstanceState.
		storedCommentData = data.toString(); // store data
		
		commentsAdapter.setList(data.get("data").get("subcomments"));
		// A failed load moved the header into the empty view; it leaves it so the list can attach it again.
		if (mainCommentHeader.getParent() == mEmptyElementHeader) ((RelativeLayout) mEmptyElementHeader).removeView(mainCommentHeader);
	
		// First success attaches the adapter; later ones only notify it of the new list.
		if (mCommentListView.getAdapter() == null) {
			mCommentListView.setAdapter(commentsAdapter);
		} else {
			commentsAdapter.notifyDataSetChanged();
		}
	}

	private void onLoadCommentFail(JsonWrapper data){
		
		// move main comment header into the empty view
		try{
			// On failure the header is moved into the empty-view container so the main comment
			// stays visible while no replies are shown; removeAllViews keeps it the only child.
			mainCommentHeader.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
			));
			
			((RelativeLayout) mEmptyElementHeader).removeAllViews();
			((RelativeLayout) mEmptyElementHeader).addView(mainCommentHeader);
			// The empty message is hidden so only the header shows in the empty area.
			mEmptyElement.setVisibility(View.GONE);
		}catch(Exception e){
			// Any exception while moving the header is printed and dropped, leaving the views as
			// they were.
			e.printStackTrace();
		}
	}
	
	public void onSaveInstanceState(Bundle outState) {
	     super.onSaveInstanceState(outState);
	     
	     // These keys must match the ones onActivityCreated reads.
	     outState.putString("comment", storedCommentData);
	     outState.putInt("page", pagingInfo.getCurrentPage());
	     outState.putInt("total_page", pagingInfo.getActualLastPage());
	     
	     // store scroll position
	     scrollTopIndex = mCommentListView.getFirstVisiblePosition();
	     View firstListItemView =  mCommentListView.getChildAt(0);
	     // Offset of the first visible row from the list's top padding: a child top of 40 with
	     // padding 10 gives 30; a row partly scrolled off gives a negative value.
	     scrollTopPosition =  (firstListItemView == null)	? 0	 : firstListItemView.getTop() - mCommentListView.getPaddingTop();
	     outState.putInt("scroll_pos",scrollTopPosition);
	     outState.putInt("scroll_first_index",scrollTopIndex);
	     // A zero id is not saved; restore then falls back to 0, the same value.
	     if(storyID!=0)outState.putInt("storyID",storyID);
	     if(chapterID!=0)outState.putInt("chapterID",chapterID);
	     outState.putInt("primaryIndex",primaryIndex);
	}
	/**
	 * Runs after onCreateView and before onStart, so a restored storedCommentData makes onStart
	 * redraw from cache, and the saved ids replace those read from the arguments.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
	     super.onActivityCreated(savedInstanceState);
	     if (savedInstanceState != null) {
	    	 storedCommentData = savedInstanceState.getString("comment");
	    	 pagingInfo.setActualLastPage(savedInstanceState.getInt("total_page"));
	    	 pagingInfo.goActualPage(savedInstanceState.getInt("page"));
	    	 pagingInfo.setBoundaryChange(true);
	    	 scrollTopIndex = savedInstanceState.getInt("scroll_first_index");
	    	 scrollTopPosition = savedInstanceState.getInt("scroll_pos");
	    	 
	    	 storyID = savedInstanceState.getInt("storyID",0);
	    	 chapterID = savedInstanceState.getInt("chapterID",0);
	    	 primaryIndex = savedInstanceState.getInt("primaryIndex",0);
	     }
	}
	public void onResume(){
		try{
			super.onResume();
			// Redraws the comment box for the current login state on each resume; any exception
			// here, including from super.onResume, is printed and dropped.
			commentBox.renderLoginStateChange();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
