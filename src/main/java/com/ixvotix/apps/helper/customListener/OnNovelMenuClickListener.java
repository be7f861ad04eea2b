/*
 * Shows a popup menu for one story when its view is clicked and carries out the chosen action. The
 * menu resource depends on login state, the story's presence in FavouriteSession and the
 * configured flags; item clicks dispatch to sharing, favouriting or unfavouriting. Each favourite
 * operation shows a progress dialog, calls Favourite asynchronously, toasts the outcome unless
 * suppressed, and reports the action ID, a success flag and the story header to actionCallback.
 * Flags come either as a boolean isUpdate or as a bitmask of the MODE_ constants.
 */
package com.ixvotix.apps.helper.customListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.adapter.customRunnable.ActionCallback;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.FavouriteSession;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.libraries.firebase.DDLogEvent;
import com.ixvotix.apps.model.Favourite;

public class OnNovelMenuClickListener implements View.OnClickListener {

    /**
     * Action IDs passed to ActionCallback.onActonPreformed so one callback can tell which
     * operation finished.
     */
    public static final int ACTION_FAVOURITE  = 701;
    public static final int ACTION_UNFAVOURITE  = 702;

    /**
     * ACTION_SETREADED is what doReadedUpdate reports, on success and on failure.
     */
    public static final int ACTION_SETREADED  = 703;
    public static final int ACTION_SETREADED_ALL = 704;

    /**
     * Bit flags for the configMode constructors, combined with OR; for example
     * MODE_ALWAYS_UNFAVOURITE | MODE_DISABLE_DEFAULT_CALLBACK_SIGNAL is 5, setting bits 0 and 2.
     */
    public static final byte MODE_ALWAYS_UNFAVOURITE = 0x1;
    public static final byte MODE_ALWAYS_UPDATE = 0x2;
    public static final byte MODE_DISABLE_DEFAULT_CALLBACK_SIGNAL = 0x4;
    /**
     * When true and the user is logged in, the updated-favourite menu is inflated whatever the
     * favourite state.
     */
    private boolean isUpdate;
    /**
     * Treats the story as already favourited when choosing the menu, even if FavouriteSession
     * lacks its ID.
     */
    private boolean isAlwaysUnfavourite = false;
    /**
     * Suppresses the toasts only; actionCallback is still notified.
     */
    private boolean isDisableDefaultCallbackSignal = false;

    private Integer forceMenuID;
    View source;

    /**
     * Null means results show only as toasts; set by the last constructor or setOnActionPerform,
     * whichever runs later.
     */
    ActionCallback actionCallback;
    Activity activity;
    JsonWrapper storyHeader;
    public OnNovelMenuClickListener(Activity activity, View source, JsonWrapper storyHeader){
        this.activity = activity;
        this.storyHeader =  storyHeader;
        this.source = source;
        isUpdate = false;
    }

    /**
     * Like the first constructor but lets the caller choose the updated-favourite menu directly.
     */
    public OnNovelMenuClickListener(Activity activity, View source, JsonWrapper storyHeader, boolean isUpdate){
        this.activity = activity;
        this.storyHeader = storyHeader;
        this.source = source;
        this.isUpdate = isUpdate;
    }

    /**
     * isUpdate keeps its default of false unless bit 1 of configMode is set.
     */
    public OnNovelMenuClickListener(Activity activity, View source, JsonWrapper storyHeader, int configMode ){
        binaryFlag(configMode);
        this.activity =  activity;
        this.storyHeader =  storyHeader;
        this.source = source;
    }


    /**
     * Each action's outcome goes to actionJSONCallback: onSuccess or onFail with the action ID and
     * the story header.
     */
    public OnNovelMenuClickListener(Activity activity, View source, JsonWrapper storyHeader, int configMode, final ActionJSONCallback actionJSONCallback){
        binaryFlag(configMode);
        this.activity =  activity;
        this.storyHeader = storyHeader;
        this.source = source;
        // Adapts the boolean result to ActionJSONCallback's two methods; the cast to JsonWrapper
        // holds because every action here passes the story header as data, and the do methods
        // ignore the returned true.
        this.actionCallback = new ActionCallback() {
            @Override
            public boolean onActonPreformed(int actionID, boolean success, Object data) {
                if(success){
                    actionJSONCallback.onSuccess(actionID, (JsonWrapper) data);
                }else{
                    actionJSONCallback.onFail(actionID, (JsonWrapper) data);
                }
                return true;
            }
        };
    }

    // Walks the bits of configMode from lowest to highest and enables the matching mode for each set bit.
    private void binaryFlag(int configMode){
        // Trace for 5 (binary 101): the first pass sees an odd value and enables index 0, halves
        // to 2 with i at 1; the second sees 2 even, halves to 1 with i at 2, and the check below
        // enables index 2 before breaking.
        int i = 0;
        while(true){
            if(configMode == 0){
                break;
            }

            if(configMode %2 ==1){
                binaryConfigMode(i);
            }
            configMode = configMode/2;
            i++;

            // A remaining value of 1 is the top bit, handled here so the loop can stop without
            // another pass.
            if(configMode == 1){
                binaryConfigMode(i);
            }
            // A negative configMode enables nothing, because Java's remainder is then -1 or 0,
            // never 1, and the first pass reaches this break.
            if(configMode <= 1){
                break;
            }

        }
    }

    /**
     * Indexes above 2 match no case, so higher bits, such as 8, are ignored.
     */
    private void binaryConfigMode(int index){
        switch(index){
            case 0:
                isAlwaysUnfavourite = true;
                break;
            case 1:
                isUpdate = true;
                break;
            case 2:
                isDisableDefaultCallbackSignal = true;
                break;

        }
    }

    /**
     * Replaces any callback built by the ActionJSONCallback constructor.
     */
    public void setOnActionPerform(ActionCallback actionCallback){
        this.actionCallback = actionCallback;
    }

    @Override
    public void onClick(View view) {
        // Any exception while building or showing the menu is swallowed and the click does
        // nothing.
        try{
            PopupMenu popUpMenu = getPopUpMenu(view, storyHeader);
            if(popUpMenu == null){
                return;
            }
            popUpMenu.show();
        }catch(Exception e){
            return;
        }
    }

    private PopupMenu getPopUpMenu(View view, final JsonWrapper storyHeader){
        PopupMenu popup = null;
        try{
            // Without an activity no menu can be anchored; returning null makes onClick skip
            // showing it.
            if(this.activity == null){
                return null;
            }
            popup = new PopupMenu(this.activity, view);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
        inflateMenuResource(popup, storyHeader, isUpdate);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener(){
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return onMenuClicked(menuItem, storyHeader);
            }
        });
        return popup;
    }

    private void inflateMenuResource(PopupMenu popup,  JsonWrapper storyHeader, boolean isUpdate ){
        // Logged out always gives menu_more; logged in with isUpdate gives menu_fav_updated;
        // otherwise menu_more_faved when the story ID is in FavouriteSession or
        // isAlwaysUnfavourite is set, else menu_more.
        if(!DDUser.getInstance().isLogin()){
            popup.getMenuInflater().inflate(R.menu.menu_more, popup.getMenu());
        }else{
            int storyID = storyHeader.get("id",Integer.class);
            if(FavouriteSession.getInstance().isIDExist(storyID) || isAlwaysUnfavourite) {
                if (isUpdate) {
                    popup.getMenuInflater().inflate(R.menu.menu_fav_updated, popup.getMenu());
                } else {
                    popup.getMenuInflater().inflate(R.menu.menu_more_faved, popup.getMenu());
                }
            }else{
                if (isUpdate) {
                    popup.getMenuInflater().inflate(R.menu.menu_fav_updated, popup.getMenu());
                } else {
                    popup.getMenuInflater().inflate(R.menu.menu_more, popup.getMenu());
                }
            }
        }

    }

    private  boolean onMenuClicked(MenuItem item, JsonWrapper storyHeader){
        int itemId = item.getItemId();
        Printer.log("clicked on menu", itemId);
        // Only the share, favourite and undo-favourite IDs act; any other item falls to default
        // and does nothing.
        switch(itemId){
            case R.id.action_share:
                doShare(storyHeader);
                break;

            case R.id.action_fav:
                doFavourite(storyHeader);
                break;

            case R.id.action_fav_undo:
                doUnFavourite(storyHeader);
                break;
            default:
                break;
        }
        //set to false always. Want more control over what happen?? manage all trigger signal in ActionCallback instead.
        return false;
    }

    private void doShare(JsonWrapper storyHeader){
        // The chooser asks the user to pick the receiving app each time.
        activity.startActivity(Intent.createChooser(getShareIntent(storyHeader), "Share link นิยายเรื่องนี้"));
    }

    private Intent getShareIntent(JsonWrapper storyHeader){
        String sendText = getLink(storyHeader);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The same link is sent as both subject and body text.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, sendText);
        sendIntent.putExtra(Intent.EXTRA_TEXT, sendText);
        return sendIntent;
    }

    private String getLink(JsonWrapper storyHeader){
        // Logging the share event here makes every link build count as a share, so getLink runs
        // once per share.
        DDLogEvent.Companion.getInstance().sendEventShare("popup", storyHeader.get("id",Integer.class).toString());
        // The link is built from the header's username and numeric id.
        return "http://writer.example/" + storyHeader.get("username",String.class) + "/writer/view.php?id=" + storyHeader.get("id",Integer.class);
    }
    private void doFavourite(final JsonWrapper storyHeader){
         final ProgressDialog progress;
         progress = new ProgressDialog(activity);
         progress.setMessage("กำลังบันทึก Favorite นิยาย ...");
         // The dialog is shown before the asynchronous request and dismissed by whichever of
         // success or fail runs.
         progress.show();
         Favourite.Companion.getInstance().add(storyHeader, new CallbackerJSON(){
            @Override
             public void success(JsonWrapper data) {
                        if(!isDisableDefaultCallbackSignal){
                            Toast.makeText(AppContextHolder.getInstance().getContext(), "บันทึก Favorite เรื่องนี้สำเร็จแล้ว", Toast.LENGTH_SHORT).show();
                        }
                        // The check skips dismissing a dialog the user has already cancelled.
                        if(progress.isShowing()){
                            progress.dismiss();
                        }
                        if(actionCallback != null){
                            // Reports storyHeader, not the server response, as the data.
                            actionCallback.onActonPreformed(ACTION_FAVOURITE, true, storyHeader);
                        }
                    }

             @Override
             public void fail(int code, String message) {
                        progress.dismiss();
                        AppDebug.log("debug_login"," status code = "+code + " message = "+message);
                        // Only the authentication-failed and session-expired codes get a toast;
                        // any other code is reported only through the debug log and
                        // actionCallback.
                        if(code == Favourite.Companion.getCODE_AUTHENTICATION_FAIL()){
                            if(!isDisableDefaultCallbackSignal){
                                Toast.makeText(AppContextHolder.getInstance().getContext(), activity.getResources().getString(R.string.feedback_auth), Toast.LENGTH_SHORT).show();
                            }
                        }else if(code == Favourite.Companion.getCODE_AUTHENTICATION_EXPIRED()){
                            if(!isDisableDefaultCallbackSignal){
                                Toast.makeText(AppContextHolder.getInstance().getContext(), activity.getResources().getString(R.string.session_expired_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        if(actionCallback != null){
                            actionCallback.onActonPreformed(ACTION_FAVOURITE, false, storyHeader);
                        }
                    }
         });
    }


    private void doUnFavourite(final JsonWrapper storyHeader){
        final ProgressDialog progress;
        progress = new ProgressDialog(activity);
        progress.setMessage("กำลังยกเลิก Favorite นิยาย ...");
        progress.show();
        int storyID = storyHeader.get("id",Integer.class);
        Favourite.Companion.getInstance().remove(storyHeader, new CallbackerJSON(){
            @Override
            public void success(JsonWrapper data) {
                if(!isDisableDefaultCallbackSignal) {
                    Toast.makeText(AppContextHolder.getInstance().getContext(), "ยกเลิก Favorite เรื่องนี้สำเร็จแล้ว", Toast.LENGTH_SHORT).show();
                }
                progress.dismiss();
                if(actionCallback != null){
                    actionCallback.onActonPreformed(ACTION_UNFAVOURITE, true, storyHeader);
                }
            }

            @Override
            public void fail(int code, String message) {
                progress.dismiss();
                // Unlike doFavourite, only the authentication-failed code gets a toast here.
                if(code ==  Favourite.Companion.getCODE_AUTHENTICATION_FAIL()){
                    if(!isDisableDefaultCallbackSignal) {
                        Toast.makeText(AppContextHolder.getInstance().getContext(), "ต้อง Login ก่อนบันทึก Favourite นิยายนะคะ", Toast.LENGTH_SHORT).show();
                    }
                }
                if(actionCallback != null){
                    actionCallback.onActonPreformed(ACTION_UNFAVOURITE, false, storyHeader);
                }
            }
        });

    }

    private void doReadedUpdate(final JsonWrapper storyHeader){
        final ProgressDialog progress;
        progress = new ProgressDialog(activity);
        progress.setMessage("กำลังทำเครื่องหมายว่าอ่านเรื่องนี้ ...");
        progress.show();
        // Final so the success callback can use it to clear the story's update mark in
        // FavouriteSession.
        final int storyID = storyHeader.get("id",Integer.class);
        Favourite.Companion.getInstance().setReaded(storyHeader, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper data) {
                if(!isDisableDefaultCallbackSignal) {
                    Toast.makeText(AppContextHolder.getInstance().getContext(), "ทำเครื่องหมายว่าอ่านเรื่องนี้แล้ว", Toast.LENGTH_SHORT).show();
                }
                // Runs only after the server call succeeds, so a failed request leaves
                // FavouriteSession unchanged.
                FavouriteSession.getInstance().unUpdate(storyID);
                progress.dismiss();
                if(actionCallback != null){
                    actionCallback.onActonPreformed(ACTION_SETREADED, true, storyHeader);
                }
            }

            @Override
            public void fail(int code, String message) {
                progress.dismiss();
                if(actionCallback != null){
                    actionCallback.onActonPreformed(ACTION_SETREADED, false, storyHeader);
                }
            }
        });
    }
}
