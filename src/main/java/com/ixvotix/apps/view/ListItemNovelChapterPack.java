/*
 * A row that shows a chapter pack: it inflates its own layout, fills the child labels from plain
 * values through setters, and switches the discount block on or off. Callers build it and then
 * call the setters in any order. The only non-display state is the pack id, which callers can read
 * back. Discount display depends on two remote config flags. The two NightModeAble callbacks
 * restyle one fixed group of child views in opposite themes.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import app.ui.MiscUtils;
import com.ixvotix.apps.libraries.firebase.DDRemoteConfig;

/**
 * Each child reference below is looked up once in initInstances. It stays null if the inflated
 * layout has no view with that id.
 */
public class ListItemNovelChapterPack extends RelativeLayout implements NightModeAble {
    private TextView mChapterStart;
    private ImageView mChapterDot;
    private TextView mChapterEnd;
    private TextView mPackName;

    private ImageView mChapterIcon;
    private TextView mChapterCount;

    private ImageView mPageA4Icon;
    private TextView mPageA4Count;

    private ImageView mSellIcon;
    private TextView mSellCount;

    private RelativeLayout relaPackBtn;
    private TextView mCoinPrice;

    private RelativeLayout relaPackItem;

    private RelativeLayout layoutPriceOriginalDiscountPack;
    private RelativeLayout layoutTagDiscountPack;
    private TextView tvPriceOriginalDiscount;
    private TextView tvTagPriceDiscountSubTitle;
    private TextView tvOnlyWeeklySale;

    /**
     * Only callers set and read this id. Nothing in this view shows it, so it stays 0 until
     * setPackID is called.
     */
    private int packID;

    public ListItemNovelChapterPack(Context context) {
        super(context);
        // Inflation must run before initInstances. findViewById only finds the children that
        // inflate has just attached to this layout, so the other order would leave every field
        // null.
        initInflate();
        initInstances();
    }

    public ListItemNovelChapterPack(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ListItemNovelChapterPack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ListItemNovelChapterPack(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInstances() {
        relaPackItem = (RelativeLayout) findViewById(R.id.relaPackItem);
        mChapterStart = findViewById(R.id.novel_pack_chapter_start);
        mChapterDot = findViewById(R.id.novel_pack_chapter_dot);
        mChapterEnd = findViewById(R.id.novel_pack_chapter_end);
        mPackName = findViewById(R.id.novel_pack_name);
        mChapterIcon = findViewById(R.id.novel_pack_chapter_icon);
        mChapterCount = findViewById(R.id.novel_pack_chapter_text);
        mPageA4Icon = findViewById(R.id.novel_pack_a4_icon);
        mPageA4Count = findViewById(R.id.novel_pack_a4_text);
        mSellIcon = findViewById(R.id.novel_pack_sells_icon);
        mSellCount = findViewById(R.id.novel_pack_sells_text);
        relaPackBtn = (RelativeLayout) findViewById(R.id.novel_pack_buying_btn);
        mCoinPrice = findViewById(R.id.novel_pack_buying_btn_text);
        layoutPriceOriginalDiscountPack = (RelativeLayout) findViewById(R.id.layoutPriceOriginalDiscountPack);
        layoutTagDiscountPack = (RelativeLayout) findViewById(R.id.layoutTagDiscountPack);
        tvPriceOriginalDiscount = findViewById(R.id.tvPriceOriginalDiscount);
        tvTagPriceDiscountSubTitle = findViewById(R.id.tvTagPriceDiscountSubTitle);
        tvOnlyWeeklySale = findViewById(R.id.tv_only_weekly_sale);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's views as children of this RelativeLayout,
        // not as a detached tree.
        inflater.inflate(R.layout.list_item_novel_chapter_pack, this);
    }

    private void initWithAttrs(AttributeSet attrs) {
    }

    public void setPackName(String name) {
        mPackName.setText(name);
    }

    /**
     * Equal bounds show a single number. For example, (5, 5) hides the dot and the end label and
     * leaves just 5, while (1, 10) shows 1, the dot image and 10. Both branches set visibility, so
     * a reused row does not keep the state of an earlier range.
     */
    public void setChapterRange(int start, int end) {
        mChapterStart.setText(start + "");
        mChapterEnd.setText(end + "");

        if (start == end) {
            mChapterEnd.setVisibility(View.GONE);
            mChapterDot.setVisibility(View.GONE);
        }else {
            mChapterEnd.setVisibility(View.VISIBLE);
            mChapterDot.setVisibility(View.VISIBLE);
        }
    }

    public void setChapterCount(int chapter) {
        // The count goes through MiscUtils.numberFormat and gets a fixed unit suffix. The page and
        // sale setters below work the same way with their own suffixes.
        mChapterCount.setText(MiscUtils.numberFormat(chapter) + " ตอน");
    }

    public void setPageA4Count(int page) {
        mPageA4Count.setText(MiscUtils.numberFormat(page) + " หน้า (A4)");
    }

    public void setSellCount(int sell) {
        mSellCount.setText(MiscUtils.numberFormat(sell) + " ครั้ง");
    }

    public void setCoinPrice(int coin) {
        // The price is shown as a raw integer with no number formatting, unlike the count setters.
        mCoinPrice.setText(coin + "");
    }

    public void setPackID(int packID) {
        this.packID = packID;
    }

    public int getPackID() {
        return packID;
    }

    public void setPriceOriginal(int priceOriginal){
        // A price of zero or below means there is no original price: the block is hidden and its
        // text cleared.
        if (priceOriginal > 0){
            layoutPriceOriginalDiscountPack.setVisibility(VISIBLE);
            tvPriceOriginalDiscount.setText(MiscUtils.numberFormat(priceOriginal));
        } else {
            layoutPriceOriginalDiscountPack.setVisibility(GONE);
            tvPriceOriginalDiscount.setText("");
        }
    }

    //ถ้า discount > 0 ต้องมี original ด้วย
    public void setDiscountPrice(int discountPrice,int priceOriginal){
        // When neither the weekly-sale flag nor the campaign flag is on, nothing here runs, and
        // the original-price block, the tag and the sale label keep whatever state they had.
        if (DDRemoteConfig.Companion.getInstance().getWeeklySaleEnable() || DDRemoteConfig.Companion.getInstance().getCampaignEnable()) {
            if (priceOriginal > 0) {
                layoutPriceOriginalDiscountPack.setVisibility(VISIBLE);
                tvPriceOriginalDiscount.setText(MiscUtils.numberFormat(priceOriginal));

                layoutTagDiscountPack.setVisibility(VISIBLE);
                // The tag shows the difference, not the discounted price. For example, original
                // 100 and discountPrice 80 display the formatted value of 20, and a discountPrice
                // above the original gives a negative number.
                tvTagPriceDiscountSubTitle.setText(MiscUtils.numberFormat(priceOriginal - discountPrice));

                tvOnlyWeeklySale.setVisibility(VISIBLE);
            } else {
                // With no original price, the original-price block, the tag and the sale label are
                // all hidden. The tag's text is not cleared here.
                layoutPriceOriginalDiscountPack.setVisibility(GONE);
                layoutTagDiscountPack.setVisibility(GONE);
                tvPriceOriginalDiscount.setText("");

                tvOnlyWeeklySale.setVisibility(GONE);
            }
        }
    }

    /**
     * The night and day callbacks touch the same twelve views, so switching either way fully
     * replaces the other theme's colors and icons on them.
     */
    @Override
    public void onNightNodeEnabled() {
        relaPackItem.setBackgroundResource(R.color.NightModeHighlightGray);
        mChapterStart.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mChapterDot.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_list_pack_bullet_nightmode));
        mChapterEnd.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mPackName.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        mChapterIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_chapter_nightmode));
        mChapterCount.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mPageA4Icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_pagenumber_nightmode));
        mPageA4Count.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mSellIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_amount_nightmode));
        mSellCount.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        tvOnlyWeeklySale.setTextColor(getResources().getColor(R.color.White));
    }

    /**
     * This restores day colors and drawables. The buy button, the coin price and the price and
     * discount views are left out of both callbacks, so they keep their layout look in either
     * mode.
     */
    @Override
    public void onNightNodeDisabled() {
        relaPackItem.setBackgroundResource(R.color.DekDCream);
        mChapterStart.setTextColor(getResources().getColor(R.color.Gray));
        mChapterDot.setImageDrawable(getResources().getDrawable(R.drawable.icon_option));
        mChapterEnd.setTextColor(getResources().getColor(R.color.Gray));
        mPackName.setTextColor(getResources().getColor(R.color.BrowDark));
        mChapterIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_chapter));
        mChapterCount.setTextColor(getResources().getColor(R.color.Gray));
        mPageA4Icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_pagenumber));
        mPageA4Count.setTextColor(getResources().getColor(R.color.Gray));
        mSellIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_amount));
        mSellCount.setTextColor(getResources().getColor(R.color.GreenText1));
        tvOnlyWeeklySale.setTextColor(getResources().getColor(R.color.ChilliRed));
    }
}
