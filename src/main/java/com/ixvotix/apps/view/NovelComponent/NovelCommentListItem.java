/*
 * Builds one top-level comment row by inflating a comment layout into itself and keeping
 * references to its child views. Callers fill those views through setters for the order number,
 * author, avatar, chapter, date, text and sub-comment button. Construction inflates first and
 * looks up children afterwards, so every setter relies on the layout containing those ids. Night
 * mode is tracked in a flag so that repeated calls with the same value do nothing. A theme switch
 * also asks the nested sub-comment list's adapter to redraw its rows.
 */
package com.ixvotix.apps.view.NovelComponent;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ImageLoader;
import com.ixvotix.apps.R;
import com.ixvotix.apps.adapter.CommentListAdapter;
import com.ixvotix.apps.helper.DateHelper;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.view.ElementsMedic.ShelledListView;

import java.text.DecimalFormat;
import java.util.Calendar;

public class NovelCommentListItem extends RelativeLayout{
    private View mRoot;
    private TextView            mOrder;
    private ImageView           mUserThumb;
    private TextView            mUserTitle;
    private TextView            mDateTime;
    private TextView            mChapter;
    private WebView             mContent;
    private TextView            mContentTextView;
    private View                mLoadSubCommentButton;
    private ImageView           mLoadSubCommentButtonIcon;
    private TextView            mLoadSubCommentButtonTitle;
    private ShelledListView     mSubCommentListView;
    private CommentListAdapter  mAdapter;
    private int                 storyID;
    /**
     * Current theme. It starts false, so calling setNightMode(false) on a fresh row returns early
     * and the layout's own colors stay.
     */
    private boolean             sNightmode = false;

    public NovelCommentListItem(Context context) {
        super(context);
        // Inflation must come before initInstances, because the lookups search the children that
        // the inflate call adds. The single-argument path skips initWithAttrs because it has no
        // attributes.
        initInflate();
        initInstances();
    }

    public NovelCommentListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public NovelCommentListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public NovelCommentListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    protected void initInflate() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated views directly to this layout, so
        // findViewById on this view finds them.
        inflater.inflate(R.layout.list_item_comment, this);
    }

    protected void initInstances() {
        mRoot                               =   findViewById(R.id.root_element);
        mOrder                              =   (TextView)findViewById(R.id.novelcover_comment_item_order);
        mUserThumb                          =   (ImageView)findViewById(R.id.novelcover_comment_item_thumb);
        mUserTitle                          =   (TextView)findViewById(R.id.novelcover_comment_item_useralias);
        mChapter                            =   (TextView)findViewById(R.id.novelcover_comment_item_fromchapter);
        mDateTime                           =   (TextView)findViewById(R.id.novelcover_comment_item_datetime);
        mLoadSubCommentButton               =   findViewById(R.id.novelcover_comment_more_subcomment);
        mLoadSubCommentButtonIcon           =   (ImageView)findViewById(R.id.novelcover_comment_more_subcomment_icon);
        mLoadSubCommentButtonTitle          =   (TextView)findViewById(R.id.novelcover_comment_more_subcomment_text);
        mSubCommentListView                 =   (ShelledListView) findViewById(R.id.novelcover_comment_subcomment_listview);
        mContentTextView                    =   (TextView)findViewById(R.id.novelcover_comment_item_content_textview);
        initWebView();
    }

    protected void initWebView() {
    }

    protected void initWithAttrs(AttributeSet attrs) {

    }

    public void setNightMode(boolean isNightModeActive){
        // Calls with the same value return here, so resources are only re-read when the theme
        // actually flips.
        if(isNightModeActive == sNightmode) return;
        sNightmode = isNightModeActive;
        if(isNightModeActive) {
            mRoot.setBackgroundColor(getResources().getColor(R.color.SemiBlack));
            mUserThumb.setBackgroundDrawable(getResources().getDrawable(R.drawable.thumb_border_nightmode));
            mUserTitle.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
            mChapter.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
            mOrder.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
            mDateTime.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
            mContentTextView.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
            mLoadSubCommentButton.setBackgroundColor(getResources().getColor(R.color.NightModeLineDarkGray));
            mLoadSubCommentButtonTitle.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
            mLoadSubCommentButtonIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_comment_subcomment_nightmode));
        }else{
            mRoot.setBackgroundColor(getResources().getColor(R.color.White));
            mUserThumb.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_orange));
            mUserTitle.setTextColor(getResources().getColor(R.color.DekDOrange));
            mChapter.setTextColor(getResources().getColor(R.color.DekDDarkGrey));
            mOrder.setTextColor(getResources().getColor(R.color.DekDMoreLightGrey));
            mDateTime.setTextColor(getResources().getColor(R.color.DekDLightGrey));
            mContentTextView.setTextColor(getResources().getColor(R.color.DekDDarkGrey));
            mLoadSubCommentButton.setBackgroundColor(getResources().getColor(R.color.DekDCream));
            mLoadSubCommentButtonTitle.setTextColor(getResources().getColor(R.color.DekDOrange));
            mLoadSubCommentButtonIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_comment_subcomment));
        }
        // After recoloring, the nested list's adapter is notified so its rows rebuild and can pick
        // up the theme. This is skipped when no adapter is attached yet or NovelReaderConfig has
        // no instance.
        CommentListAdapter adapter = (CommentListAdapter)mSubCommentListView.getAdapter();
        if(adapter != null && NovelReaderConfig.getInstance() != null) adapter.notifyDataSetChanged();
    }

    public void setOrder(int commentOrder) {
        setOrder(commentOrder,0);
    }
    public void setOrder(int commentOrder,int subCommentOrder) {
        // Orders above 999 get grouping separators from the default locale's DecimalFormat, e.g.
        // 1234 becomes "1,234" in an English locale. Smaller values print as they are.
        String orderStr = ""+(commentOrder > 999?new DecimalFormat("#,###,###").format(commentOrder):commentOrder);
        // A positive sub-comment order is appended after a dash: setOrder(1234, 5) shows
        // "#1,234-5", while setOrder(12) passes 0 and shows "#12".
        mOrder.setText("#"+(orderStr + (subCommentOrder > 0?"-"+subCommentOrder:"")));
    }

    public  void setCommentOwnerName(String name){
        mUserTitle.setText(name);
    }

    public void setCommentOwnerAvatar(String avatarPath){
        // Fetching the image and placing it into the thumbnail are handed to the app's ImageLoader
        // singleton.
        ImageLoader.getInstance().load(avatarPath,mUserThumb);
    }

    public void setCommentChapter(int chapter){
        // The "{i}" placeholder in the chapter template is replaced by the number, e.g. chapter 3
        // fills it with "3". A chapter of zero or less clears the text instead.
        if(chapter > 0) mChapter.setText((getResources().getString(R.string.template_comment_fromchapter)).replace("{i}",String.valueOf(chapter)));
        else mChapter.setText("");
    }

    /**
     * Both branches make the button visible and only the label differs. A count of zero or less
     * uses the no-sub-comment string, while a positive count such as 4 fills "{i}" in the count
     * template with "4".
     */
    public void setLoadMoreSubCommentCount(int count){
        if(count <= 0){
            mLoadSubCommentButton.setVisibility(View.VISIBLE);
            mLoadSubCommentButtonTitle.setText(getResources().getString(R.string.template_comment_load_subcomment_btn_withno_subcomment));
        }else{
            mLoadSubCommentButton.setVisibility(View.VISIBLE);
            mLoadSubCommentButtonTitle.setText((getResources().getString(R.string.template_comment_load_subcomment_btn)).replace("{i}",String.valueOf(count)));
        }

    }

    public void setCommentDateTime(Calendar calendar){
        // The pattern string is interpreted by DateHelper.formating, which produces the displayed
        // text from the calendar.
        mDateTime.setText(DateHelper.formating(calendar, "%d %*_m %*_y / %_h:%i น."));
    }

    public void setContent(String stringOrHtmlString){
        mContent.loadDataWithBaseURL(null, stringOrHtmlString, "text/html", "UTF-8", null);
        mContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    public void setLoadSubCommentButtonVisibility(boolean isLoadSubCommentButtonVisible){
        mLoadSubCommentButton.setVisibility(isLoadSubCommentButtonVisible?View.VISIBLE:View.GONE);
    }

    public void setLoadSubCommentButtonTitle(String loadSubCommentButtonTitle){
        mLoadSubCommentButtonTitle.setText(loadSubCommentButtonTitle);
    }

    public void setSubCommentListAdapter(CommentListAdapter mAdapter) {
        // The assignment inside the call stores the adapter in the field and hands the same object
        // to the list view.
        mSubCommentListView.setAdapter(this.mAdapter = mAdapter);
    }
    public CommentListAdapter getSubCommentListAdapter(){
        // Reads the adapter back from the list view rather than from the stored field, cast to
        // CommentListAdapter.
        return (CommentListAdapter)mSubCommentListView.getAdapter();
    }

    public ShelledListView getSubCommentListView() {
        return mSubCommentListView;
    }

    public void setContentTextView(String htmlString){
        // Null or empty input returns without touching the view, so any earlier text remains.
        // Otherwise the HTML is parsed into styled text.
        if(htmlString == null || htmlString.isEmpty()) return;
        mContentTextView.setText(Html.fromHtml(htmlString));
    }

    public void setContentTextView(Spanned text){
        // Overload for text that is already styled; it is applied without HTML parsing.
        mContentTextView.setText(text);
    }

    public int getStoryID() {
        return storyID;
    }

    public void setStoryID(int storyID) {
        // Kept only on this row; nothing in this class reads it besides the getter.
        this.storyID = storyID;
    }

    /**
     * The accessors below expose the child views themselves, so callers can restyle them or attach
     * listeners beyond what the setters cover.
     */
    public TextView getOrderElement() {
        return mOrder;
    }
    public TextView getChapterElement() {
        return mChapter;
    }
    public TextView getUserTitleElement() {
        return mUserTitle;
    }
    public TextView getDateTimeElement() {
        return mDateTime;
    }
    public TextView getLoadSubCommentButtonTitleElement() {
        return mLoadSubCommentButtonTitle;
    }
    public ImageView getUserThumbElement() {
        return mUserThumb;
    }
    public WebView getContentElement() {
        return mContent;
    }
    public View getLoadSubCommentButton() {
        return mLoadSubCommentButton;
    }
    public ShelledListView getmSubCommentListView() {
        return mSubCommentListView;
    }
}
