/*
 * Header row for the favourites update list, whose option button opens a popup menu that can mark
 * every favourite update as read. Choosing that shows a progress dialog and asks the Favourite
 * model to make the call; on success it also clears the local FavouriteSession update marks.
 * Either outcome closes the dialog and, if a callback is set, reports ACTION_SETREADED_ALL with a
 * success flag. setActivity must be called before the button is tapped, because both the popup and
 * the dialog are built on that activity.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import androidx.appcompat.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.apps.R;
import com.ixvotix.apps.adapter.customRunnable.ActionCallback;
import com.ixvotix.apps.helper.FavouriteSession;
import com.ixvotix.apps.helper.customListener.OnNovelMenuClickListener;
import com.ixvotix.apps.model.Favourite;

public class ComponentFavNotiHeader extends RelativeLayout {

    private Context mContext;
    private Button mOptionButton;
    private ActionCallback actionCallback;
    private Activity activity;

    public ComponentFavNotiHeader(Context context) {
        super(context);
        initInflate();
        initInstances();
        mContext = context;
    }

    public ComponentFavNotiHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        mContext = context;

    }

    public ComponentFavNotiHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        mContext = context;
    }

    @TargetApi(21)
    public ComponentFavNotiHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        mContext = context;
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.list_component_fav_noti_header, this);
    }

    /**
     * The activity anchors the popup menu and hosts the progress dialog; it stays null until this
     * is called.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void initInstances() {
        mOptionButton = (Button) findViewById(R.id.favourite_all_option_btn);
        mOptionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(activity, mOptionButton);
                popup.getMenuInflater().inflate(R.menu.menu_fav_updated_all, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        return onMenuClicked(menuItem);
                    }
                });

                popup.show();
            }
        });
    }

    /**
     * Only the set_readed_all item starts any work, and the method returns false for every item,
     * handled or not.
     */
    private boolean onMenuClicked(MenuItem menuItem) {
        int menuID = menuItem.getItemId();
        switch (menuID) {
            case R.id.set_readed_all:
                doReadedUpdateAll();
                break;

        }
        return false;
    }

    private void doReadedUpdateAll() {
        // The dialog stays up until the call answers and is dismissed in both callbacks.
        final ProgressDialog progress = new ProgressDialog(this.activity);
        progress.setMessage("กำลังลบแจ้งเตือนทั้งหมด");
        progress.show();
        Favourite.getInstance().setReadedAll(new CallbackerJSON() {
            @Override
            public void success(JsonWrapper o) {
                Toast.makeText(AppContextHolder.getInstance().getContext(), "ยกเลิกการแจ้งเตือนทั้งหมดแล้ว",
                        Toast.LENGTH_SHORT).show();
                // Local update marks are cleared only after the call succeeds, so a failed call
                // leaves the session unchanged.
                FavouriteSession.getInstance().unUpdateAll();
                progress.dismiss();
                if (actionCallback != null) {
                    actionCallback.onActonPreformed(OnNovelMenuClickListener.ACTION_SETREADED_ALL, true, null);
                }
            }

            // No message is shown on failure; the callback gets false and, as on success, a null
            // payload.
            @Override
            public void fail(int statusCode, String message) {
                progress.dismiss();
                if (actionCallback != null) {
                    actionCallback.onActonPreformed(OnNovelMenuClickListener.ACTION_SETREADED_ALL, false, null);
                }
            }
        });
    }

    /**
     * The callback is optional; while it is null, results are not reported.
     */
    public void setOnActionPerform(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }


}
