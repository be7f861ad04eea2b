/*
 * Lists the stories held by the TopWriterManager singleton as ListItemTopNovelView rows. Count and
 * rows are read from the manager on each call, so the adapter keeps no copy of its own. The page
 * number shifts the displayed rank, and setContext supplies the Activity that each row's
 * option-menu listener receives. Tapping a row reads the id text from the row and posts a
 * "novel_cover" event on GlobalBus.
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
import com.ixvotix.apps.model.TopWriterManager;
import com.ixvotix.apps.view.ListItemTopNovelView;

import java.util.Calendar;

public class TopListAdapter extends BaseAdapter {

    /**
     * Rows per page; used only to offset the rank of later pages.
     */
    public static final int PAGE_LIMIT = 20;
	public static final int STORY_LIMIT = 100;
	public int paging = 0;

    private Activity activity;
    /**
     * One listener is shared by all rows; it sends the text of the clicked row's story_id TextView
     * as the event's second argument.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView id = (TextView) v.findViewById(R.id.story_id);
            String writerId = id.getText().toString();

            EventParams ev = new EventParams("novel_cover",writerId,"top novel");

            GlobalBus.getInstance().trigger(ev);
        }
    };
	

	public int getPaging() {
		return paging;
	}
    public void setContext(Activity activity){
        this.activity = activity;
    }

	public void setPaging(int paging) {
		// Clamped at zero, so decrementPaging on page 0 stays at 0.
		this.paging = Math.max(paging, 0);
	}

	public int incrementPaging() {
		setPaging(paging+1);
		return paging;
	}

	public int decrementPaging() {
		setPaging(paging-1);
		return paging;
	}

	@Override
	public int getCount() {
			return TopWriterManager.getInstance().size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the story.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ListItemTopNovelView v = null;

		if(convertView != null && convertView instanceof ListItemTopNovelView){
			v = (ListItemTopNovelView) convertView;
		} else {

			v = new ListItemTopNovelView(parent.getContext());
		}
		// The rank is 1-based and counts earlier pages: position 4 with paging 2 gives 4 + 1 + 40
		// = 45.
		final int order = position + 1 + (paging*PAGE_LIMIT);
        final DAOStory story = TopWriterManager.getInstance().get(position);

		Calendar updateTime = story.getLastUpdate();
		v.setNovelTitle(story.getTitle());
        v.setNovelOwner(story.getWriter());
        v.setNovelCategory(story.getMcTitle(), story.getScTitle());
        v.setNovelUpdate(DateHelper.formating(updateTime, "%d %*_m %*_y / %_h:%i น."));
        v.setNovelDescription(story.getDesc());
        v.setNovelThumb(story.getThumb());
        v.setNovelView(story.getView("month"),story.getView("all"));
        // Short stories show a fixed label. Other stories show their chapter count followed by an
        // end-status label chosen by isEnd.
        v.setNovelChapter(story.getType().equals(DAOStory.StoryType.STORY_SHORT) ? "เรื่องสั้น" : story.getChapter() + " ตอน ("+ (story.isEnd() ? "จบแล้ว" : "ยังไม่จบ") +")");
		v.setNovelOrder(String.valueOf(order));
		v.setNovelID(String.valueOf(story.getId()));
      v.setComment(story.getComment("all"));
        v.setCustomTags(story.getTags());
        v.setOfficialBadge(story.getWriterRole());

        v.setOnClickListener(onClickListener);
        // A new menu listener is built on each bind, carrying the story converted by toMyJSON.
        v.setOnClickOptionMenuListener(new OnNovelMenuClickListener(activity,v.getNovelOption(),story.toMyJSON()));

        if(NovelReaderConfig.getInstance().getNightMode()){
            v.onNightNodeEnabled();
        } else {
            v.onNightNodeDisabled();
        }

		return v;
	}

}
