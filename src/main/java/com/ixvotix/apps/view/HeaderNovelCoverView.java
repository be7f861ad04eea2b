/*
 * List header for a novel cover screen. It inflates its layout, caches the text views and
 * controls, and offers setters that format story data into them. Numbers are formatted either with
 * US grouping or with MiscUtils.numberFormat, and fixed Thai label text is joined around some
 * values. Visibility helpers hide or show the update line, the published marker, the device-lock
 * notice and the whole body container during loading. Getters hand out the buttons and views that
 * callers attach actions to.
 */
package com.ixvotix.apps.view;

import android.app.Service;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import app.ui.MiscUtils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Class for ListHeaderView of NovelCover
 *
*/

public class HeaderNovelCoverView extends RelativeLayout {
	
	TextView tvTitle;
	TextView tvView;
	TextView tvChapter;
	TextView tvNewEntry;
	TextView tvCategory;
	TextView tvUpdate;
	TextView tvCreate;
	TextView tvOwner;
	TextView tvDescription;
	TextView mComment;
	TextView tvFavouriteCount;
	private Button mFavBtn;
	private TextView chapterPagingPosition;
	private View mUpdateLine;
	private View mNovelMoreStory;
	private TextView tvMoreStory;
	private View mPublish;
	private View mContainer;
    private TextView mLockDeviceNoticeText;
	
	public HeaderNovelCoverView(Context context) {
        super(context);
        initInflate();
        initInstances();
	}
	
	public HeaderNovelCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public HeaderNovelCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
    	LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.parallaxed_listheader_novelcover, this);
    }

	private void initInstances() {
        mLockDeviceNoticeText = (TextView) findViewById(R.id.speaker_mobile_block);
		tvTitle = (TextView)findViewById(R.id.title);
		tvOwner = (TextView)findViewById(R.id.by);
		tvMoreStory = (TextView) findViewById(R.id.nametag);
		tvDescription = (TextView)findViewById(R.id.description);
		tvCategory = (TextView)findViewById(R.id.category);
		tvView = (TextView)findViewById(R.id.view);
		tvChapter = (TextView)findViewById(R.id.chapter);
		tvNewEntry = (TextView)findViewById(R.id.chapter_newentry);
		mUpdateLine = findViewById(R.id.updated_line);
		tvUpdate = (TextView)findViewById(R.id.updated);
		tvFavouriteCount = (TextView) findViewById(R.id.fav_num);
		tvCreate = (TextView)findViewById(R.id.created);
		mPublish = findViewById(R.id.publish);
		mNovelMoreStory = findViewById(R.id.novelcover_viewmore_story);
		chapterPagingPosition = (TextView) findViewById(R.id.chapter_paging_position);
		mComment = (TextView) findViewById(R.id.comment);
		mFavBtn = (Button) findViewById(R.id.favorite_btn);
		mContainer = findViewById(R.id.body_container);
		
	}


	/**
	 * Shows a page of up to 20 chapters starting at pointer, clamping the end to lastedEntry. For
	 * example, pointer 1 and lastedEntry 45 give end 20 and "1-20 / 45", while pointer 41 gives
	 * viewTo 60, clamped to 45, so "41-45 / 45". With lastedEntry 0 and pointer of at least 1, the
	 * end clamps to 0 and the label is hidden.
	 */
	public void setChapterDisplayPosition(int pointer,int lastedEntry) {
		int offset = 20;
		int viewTo= (pointer + offset) - 1;
		int to = viewTo;
		to = to > lastedEntry ? lastedEntry : to;
		setContentHeader(pointer, to, lastedEntry);
		
	}

	/**
	 * Despite its name, viewCount is used as the last chapter number of the range shown. Only the
	 * value 0 hides the label; any other value, even a negative one, is printed.
	 */
	public void setContentHeader(int pointerFrom,int viewCount,int contentCount) {
		if(viewCount == 0) {
			chapterPagingPosition.setVisibility(View.GONE);
		} else {
			chapterPagingPosition.setVisibility(View.VISIBLE);
			// Builds "from-to / total" with fixed Thai text before and after it, formatting each
			// number through MiscUtils.numberFormat.
			chapterPagingPosition.setText("แสดงตอนที่ " + MiscUtils.numberFormat(pointerFrom) + "-" +MiscUtils.numberFormat(viewCount) + " / " +MiscUtils.numberFormat(contentCount) + " ตอน");
		}
		
	}

	
	private void initWithAttrs(AttributeSet attrs) {

    }

	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	public TextView getTitleView() {
		return tvTitle;
	}
	
	public void setOwner(String owner) {
		tvOwner.setText(owner);
	}
	
	public void setDescription(String desc) {
		tvDescription.setText(desc);
	}
	
	public void setCategory(String rootCate,String subCate) {
		// Neither argument may be null, because String.concat throws NullPointerException on a
		// null receiver or a null argument.
		tvCategory.setText(rootCate.concat(" > ").concat(subCate));
	}
	
	public void setView(int monthView,int allView) {
		// The US locale groups digits with commas, so 1234567 becomes "1,234,567", whatever the
		// device locale is.
		tvView.setText(NumberFormat.getNumberInstance(Locale.US).format(monthView) + " / " + NumberFormat.getNumberInstance(Locale.US).format(allView));
	}
	
	public void setChapter(String chapter,boolean isComplete,boolean isShortStory) {
		// A short story shows only the fixed label and ignores chapter and isComplete. Otherwise
		// chapter must be non-null.
		if(isShortStory) {
			tvChapter.setText("เรื่องสั้น");
		} else {
			tvChapter.setText(chapter.concat(isComplete ?  " ตอน (จบแล้ว)" : " ตอน (ยังไม่จบ)"));
		}
		
	}
	
	public void setUpdate(String newEntry,String updateDate) {
		// Unlike setUpdateTitle, this throws NullPointerException on a null newEntry. INVISIBLE
		// keeps the line's space in the layout. Neither branch makes the line visible again; only
		// setUpdateVisible does that.
		if(newEntry.equals("")) {
			mUpdateLine.setVisibility(View.INVISIBLE);
		} else {
			tvNewEntry.setText("เพิ่มตอนใหม่ \""+newEntry+"\"");
			tvUpdate.setText(updateDate);
		}
		
	}
	public void setUpdateTitle(String newEntry) {
		// Both null and empty count as no new entry, and the update date is left unchanged in
		// either branch.
		if(newEntry == null || newEntry.equals("")) {
			mUpdateLine.setVisibility(View.INVISIBLE);
		} else {
			tvNewEntry.setText("เพิ่มตอนใหม่ \""+newEntry+"\"");
		}
	}
	public void setUpdateDate(String updateDate) {
		tvUpdate.setText(updateDate);
	}
	
	public void setUpdateVisible(boolean isVisible) {
		mUpdateLine.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
	}
	
	public void setFavouriteCount(int favCount) {
		tvFavouriteCount.setText(NumberFormat.getNumberInstance(Locale.US).format(favCount));
	}
	
	public void setCreate(String created) {
		tvCreate.setText(created);
	}

	public void setNovelPublished(boolean isPublish) {
		mPublish.setVisibility(isPublish ? View.VISIBLE : View.GONE);
	}
	
	public View getMoreStoryButton() {
		return mNovelMoreStory;
	}
	
	public TextView getNameTag() {
		return tvMoreStory;
	}
	
	/**
	 * Returns the owner text view, not the title; getTitleView is the one that returns the title.
	 */
	public TextView getTitleElement() {
		return tvOwner;
	}
	public void setComment(int comment) {
		mComment.setText(MiscUtils.numberFormat(comment));
	}

	public Button getFavButton() {
		return mFavBtn;
	}
	
	/**
	 * Hides the whole body container until stopLoading makes it visible again. GONE also frees its
	 * space in the layout while loading.
	 */
	public void startLoadind() {
		mContainer.setVisibility(View.GONE);
	}
	
	public void stopLoading() {
		mContainer.setVisibility(View.VISIBLE);
	}

    public void setNovelLockOnDevice(boolean isReadable) {
        // true shows the device-lock notice and false removes it from the layout.
        if(isReadable) {
            mLockDeviceNoticeText.setVisibility(VISIBLE);
        } else {
            mLockDeviceNoticeText.setVisibility(GONE);
        }
    }

}
