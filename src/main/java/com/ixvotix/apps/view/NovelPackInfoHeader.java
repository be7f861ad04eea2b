/*
 * Builds a novel-pack header by inflating a layout into itself and caching its child views, then
 * offers setters that fill in the cover image, price, title, chapter, writer, category and
 * chapter/page counts. Every constructor inflates first and binds children second, so all setters
 * and night-mode callbacks write to that cached set of views. Night-mode callbacks from
 * NightModeAble recolor the text views, and saved state only wraps the parent's state in a
 * BundleSavedState.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.util.AppContextHolder;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

public class NovelPackInfoHeader extends BaseCustomViewGroup implements NightModeAble {
	/**
	 * Container views whose size or visibility changes at runtime; the image and description
	 * containers are always resized together by setNewHeightLayout.
	 */
	private View layoutDescriptionInfoPackInfo,layoutImageViewPackInfoHeader,layoutPricePack;
	private LinearLayout layoutNovelPackInfoHeader;
	private ImageView mImageCoverPack;
	private TextView mTvPricePack,mTvTitleNovelPack,mTvChapterNovelPack,mTvNameWriter,mTvCategoryNovel,mTvCountChapterPage,
						mTvByWriter;

	/**
	 * Code-created instance: inflates and binds children but skips initWithAttrs, which has no
	 * body.
	 */
	public NovelPackInfoHeader(Context context) {
		super(context);
		initInflate();
		initInstances();
	}

	public NovelPackInfoHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initInflate();
		initInstances();
		initWithAttrs(attrs,0, 0);
	}

	public NovelPackInfoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initInflate();
		initInstances();
		initWithAttrs(attrs, defStyleAttr,0);
	}

	public NovelPackInfoHeader(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initInflate();
		initInstances();
		initWithAttrs(attrs, defStyleAttr, defStyleRes);

	}

	/**
	 * Inflates with this as the root, so the layout's views become children of this view group; it
	 * must run before initInstances because findViewById only searches those children.
	 */
	private void initInflate() {
		inflate(getContext(), R.layout.novel_pack_info_header,this);
	}
	private void initInstances() {
		//layouts
		layoutDescriptionInfoPackInfo = findViewById(R.id.layoutDescriptionInfoPackInfo);
		layoutNovelPackInfoHeader = (LinearLayout)findViewById(R.id.layoutNovelPackInfoHeader);
		layoutImageViewPackInfoHeader = findViewById(R.id.layoutImageViewPackInfoHeader);
		layoutPricePack = findViewById(R.id.layoutPricePack);
		//image
		mImageCoverPack = (ImageView)findViewById(R.id.image_cover_novel_pack);
		//text
		mTvPricePack = (TextView)findViewById(R.id.tv_price_pack);
		mTvTitleNovelPack = (TextView)findViewById(R.id.tv_title_novel_pack);
		mTvChapterNovelPack = (TextView)findViewById(R.id.tv_chapter_novel_pack);
		mTvNameWriter = (TextView)findViewById(R.id.tv_name_writer_novel);
		mTvCategoryNovel = (TextView)findViewById(R.id.tv_category_novel);
		mTvCountChapterPage = (TextView)findViewById(R.id.tv_count_chapter_page);
		mTvByWriter = (TextView)findViewById(R.id.tv_by_writer);
	}
	
	/**
	 * Gives the image container and the description container the same pixel height, rounded to
	 * the nearest int, so 180.6 becomes 181 and 180.4 becomes 180. setLayoutParams is called after
	 * editing the params so each view requests a new layout.
	 */
	public void setNewHeightLayout(double mImageViewHeight) {
		ViewGroup.LayoutParams mParamImageView = layoutImageViewPackInfoHeader.getLayoutParams();
		ViewGroup.LayoutParams mParamLayoutDescription = layoutDescriptionInfoPackInfo.getLayoutParams();
		mParamImageView.height = (int)Math.round(mImageViewHeight);
		mParamLayoutDescription.height = (int)Math.round(mImageViewHeight);
		layoutImageViewPackInfoHeader.setLayoutParams(mParamImageView);
		layoutDescriptionInfoPackInfo.setLayoutParams(mParamLayoutDescription);
	}
	
	/**
	 * Glide shows a gray placeholder until the image arrives and keeps both the source and the
	 * resized result in its disk cache. The request is built from the application context held by
	 * AppContextHolder, so its lifetime follows the app rather than this view's screen.
	 */
	public void setImageCoverPack(String urlImageCover) {
		RequestOptions options = new RequestOptions()
    		.diskCacheStrategy(DiskCacheStrategy.ALL)
    		.placeholder(R.drawable.bg_rectangle_gray);
		Glide.with(AppContextHolder.getInstance().getContext())
		.load(urlImageCover)
		.apply(options)
        .into(mImageCoverPack);
	}
	
	/**
	 * Shows the raw integer with no grouping or currency sign: 1500 becomes "1500".
	 */
	public void setPricePack(int mPricePack) {
		mTvPricePack.setText(String.valueOf(mPricePack));
	}
	
	public void setTitleNovelPack(String mTitleNovelPack) {
		mTvTitleNovelPack.setText(mTitleNovelPack);
	}
	public void setChapterNovelPack(String mChapterNovelPack) {
		mTvChapterNovelPack.setText(mChapterNovelPack);
	}
	
	public void setWriterName(String mNameWriter) {
		mTvNameWriter.setText(mNameWriter);
	}
	
	public void setCategoryNovel(String mCategoryNovel) {
		mTvCategoryNovel.setText(mCategoryNovel);
	}
	
	/**
	 * Joins both counts into one label; for 12 and 340 it reads "12 ตอน / 340 หน้า (A4)".
	 */
	public void setCountChapterAndPage(int mChapterCount,int mPageCount) {
		mTvCountChapterPage.setText(mChapterCount+" ตอน"+" / "+mPageCount+" หน้า (A4)");
	}
	
	/**
	 * Hiding uses GONE rather than INVISIBLE, so the price row also gives up its space in the
	 * layout.
	 */
	public void setVisibilityPricePack(boolean mVisibility) {
		if(mVisibility) {
			layoutPricePack.setVisibility(View.VISIBLE);
		} else {
			layoutPricePack.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Return the title and writer text views typed as plain View, for callers that need the view
	 * object itself rather than its text.
	 */
	public View getTextViewNovelName() {
		return mTvTitleNovelPack;
	}
	
	public View getTextViewWriterName() {
		return mTvNameWriter;
	}
	
	/**
	 * Empty hook; only the constructors that receive attributes call it, and they call it last.
	 */
	private void initWithAttrs(AttributeSet attrs, int defStyle,int defStyleRes) {
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		/**
		 * You should save super's state, then attach your extra info to that
		 * state object.
		 */
		Parcelable superState = super.onSaveInstanceState();

		return new BundleSavedState(superState);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The cast expects the state object produced by onSaveInstanceState above; a different
		// Parcelable type would throw ClassCastException here.
		BundleSavedState ss = (BundleSavedState) state;

		/**
		 * When restoring, you should firstly call super, then reinitialize the
		 * bundles.
		 */
		super.onRestoreInstanceState(ss.getSuperState());
		ss.getBundle();
	}

	@Override
	public void onNightNodeEnabled() {
		// Title, chapter, writer and category share one night text color, while the count and
		// by-writer lines use a second one.
		mTvTitleNovelPack.setTextColor(getResources().getColor(R.color.NightModeTextBlack3));
		mTvChapterNovelPack.setTextColor(getResources().getColor(R.color.NightModeTextBlack3));
		mTvNameWriter.setTextColor(getResources().getColor(R.color.NightModeTextBlack3));
		mTvCategoryNovel.setTextColor(getResources().getColor(R.color.NightModeTextBlack3));
		
		mTvCountChapterPage.setTextColor(getResources().getColor(R.color.NightModeTextBlack4));
		mTvByWriter.setTextColor(getResources().getColor(R.color.NightModeTextBlack4));
		
	}

	@Override
	public void onNightNodeDisabled() {
		// Day colors alternate between two greens from line to line, while the count and by-writer
		// lines keep the same color they have in night mode.
		mTvTitleNovelPack.setTextColor(getResources().getColor(R.color.GreenDark));
		mTvChapterNovelPack.setTextColor(getResources().getColor(R.color.DarkGreen));
		mTvNameWriter.setTextColor(getResources().getColor(R.color.GreenDark));
		mTvCategoryNovel.setTextColor(getResources().getColor(R.color.DarkGreen));
		
		mTvCountChapterPage.setTextColor(getResources().getColor(R.color.NightModeTextBlack4));
		mTvByWriter.setTextColor(getResources().getColor(R.color.NightModeTextBlack4));
	}

}
