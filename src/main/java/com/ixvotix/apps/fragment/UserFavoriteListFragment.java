/*
 * Shows the signed-in user's favourite novels one page at a time in a ListView, with paging
 * controls above and below the list, pull-to-refresh, a login prompt for signed-out users and a
 * multi-select mode for removing favourites. Network callbacks, checkbox clicks and toolbar
 * actions are posted as events on FavourteBus and handled by one subscriber method, which updates
 * the list, paging, empty and error views. The JSON for the current page is cached as a string, so
 * a restart or restore replays it instead of fetching again. The fragment is registered on the bus
 * from onAttach to onDetach, so it only handles events posted in that window.
 */
package com.ixvotix.apps.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.adapter.UserFavouriteListAdapter;
import com.ixvotix.apps.adapter.customRunnable.CheckedChangedRunnable;
import com.ixvotix.apps.adapter.customRunnable.CheckedRunnable;
import com.ixvotix.apps.bus.FavourteBus;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.libraries.Navigator.AppNavigation;
import com.ixvotix.apps.libraries.Paging.EnchantedPagingData;
import com.ixvotix.apps.model.APINovel;
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity;
import com.ixvotix.apps.view.ElementaryComponent.CustomDialog;
import com.ixvotix.apps.view.ElementsMedic.EnchantedConnectionLostBarView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedPagingLayout;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.EmptyStateView;
import com.ixvotix.apps.view.ImplementedComponent.RequireLogin;
import com.ixvotix.apps.view.LoadingLargeData;
import com.ixvotix.apps.view.StateChangeHandlerLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the swipe-refresh listener and the night-mode receiver for its own views. Its data and
 * error handling all run through the bus subscriber rather than directly in the network callbacks.
 */
public class UserFavoriteListFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, NightModeAble {

	/* State View */
	private EnchantedConnectionLostBarView mConnectionBarView;
	/**
	 * Full-screen connection-lost view with a retry button. __bus__ switches it off on a
	 * no-connection event, and loadFavouriteData switches it back on before each load.
	 */
	private StateChangeHandlerLayout mConnectionView;

	/** default item per page */
	private static final int ITEM_PER_PAGE = 20;

	/**
	 * Has one header and one footer paging row, so adapter positions are one less than ListView
	 * positions.
	 */
	private ListView mFavouriteList;
	private UserFavouriteListAdapter mFavouriteAdapter;
	private EnchantedSwipeRefreshLayout swipeLayout;
	private RequireLogin mNotLoginView;
	/**
	 * Empty-state container. onLogin shows it and found() hides it, so it stays visible only when
	 * the first page comes back empty.
	 */
	private CustomDialog mEmptyDialog;
	private ActionMode mActionMode;

	/**
	 * One paging model shared by both paging layouts, so a page change made from either the top or
	 * the bottom row is reflected in both.
	 */
	private EnchantedPagingData mPagingData;
	private EnchantedPagingLayout mPagingLayout, mPagingTopLayout;

	private EmptyStateView mNotFound;

	private boolean isNightMode;

	private ProgressDialog mProgress;
	/**
	 * Number of remove-favourite requests still waiting for a reply. Each request adds one and
	 * each success, failure or connection-lost event takes one away. The batch is finished when it
	 * reaches zero.
	 */
	private int mRemoveFavouriteInProcess;
	/**
	 * Total requests in the current removal batch. The progress bar shows mMaxProgress minus the
	 * pending count, and this is reset to zero when the batch completes.
	 */
	private int mMaxProgress;
	private LoadingLargeData loadingDataProgress;

	/**
	 * Declared but not assigned or read anywhere in this class.
	 */
	private CheckedChangedRunnable checkedChangedRunnable;

	/** save stored data **/
	private String storedData;

	// view bound
	private RelativeLayout relaFavorite;
	private View lineStart;

	/**
	 * Identifies one favourite queued for removal. It is carried in the bus event so that failure
	 * alerts can name the story by its title.
	 */
	private class StoryDeleteInfo {
		public int index;
		public int storyID;
		public String storyTitle;
	}

	/**
	 * Factory used to create the fragment. It attaches an empty argument bundle, and nothing in
	 * this class reads it.
	 */
	public static UserFavoriteListFragment newInstance() {
		UserFavoriteListFragment fragment = new UserFavoriteListFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	public UserFavoriteListFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflates without attaching, because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_favorite, container,
				false);
		// All view lookups and listeners are set up here. Because of this, every method that
		// touches a view needs onCreateView to have run first.
		initInstances(view);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the cached page JSON is restored here. The paging layouts are restored later in
		// onActivityCreated, once their views exist.
		if (savedInstanceState != null) {
			onRestoreInstanceState(savedInstanceState);
		}
	}

	/**
	 * Looks up every view, builds the paging model and its two paging rows, creates an empty
	 * adapter, and wires the refresh, retry, paging and click handlers. The current night-mode
	 * flag is captured here so that onStart can detect a change later.
	 */
	private void initInstances(View rootView) {

		isNightMode = NovelReaderConfig.getInstance().getNightMode();

		relaFavorite = (RelativeLayout) rootView
				.findViewById(R.id.relaFavorite);

		lineStart = rootView.findViewById(R.id.lineStart);

		loadingDataProgress = (LoadingLargeData) rootView
				.findViewById(R.id.loading_view);

		loadingDataProgress.setTvTitle("ระบบกำลังโหลดข้อมูล");
		loadingDataProgress
				.setTvDetail("ถ้ามีนิยายที่ Favorite ไว้ในระบบหลายเรื่อง\nอาจจะใช้เวลาในการโหลดข้อมูลมากกว่าปกตินิดนึงค่ะ");

		mNotFound = (EmptyStateView) rootView
				.findViewById(R.id.bookmark_item_notfound);

		mNotFound.setText(getResources().getString(
				R.string.state_notfound_favorite_text));

		// Starts on page 1. The real last page is set only after the first response arrives, in
		// __bus__.
		mPagingData = new EnchantedPagingData(1, false);

		mPagingLayout = new EnchantedPagingLayout(getActivity(), 13);
		mPagingLayout.setPagingInfo(mPagingData);

		mPagingTopLayout = new EnchantedPagingLayout(getActivity(), 13);
		mPagingTopLayout.setPagingInfo(mPagingData);

		// Tells both paging layouts, which were just bound to the model, to draw its initial
		// state.
		mPagingData.notifyChange();
		mFavouriteList = (ListView) rootView
				.findViewById(R.id.main_tab_fav_listview);
		// Header and footer are added before any adapter is set. The adapter itself is attached
		// only once the first non-empty page arrives.
		mFavouriteList.addFooterView(mPagingLayout);
		mFavouriteList.addHeaderView(mPagingTopLayout);

		mEmptyDialog = (CustomDialog) rootView
				.findViewById(R.id.noti_fave_empty);
		mEmptyDialog.setVisibility(View.GONE);

		mNotLoginView = (RequireLogin) rootView
				.findViewById(R.id.noti_fave_notlogin);

		// Starts with an empty list. __bus__ replaces the list through setList when data arrives.
		mFavouriteAdapter = new UserFavouriteListAdapter(JsonWrapper.EMPTY);

		mFavouriteAdapter
				.setOnCheckBoxClickedRunable(new CheckedRunnable() {
					@Override
					public int onCheckBoxClicked(int position,
							View element) {
						FavourteBus.getInstance().trigger("on.item.check",
								new EventParams(position, element));
						return 1;
					}
				});

		mNotLoginView.setVisibility(View.GONE);
		swipeLayout = (EnchantedSwipeRefreshLayout) rootView
				.findViewById(R.id.pull_to_refresh);
		swipeLayout.setOnRefreshListener(this);

		SometingStyle
				.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(),
						swipeLayout);

		mConnectionView = (StateChangeHandlerLayout) rootView
				.findViewById(R.id.connection_lost);

		// Retry reloads the current page, using the cached JSON if there is one, or the network
		// otherwise.
		mConnectionView.setOnTryListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reload();
			}
		});

		// Starts in the connected state, so the lost-connection view appears only after a
		// no-connection event.
		mConnectionView.setConnection(true);
		mConnectionBarView = (EnchantedConnectionLostBarView) rootView
				.findViewById(R.id.connection_bar);

		// Both paging rows get the same handlers, and both change the shared mPagingData.
		initPagingHandler(mPagingLayout);
		initPagingHandler(mPagingTopLayout);
		initHandler();
	}

	private void initHandler() {

		// In edit mode a row tap toggles its selection. Otherwise the tap opens the novel's cover
		// screen, using the story id stored as the row view's tag.
		mFavouriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if (isEditMode) {
					AppDebug.log("aaa", "Position Click ListView : " + position);

					// Subtracts one for the header view. For example, a tap on ListView position 3
					// selects adapter item 2.
					mFavouriteAdapter.setSelectedIndex(position - 1);
					mFavouriteAdapter.notifyDataSetChanged();
				} else {
					Intent intent = new Intent(getActivity(),
							NovelCoverContentActivity.class);
					intent.putExtra("com.ixvotix.apps.EXTRA_STORY_ID",
							((Integer) view.getTag()).intValue());
					startActivity(intent);
				}

			}
		});

		// Login and registration buttons open navigation targets 4 and 8. Any exception thrown
		// while starting navigation is printed and ignored, so the button simply does nothing.
		mNotLoginView.getmLoginButton().setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							AppNavigation.getInstance().from(getActivity())
									.to(4).start();
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

		mNotLoginView.getmRegisButton().setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							AppNavigation.getInstance().from(getActivity())
									.to(8).start();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}


	/**
	 * Single handler for every FavourteBus event. The byte codes come from loadFavouriteData: 1
	 * means page data arrived (from the network or the cache), -9 means an HTTP 401 failure, -1
	 * means any other failure, and -99 means no connection. The string events come from checkbox
	 * taps, remove-favourite callbacks and toolbar actions.
	 */
	@Subscribe
	public void __bus__(EventParams param) {

		if (param.isEvent((byte) 1)) {
			loadingStop();
			JsonWrapper json = param.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);

			/* setup page */
			Double fav = json.get("data").get("favorite", Double.class, 0d);
			// Total favourites divided into pages of 20, rounded up. For example, 45 favourites
			// gives ceil(2.25) = 3 pages, and 0 favourites gives 0.
			int lastPage = (int) Math.ceil(fav / 20.0);
			mPagingData.setLastPage(lastPage);
			// Has to run after setLastPage, because the large-page choice depends on the new page
			// count.
			setupLargePagingModeIfNecessary();
			mPagingData.notifyChange();

			// load favorite story
			storedData = json.toString();
			JsonWrapper list = json.get("data").get("list");
			mFavouriteAdapter.setList(list);
			/* setup empty */
			setLoadingDataProgress(false);
			// The empty state is shown only when page 1 is empty. An empty later page keeps the
			// list view and the paging controls.
			if ((list == null || list.length() == 0)
					&& mPagingLayout.pagingInfo().getCurrentPage() == 1) {
				notFound();
				GlobalBus.getInstance().trigger("userFavoriteFragment_updateFavNumToolbar", new EventParams(0));
			} else {
				found();
				int fav_total = json.get("data").get("favorite", Integer.class);
				GlobalBus.getInstance().trigger("userFavoriteFragment_updateFavNumToolbar",
						new EventParams(fav_total));
				// The first non-empty response builds the page labels and applies the night
				// styling to the paging rows before attaching the adapter. Later responses only
				// notify the adapter that the list changed.
				if (mFavouriteList.getAdapter() == null) {
					if (NovelReaderConfig.getInstance() != null) {
						List<String> dataPage = new ArrayList<String>();

						if (mPagingData != null) {
							// One label per page, numbered from 1. For example, a last page of 3
							// gives three labels numbered 1 to 3.
							for (int i = 0; i < mPagingData.getLastPage(); i++) {
								dataPage.add("หน้า " + (i + 1));
							}

							// assign data with paging
							mPagingLayout.setPagingList(dataPage);
							mPagingTopLayout.setPagingList(dataPage);

							if (NovelReaderConfig.getInstance().getNightMode()) {
								lineStart.setVisibility(View.GONE);
								mPagingLayout.onNightNodeEnabled();
								mPagingTopLayout.onNightNodeEnabled();
							} else {
								mPagingLayout.onNightNodeDisabled();
								mPagingTopLayout.onNightNodeDisabled();
							}

						}

					}

					mFavouriteList.setAdapter(mFavouriteAdapter);
				} else {
					mFavouriteAdapter.notifyDataSetChanged();
					AppDebug.logE("aaa",
							"mFavouriteList.getAdapter() != null");
				}

			}

		} else if (param.isEvent((byte) -9)) {
			// A 401 response signs the user out locally before showing the login prompt and an
			// alert. When the fragment is detached, the alert uses the application context.
			DDUser.getInstance().logout();
			onNotLogin();

			Tells.alert(
					"การตรวจสอบการล็อกอินล้มเหลว กรุณาลองล็อกอินใหม่อีกครั้ง",
					isAdded() ? getActivity() : AppContextHolder.getInstance()
							.getContext());
			loadingStop();

		} else if (param.isEvent((byte) -1)) {
			loadingStop();
			onNotLogin();
			GlobalBus.getInstance().trigger("userFavoriteFragment_updateFavNumToolbar", new EventParams(0));
		} else if (param.isEvent((byte) -99)) {
			loadingStop();
			mConnectionView.setConnection(false);
			// Tells other listeners on the global bus that the favourites load had no connection.
			GlobalBus.getInstance().trigger("fav.connection_lost");
		} else if (param.isEvent("on.item.check")) {
			onFavouriteItemChecked();
		} else if (param.isEvent("fav.remove.success")) {
			// Each successful removal clears the whole selection and resets the toolbar count to
			// zero, even while other requests in the batch are still pending.
			mFavouriteAdapter.getSelectedIds().clear();
			GlobalBus.getInstance().trigger("fav.update_actionbar_selecte.num",
					new EventParams(0));
			mRemoveFavouriteInProcess--;
			if (mProgress != null && mProgress.isShowing()) {
				// Progress is the number of requests answered so far. For example, a batch of 3
				// with 1 reply received shows 3 - 2 = 1.
				mProgress.setProgress(mMaxProgress - mRemoveFavouriteInProcess);
			}
			// When the last reply arrives, the dialog is closed, the batch total is reset and the
			// list is refetched, with the cache cleared by onRefresh.
			if (mRemoveFavouriteInProcess == 0) {
				if (mProgress != null && mProgress.isShowing()) {
					mProgress.dismiss();
				}
				mMaxProgress = 0;
				Tells.alertHold(
						"ลบ Favorite นิยายเรียบร้อย",
						"รายชื่อนิยายที่ favorite ไว้จะอัปเดตภายใน 5 นาทีค่ะ",
						getActivity()).create().show();
				onRefresh();
			}
		} else if (param.isEvent("fav.remove.fail")) {
			mRemoveFavouriteInProcess--;
			if (mProgress != null && mProgress.isShowing()) {
				mProgress.setProgress(mMaxProgress - mRemoveFavouriteInProcess);
			}
			// Index 1 because the fail callback posts EventParams(json, info), so the story info
			// is the second parameter.
			StoryDeleteInfo deleteStoryInfo = param.getParam(1,
					StoryDeleteInfo.class, null);
			if (deleteStoryInfo != null) {
				Tells
						.alertHold(
								"ลบ Favorite นิยาย",
								"เกิดความผิดพลาดในการลบ Favorite นิยายเรื่อง "
										+ deleteStoryInfo.storyTitle
										+ "\nกรุณาลองใหม่อีกครั้งค่ะ",
								getActivity()).create().show();
			}
			// A batch that ends with a failure still closes the progress dialog and refreshes. The
			// per-story alert above has already named the story that failed.
			if (mRemoveFavouriteInProcess == 0) {
				if (mProgress != null && mProgress.isShowing()) {
					mProgress.dismiss();
				}
				mMaxProgress = 0;
				Tells
						.alertHold(
								"ลบ Favorite นิยาย",
								"ลบ favorite นิยายที่เลือกไว้ทั้งหมดแล้ว รายชื่อนิยายที่ favorite ไว้จะอัปเดตภายใน 5 นาทีค่ะ",
								getActivity()).create().show();
				onRefresh();
			}
		} else if (param.isEvent("fav.remove.connection.lost")) {
			mRemoveFavouriteInProcess--;
			if (mProgress != null && mProgress.isShowing()) {
				mProgress.setProgress(mMaxProgress - mRemoveFavouriteInProcess);
			}
			// Index 0 because the connection-lost callback posts EventParams(info) with no JSON.
			StoryDeleteInfo deleteStoryInfo = param.getParam(0,
					StoryDeleteInfo.class, null);
			if (deleteStoryInfo != null) {
				Tells
						.alertHold(
								"ลบ Favorite นิยาย",
								"เกิดปัญหาในการเชื่อมต่อเพื่อขอลบ Favorite นิยายเรื่อง "
										+ deleteStoryInfo.storyTitle
										+ "\nกรุณาลองใหม่อีกครั้งค่ะ",
								getActivity()).create().show();
			}
			if (mRemoveFavouriteInProcess == 0) {
				if (mProgress != null && mProgress.isShowing()) {
					mProgress.dismiss();
				}
				mMaxProgress = 0;
				Tells
						.alertHold(
								"ลบ Favorite นิยาย",
								"ลบ favorite นิยายที่เลือกไว้ทั้งหมดแล้ว รายชื่อนิยายที่ favorite ไว้จะอัปเดตภายใน 5 นาทีค่ะ",
								getActivity()).create().show();
				onRefresh();
			}
		} else if (param.isEvent("fav.click.remove.button")) {
			confirmDeleteMultipleFavourite();
		} else if (param.isEvent("fav.click.on.action.mode")){
			onCheckBoxFavorite();
		} else if (param.isEvent("fav.click.off.action.mode")){
			offCheckBoxFavorite();
		}
	}

	/**
	 * Turns on large-page mode for both paging rows when there are more than 30 pages. For
	 * example, 31 pages turns it on and exactly 30 leaves it off.
	 */
	private void setupLargePagingModeIfNecessary() {

		if (mPagingData.getLastPage() > 30) {
			mPagingLayout.setEnableLargePageMode(true);
			mPagingTopLayout.setEnableLargePageMode(true);
		} else {
			mPagingLayout.setEnableLargePageMode(false);
			mPagingTopLayout.setEnableLargePageMode(false);
		}

	}

	/**
	 * True while checkboxes are shown. It changes how row taps are handled and whether selection
	 * counts are sent to the toolbar.
	 */
	private boolean isEditMode = false;
	private void onFavouriteItemChecked() {
		AppDebug.log("aaa", "UserFavoriteListFragment onFavouriteItemChecked");
		// Returns early when the fragment is not attached, because events can still arrive from
		// the bus or from loadingStart.
		if (!this.isAdded()) {
			return;
		}
		if (isEditMode) {
			AppDebug.log("aaa", "fav.update_actionbar_selecte.num ==> " + mFavouriteAdapter.getSelectedCount());
			GlobalBus.getInstance().trigger("fav.update_actionbar_selecte.num",
					new EventParams(mFavouriteAdapter.getSelectedCount()));
		}
	}

	/**
	 * Collects the selected rows into removal targets, asks for confirmation, and then starts one
	 * removeFavorite request per target, with a progress dialog that counts down the replies. The
	 * return value is always true.
	 */
	private boolean confirmDeleteMultipleFavourite() {
		JsonWrapper list = mFavouriteAdapter.getList();
		SparseBooleanArray selectedIds = mFavouriteAdapter.getSelectedIds();
		final ArrayList<StoryDeleteInfo> deletedTarget = new ArrayList<StoryDeleteInfo>();
		// Walks from the last index down, so targets are stored in descending list order.
		// Selection is looked up by adapter index, and a row whose id is missing or 0 is left out
		// of the count.
		for (int i = list.length() - 1; i >= 0; i--) {
			if (selectedIds.get(i, false)) {
				StoryDeleteInfo del = new StoryDeleteInfo();
				final JsonWrapper story = list.get(i);
				del.index = i;
				del.storyID = story.get("id", int.class, 0);
				del.storyTitle = story.get("title", String.class, "");
				if (del.storyID != 0) {
					deletedTarget.add(del);
				}
			}
		}
		Tells.alertHold(
				"ยืนยันการลบ Favorite ที่เลือกไว้",
				"คุณต้องการที่จะลบ Favorite ที่เลือกไว้ จำนวน "
						+ deletedTarget.size() + " รายการใช่หรือไม่ ?",
				getActivity())
		.setPositiveButton("ลบ", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// An empty target list, where nothing valid was selected, shows an error alert
				// instead of sending requests.
				if (deletedTarget.size() > 0) {
					for (int i = 0; i < deletedTarget.size(); i++) {
						final StoryDeleteInfo deleteStoryInfo = deletedTarget
								.get(i);
						// Both counters grow before the request is sent, so each reply handled in
						// __bus__ is matched by an earlier increment.
						mRemoveFavouriteInProcess++;
						mMaxProgress++;
						APINovel.getInstance().removeFavorite(
								deleteStoryInfo.storyID,
								new CallbackerJSON() {
									@Override
									public void success(JsonWrapper json) {
										FavourteBus.getInstance().trigger(
												"fav.remove.success",
												new EventParams(json,
														deleteStoryInfo));
									}

									@Override
									public void fail(JsonWrapper json) {
										FavourteBus.getInstance().trigger(
												"fav.remove.fail",
												new EventParams(json,
														deleteStoryInfo));
									}

									@Override
									public void noConnection() {
										super.noConnection();
										FavourteBus.getInstance().trigger(
												"fav.remove.connection.lost",
												new EventParams(deleteStoryInfo));
									}
								});
					}
					// Opened after every request has been queued, so the maximum equals the full
					// batch size. The message shows the same count.
					mProgress = startProgress("ลบ Favorite นิยาย",
							"กำลังลบ favorite "
									+ mRemoveFavouriteInProcess + "เรื่อง",
							mRemoveFavouriteInProcess);
				} else {
					Tells
							.alertHold(
									"ลบ Favorite นิยาย",
									"เกิดความผิดพลาดในการลบ Favorite นิยาย กรุณาลองใหม่อีกครั้งค่ะ",
									getActivity()).create().show();
				}
			}
		}).setNeutralButton("ยกเลิก", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
		return true;
	}

	/**
	 * Builds a non-cancelable horizontal progress dialog with the given maximum and shows it at
	 * once. The caller keeps the returned reference so that __bus__ can update and dismiss it.
	 */
	private ProgressDialog startProgress(final String title,
			final String message, final int length) {
		ProgressDialog progress = new ProgressDialog(getActivity());
		progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progress.setIndeterminate(false);
		progress.setCancelable(false);
		progress.setMax(length);
		progress.setTitle(title);
		progress.setMessage(message);
		progress.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#FFD4D9D0")));
		progress.setIndeterminate(false);
		progress.show();
		return progress;
	}

	/**
	 * Swaps the list for the large loading view while a network fetch is running. It is not shown
	 * when data is replayed from the cache.
	 */
	private void setLoadingDataProgress(boolean isLoading) {
		if (isLoading) {
			mFavouriteList.setVisibility(View.GONE);
			loadingDataProgress.setVisibility(View.VISIBLE);

		} else {
			mFavouriteList.setVisibility(View.VISIBLE);
			loadingDataProgress.setVisibility(View.GONE);

		}
	}

	private void notFound() {
		mEmptyDialog.setVisibility(View.VISIBLE);
		mNotFound.setVisibility(View.VISIBLE);
	}

	private void found() {
		mEmptyDialog.setVisibility(View.GONE);
	}

	/**
	 * Reloads on every start, replaying the cache when one exists. It then restyles for night
	 * mode, and if the setting changed since the last check it rebuilds the page labels and paging
	 * styling and records the new value.
	 */
	@Override
	public void onStart() {
		super.onStart();

		AppDebug.logE("aaa", "onCreate UserFavoriteListFragment");
		reload();
		if (NovelReaderConfig.getInstance() != null) {
			nightMode(NovelReaderConfig.getInstance().getNightMode());
		} else {
			nightMode(false);
		}

		// Compares with the flag captured at the last check, so the paging rows are restyled only
		// when the setting actually changed.
		if (isNightMode != NovelReaderConfig.getInstance().getNightMode()) {
			List<String> dataPage = new ArrayList<String>();

			if (mPagingData != null) {
				for (int i = 0; i < mPagingData.getLastPage(); i++) {
					dataPage.add("หน้า " + (i + 1));
				}

				// assign data with paging
				mPagingLayout.setPagingList(dataPage);
				mPagingTopLayout.setPagingList(dataPage);

				if (mPagingLayout != null && mPagingTopLayout != null) {
					if (NovelReaderConfig.getInstance().getNightMode()) {
						mPagingLayout.onNightNodeEnabled();
						mPagingTopLayout.onNightNodeEnabled();
					} else {
						mPagingLayout.onNightNodeDisabled();
						mPagingTopLayout.onNightNodeDisabled();
					}

				}

			}

			SometingStyle
					.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(),
							swipeLayout);
			isNightMode = NovelReaderConfig.getInstance().getNightMode();
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		Printer.log("save state stop");
		AppDebug.logE("aaa", "onStop UserFavoriteListFragment");
	}

	/**
	 * Clearing the cache first makes the reload fetch from the network instead of replaying the
	 * saved response.
	 */
	@Override
	public void onRefresh() {
		/* reset storedData */
		storedData = null;
		reload();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Registering here pairs with unregistering in onDetach, so __bus__ only runs while the
		// fragment is attached.
		FavourteBus.getInstance().register(this);

	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Called before unregistering, while the views built in onCreateView are still referenced.
		mConnectionView.end();
		FavourteBus.getInstance().unregister(this);
	}

	/**
	 * Reloads the current page, so the cache is kept and used if one exists.
	 */
	public void reload() {
		loadFavouriteData(mPagingData.getCurrentPage());
	}

	/**
	 * Loads one page. A different page drops the cache, a signed-out user gets the login view, and
	 * otherwise the cached JSON or a network response is posted to the bus as event 1. Failures
	 * are posted as -9 for HTTP 401, -1 for any other failure, and -99 for no connection.
	 */
	public void loadFavouriteData(int page) {
		mConnectionBarView.invalidate();

		// stop swipe animation
		swipeLayout.setRefreshing(false);
		mConnectionView.setConnection(true);

		// Must be compared before setCurrentPage overwrites the current page. Otherwise a page
		// change would replay the previous page's cached data.
		if (page != mPagingData.getCurrentPage()) {
			storedData = null;
		}
		mPagingData.setCurrentPage(page);

		if (!DDUser.getInstance().isLogin()) {
			onNotLogin();
			return;
		}
		onLogin();

		loadingStart();
		if (storedData != null && !storedData.isEmpty()) {
			FavourteBus.getInstance().trigger(
					(byte) 1,
					new EventParams(new JsonWrapper(storedData)));
		} else {
			setLoadingDataProgress(true);
			factoryAPI(APINovel.class).myFavorite(page, ITEM_PER_PAGE,
					new CallbackerJSON() {
						@Override
						public void success(JsonWrapper json) {
							FavourteBus.getInstance().trigger(
									(byte) 1,
									new EventParams(json));
						}

						@Override
						public void fail(JsonWrapper json) {
							super.fail(json);
							setLoadingDataProgress(false);
							// Reads the code as a short and uses -1 when it is missing, so only an
							// explicit 401 is treated as an authentication failure.
							if (json.get("code", short.class, (short) -1) == 401) {
								FavourteBus.getInstance().trigger((byte) -9,
										new EventParams(json));
							} else {
								FavourteBus.getInstance().trigger((byte) -1,
										new EventParams(json));
								GlobalBus.getInstance().trigger("AuthenticationExpired");
							}
						}

						@Override
						public void noConnection() {
							super.noConnection();
							setLoadingDataProgress(false);
							FavourteBus.getInstance().trigger(
									(byte) -99);
						}
					});
		}
	}

	/**
	 * Wires the next and previous buttons and the page spinner of one paging row. Every path
	 * clears the selection and loads the chosen page through loadFavouriteData.
	 */
	private void initPagingHandler(final EnchantedPagingLayout pagingLayout) {

		// assign listener for next button
		pagingLayout.getNextButton().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mFavouriteAdapter.clearSelectedCount();
						if(isEditMode) {
							GlobalBus.getInstance().trigger("fav.update_actionbar_selecte.num", new EventParams(0));
						}
						loadFavouriteData(mPagingData.getCurrentPage() + 1);
					}
				});

		// assign listener for previous button
		pagingLayout.getPrevButton().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mFavouriteAdapter.clearSelectedCount();
						if(isEditMode) {
							GlobalBus.getInstance().trigger("fav.update_actionbar_selecte.num", new EventParams(0));
						}
						loadFavouriteData(mPagingData.getCurrentPage() - 1);
					}
				});

		// Posted to the layout's message queue, so the spinner listener is attached on a later
		// pass of the UI thread, after this setup finishes.
		pagingLayout.post(new Runnable() {
			@Override
			public void run() { /* handle spinner 'page select' */
				pagingLayout
						.getSpinner()
						.setOnItemSelectedListener(
								new AdapterView.OnItemSelectedListener() {
									@Override
									public void onItemSelected(
											AdapterView<?> parent,
											View view, int position, long id) {

										Integer tag = (Integer) (pagingLayout
												.getSpinner().getTag(R.id.pos));
										// The selected label is turned back into a page number by
										// the paging layout. The raw spinner position is
										// overwritten.
										position = pagingLayout
												.translate(parent
														.getSelectedItem()
														.toString());

										// Returns without loading when the page number matches the
										// spinner's R.id.pos tag.
										if (tag != null
												&& tag.intValue() == position)
											return;
										loadFavouriteData(position);
									}

									@Override
									public void onNothingSelected(
											AdapterView<?> parent) {
									}
								});

			}
		});

	}

	/**
	 * Clears the selection before each load, so selections never carry over between pages. Calling
	 * onFavouriteItemChecked sends the zero count to the toolbar when edit mode is on.
	 */
	private void loadingStart() {
		mFavouriteAdapter.clearSelectedCount();
		mFavouriteAdapter.notifyDataSetChanged();
		onFavouriteItemChecked();
		swipeLayout.setRefreshing(true);
	}

	private void loadingStop() {
		swipeLayout.setRefreshing(false);
	}

	private void onNotLogin() {
		mFavouriteList.setVisibility(View.GONE);
		mEmptyDialog.setVisibility(View.GONE);
		mNotLoginView.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the empty-state container by default. __bus__ hides it through found() when the page
	 * has items.
	 */
	private void onLogin() {
		mNotLoginView.setVisibility(View.GONE);
		mEmptyDialog.setVisibility(View.VISIBLE);
		mFavouriteList.setVisibility(View.VISIBLE);
	}

	@Override
	public void nightMode(boolean isNightMode) {
		super.nightMode(isNightMode);
		if (isNightMode) {
			onNightNodeEnabled();
		} else {
			onNightNodeDisabled();
		}
	}

	@Override
	public void onNightNodeEnabled() {
		relaFavorite.setBackgroundResource(R.color.SemiBlack);
		lineStart.setVisibility(View.VISIBLE);
		mFavouriteList.setDivider(getResources().getDrawable(
				R.color.NightModeLineDarkGray));
		mFavouriteList.setDividerHeight(1);
		mNotLoginView.onNightNodeEnabled();
		mConnectionView.onNightNodeEnabled();
		mNotFound.onNightNodeEnabled();

		// Status bar colour can only be set on Lollipop and later, and it needs the
		// draws-system-bar-backgrounds flag to take effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getActivity().getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.NightModeBarBackground));
		}
	}

	@Override
	public void onNightNodeDisabled() {
		relaFavorite.setBackgroundResource(R.color.White);
		lineStart.setVisibility(View.GONE);
		mFavouriteList.setDivider(getResources().getDrawable(
				R.color.DekDMoreLightGrey));
		mFavouriteList.setDividerHeight(1);
		mNotLoginView.onNightNodeDisabled();
		mConnectionView.onNightNodeDisabled();
		mNotFound.onNightNodeDisabled();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getActivity().getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
		}
	}

	/**
	 * Saves the cached JSON and both paging layouts' own state. The JSON is read back in onCreate
	 * and the paging state in onActivityCreated.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString("data", storedData);
		outState.putBundle("paging", mPagingLayout.onSaveInstanceState());
		outState.putBundle("paging.top",
				mPagingTopLayout.onSaveInstanceState());
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		storedData = savedInstanceState.getString("data");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppDebug.logE("aaa", "onActivityCreated UserFavoriteListFragment");
		// With no saved state there is nothing to restore, and the paging setup from initInstances
		// stays as it is.
		if (savedInstanceState == null)
			return;

		mPagingLayout
				.onRestoreInstanceState(savedInstanceState.getBundle("paging"));

		mPagingTopLayout.onRestoreInstanceState(savedInstanceState
				.getBundle("paging.top"));

		// Redraws both paging layouts from the shared model after their saved state has been
		// restored.
		mPagingData.notifyChange();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Printer.log("state view dest1");
	}

	/**
	 * Enters edit mode and shows the row checkboxes. The null check covers calls made before
	 * onCreateView has created the adapter.
	 */
	public void onCheckBoxFavorite (){
		isEditMode  = true;
		if (mFavouriteAdapter != null){
			mFavouriteAdapter.setCheckBoxVisibility(true);
			mFavouriteAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Leaves edit mode and hides the checkboxes. Row taps open the novel's cover screen again.
	 */
	public void offCheckBoxFavorite (){
		isEditMode = false;
		if (mFavouriteAdapter != null){
			mFavouriteAdapter.setCheckBoxVisibility(false);
			mFavouriteAdapter.notifyDataSetChanged();
		}
	}
}
