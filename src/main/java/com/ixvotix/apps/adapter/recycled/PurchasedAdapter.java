/*
 * Shows a list of purchased packs, one row per JSON entry with title, purchase time and formatted
 * price. onBindViewHolder takes the entry at a position, saveParsedData flattens it into a
 * DataHolder, and setDataToItem writes that holder into the row and stores it as the row's tag.
 * The shared click listener reads the tag back and posts a selling_pack_detail event with the pack
 * and story IDs on the global bus.
 */
package com.ixvotix.apps.adapter.recycled;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.helper.DateHelper;
import app.ui.MiscUtils;
import com.ixvotix.apps.view.ElementsMedic.EnchantedAdapter;
import com.ixvotix.apps.view.ListItemNovelPack;

import java.util.HashMap;

public class PurchasedAdapter extends EnchantedAdapter<PurchasedAdapter.Holder,PurchasedAdapter.DataHolder> {

	private final Context mContext;
	private final View.OnClickListener mOnItemClickListener;
	private final byte TAG_PACK_ID = 0, TAG_STORY_ID = 1;

	public PurchasedAdapter(Context context,JsonWrapper dataset) {
		data = dataset;
		mContext = context;
		// One listener serves every row and depends on setDataToItem having set the row's
		// DataHolder as the view tag.
		mOnItemClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DataHolder tag = (DataHolder) v.getTag();
				GlobalBus.getInstance().trigger(
						new EventParams("selling_pack_detail", tag.packID,
								tag.storyID));
			}
		};
	}
	
	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		Holder h;
		// Types 98 and 99 wrap the header and footer views, and any other type builds a new pack
		// row whose Holder gets type 1.
		switch (viewType) {
		case 98:
			h = new Holder(headerView,98);
			break;
		case 99:
			h = new Holder(footerView,99);
			break;
		default:
			h = new Holder(new ListItemNovelPack(mContext));
			break;
		}
		return h;
	}

	@Override
	public void onBindViewHolder(Holder Holder, final int position) {
		// Only type 1 rows are bound, and header and footer keep their existing content.
		if(Holder.type == 1){
			JsonWrapper pack = getDataAt(position);
			DataHolder dh = saveParsedData(pack);
			setDataToItem(position, (ListItemNovelPack) Holder.view, dh);	
		}else if (Holder.type == 98) {
			return;
		} else if (Holder.type == 99) {
			return;
		}

	}

	private void setDataToItem(int position,ListItemNovelPack item, DataHolder dh){
		item.setTitle(dh.name);
		item.setPurchaseTime(dh.purchasedDateTime);
		item.setPrice(dh.price);
		item.setTag(dh);
		item.setOnClickListener(mOnItemClickListener);

	}
	

	private DataHolder saveParsedData(JsonWrapper pack) {
		Object res = null;
		// A holder found in parsedCache under the pack_id is returned as is. On a miss, every
		// field comes from pack_detail except the purchase time, which comes from
		// selling_detail.datetime_buy.
		DataHolder dh = parsedCache.get(pack.get("pack_detail").get("pack_id",Integer.class));
		if (dh != null) {
			res = dh;
		} else {
			dh = new DataHolder();
			JsonWrapper packDetail = pack.get("pack_detail");
			dh.packID = packDetail.get("pack_id",Integer.class);
			dh.storyID = packDetail.get("story_id",Integer.class);
			dh.name = packDetail.get("name",String.class);
			dh.price = MiscUtils.numberFormat(packDetail.get("price",Integer.class));
			dh.purchasedDateTime = DateHelper.formating(pack.get("selling_detail").get("datetime_buy",String.class), "%d %*_m %*_y / %_h:%i น.") ;
			res = dh;
		}
		return (DataHolder) res;
	}

	class DataHolder {
		int packID;
		int storyID;
		String name;
		String purchasedDateTime;
		String price;
	}

	private HashMap<Integer, DataHolder> parsedCache = new HashMap<Integer, PurchasedAdapter.DataHolder>();

	class Holder extends RecyclerView.ViewHolder {
		View view;
		int type;

		public Holder(View itemView) {
			this(itemView, 1);
		}

		public Holder(View itemView, int type) {
			super(itemView);
			view = itemView;
			this.type = type;
		}
	}

	
}
