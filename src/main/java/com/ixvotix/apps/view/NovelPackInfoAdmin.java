/*
 * A compound view for the admin pack-info screen: it inflates its layout into itself, keeps
 * references to the children, and exposes setters that put the download and buy controls into
 * named states. Most state setters show one of three button areas (the single download button, the
 * free-download/buy pair, or the success row) and hide the others. Text and price setters mostly
 * forward to the discount header component. Callers fetch the clickable views through the getters
 * and attach their own listeners. The night-mode callbacks recolor every cached child and pass the
 * switch on to both nested components.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

/**
 * Implements NightModeAble so a host can switch the whole panel between day and night colors with
 * one call.
 */
public class NovelPackInfoAdmin extends BaseCustomViewGroup implements NightModeAble {

    /**
     * Child-view references, all assigned once in initInstancesAdmin and never reassigned, so
     * every setter below works on the same inflated views.
     */
    private LinearLayout mLayoutButtonDownloadPackAdmin;
    private TextView mTvDescriptionAdmin;
    private LinearLayout mLayoutButtonFreeAdmin;
    private ComponentNovelPackInfoDiscountHeader mComponentNovelPackInfoDiscountHeader;
    private TextView mTvStatusButtonFreeAdmin;
    private LinearLayout mLayoutButtonBuyAdmin;
    private LinearLayout mLayoutChapterBottom;
    private RelativeLayout mLayoutViewMoreStory;
    private TextView mTvShowChapter;
    private LinearLayout mLayoutDownloadPackSuccess;
    private LinearLayout mLayoutDownloadBuyPackAdmin;
    private LinearLayout mLayoutPackInfoAdmin;
    private TextView mTvViewMoreStory;
    private TextView mTvChapterOrder;
    private TextView mTvStatusButtonDownloadPackAdmin;
    private TextView mTvStatusBuyChapterAdmin;
    private ComponentCountDownDateTime mComponentCountDownDateTime;

    /**
     * Icons and divider lines that the state setters show or hide and that the night-mode
     * callbacks recolor.
     */
    private ImageView imgShopping;
    private ImageView imgDownload;
    private ImageView imgUpdate;
    private ImageView imgDownloadFree;
    private ImageView imgDownloadedFree;
    private View line1;
    private View line3;
    private View line4;

    /**
     * Each of the four constructors passes its arguments to the superclass and then calls
     * initInstancesAdmin, so the layout is inflated and every field assigned before any public
     * setter can run.
     */
    public NovelPackInfoAdmin(Context context) {
        super(context);

        initInstancesAdmin();
    }

    public NovelPackInfoAdmin(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInstancesAdmin();
    }

    public NovelPackInfoAdmin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInstancesAdmin();
    }

    public NovelPackInfoAdmin(Context context, AttributeSet attrs, int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInstancesAdmin();
    }

    /**
     * Inflates the layout, looks up the children by id and sets the starting visibility; it must
     * run once per instance, because a second call would inflate a second copy of the layout.
     */
    private void initInstancesAdmin() {
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root with the two-argument inflate attaches the inflated children to
        // this view, which is why the findViewById calls below search this view directly.
        mInflater.inflate(R.layout.fragment_novel_pack_info_admin, this);

        mLayoutPackInfoAdmin = (LinearLayout) findViewById(R.id.layout_pack_info_admin);
        mComponentNovelPackInfoDiscountHeader = (ComponentNovelPackInfoDiscountHeader) findViewById(R.id.view_novel_pack_discount_header);
        mComponentCountDownDateTime = (ComponentCountDownDateTime) findViewById(R.id.view_component_countdown_date_time);
        mTvDescriptionAdmin = (TextView) findViewById(R.id.tv_description_novel_pack_admin);
        mLayoutButtonDownloadPackAdmin = (LinearLayout) findViewById(R.id.btn_download_pack_admin);
        mTvStatusButtonDownloadPackAdmin = (TextView) findViewById(R.id.tv_status_button_download_pack_admin);
        mLayoutDownloadBuyPackAdmin = (LinearLayout) findViewById(R.id.layout_download_buy_pack_admin);
        mLayoutDownloadPackSuccess = (LinearLayout) findViewById(R.id.btn_download_pack_success_admin);
        mLayoutButtonFreeAdmin = (LinearLayout) findViewById(R.id.btn_download_free_admin);
        mTvStatusButtonFreeAdmin = (TextView) findViewById(R.id.tv_status_btn_download_free_admin);
        mLayoutButtonBuyAdmin = (LinearLayout) findViewById(R.id.btn_buy_admin);
        mTvStatusBuyChapterAdmin = (TextView) findViewById(R.id.tv_status_count_chapter_admin);
        mTvShowChapter = (TextView) findViewById(R.id.tv_chapter_show);
        mLayoutViewMoreStory = (RelativeLayout) findViewById(R.id.pack_viewmore_story);
        mLayoutChapterBottom = (LinearLayout) findViewById(R.id.layout_chapter_bottom);
        mTvChapterOrder = (TextView) findViewById(R.id.tv_chapter_order);
        mTvViewMoreStory = (TextView) findViewById(R.id.tv_pack_viewmore_story);
        imgShopping = (ImageView) findViewById(R.id.img_shopping);
        imgDownload = (ImageView) findViewById(R.id.img_download);
        imgUpdate = (ImageView) findViewById(R.id.img_update);
        imgDownloadFree = (ImageView) findViewById(R.id.img_download_free);
        imgDownloadedFree = (ImageView) findViewById(R.id.img_downloaded_free);
        line1 = findViewById(R.id.line_1);
        line3 = findViewById(R.id.line_3);
        line4 = findViewById(R.id.line_4);

        // Starting state: the single download button, the download/buy pair and the view-more row
        // are hidden, and the success row keeps whatever visibility the layout gives it until a
        // state setter runs.
        mLayoutButtonDownloadPackAdmin.setVisibility(GONE);
        mLayoutDownloadBuyPackAdmin.setVisibility(GONE);
        mLayoutViewMoreStory.setVisibility(GONE);

    }

    /**
     * Shows the single download button with the update icon instead of the download icon, and
     * hides both other button areas. The button is enabled so a tap can start the update.
     */
    public void setStateButtonUpdatePack(){
        mLayoutButtonDownloadPackAdmin.setVisibility(VISIBLE);
        mLayoutDownloadPackSuccess.setVisibility(GONE);
        mLayoutDownloadBuyPackAdmin.setVisibility(GONE);
        mTvStatusButtonDownloadPackAdmin.setText("ดาวน์โหลดอัปเดตเนื้อหาล่าสุด");
        mLayoutButtonDownloadPackAdmin.setEnabled(true);
        imgUpdate.setVisibility(VISIBLE);
        imgDownload.setVisibility(GONE);
    }

    /**
     * Shows the single download button disabled, so it cannot be tapped again while the
     * in-progress text is displayed; the download icon replaces the update icon.
     */
    public void setStateButtonPackDownloading(){
        mLayoutButtonDownloadPackAdmin.setVisibility(VISIBLE);
        mLayoutDownloadBuyPackAdmin.setVisibility(GONE);
        mLayoutDownloadPackSuccess.setVisibility(GONE);
        mLayoutDownloadPackSuccess.setVisibility(GONE);
        mTvStatusButtonDownloadPackAdmin.setText("กำลังดาวน์โหลด...");
        mLayoutButtonDownloadPackAdmin.setEnabled(false);
        imgUpdate.setVisibility(GONE);
        imgDownload.setVisibility(VISIBLE);
    }

    /**
     * Shows the enabled single download button with the plain download icon. Unlike the
     * neighboring states it does not touch the success row, so that row keeps whatever visibility
     * an earlier call gave it.
     */
    public void setStateButtonPackDownloadRetry(){
        mLayoutButtonDownloadPackAdmin.setVisibility(VISIBLE);
        mLayoutDownloadBuyPackAdmin.setVisibility(GONE);
        mTvStatusButtonDownloadPackAdmin.setText("ดาวน์โหลดเนื้อหาที่เหลือ");
        mLayoutButtonDownloadPackAdmin.setEnabled(true);
        imgUpdate.setVisibility(GONE);
        imgDownload.setVisibility(VISIBLE);
    }

    /**
     * Plain download state: single button visible and enabled, download icon shown, other button
     * areas hidden.
     */
    public void setStateButtonDownloadPack(){
        mLayoutButtonDownloadPackAdmin.setVisibility(VISIBLE);
        mLayoutDownloadBuyPackAdmin.setVisibility(GONE);
        mLayoutDownloadPackSuccess.setVisibility(GONE);
        mTvStatusButtonDownloadPackAdmin.setText("ดาวน์โหลด");
        mLayoutButtonDownloadPackAdmin.setEnabled(true);
        imgUpdate.setVisibility(GONE);
        imgDownload.setVisibility(VISIBLE);
    }

    /**
     * Enables or disables only the free and buy buttons without changing any visibility; a null
     * argument throws a NullPointerException when it is unboxed.
     */
    public void setStateBuyingPackNovel(Boolean flag) {
        mLayoutButtonBuyAdmin.setEnabled(flag);
        mLayoutButtonFreeAdmin.setEnabled(flag);
    }

    /**
     * Hides both download areas and shows the enabled success row; the shopping icon is also
     * hidden here, and no other setter in this view shows it again.
     */
    public void setStateButtonDownloadAndBuySuccess() {
        mLayoutButtonDownloadPackAdmin.setVisibility(GONE);
        mLayoutDownloadBuyPackAdmin.setVisibility(GONE);
        mLayoutDownloadPackSuccess.setVisibility(VISIBLE);
        mLayoutDownloadPackSuccess.setEnabled(true);
        imgShopping.setVisibility(GONE);
    }

    /**
     * Store state: shows the free-download/buy pair with both buttons enabled, the free label and
     * the not-yet-downloaded icon.
     */
    public void setStateButtonStore() {
        mLayoutButtonDownloadPackAdmin.setVisibility(GONE);
        mLayoutDownloadBuyPackAdmin.setVisibility(VISIBLE);
        mLayoutDownloadPackSuccess.setVisibility(GONE);
        mLayoutButtonFreeAdmin.setEnabled(true);
        mLayoutButtonBuyAdmin.setEnabled(true);
        mTvStatusButtonFreeAdmin.setText("ดาวน์โหลดฟรี");
        imgDownloadFree.setVisibility(VISIBLE);
        imgDownloadedFree.setVisibility(GONE);
    }

    /**
     * Same layout as the store state, but both buttons are disabled while the free download runs,
     * so neither can be tapped a second time.
     */
    public void setStateButtonStoreDownloading() {
        mLayoutButtonDownloadPackAdmin.setVisibility(GONE);
        mLayoutDownloadBuyPackAdmin.setVisibility(VISIBLE);
        mLayoutDownloadPackSuccess.setVisibility(GONE);
        mLayoutButtonFreeAdmin.setEnabled(false);
        mLayoutButtonBuyAdmin.setEnabled(false);
        mTvStatusButtonFreeAdmin.setText("กำลังดาวน์โหลด...");
        imgDownloadFree.setVisibility(VISIBLE);
        imgDownloadedFree.setVisibility(GONE);
    }

    /**
     * After a free download the free button is disabled and switches to the downloaded icon, while
     * the buy button stays enabled.
     */
    public void setStateButtonStoreDownloadFreeSuccess() {
        mLayoutButtonDownloadPackAdmin.setVisibility(GONE);
        mLayoutDownloadBuyPackAdmin.setVisibility(VISIBLE);
        mLayoutDownloadPackSuccess.setVisibility(GONE);
        mLayoutButtonFreeAdmin.setEnabled(false);
        mLayoutButtonBuyAdmin.setEnabled(true);
        mTvStatusButtonFreeAdmin.setText("ดาวน์โหลดแล้ว");
        imgDownloadFree.setVisibility(GONE);
        imgDownloadedFree.setVisibility(VISIBLE);
    }

    /**
     * Sends the URL to the header's cover image, the same call setThumb makes.
     */
    public void setImgCoverPack(String url) {
        mComponentNovelPackInfoDiscountHeader.setImageCoverPack(url);
    }

    /**
     * Changes the enabled flag of the container that holds the free and buy buttons, not of the
     * single download button.
     */
    public void setEnableDownloadButton(boolean enable) {
        mLayoutDownloadBuyPackAdmin.setEnabled(enable);
    }

    /**
     * Writes to the same label the download state setters fill, so the next state setter call
     * replaces this text.
     */
    public void setStatusDownloadButton(String status) {
        mTvStatusButtonDownloadPackAdmin.setText(status);
    }

    /**
     * Returns the live button views so callers can attach click listeners; the state setters above
     * change these same objects' visibility and enabled flags.
     */
    public View getButtonDownloadPack() {
        return mLayoutButtonDownloadPackAdmin;
    }

    public View getButtonDownloadPackFree() {
        return mLayoutButtonFreeAdmin;
    }

    public View getButtonBuyPackStore() {
        return mLayoutButtonBuyAdmin;
    }

    public View getButtonViewMoreStory() {
        return mLayoutViewMoreStory;
    }

    public View getButtonDownloadPackSuccess() {
        return mLayoutDownloadPackSuccess;
    }

    public void setMyCoin(String coin) {
        mComponentNovelPackInfoDiscountHeader.setMyCoin(coin);
    }

    /**
     * Price values are passed to the header component as whole coin counts.
     */
    public void setPrice(int coin) {
        mComponentNovelPackInfoDiscountHeader.setPricePack(coin);
    }

    public void setPriceOriginal(int priceOriginal) {
        mComponentNovelPackInfoDiscountHeader.setPriceOriginal(priceOriginal);
    }

    public void setPurchased (Boolean isPurchased){
        mComponentNovelPackInfoDiscountHeader.setPurchased(isPurchased);
    }

    public void setAllowDownloadPack(Boolean allow) {
        mComponentNovelPackInfoDiscountHeader.setAllowDownload(allow);
    }

    public void setPackTitle(String packTitle) {
        mComponentNovelPackInfoDiscountHeader.setChapterNovelPack(packTitle);
    }

    public void setPackDescription(String description) {
        mTvDescriptionAdmin.setText(description);
    }

    public void setCategory(String category) {
    }

    public void setStory(String story) {
    }

    /**
     * Both strings are parsed with Integer.valueOf, so a null or non-numeric value such as "12a"
     * throws NumberFormatException before the header is updated.
     */
    public void setTotalChapterAndTotalA4(String chapterTotal, String a4Total) {
        mComponentNovelPackInfoDiscountHeader.setCountChapterAndPage(Integer.valueOf(chapterTotal),Integer.valueOf(a4Total));
    }

    /**
     * The Integer arguments are unboxed for Integer.valueOf, so a null argument throws a
     * NullPointerException.
     */
    public void setTotalChapterAndTotalA4ChapterFree(Integer chapterSell, Integer chapterFree) {
        mComponentNovelPackInfoDiscountHeader.setCountChapterAndPageChapterFree(Integer.valueOf(chapterSell), Integer.valueOf(chapterFree));
    }

    public void setThumb(String url) {
        mComponentNovelPackInfoDiscountHeader.setImageCoverPack(url);
    }

    /**
     * Builds the range label from the three numbers; for example, firstChapter 1, lastChapter 20
     * and countTotalChapter 45 insert "1 - 20 / 45" between the fixed words.
     */
    public void setShowChapter(int firstChapter, int lastChapter, int countTotalChapter) {
        mTvShowChapter.setText("แสดงตอนที่ " + firstChapter + " - " + lastChapter + " / " + countTotalChapter + " ตอน");
    }

    /**
     * Same label as setStatusDownloadButton, used to show progress text while a download runs.
     */
    public void setProgressDownloadText(String text) {
        mTvStatusButtonDownloadPackAdmin.setText(text);
    }

    public View getTextViewNovelName() {
        return mComponentNovelPackInfoDiscountHeader.getTextViewNovelName();
    }

    /**
     * Recolors backgrounds, icons, text and dividers for night mode, and forwards the switch to
     * the discount header and the countdown component, which handle their own children.
     */
    @Override
    public void onNightNodeEnabled() {
        mComponentNovelPackInfoDiscountHeader.onNightNodeEnabled();
        mLayoutPackInfoAdmin.setBackgroundResource(R.color.SemiBlack);
        // Bordered button drawables go through setBGResource so the button's padding survives the
        // background change.
        setBGResource(mLayoutButtonDownloadPackAdmin, R.drawable.grey_btn_bordered);
        imgDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_pack_nightmode));
        imgDownloadFree.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_pack_nightmode));
        imgUpdate.setImageDrawable(getResources().getDrawable(R.drawable.ic_update_pack_nightmode));
        mTvStatusButtonDownloadPackAdmin.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        mLayoutChapterBottom.setBackgroundResource(R.color.NightModeBlackBG);
        mLayoutViewMoreStory.setBackgroundResource(R.color.NightModeBlackBG);
        setBGResource(mLayoutButtonFreeAdmin, R.drawable.grey_btn_bordered);
        mTvShowChapter.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mTvChapterOrder.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mTvViewMoreStory.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        mTvStatusButtonFreeAdmin.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mTvDescriptionAdmin.setTextColor(getResources().getColor(R.color.NightModeTextBlack4));
        line1.setBackgroundResource(R.color.NightModeBlackBG);
        line3.setBackgroundResource(R.color.NightModeBlack);
        line4.setBackgroundResource(R.color.NightModeLineDarkGray);
        mComponentCountDownDateTime.onNightNodeEnabled();
    }

    /**
     * Restores the day colors and icons; it sets the same set of views as the night-mode method,
     * so the two can be called in any order.
     */
    @Override
    public void onNightNodeDisabled() {
        mComponentNovelPackInfoDiscountHeader.onNightNodeDisabled();
        mLayoutPackInfoAdmin.setBackgroundResource(R.color.White);
        setBGResource(mLayoutButtonDownloadPackAdmin, R.drawable.bg_button_green_corners);
        imgDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_pack));
        imgDownloadFree.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_pack_green));
        imgUpdate.setImageDrawable(getResources().getDrawable(R.drawable.ic_update_pack));
        mTvStatusButtonDownloadPackAdmin.setTextColor(getResources().getColor(R.color.White));
        mLayoutChapterBottom.setBackgroundResource(R.color.White);
        mLayoutViewMoreStory.setBackgroundResource(R.color.White);
        mTvShowChapter.setTextColor(getResources().getColor(R.color.GrayBrow));
        mTvChapterOrder.setTextColor(getResources().getColor(R.color.GrayBrow));
        mTvViewMoreStory.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        setBGResource(mLayoutButtonFreeAdmin, R.drawable.white_btn_bordered);
        mTvStatusButtonFreeAdmin.setTextColor(getResources().getColor(R.color.Green));
        mTvDescriptionAdmin.setTextColor(getResources().getColor(R.color.NightModeTextBlack4));
        line1.setBackgroundResource(R.color.DekDMoreLightGrey);
        line3.setBackgroundResource(R.color.BackgroundGray);
        line4.setBackgroundResource(R.color.DekDMoreLightGrey);
        mComponentCountDownDateTime.onNightNodeDisabled();
    }

    // Changing the background resets padding, so keep the current padding
    private void setBGResource(View v, int drawable) {
        int l = v.getPaddingLeft();
        int t = v.getPaddingTop();
        int r = v.getPaddingRight();
        int b = v.getPaddingBottom();
        // The padding is read before this call because a new background drawable can replace it;
        // for example, a button padded 16 on each side keeps 16 after the swap instead of taking
        // the drawable's padding.
        v.setBackgroundResource(drawable);
        v.setPadding(l, t, r, b);
    }

    /**
     * Passes the height to the discount header, which applies it to its own layout.
     */
    public void setNewHeightLayoutDiscountHeader(double newHeight) {
        mComponentNovelPackInfoDiscountHeader.setNewHeightLayout(newHeight);
    }

    public void setNewHeightLayoutHeader(double newHeight) {
    }

    /**
     * Starts the countdown and shows it only for a positive duration in milliseconds; zero or a
     * negative value leaves both the timer and its visibility as they were.
     */
    public void setTimeStart(long timeMilliSecound) {
        if (timeMilliSecound > 0) {
            mComponentCountDownDateTime.startTimer(timeMilliSecound);
            mComponentCountDownDateTime.setVisibility(VISIBLE);
        }
    }

    /**
     * Stops the countdown without hiding it; call hideLayoutTimer as well to remove it from the
     * layout.
     */
    public void setTimerStop() {
        mComponentCountDownDateTime.stopTimer();
    }

    /**
     * Hides the countdown with GONE so it takes no space, leaving its timer state to stopTimer.
     */
    public void hideLayoutTimer() {
        mComponentCountDownDateTime.setVisibility(GONE);
    }

}
