/*
 * Lists the latest-updated stories held by the CustomNovelListManager singleton, binding each
 * DAOStory to a ListItemLastUpdateView. The adapter keeps no story data of its own: the count and
 * the rows come from the manager on every call, and night mode comes from NovelReaderConfig on
 * every bind. It also keeps a page counter, clamped at zero, for callers that load pages.
 */
package com.ixvotix.apps.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.dao.DAOStory;
import com.ixvotix.apps.helper.DateHelper;
import com.ixvotix.apps.helper.customListener.OnNovelMenuClickListener;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.model.CustomNovelListManager;
import com.ixvotix.apps.view.ListItemLastUpdateView;

import java.util.Calendar;

public class LatestListAdapter extends BaseAdapter {
    public final static int PAGE_LIMIT = 20;
    public final static int STORY_LIMIT = 99999;
    public int paging = 0;
    private Activity activity;

    /**
     * The activity given here is handed to each row's option-menu listener created in getView.
     */
    public void setContext(Activity a) {
        activity = a;
    }

    public int getPaging() {
        return paging;
    }

    public void setPaging(int currentPage) {
        // Negative pages clamp to 0, so decrementPaging at page 0 returns 0.
        this.paging = Math.max(currentPage, 0);
    }

    public int incrementPaging() {
        setPaging(paging + 1);
        return paging;
    }

    public int decrementPaging() {
        setPaging(paging - 1);
        return paging;
    }

    @Override
    public int getCount() {
        return CustomNovelListManager.getInstance().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself; getView fetches the story from the manager.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemLastUpdateView view = null;
        if (convertView != null && (convertView instanceof ListItemLastUpdateView) == true) {
            view = (ListItemLastUpdateView) convertView;
        } else {
            view = new ListItemLastUpdateView(parent.getContext());
        }

        DAOStory v = CustomNovelListManager.getInstance().get(position);
        Calendar cal = v.getLastUpdate();

        view.setNovelTitle(v.getTitle());
        view.setNovelOwner(v.getWriter());
        view.setNovelCategory(v.getMcTitle(), v.getScTitle());
        view.setNovelUpdate(DateHelper.formating(cal, "%d %*_m %*_y / %_h:%i น."));
        view.setNovelDescription(v.getDesc());
        view.setNovelThumb(v.getThumb());
        view.setNovelView(v.getView("month"), v.getView("all"));
        // Short stories pass type 1; any other type passes 2.
        view.setNovelChapter((v.getType() == DAOStory.StoryType.STORY_SHORT ? 1 : 2), v.getChapter(), v.isEnd());
        view.setNovelID(String.valueOf(v.getId()));
        view.setComment(v.getComment("all"));
        view.setCustomTags(v.getTags());
        view.setOfficialBadge(v.getWriterRole());
        // Each bind attaches a new menu listener that carries this story as JSON, so a recycled
        // view does not keep the previous story's menu.
        view.getOptionButton().setOnClickListener(new OnNovelMenuClickListener(activity, view.getOptionButton(), v.toMyJSON(), true));

        if (NovelReaderConfig.getInstance().getNightMode()) {
            view.onNightNodeEnabled();
        } else {
            view.onNightNodeDisabled();
        }

        return view;
    }

    /**
     * Builds a listener that, at click time, reads the story id from the item's story_id TextView
     * and posts a "story_list" event with it.
     */
    public View.OnClickListener onItemClick(final ListItemLastUpdateView item) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String storyId = ((TextView) item.findViewById(R.id.story_id)).getText().toString();
                GlobalBus.getInstance().trigger(new EventParams("story_list", storyId));
            }
        };
    }

}
