/*
 * Shows a store header with the user's coin balance, the user's name and, when a purchase needs
 * more coins, how many are still required, all inflated from a layout into this RelativeLayout.
 * Constructors inflate first and then bind the seven child views that the setters and night-mode
 * callbacks write to. Coin values go through MiscUtils.numberFormat, and negative sentinel values
 * are handled before any formatting.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import app.ui.MiscUtils;

public class StoreCoinHeader extends RelativeLayout implements NightModeAble {
    private TextView mAmountText;
    private TextView tvCoinHeader, tvUserName, tvNeedCoin, tvCountNeedCoin, tvUnitNeedCoin;

    private RelativeLayout relaStoreHeader;

    public StoreCoinHeader(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public StoreCoinHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
    }

    public StoreCoinHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    @TargetApi(21)
    public StoreCoinHeader(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        // Uses the system LayoutInflater and attaches the inflated layout to this view, so
        // findViewById in initInstances can reach its children.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.store_header, this);
    }

    private void initInstances() {
        relaStoreHeader = (RelativeLayout) findViewById(R.id.relaStoreHeader);
        tvCoinHeader = (TextView) findViewById(R.id.store_header_data_meta_text);
        mAmountText = (TextView) findViewById(R.id.store_header_data_meta_coin);
        tvUserName = (TextView) findViewById(R.id.user_store_header_data_meta_text);
        tvNeedCoin = (TextView) findViewById(R.id.tvNeedCoin);
        tvCountNeedCoin = (TextView) findViewById(R.id.tvCountNeedCoin);
        tvUnitNeedCoin = (TextView) findViewById(R.id.tvUnitNeedCoin);
    }

    private void initWithAttrs(AttributeSet attrs) {
    }

    /**
     * Exactly -1 shows a dash placeholder, any value below -1 shows "Error", and 0 or more is
     * formatted; so -1 gives "——", -5 gives "Error", and 0 gives the formatted zero.
     */
    public void setUserCoin(int amount) {
        if (amount == -1) {
            mAmountText.setText("——");
        } else if (amount < -1) {
            mAmountText.setText("Error");
        } else {
            mAmountText.setText(MiscUtils.numberFormat(amount));
        }
    }

    /**
     * A null name is ignored and the previous text stays.
     */
    public void setUserName(String userName) {
        if (userName != null) {
            tvUserName.setText(userName);
        }
    }

    /**
     * The three need-coin views are only made visible for a positive count; 0 or a negative count
     * changes nothing and leaves their visibility as the layout or an earlier call set it.
     */
    public void setNeedCoin(Integer countNeedCoin) {
        if (countNeedCoin > 0) {
            tvNeedCoin.setVisibility(VISIBLE);
            tvCountNeedCoin.setVisibility(VISIBLE);
            tvUnitNeedCoin.setVisibility(VISIBLE);
            tvCountNeedCoin.setText(MiscUtils.numberFormat(countNeedCoin));
        }

    }

    /**
     * Swaps the background and every text color to night values; the needed-coin count uses the
     * normal gray so it stands apart from its lighter label and unit.
     */
    @Override
    public void onNightNodeEnabled() {

        relaStoreHeader.setBackgroundResource(R.color.NightModeBlackBG);
        tvCoinHeader.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mAmountText.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        tvUserName.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        tvNeedCoin.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        tvCountNeedCoin.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        tvUnitNeedCoin.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
    }

    @Override
    public void onNightNodeDisabled() {
        // Day mode highlights the needed-coin count in orange while its label and unit stay grey.
        relaStoreHeader.setBackgroundResource(R.color.WhiteBG1);
        tvCoinHeader.setTextColor(getResources().getColor(R.color.DekDGrey));
        mAmountText.setTextColor(getResources().getColor(R.color.SemiBlack));
        tvUserName.setTextColor(getResources().getColor(R.color.DekDGrey));
        tvNeedCoin.setTextColor(getResources().getColor(R.color.DekDGrey));
        tvCountNeedCoin.setTextColor(getResources().getColor(R.color.orange_pumpkin));
        tvUnitNeedCoin.setTextColor(getResources().getColor(R.color.DekDGrey));
    }
}
