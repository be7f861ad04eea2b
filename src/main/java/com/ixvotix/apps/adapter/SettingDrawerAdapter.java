/*
 * Fills a RecyclerView settings drawer whose rows each show a header, a detail text and a switch.
 * The header and detail arrays are set only by the three-argument constructor and are read by
 * position, and the header array's length sets the row count. Rows 0 and 1 are bound to the
 * night-mode and bookmark-sync flags in NovelReaderConfig. Tapping such a row flips its switch,
 * and the switch listener then stores the flag and fires a GlobalBus event. Other rows get text
 * and colours but no listeners.
 */
package com.ixvotix.apps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppContextHolder;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;

public class SettingDrawerAdapter extends RecyclerView.Adapter<SettingDrawerAdapter.ViewHolder> {
    /**
     * Used only to get the LayoutInflater for row views.
     */
    private Context mContext;
    private String[] settingMenuItemHeaders;
    private String[] settingMenuItemDetails;

    public SettingDrawerAdapter() {
    }

    public SettingDrawerAdapter(Context context) {
        mContext = context;
    }

    public SettingDrawerAdapter(Context context,String[] menu_item,String[] menu_detail){
        this.mContext = context;
        this.settingMenuItemHeaders = menu_item;
        this.settingMenuItemDetails = menu_detail;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.recycle_setting_row,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setTvHeaderNightMode(settingMenuItemHeaders[position]);
        holder.setTvDetailNightMode(settingMenuItemDetails[position]);

        // Colours follow the current night-mode flag on every bind, so the notifyDataSetChanged
        // after a night-mode toggle recolours every row.
        if(NovelReaderConfig.getInstance().getNightMode())
            holder.onNightNodeEnabled();
        else
            holder.onNightNodeDisabled();

        // Listeners are cleared before setChecked because a recycled holder may still carry
        // another row's listener, and setChecked would fire it and write the wrong setting. Rows
        // past index 1 end up with no listeners at all.
        holder.getTogglerSetting().setOnCheckedChangeListener(null);
        holder.getRelaSettingRow().setOnClickListener(null);

        if( position == 0 ) {
            holder.getTogglerSetting().setChecked(NovelReaderConfig.getInstance().getNightMode());
            //listener
            holder.getRelaSettingRow().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getTogglerSetting().setChecked(!NovelReaderConfig.getInstance().getNightMode());
                }
            });

            holder.getTogglerSetting().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Stores the flag first, then rebinds all rows so the drawer recolours, then
                    // notifies other subscribers through the "toggleChange" event.
                    NovelReaderConfig.getInstance().setNightMode(isChecked);
                    SettingDrawerAdapter.this.notifyDataSetChanged();
                    GlobalBus.getInstance().trigger("toggleChange");

                }
            });
        } else if( position == 1 ) {
            holder.getTogglerSetting().setChecked(NovelReaderConfig.getInstance().getSyncBookmark());
            //listener
            holder.getRelaSettingRow().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getTogglerSetting().setChecked(!NovelReaderConfig.getInstance().getSyncBookmark());
                }
            });

            holder.getTogglerSetting().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes and fires the event only when the value really changes, so a
                    // setChecked with the already stored value does nothing.
                    if (NovelReaderConfig.getInstance().getSyncBookmark() != isChecked) {
                        NovelReaderConfig.getInstance().setSyncBookmark(isChecked);
                        GlobalBus.getInstance().trigger("sync_bookmark_toggle_change");
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the header array alone; the detail array is read at the same
        // positions, so it needs at least as many entries.
        return settingMenuItemHeaders.length;
    }

    /**
     * Looks up the row's child views once per holder and implements NightModeAble so the adapter
     * can switch its colours.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements NightModeAble {
        public LinearLayout linearSettingRow;
        public RelativeLayout relaSettingRow;
        public TextView tvHeaderNightMode, tvDetailNightMode;
        public View line;
        public Switch togglerSetting;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each id must exist in recycle_setting_row, or the matching field is null when it is
            // later used.
            relaSettingRow = (RelativeLayout) itemView.findViewById(R.id.relaSettingRow);
            linearSettingRow = (LinearLayout) itemView.findViewById(R.id.linearSettingRow);
            tvHeaderNightMode = (TextView) itemView.findViewById(R.id.tvHeader);
            tvDetailNightMode = (TextView) itemView.findViewById(R.id.tvDetail);
            togglerSetting = (Switch) itemView.findViewById(R.id.togglerSetting);
            line = itemView.findViewById(R.id.line);
        }

        public RelativeLayout getRelaSettingRow(){
            return this.relaSettingRow;
        }

        public Switch getTogglerSetting(){
            return this.togglerSetting;
        }

        public void setTvHeaderNightMode(String s) {
            tvHeaderNightMode.setText(s);
        }

        public void setTvDetailNightMode(String s) {
            tvDetailNightMode.setText(s);
        }

        @Override
        public void onNightNodeEnabled() {
            relaSettingRow.setBackgroundResource(R.color.SemiBlack);
            // Colours are resolved through the context from AppContextHolder, not the row view's
            // own context.
            tvHeaderNightMode.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.NightModeTextNormalGray));
            tvDetailNightMode.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.NightModeTextVisitedLightGray));
            line.setBackgroundResource(R.color.NightModeLineDarkGray);
        }

        @Override
        public void onNightNodeDisabled() {
            relaSettingRow.setBackgroundResource(R.color.White);
            tvHeaderNightMode.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.DekDDarkBrown));
            tvDetailNightMode.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.DekDBrown));
            line.setBackgroundResource(R.color.WhiteLine);
        }

    }
}
