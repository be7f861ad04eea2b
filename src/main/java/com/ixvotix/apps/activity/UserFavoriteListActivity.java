/*
 * Hosts the favorites list fragment under a toolbar and a favorite-count header, and drives both
 * from events posted on GlobalBus while the activity is started. These events request story
 * navigation, report session expiry, and carry the favorite count, the selection count and a lost
 * connection. The edit menu or a long-click event opens a contextual action mode on the toolbar.
 * Entering and leaving that mode is announced on FavourteBus, and the delete action posts a
 * removal event only with a selection and a network. Night or day colors are reapplied from
 * NovelReaderConfig on every start.
 */
package com.ixvotix.apps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.ixvotix.DDAL.libraries.MyAjax;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import app.ui.callback.ToolbarProvider;
import app.activity.BaseActivity;
import com.ixvotix.apps.bus.FavourteBus;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.fragment.UserFavoriteListFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.libraries.Navigator.AppNavigation;
import com.squareup.otto.Subscribe;

public class UserFavoriteListActivity extends BaseActivity implements ToolbarProvider, NightModeAble {

	private ActionBar			ab;
	private Toolbar				mToolbar;
	/**
	 * Non-null only while the contextual selection mode is open; selection events use it to choose
	 * between opening the mode and retitling it.
	 */
	private ActionMode			mActionMode;
	/**
	 * Items currently selected for deletion, reset to 0 each time the action mode is created and
	 * then set from selection events.
	 */
	private int					countSelectedFavDelete	= 0;
	/**
	 * Last count received from the favorites count event; while it is 0 the edit menu does
	 * nothing.
	 */
	private int					countFavorite			= 0;
	private TextView tvCountFavorite;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
        AppDebug.logE("aaa","onCreate UserFavoriteListActivity");

		// On recreation the fragment manager restores the fragment itself, so adding it again
		// would stack a second copy. The commit is asynchronous, so the container from the layout
		// set below exists when it runs.
		if (savedInstanceState == null){
			getSupportFragmentManager().beginTransaction().add(R.id.contentContainer, UserFavoriteListFragment.newInstance()).commit();
		}

        setContentView(R.layout.activity_favorite);
		mToolbar = findViewById(R.id.toolbar);
		if(mToolbar!=null){
			mToolbar.setTitle("นิยายที่ Favorite ไว้");
		}
		setSupportActionBar(mToolbar);

		ab = getSupportActionBar();
		if(ab!=null){
			ab.setDisplayShowTitleEnabled(true);
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setHomeButtonEnabled(true);
		}


		// Stays hidden until a count event reports at least one favorite.
		tvCountFavorite = (TextView) findViewById(R.id.tvCountFavorite);
		if(tvCountFavorite!=null){
			tvCountFavorite.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

        AppDebug.logE("aaa","onStart UserFavoriteListActivity");

		// Paired with the unregister in onStop, so bus events reach this activity only between
		// start and stop.
		GlobalBus.getInstance().register(this);

		renderNightMode(NovelReaderConfig.getInstance().getNightMode());
	}

	@Override
	protected void onStop() {
		super.onStop();

        AppDebug.logE("aaa","onStop UserFavoriteListActivity");

		GlobalBus.getInstance().unregister(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home){
			onBackPressed();
			return true;
		}else if (item.getItemId() == R.id.menu_fav_edit){
			// With an empty list, e.g. after a count event of 0, there is nothing to select, so no
			// action mode is opened.
			if(mToolbar!=null && countFavorite!=0){
				setActionModeCheckboxSelecting();
			}

			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Subscribe
	public void __bus__(EventParams e){
		/*
			APP Navigation
		 */
		if (e.getFirstStringParam().equals("story_list")){
			// The second parameter is parsed as the story id; a non-numeric value throws, is
			// caught and printed, and the navigation is dropped.
			try{
				AppNavigation.getInstance().from(this).to(1)
								.with("story_id", Integer.valueOf(Integer.parseInt(e.getParam(1, String.class))))
								.start();
			}catch (Exception ex){
				ex.printStackTrace();
			}
		}


		if (e.isEvent("AuthenticationExpired")){
			AppDebug.log("debug_login", "bus onAuthenticationExpired");
			// The local session is cleared before the dialog appears, so both choosing login and
			// cancelling leave the user logged out.
			DDUser.getInstance().logout();

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("session ของคุณหมดอายุกรุณา login ใหม่").setPositiveButton("ตกลง", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					Intent intent = new Intent(UserFavoriteListActivity.this, UserLoginActivity.class);
					startActivity(intent);
				}
			}).setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int i) {
					dialog.dismiss();
				}
			}).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					dialog.dismiss();
				}
			});

			AlertDialog alert = builder.create();
			alert.show();
		}

		if (e.isEvent("userFavoriteFragment_updateFavNumToolbar")){
			AppDebug.log("aaa", "Update count user favorite");
			// For example, a count of 5 shows the header with 5 in its text, while 0 hides it.
			countFavorite = e.getParam(0, Integer.class);
			// Only a positive count shows the header. A count of zero hides it.
			if (countFavorite>0){
				tvCountFavorite.setVisibility(View.VISIBLE);
				tvCountFavorite.setText("รายชื่อนิยายที่ Favorite ไว้ "+countFavorite+" รายการ");
			}else{
				tvCountFavorite.setVisibility(View.GONE);
			}
		}

		if (e.isEvent("fav.update_actionbar_selecte.num")){
			AppDebug.log("aaa", "Favorite Update Count Selected : "+countSelectedFavDelete);
			countSelectedFavDelete = e.getParam(0, int.class,1);
			// A selection event with no open mode opens one, and creating the mode resets the
			// selection count to 0. An open mode is retitled instead: a count such as 3 shows that
			// number, and 0 falls back to the plain prompt title.
			if(mActionMode==null){
				setActionModeCheckboxSelecting();
			}else{
				if(countSelectedFavDelete!=0){
					mActionMode.setTitle(countSelectedFavDelete+" เรื่องถูกเลือก");
				}else{
					mActionMode.setTitle("เลือกนิยาย");
				}
			}
		}

		if (e.isEvent("fav.long_click.open.edit")){
			AppDebug.log("aaa", "Favorite long click open mode edit");
			setActionModeCheckboxSelecting();
		}

		if(e.isEvent("fav.connection_lost")){
			AppDebug.log("aaa", "Favorite connection lost");
			// Without a connection the count is not current, so the header is hidden.
			tvCountFavorite.setVisibility(View.GONE);
		}

	}

	/**
	 * mToolbar must be non-null here because it is dereferenced directly; the callback below
	 * drives the whole selection session.
	 */
	private void setActionModeCheckboxSelecting(){
		AppDebug.log("aaa", "UserFavoriteListActivity Set Action Mode");

		mToolbar.startActionMode(new ActionMode.Callback() {
			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				AppDebug.log("aaa", "UserFavoriteListActivity Set Action Mode onCreateActionMode");
				// Tells listeners on the favorites bus that selection has begun; the count is then
				// zeroed so each session starts with nothing selected.
				FavourteBus.getInstance().trigger("fav.click.on.action.mode", new EventParams(0));

				countSelectedFavDelete = 0;

				mode.setTitle("เลือกนิยาย");

				mode.getMenuInflater().inflate(R.menu.favourite_action_menu, menu);

				mActionMode = mode;

				return true;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				AppDebug.log("aaa", "UserFavoriteListActivity Set Action Mode onPrepareActionMode");
				// Returning false reports that the menu inflated at creation needs no update.
				return false;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				// Respond to clicks on the actions in the CAB
				AppDebug.log("aaa", "UserFavoriteListActivity Set Action Mode onActionItemClicked");
				switch (item.getItemId()) {

					case R.id.favourite_action_menu_delete:
						// Deletion needs at least one selected item and an online network; each
						// failing check shows its own snackbar instead of posting the event.
						if(countSelectedFavDelete>0){
							// send event to fragment to delete fav item
							if(MyAjax.isNetworkOnline()){
								FavourteBus.getInstance().trigger("fav.click.remove.button", new EventParams(0));
							}else{
								Tells.snacking(findViewById(R.id.contentContainer), "อินเทอร์เน็ตขัดข้อง ไม่สามารถดำเนินการได้", 2000);
							}
						}else{
							Tells.snacking(findViewById(R.id.contentContainer), "กรุณาเลือกนิยายที่ต้องการลบอย่างน้อย 1 รายการ", 2000);
						}
						return true;
					default:
						return false;
				}
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
				AppDebug.log("aaa", "UserFavoriteListActivity Set Action Mode onDestroyActionMode");
				// The field is cleared so that the next selection event reopens the mode, and
				// listeners are then told that selection has ended.
				mActionMode.finish();
				mActionMode = null;
				FavourteBus.getInstance().trigger("fav.click.off.action.mode", new EventParams(0));

			}
		});
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		(getMenuInflater()).inflate(R.menu.menu_fav_edit, menu);
		return true;
	}

	@Override
	public Toolbar getmToolbar() {
		return this.mToolbar;
	}

	/**
	 * Runs from onStart, so a night-mode change in the config takes effect the next time this
	 * screen starts.
	 */
	private void renderNightMode(boolean isNightMode) {
		AppDebug.logE("nightMode", "renderNightMode isNightMode : "+isNightMode);
		if (isNightMode) {
			onNightNodeEnabled();
		} else {
			onNightNodeDisabled();
		}
	}

	@Override
	public void onNightNodeEnabled() {
		/*
			Toolbar
		 */
		mToolbar.setBackgroundResource(R.color.NightModeBarBackground);
		// The toolbar background and context theme change together, and the header colors below
		// follow so that both bars match the mode.
		mToolbar.getContext().setTheme(R.style.ToolBarNightTheme);

		/*
			Render Header TextView
		 */
		tvCountFavorite.setBackgroundResource(R.color.SemiBlack);
		tvCountFavorite.setTextColor(getResources().getColor(R.color.NightModeTextBlack1));
	}

	@Override
	public void onNightNodeDisabled() {
		/*
			Toolbar
		 */
		mToolbar.setBackgroundResource(R.color.DekDOrange);
		mToolbar.getContext().setTheme(R.style.ToolBarThemeNormal);

		/*
			Render Header TextView
		 */
		tvCountFavorite.setBackgroundResource(R.color.White);
		tvCountFavorite.setTextColor(getResources().getColor(R.color.GrayBrow));
	}
}
