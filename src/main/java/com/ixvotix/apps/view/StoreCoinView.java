/*
 * Renders one buyable coin pack with its amount, an optional bonus line, a price and a buy button,
 * inflated into this RelativeLayout. The product SKU is stored as the button's tag, so a click
 * listener attached through getBuyingButton can read which pack was chosen. Night-mode callbacks
 * recolor the background, the divider and the two coin texts.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import app.ui.MiscUtils;

public class StoreCoinView extends RelativeLayout implements NightModeAble {

    private TextView mAmountText;
    private TextView mBonusText;
    private TextView mItemPrice;
    private View mBuyBtn;
    private View lineStart;

    private RelativeLayout relaStoreCoinItem;

    public StoreCoinView(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public StoreCoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public StoreCoinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    @TargetApi(21)
    public StoreCoinView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.store_coin_item, this);
    }

    private void initInstances() {
        relaStoreCoinItem = (RelativeLayout) findViewById(R.id.relaStoreCoinItem);
        lineStart = findViewById(R.id.lineStart);
        mAmountText = (TextView) findViewById(R.id.store_item_coin_amount);
        mBonusText = (TextView) findViewById(R.id.store_item_coin_bonus);
        mItemPrice = (TextView) findViewById(R.id.store_item_buy_coin_text);
        mBuyBtn = findViewById(R.id.store_item_buy_coin_btn);
        // The bonus line starts hidden and only appears once setCoinBonus receives a positive
        // amount.
        mBonusText.setVisibility(View.GONE);
    }

    private void initWithAttrs(AttributeSet attrs) {
    }

    /**
     * Takes text that is already formatted; no number conversion happens here.
     */
    public void setCoinAmont(String amount) {
        mAmountText.setText(amount);
    }

    /**
     * For 500 the text becomes "(รวมโบนัส +" followed by the formatted 500 and " แล้ว)", and the
     * line is shown; 0 or less clears the text and hides the line with GONE so it takes no space.
     */
    public void setCoinBonus(int amount) {
        if (amount > 0) {
            mBonusText.setText("(รวมโบนัส +" + MiscUtils.numberFormat(amount) + " แล้ว)");
            mBonusText.setVisibility(View.VISIBLE);
        } else {
            mBonusText.setText("");
            mBonusText.setVisibility(View.GONE);
        }

    }

    public void setPrice(String price) {
        mItemPrice.setText(price);
    }

    /**
     * The tag holds the SKU string, and getBuyingButton().getTag() reads it back.
     */
    public void setSKU(String SKU) {
        mBuyBtn.setTag(SKU);
    }

    public View getBuyingButton() {
        return mBuyBtn;
    }

    /**
     * Price text and buy button keep their colors in both modes; only the background, divider,
     * amount and bonus change.
     */
    @Override
    public void onNightNodeEnabled() {
        relaStoreCoinItem.setBackgroundResource(R.color.SemiBlack);
        lineStart.setBackgroundResource(R.color.NightModeLineDarkGray);
        mAmountText.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        mBonusText.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));

    }

    @Override
    public void onNightNodeDisabled() {
        relaStoreCoinItem.setBackgroundResource(R.color.White);
        lineStart.setBackgroundResource(R.color.WhiteToggle);
        mAmountText.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        mBonusText.setTextColor(getResources().getColor(R.color.GrayText2));
    }

}
