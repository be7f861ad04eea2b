/*
 * Shows four parallel string arrays as a RecyclerView list of StoreCoinView rows, with an optional
 * header and footer view around them. When a header is present, row positions are shifted by one
 * to index the arrays. Each row's buy button shares one click listener, which passes the button's
 * String tag to the registered OnBuyingButtonClickListener. The night-mode flag is applied to each
 * normal row when it is bound.
 */
package com.ixvotix.apps.adapter.recycled;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppContextHolder;
import com.ixvotix.apps.view.ElementsMedic.EnchantedBaseAdapter;
import com.ixvotix.apps.view.StoreCoinView;

public class MerchandiseListAdapter extends EnchantedBaseAdapter<MerchandiseListAdapter.Holder, MerchandiseListAdapter.DataHolder> {
    /**
     * skuList alone sets the row count, so the other three arrays must be at least as long,
     * because every bind reads all four arrays at the same index.
     */
    private String[] skuList = null;
    private String[] nameList = null;
    private String[] priceList = null;
    private String[] bonusList = null;
    private OnBuyingButtonClickListener onBuyingButtonClickListener = null;
    private boolean isNightMode = false;

    /**
     * Starts with empty arrays rather than nulls, so getItemCount works before any data is set.
     */
    public MerchandiseListAdapter() {
        setPurchaseItemList(new String[0], new String[0], new String[0], new String[0]);
    }

    public MerchandiseListAdapter(String[] skuList, String[] nameList, String[] priceList, String[] bonusList) {
        setPurchaseItemList(skuList, nameList, priceList, bonusList);
    }

    /**
     * Only the array references are stored, and no change notification is sent here, so the list
     * redraws only when something else refreshes it.
     */
    public void setPurchaseItemList(String[] skuList, String[] nameList, String[] priceList, String[] bonusList) {
        this.skuList = skuList;
        this.nameList = nameList;
        this.priceList = priceList;
        this.bonusList = bonusList;
    }

    public void setOnBuyingButtonClickListener(OnBuyingButtonClickListener onBuyingButtonClickListener) {
        this.onBuyingButtonClickListener = onBuyingButtonClickListener;
    }

    /**
     * One listener instance serves every row. It reads the tag when the click happens, and if no
     * buying listener is set the click is ignored.
     */
    private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (MerchandiseListAdapter.this.onBuyingButtonClickListener != null) {
                MerchandiseListAdapter.this.onBuyingButtonClickListener.onClick(
                        (String)v.getTag()
                );
            }
        }
    };

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer holders wrap the adapter's single stored header and footer views. Any
        // other viewType gets a fresh StoreCoinView built from the application context.
        switch (viewType) {
            case Holder.HEADER:{
                return new Holder(this.headerView, Holder.HEADER);
            }
            case Holder.FOOTER:{
                return new Holder(this.footerView, Holder.FOOTER);
            }
            default:{
                return new Holder(new StoreCoinView(AppContextHolder.getInstance().getContext()));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (holder.type == Holder.NORMAL) {
            StoreCoinView item = (StoreCoinView) holder.view;
            // The header offset turns an adapter position into an array index. For example, with a
            // header, position 1 reads index 0; without one, position 1 reads index 1.
            item.setCoinAmont(nameList[position - (headerView==null?0:1)]);
            item.setPrice(priceList[position - (headerView==null?0:1)]);
            item.setSKU(skuList[position - (headerView==null?0:1)]);
            item.getBuyingButton().setOnClickListener(mOnItemClickListener);
            // Integer.parseInt throws NumberFormatException if a bonus string is not a plain
            // integer, such as an empty string.
            item.setCoinBonus(Integer.parseInt(bonusList[position - (headerView==null?0:1)]));

            // The flag is applied again on every bind, so a recycled row cannot keep the previous
            // row's theme.
            if (isNightMode) {
                item.onNightNodeEnabled();
            } else {
                item.onNightNodeDisabled();
            }
        } else if (holder.type == Holder.HEADER) {

        } else {

        }
    }

    @Override
    public int getItemCount() {
        // Array rows plus one slot each for a header and a footer. For example, 3 SKUs with a
        // header and no footer give 4.
        return this.skuList.length + (headerView == null?0:1) + (footerView == null?0:1);
    }

    public boolean isNightMode() {
        return isNightMode;
    }

    /**
     * The new flag only reaches rows bound after this call.
     */
    public void setNightMode(boolean nightMode) {
        isNightMode = nightMode;
    }

    public interface OnBuyingButtonClickListener {
        void onClick(String str);
    }

    public class DataHolder {

    }

    /**
     * The type field separates the header, footer and normal rows; onBindViewHolder fills only
     * NORMAL rows.
     */
    public class Holder extends RecyclerView.ViewHolder{
        static final int NORMAL = 1;
        static final int FOOTER = 99;
        static final int HEADER = 98;

        int type = NORMAL;
        View view = null;

        public Holder(@NonNull View itemView) {
            this(itemView, NORMAL);
        }

        public Holder(@NonNull View itemView, int type) {
            super(itemView);

            this.view = itemView;
            this.type = type;
        }
    }
}
