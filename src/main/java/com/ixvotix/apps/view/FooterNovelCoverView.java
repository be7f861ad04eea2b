/*
 * Footer block of a novel cover screen. It inflates a layout holding a comment list, a sample
 * comment item, an empty-comments placeholder, a "more comments" button, a term block and chapter
 * paging, and keeps references to them. Callers fill and show these parts through the getters and
 * setCommentAdapter. setNightMode restyles them from two-entry theme arrays, where index 0 is the
 * day value and index 1 the night value, and passes the mode on to the two child components that
 * have their own setNightMode.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.adapter.CommentListAdapter;
import com.ixvotix.apps.view.ElementsMedic.EnchantedPagingLayout;
import com.ixvotix.apps.view.ElementsMedic.ShelledListView;
import com.ixvotix.apps.view.NovelComponent.NovelCommentListItem;

/**
 * Class for the footer view of NovelCover
 *
*/

public class FooterNovelCoverView extends RelativeLayout {
     Context mContext;
	private View mRoot;
	private View mTermButton;
	private View mHeaderLine;
	private ShelledListView mCommentList;
    private ComponentTermConditionView mTermBlock;
	private View mCommentMore;
    private View mCommentBlockWraper;
    private View mCommentEmpty;
    private TextView mCommentTextHeader;
    private NovelCommentListItem mCommentBlock;
    private TextView mCommentMoreText;
    private ImageView mCommentMoreIcon;
    private TextView mCommentEmptyHeader;
	/**
	 * Every theme array is indexed 0 for day and 1 for night, and is static and public, so all
	 * instances share the same entries. In BACKGROUND, index 0 names a drawable and index 1 a
	 * color. That is why the two branches of setNightMode apply it differently.
	 */
	public static int[] BACKGROUND = new int[]{R.drawable.repeat,R.color.NightModeBackground};
	public static int[] COMMENT_HEADER_LINE = new int[]{R.color.DekDLightGrey,android.R.color.transparent};
	public static int[] COMMENT_HEADER_TEXT_THEME = new int[]{R.color.DekDMoreDarkGrey,R.color.NightModeTextBlack1};
    public static int[] COMMENT_MORE_BACKGROUND = new int[]{R.color.DekDOrange,R.color.NightModeBarBackground};
    public static int[] COMMENT_MORE_TEXTCOLOR = new int[]{R.color.White,R.color.NightModeTextBlack6};
    /**
     * Both entries name the same drawable, so the more-comments icon looks the same in either
     * mode; only its background and text colors change.
     */
    public static int[] COMMENT_MORE_ICONSRC = new int[]{R.drawable.icon_button_more,R.drawable.icon_button_more};
    public static int[] COMMENT_BLOCK = new int[]{R.color.White,R.color.NightModeBackground};
    public static int[] COMMENT_BLOCK_HEADER = new int[]{R.color.DekDMoreDarkGrey,R.color.NightModeTextBlack3};

    private EnchantedPagingLayout chapterPaging;

	
	public FooterNovelCoverView(Context context) {
        super(context);
		mContext = context;
        initInflate();
        initInstances();
	}
	
	public FooterNovelCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
		mContext = context;
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public FooterNovelCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		mContext = context;
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FooterNovelCoverView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }
    
    private void initWithAttrs(AttributeSet attrs) {

    }


    private void initInflate() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_novelcover_footer, this);
    }

	/**
	 * Every lookup depends on initInflate having run first. Each cast throws ClassCastException if
	 * the layout's view at that id is of another type.
	 */
	private void initInstances() {

		mRoot = findViewById(R.id.root_element);
		mTermButton = findViewById(R.id.term_and_condition);
		mCommentTextHeader = (TextView) findViewById(R.id.novelcover_comment_text_header);
		mHeaderLine = findViewById(R.id.novelcover_comment_line_header);
		mCommentList = (ShelledListView) findViewById(R.id.novelcover_comment_list);
        mCommentBlockWraper = findViewById(R.id.novelcover_comment_samplebox);
        mCommentBlock = (NovelCommentListItem) findViewById(R.id.novelcover_comment_sample);
        mCommentEmpty = findViewById(R.id.novelcover_comment_empty);
        mCommentMore = findViewById(R.id.novelcover_comment_more_comment_container);
        mCommentMoreText = (TextView) findViewById(R.id.novelcover_comment_more_comment_text);
		mCommentMoreIcon = (ImageView) findViewById(R.id.novelcover_comment_more_comment_icon);
        // mTermBlock and mCommentBlock are the two children that restyle themselves. setNightMode
        // forwards the flag to them instead of setting their colors here.
        mTermBlock = (ComponentTermConditionView) findViewById(R.id.novelcover_footer);
        mCommentEmptyHeader = (TextView) findViewById(R.id.novelcover_comment_empty_maintext);
        chapterPaging  = (EnchantedPagingLayout) findViewById(R.id.chapter_paging);

	}

	public EnchantedPagingLayout getChapterPaging() {
		return chapterPaging;
	}

	/**
	 * For example, setNightMode(true) reads entry 1 of each array, so the root gets the
	 * NightModeBackground color. setNightMode(false) reads entry 0, so the root gets the repeat
	 * drawable as its background.
	 */
	public void setNightMode(boolean isNightModeActive) {
		if(isNightModeActive) {
			// In night mode the root gets a solid color; in day mode it gets a drawable, matching
			// the mixed resource types in BACKGROUND.
			mRoot.setBackgroundColor(getResources().getColor(BACKGROUND[1]));
			mCommentTextHeader.setBackgroundColor(getResources().getColor(BACKGROUND[1]));
			mCommentTextHeader.setTextColor(getResources().getColor(COMMENT_HEADER_TEXT_THEME[1]));
			mHeaderLine.setBackgroundColor(getResources().getColor(COMMENT_HEADER_LINE[1]));
            mCommentMore.setBackgroundColor(getResources().getColor(COMMENT_MORE_BACKGROUND[1]));
            mCommentMoreText.setTextColor(getResources().getColor(COMMENT_MORE_TEXTCOLOR[1]));
            mCommentMoreIcon.setImageDrawable(getResources().getDrawable(COMMENT_MORE_ICONSRC[1]));
            mCommentEmpty.setBackgroundColor(getResources().getColor(COMMENT_BLOCK[1]));
            mCommentEmptyHeader.setTextColor(getResources().getColor(COMMENT_BLOCK_HEADER[1]));

		} else {
            mRoot.setBackgroundDrawable(getResources().getDrawable(BACKGROUND[0]));
            // The day header background is taken straight from the White color, not from
            // BACKGROUND[0], which is a drawable and not a color.
            mCommentTextHeader.setBackgroundColor(getResources().getColor(R.color.White));
            mCommentTextHeader.setTextColor(getResources().getColor(COMMENT_HEADER_TEXT_THEME[0]));
            mHeaderLine.setBackgroundColor(getResources().getColor(COMMENT_HEADER_LINE[0]));
            mCommentMore.setBackgroundColor(getResources().getColor(COMMENT_MORE_BACKGROUND[0]));
            mCommentMoreText.setTextColor(getResources().getColor(COMMENT_MORE_TEXTCOLOR[0]));
            mCommentMoreIcon.setImageDrawable(getResources().getDrawable(COMMENT_MORE_ICONSRC[0]));
            mCommentEmpty.setBackgroundColor(getResources().getColor(COMMENT_BLOCK[0]));
            mCommentEmptyHeader.setTextColor(getResources().getColor(COMMENT_BLOCK_HEADER[0]));
		}

        // Runs after either branch, so the sample comment and the term block always follow the
        // same mode as the rest of the footer.
        mCommentBlock.setNightMode(isNightModeActive);
		mTermBlock.setNightMode(isNightModeActive);

	}

	/**
	 * @return the mCommentMore
	 */
	public View getCommentMoreElement() {
		return mCommentMore;
	}

	/**
	 * @return the mTermButton
	 */
	public View getTermLink() {
		return mTermButton;
	}	

    /**
     * Replaces whatever adapter the list held. The final modifier only stops the parameter from
     * being reassigned inside the method.
     */
    public void setCommentAdapter(final CommentListAdapter adapter) {
        mCommentList.setAdapter(adapter);
	}

	public ShelledListView getCommentList() {
		return mCommentList;
	}

    public View getCommentEmptyElement() {
        return mCommentEmpty;
    }

    public NovelCommentListItem getCommentBlockElement() {
        return mCommentBlock;
    }
}
