/*
 * Feeds a replaceable list of banners to BannerItemViewHolder, passing each holder its banner, the
 * total count and the shared click callback.
 */
package app.banner2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.banner.BannerItemDao

class BannerAdapter(private val onBannerClicked: (BannerItemDao) -> Unit) : RecyclerView.Adapter<BannerItemViewHolder>() {

    private var items: List<BannerItemDao> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerItemViewHolder {
        return BannerItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BannerItemViewHolder, position: Int) {
        holder.bind(items[position], items.size, onBannerClicked)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Swaps in the given list and rebinds every row, since no per-item diff is computed.
     */
    fun setItems(value: List<BannerItemDao>) {
        items = value
        notifyDataSetChanged()
    }
}
