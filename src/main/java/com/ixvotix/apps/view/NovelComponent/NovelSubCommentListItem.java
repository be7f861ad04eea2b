/*
 * Builds one reply row under a comment by inflating a sub-comment layout into itself and holding
 * its child views. Callers fill those views through setters, much as with the top-level comment
 * row. Unlike that row, it keeps no theme flag, so each setNightMode call recolors every time, and
 * it does not touch any nested adapter. The order label always carries a dash and a sub-order.
 * setMargin converts density-independent values to pixels and applies them as padding on the
 * wrapper view.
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
import com.ixvotix.apps.view.ElementsMedic.ShelledListView;

import java.text.DecimalFormat;
import java.util.Calendar;

public class NovelSubCommentListItem extends RelativeLayout{
    /**
     * Inner container that takes the theme background and the padding set by setMargin.
     */
    private RelativeLayout      wrapper;
    private TextView            mOrder;
    private ImageView           mUserThumb;
    private TextView            mUserTitle;
    private TextView            mDateTime;
    private TextView            mChapter;
    private WebView             mContent;
    private TextView            mContentTextView;
    private View                mLoadSubCommentButton;
    private TextView            mLoadSubCommentButtonTitle;
    private ShelledListView     mSubCommentListView;


    public NovelSubCommentListItem(Context context) {
        super(context);
        // Inflate before lookup, because initInstances searches the children that the inflate call
        // adds.
        initInflate();
        initInstances();
    }

    public NovelSubCommentListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public NovelSubCommentListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public NovelSubCommentListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this as root places the layout's views inside this row, where findViewById
        // finds them.
        inflater.inflate(R.layout.list_item_sub_comment, this);
    }

    private void initInstances() {
        wrapper                             =   (RelativeLayout) findViewById(R.id.comment_sub_list_item_wrapper);
        mOrder                              =   (TextView)findViewById(R.id.novelcover_comment_item_order);
        mUserThumb                          =   (ImageView)findViewById(R.id.novelcover_comment_item_thumb);
        mUserTitle                          =   (TextView)findViewById(R.id.novelcover_comment_item_useralias);
        mChapter                            =   (TextView)findViewById(R.id.novelcover_comment_item_fromchapter);
        mDateTime                           =   (TextView)findViewById(R.id.novelcover_comment_item_datetime);
        mLoadSubCommentButton               =   findViewById(R.id.novelcover_comment_more_subcomment);
        mLoadSubCommentButtonTitle          =   (TextView)findViewById(R.id.novelcover_comment_more_subcomment_text);
        mSubCommentListView                 =   (ShelledListView) findViewById(R.id.novelcover_comment_subcomment_listview);
        mContentTextView                    =   (TextView)findViewById(R.id.novelcover_comment_item_content_textview);
        initWebView();
    }

    private void initWebView() {
    }

    private void initWithAttrs(AttributeSet attrs) {

    }

    public void setNightMode(boolean isNightModeActive){
        // Recolors on every call. The chapter view is checked for null here because the layout may
        // lack it, while the other views are used directly.
        if(isNightModeActive) {
            wrapper.setBackgroundColor(getResources().getColor(R.color.SemiBlack));
            mUserThumb.setBackgroundDrawable(getResources().getDrawable(R.drawable.thumb_border_nightmode));
            mUserTitle.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
            if(mChapter != null)mChapter.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
            mOrder.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
            mDateTime.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
            mContentTextView.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        }else{
            wrapper.setBackgroundColor(getResources().getColor(R.color.White));
            mUserThumb.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_orange));
            mUserTitle.setTextColor(getResources().getColor(R.color.DekDOrange));
            if(mChapter != null)mChapter.setTextColor(getResources().getColor(R.color.DekDDarkGrey));
            mOrder.setTextColor(getResources().getColor(R.color.DekDMoreLightGrey));
            mDateTime.setTextColor(getResources().getColor(R.color.DekDLightGrey));
            mContentTextView.setTextColor(getResources().getColor(R.color.DekDDarkGrey));
        }
    }

    public void setOrder(int commentOrder,int subCommentOrder) {
        String orderStr = ""+(commentOrder > 999?new DecimalFormat("#,###,###").format(commentOrder):commentOrder);
        // The dash and sub-order are always appended: (1234, 2) shows "#1,234-2" and (7, 0) shows
        // "#7-0". Values above 999 get the default locale's grouping separators.
        mOrder.setText(("#" + orderStr + "-" + subCommentOrder));
    }

    public  void setCommentOwnerName(String name){
        mUserTitle.setText(name);
    }

    public void setCommentOwnerAvatar(String avatarPath){
        ImageLoader.getInstance().load(avatarPath,mUserThumb);
    }

    public void setCommentChapter(int chapter){
        // Replaces "{i}" in the chapter template with the number for any value, including zero or
        // negatives, unlike the top-level row, which clears the text for those.
        mChapter.setText((getResources().getString(R.string.template_comment_fromchapter)).replace("{i}",String.valueOf(chapter)));
    }

    public void setCommentDateTime(Calendar calendar){
        mDateTime.setText(DateHelper.formating(calendar, "%d %*_m %*_y / %_h:%i น."));
    }

    public void setContent(String stringOrHtmlString){
        mContent.loadDataWithBaseURL(null, stringOrHtmlString, "text/html", "UTF-8", null);
        mContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    public void setLoadSubCommentButtonVisibility(boolean isLoadSubCommentButtonVisible){
        // GONE removes the button from layout so it takes no space, rather than only hiding it.
        mLoadSubCommentButton.setVisibility(isLoadSubCommentButtonVisible?View.VISIBLE:View.GONE);
    }

    public void setLoadSubCommentButtonTitle(String loadSubCommentButtonTitle){
        mLoadSubCommentButtonTitle.setText(loadSubCommentButtonTitle);
    }

    public void setSubCommentListAdapter(CommentListAdapter mAdapter) {
        // Unlike the top-level row, the adapter is only set on the list view and is not kept in a
        // field.
        mSubCommentListView.setAdapter(mAdapter);
    }
    public CommentListAdapter getSubCommentListAdapter(){
        return (CommentListAdapter)mSubCommentListView.getAdapter();
    }

    public ShelledListView getSubCommentListView() {
        return mSubCommentListView;
    }

    public void setContentTextView(String htmlString){
        // Null or empty input leaves the earlier text in place. Otherwise the HTML is parsed into
        // styled text.
        if(htmlString == null || htmlString.isEmpty()) return;
        mContentTextView.setText(Html.fromHtml(htmlString));
    }

    public void setMargin(int left,int top,int right,int bottom){
        // Each value is multiplied by the screen density and rounded to the nearest pixel by
        // adding 0.5 before truncating. For example, 5 at density 1.5 gives 7.5 + 0.5 = 8 pixels,
        // and 8 at density 2.0 gives 16.
        float scale = getResources().getDisplayMetrics().density;
        int dpLeft = (int) (left * scale + 0.5f);
        int dpRight = (int) (right * scale + 0.5f);
        int dpTop = (int) (top * scale + 0.5f);
        int dpBottom = (int) (bottom * scale + 0.5f);
        // The converted values become the wrapper's padding in left, top, right, bottom order. The
        // row's outer bounds stay the same and the content shifts inward.
        wrapper.setPadding(dpLeft,dpTop,dpRight,dpBottom);
    }

    public void setContentTextView(Spanned text){
        mContentTextView.setText(text);
    }

    /**
     * The getters hand out the child views themselves, so callers can restyle them or attach
     * listeners directly.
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
