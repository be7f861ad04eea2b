/*
 * Binds a list of favourite stories drawn from a JSON object with an "update" array and a "list"
 * array. Updated stories fill the first rows and are highlighted, the rest follow, and the first
 * row of each group carries a header component. The two array lengths are read once in the
 * constructors and drive both getCount and the position split in getView. A dialog, when given, or
 * an empty view, when both arrays are empty, replaces the story rows. A tap on a row posts a
 * "story_list" event with the story id on GlobalBus, its option button goes through
 * OnNovelMenuClickListener with the shared action callback, and its expanded state lives in
 * mSelectedItemsIds keyed by position.
 */
package com.ixvotix.apps.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.ShareActionProvider;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.adapter.customRunnable.ActionCallback;
import com.ixvotix.apps.bus.GlobalBus;
import app.ui.DateUtils;
import com.ixvotix.apps.helper.customListener.OnNovelMenuClickListener;
import com.ixvotix.apps.helper.myclass.SparseBooleanArrayParcelable;
import com.ixvotix.apps.view.ComponentFavHeader;
import com.ixvotix.apps.view.ComponentFavNotiHeader;
import com.ixvotix.apps.view.ElementaryComponent.CustomDialog;
import com.ixvotix.apps.view.ListItemToggledNovelView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;

@Deprecated
public class FavouriteListAdapter extends MyJSONAdapter{

    /**
     * Handed to each row's menu listener and to the notification header when they are built, so it
     * must be set before rows are bound; a notification header already in place keeps the callback
     * it got.
     */
    private ActionCallback onActionPerformListener;

    /**
     * Row counts of the two arrays, set only in the data constructors; the dialog and no-argument
     * constructors leave both at 0.
     */
    int numitemUpdate;
    int numitemFav;

    /**
     * When non-null and both counts are 0, this view is shown as the single row instead of story
     * rows.
     */
    private View emptyView;

    public FavouriteListAdapter(){

    }

    public FavouriteListAdapter(JsonWrapper data){
        super(data);
        numitemUpdate = list.get("update").length();
        numitemFav = list.get("list").length();
    }

    public FavouriteListAdapter(JsonWrapper data, Activity hostActivity){
        super(data);
        numitemUpdate = list.get("update").length();
        numitemFav = list.get("list").length();
        this.activity = hostActivity;
    }

    public FavouriteListAdapter(JsonWrapper data, Activity hostActivity, View emptyListView){
        super(data);
        numitemUpdate = list.get("update").length();
        numitemFav = list.get("list").length();
        this.activity = hostActivity;
        this.emptyView = emptyListView;
    }

    /**
     * When set, getView returns this dialog for every position, ahead of the empty-view and story
     * cases.
     */
    private CustomDialog dialog;

    public FavouriteListAdapter(CustomDialog customDialog){
        dialog = customDialog;
    }

    public void setOnActionPerformListener(ActionCallback callback){
        onActionPerformListener = callback;
    }

    @Override
    public int getCount() {
        // A missing list, or an empty list with an empty view, still reports one row, so the
        // empty view or dialog has a slot to appear in.
        if(list == null || (numitemFav+numitemUpdate == 0 && emptyView != null))
            return 1;
        else
            return numitemFav + numitemUpdate;
    }

    /**
     * Per-position expanded flags, where a missing key reads as false and collapses the row; keys
     * are positions, not story ids, so a flag stays with the slot if the data changes.
     */
    protected SparseBooleanArrayParcelable mSelectedItemsIds = new SparseBooleanArrayParcelable();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View result = null;
        if(dialog != null){
            result = dialog;
        }else if(numitemUpdate + numitemFav == 0 && emptyView != null){
            result = emptyView;
        }else{
            final ListItemToggledNovelView view;
            if(convertView == null || !(convertView instanceof ListItemToggledNovelView)){
                view = new ListItemToggledNovelView(parent.getContext());
            }else
                view = (ListItemToggledNovelView)convertView;

            result = view;

            final JsonWrapper story;

            // Updated stories come first, followed by the regular favourites
            if(position < numitemUpdate){
                story = list.get("update").get(position);
                view.setNovelHilight(true);
            }else {
                story = list.get("list").get(position - numitemUpdate);
                view.setNovelHilight(false);
            }

            ImageButton optionMenu = view.getOptionMenu();


            // The last argument tells the listener whether the story came from the update group.
            OnNovelMenuClickListener menuButtonClickedlistener = new OnNovelMenuClickListener(activity, view.getOptionMenu(), story, position<numitemUpdate);
            optionMenu.setOnClickListener(menuButtonClickedlistener);

            menuButtonClickedlistener.setOnActionPerform(onActionPerformListener);
            // With 2 updates and 5 favourites there are 7 rows: row 0 gets the notification header
            // and row 2, the first favourite, gets the favourite header. This case is tested
            // first, so with no updates row 0 gets only the favourite header.
            if(position == numitemUpdate){
                // The header container is refilled only while it does not already hold this
                // header type, so a recycled row neither stacks nor keeps a wrong header.
                if(!(view.getComponentHeader().getChildAt(0) instanceof ComponentFavHeader)){
                    view.getComponentHeader().removeAllViews();
                    view.getComponentHeader().addView(new ComponentFavHeader(AppContextHolder.getInstance().getContext()));
                }
                view.getComponentHeader().setVisibility(View.VISIBLE);
            }
            else if(position == 0){
                if(!(view.getComponentHeader().getChildAt(0) instanceof ComponentFavNotiHeader)) {
                    LinearLayout componentHeader = view.getComponentHeader();
                    componentHeader.removeAllViews();
                    ComponentFavNotiHeader tempComponent = new ComponentFavNotiHeader(AppContextHolder.getInstance().getContext());
                    componentHeader.addView(tempComponent);
                    tempComponent.setActivity(activity);
                    tempComponent.setOnActionPerform(this.onActionPerformListener);
                }
                view.getComponentHeader().setVisibility(View.VISIBLE);
            }
            else view.getComponentHeader().setVisibility(View.GONE);

            view.setTitle(story.get("title",String.class));
            view.setDesc(story.get("description",String.class));
            view.setThumb(story.get("thumb",String.class));
            view.setOwner(story.get("writer",String.class));
            // Both dates share one try, so if last_update fails to parse, submit_date is not set
            // for this row either, and the error is only logged.
            try {
                view.setLastUpdate(DateUtils.toCalendar(story.get("last_update", String.class)));
                view.setCreate(DateUtils.toCalendar(story.get("submit_date", String.class)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            view.setCategory(story.get("category_main_title",String.class),story.get("category_sub_title",String.class));
            view.setView(story.get("view_month",Integer.class), story.get("view_all", Integer.class));
            // A story counts as short when its type is "story_short"; the type must be present,
            // since equals is called on it.
            view.setChapter(story.get("chapter",String.class), story.get("is_end",Boolean.class), story.get("type",String.class).equals("story_short"));


            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The story id is sent as a string in the event payload.
                    GlobalBus.getInstance().trigger(new EventParams("story_list", story.get("id",Integer.class).toString()));
                }
            };

            view.setOnClickListener(onClickListener);
            view.getReadButton().setOnClickListener(onClickListener);

            // Reapplied on every bind because a recycled view keeps the area state of the row it
            // last showed.
            if (mSelectedItemsIds.get(position,false)) { // hilightList
                view.setShowArea();
            }else{
                view.setHideArea();
            }

            view.setOnToggleChange(new Runnable() {
                @Override
                public void run() {
                    // Flips the flag for the position captured when this row was bound; no list
                    // refresh is requested.
                    mSelectedItemsIds.put(position, !mSelectedItemsIds.get(position,false));
                }
            });

        }

        return result;

    }


    /**
     * Builds the more-info popup for a row: item clicks go to onMenuClick, the share entry's
     * ShareActionProvider gets a plain-text intent for the row, and the popup is then shown.
     */
    private void onOptionClick(final ListItemToggledNovelView item) {
        PopupMenu popup = new PopupMenu(activity, item.getOptionMenu());
        popup.getMenuInflater().inflate(R.menu.menu_more_info, popup.getMenu());



        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return onMenuClick(menuItem, item);
            }
        });

        ShareActionProvider shareActionProvider = (ShareActionProvider) MenuItemCompat
                .getActionProvider(popup.getMenu().findItem(R.id.action_share));


        shareActionProvider.setShareIntent(getShareIntent(item));

        // Force the popup to show menu icons via reflection
        try{
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        popup.show();

    }

    /**
     * A plain-text ACTION_SEND intent whose body is the row's share text.
     */
    private Intent getShareIntent(ListItemToggledNovelView item){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "นิยาย Dek-D");
        sendIntent.putExtra(Intent.EXTRA_TEXT, item.getShareText());
        return sendIntent;
    }

    private boolean onMenuClick(MenuItem menuItem, ListItemToggledNovelView item) {
        if (menuItem.getItemId() == R.id.remove_bookmark_menu_btn) {

        }
        return false;
    }
}
