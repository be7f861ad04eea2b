/*
 * A header for a novel pack that shows the cover, name, chapter and page counts, the user's coin
 * balance and, while the pack is unpurchased, its price with an optional discount. setPricePack,
 * setPriceOriginal and setAllowDownload only buffer their values in fields. Those values reach the
 * screen when setPurchased(false) calls updatePriceView, so those setters must run before
 * setPurchased. onNightNodeEnabled and onNightNodeDisabled switch the header's colors. The
 * no-discount price color instead reads the night-mode flag from ReaderSettings at the moment of
 * the update.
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

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixvotix.apps.R;

import app.reader.ReaderSettings;
import app.session.UserManager;
import app.util.AppContextHolder;

public class ComponentNovelPackInfoDiscountHeader extends BaseCustomViewGroup {

    private LinearLayout layoutNovelPackInfoHeader;
    private View layoutDescriptionInfoPack, layoutImageViewPackInfoHeader, layoutDiscountPack, layoutPricePackInfo, layoutOriginalPrice, viewLineHeaderPrice;
    private ImageView imageCoverNovelPack, listChapterIcon, allowDownloadBadge;
    private TextView discountText, novelNameText, chapterCountText, originalPriceText, totalPriceText, myCoinText;
    /**
     * Pack price and pre-discount price. A priceOriginal of 0 or less means no discount is shown.
     */
    private int pricePack = 0;
    private int priceOriginal = 0;
    private String myCoin = "";
    /**
     * Buffered until updatePriceView applies it to the download badge.
     */
    private Boolean allowDownload = false;

    /**
     * Inflation, then view lookup, must happen in this order, since bindViews searches the
     * inflated children.
     */
    public ComponentNovelPackInfoDiscountHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        bindViews();
        applyAttributes(attrs, 0, 0);
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.component_novel_pack_info_discount_header, this);
    }

    private void bindViews() {
        layoutDescriptionInfoPack = findViewById(R.id.layoutDescriptionInfoPackInfo);
        layoutNovelPackInfoHeader = findViewById(R.id.layoutNovelPackInfoHeader);
        layoutImageViewPackInfoHeader = findViewById(R.id.layoutImageViewPackInfoHeader);
        layoutDiscountPack = findViewById(R.id.layoutDiscountPack);
        imageCoverNovelPack = findViewById(R.id.image_cover_novel_pack);
        discountText = findViewById(R.id.tvDiscountPack);
        novelNameText = findViewById(R.id.tv_chapter_novel_pack);
        chapterCountText = findViewById(R.id.tv_count_chapter_page);
        layoutPricePackInfo = findViewById(R.id.layoutPricePackInfoDiscountHeader);
        originalPriceText = findViewById(R.id.tvOriginalPrice);
        totalPriceText = findViewById(R.id.tvTotalPrice);
        layoutOriginalPrice = findViewById(R.id.layoutOriginalPrice);
        myCoinText = findViewById(R.id.tvMyCoin);
        viewLineHeaderPrice = findViewById(R.id.viewLineHeaderPrice);
        listChapterIcon = findViewById(R.id.ivListChapter);
        allowDownloadBadge = findViewById(R.id.ivAllowDownloadBadge);
    }

    private void applyAttributes(AttributeSet attrs, int defStyle, int defStyleRes) {

    }

    /**
     * Rebuilds the price area from the buffered fields. A positive priceOriginal selects the
     * discount branch: with priceOriginal 100 and pricePack 80, the label shows a discount of 20,
     * the original price shows 100, and the total shows 80 in red. Otherwise the discount and
     * original-price views are hidden and the total takes the current theme's text color.
     */
    private void updatePriceView(){
        // If have Discount
        if(priceOriginal > 0){
            // Calculate discount
            int discount = priceOriginal - pricePack;
            layoutDiscountPack.setBackgroundResource(R.color.TransparentRed);
            layoutDiscountPack.setVisibility(View.VISIBLE);
            totalPriceText.setTextColor(getResources().getColor(R.color.ChilliRed));
            discountText.setText("ลด "+discount);
            originalPriceText.setText(Integer.toString(priceOriginal));
            layoutOriginalPrice.setVisibility(View.VISIBLE);
            // No Discount
        }else{
            layoutDiscountPack.setVisibility(View.GONE);
            layoutOriginalPrice.setVisibility(View.GONE);
            originalPriceText.setText("");
            // Night mode is read here at update time, so a later theme switch does not recolor the
            // total until updatePriceView runs again.
            if(ReaderSettings.getInstance().getNightMode()){
                totalPriceText.setTextColor(ContextCompat.getColor(getContext(), R.color.White));
            }else{
                totalPriceText.setTextColor(ContextCompat.getColor(getContext(), R.color.NightModeBlack));
            }
        }
        // The total is written in both branches, so it always shows the last pricePack.
        totalPriceText.setText(Integer.toString(pricePack));
        this.setAllowDownloadBadgeVisibility(allowDownload);
    }

    private void setAllowDownloadBadgeVisibility(Boolean restPeriod){
        if(restPeriod){
            allowDownloadBadge.setVisibility(View.VISIBLE);
        }else{
            allowDownloadBadge.setVisibility(View.GONE);
        }
    }

    public View getTextViewNovelName() {
        return novelNameText;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the BundleSavedState produced by onSaveInstanceState, and hands the superclass
        // back its own state from it.
        BundleSavedState savedState = (BundleSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        savedState.getBundle();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new BundleSavedState(superState);
    }

    /**
     * Takes effect only on the next updatePriceView, which is reached through setPurchased(false).
     */
    public void setAllowDownload(Boolean allowDownload){
        this.allowDownload = allowDownload;
    }

    public void setChapterNovelPack(String chapterNovelName) {
        novelNameText.setText(chapterNovelName);
    }

    public void setCountChapterAndPage(int chapterCount, int pageCount) {
        chapterCountText.setText(chapterCount + " ตอน " + pageCount + " หน้า (A4)");
    }

    public void setCountChapterAndPageChapterFree(int chapterSell, int chapterFree) {
        chapterCountText.setText(chapterSell + " ตอน ฟรี " + chapterFree + " ตอน");
    }

    /**
     * Loads through the context held by AppContextHolder rather than this view's context. The gray
     * rectangle shows while loading, and DiskCacheStrategy.ALL caches both the source and the
     * transformed image on disk.
     */
    public void setImageCoverPack(String url) {
        Glide.with(AppContextHolder.getInstance().getContext())
                .load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.bg_rectangle_gray))
                .into(imageCoverNovelPack);
    }

    /**
     * Login state is checked at call time. If it changes later, the text stays as it was until
     * this method is called again.
     */
    public void setMyCoin(String myCoinStr) {
        myCoin = myCoinStr;
        if(UserManager.getInstance().isLogin()){
            myCoinText.setText("Coin ของฉัน : "+myCoin);
        }else{
            myCoinText.setText("Coin ของฉัน : ไม่ได้เข้าสู่ระบบ");
        }
    }

    /**
     * Gives the image column and the description column the same height, rounded to whole pixels:
     * 120.6 becomes 121 and 120.4 becomes 120.
     */
    public void setNewHeightLayout(double height){
        ViewGroup.LayoutParams palamsImg = layoutImageViewPackInfoHeader.getLayoutParams();
        ViewGroup.LayoutParams palamsDescript = layoutDescriptionInfoPack.getLayoutParams();
        palamsImg.height = (int) Math.round(height);
        palamsDescript.height = (int) Math.round(height);
        layoutImageViewPackInfoHeader.setLayoutParams(palamsImg);
        layoutDescriptionInfoPack.setLayoutParams(palamsDescript);
    }

    /**
     * Stores the value only. The screen picks it up later, through setPurchased(false).
     */
    public void setPriceOriginal(int priceOriginal) {
        this.priceOriginal = priceOriginal;
    }

    public void setPricePack(int pricePackInt) {
        pricePack = pricePackInt;
    }

    /**
     * A purchased pack hides the whole price area. Otherwise the discount block is made visible
     * first, and updatePriceView then hides it again when there is no discount, so this order lets
     * the no-discount branch win.
     */
    public void setPurchased(Boolean purchased){
        // if user purchased
        if(purchased){
            layoutPricePackInfo.setVisibility(View.GONE);
            setVisibilityPricePack(false);
            // User have'nt yet purchased.
        }else{
            // update price layout
            setVisibilityPricePack(true);
            layoutPricePackInfo.setVisibility(View.VISIBLE);
            updatePriceView();
        }
    }

    public void onNightNodeEnabled() {
        layoutNovelPackInfoHeader.setBackgroundResource(R.color.SemiBlack);
        novelNameText.setTextColor(ContextCompat.getColor(getContext(), R.color.NightModeTextNormalGray));
        chapterCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.NightModeTextVisitedLightGray));
        myCoinText.setTextColor(ContextCompat.getColor(getContext(), R.color.NightModeTextVisitedLightGray));
    }

    public void onNightNodeDisabled() {
        layoutNovelPackInfoHeader.setBackgroundResource(R.color.White);
        novelNameText.setTextColor(ContextCompat.getColor(getContext(), R.color.BrownRed));
        chapterCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.GreenTextLight));
        myCoinText.setTextColor(ContextCompat.getColor(getContext(), R.color.Red));
    }

    /**
     * Toggles only the discount block. The surrounding price layout is controlled by setPurchased.
     */
    public void setVisibilityPricePack(boolean isShow){
        // Show
        if(isShow){
            layoutDiscountPack.setVisibility(View.VISIBLE);
        // Hide
        }else{
            layoutDiscountPack.setVisibility(View.GONE);
        }
    }

}
