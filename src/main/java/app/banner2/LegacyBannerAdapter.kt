/*
 * Adapter over a fixed banner list given at construction, with a nested holder that captures the
 * click callback once when it is created instead of on every bind. Its binding matches
 * BannerItemViewHolder except that a lone banner is 95% wide and only the mobile image URL is
 * used.
 */
package app.banner2

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import analytics2.hide
import analytics2.loadUrlCenterInside
import analytics2.show
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.banner.BannerItemDao
import com.ixvotix.apps.databinding.ItemBannerBinding
import com.ixvotix.apps.util.TimeUtils

class LegacyBannerAdapter(
        private val banners: List<BannerItemDao>,
        private val onBannerClicked: (BannerItemDao) -> Unit
) : RecyclerView.Adapter<LegacyBannerAdapter.LegacyBannerViewHolder>() {


    /**
     * The holder keeps the callback for its whole life, so every row of one adapter reports clicks
     * to the same function.
     */
    class LegacyBannerViewHolder(
            private val binding: ItemBannerBinding,
            private val onBannerClicked: (BannerItemDao) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bannerItem: BannerItemDao, bannersSize: Int) {
            // Sizes against the full display: 85% when several banners scroll side by side, e.g.
            // 1080 px gives 918 px, and 95%, 1026 px, for a single one.
            if (bannersSize > 1) {
                val screenWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.85).toInt()
                binding.root.layoutParams = LayoutParams(screenWidth, LayoutParams.MATCH_PARENT)
            } else {
                val screenWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.95).toInt()
                binding.root.layoutParams = LayoutParams(screenWidth, LayoutParams.MATCH_PARENT)
            }
            binding.root.setOnClickListener { view ->
                onBannerClick(bannerItem, view)
            }
            // Always requests the mobile image, whatever the device or orientation; a null URL is
            // replaced by an empty string rather than clearing the view.
            binding.bannerItemImage.loadUrlCenterInside(
                    binding.root.context,
                    bannerItem.payload.imageUrl.mobile ?: "",
                    isFadeAnimate = true
            )
            // Both branches set the stroke and the date visibility, so a recycled holder never
            // keeps the previous banner's state.
            if (bannerItem.published) {
                binding.bannerItemImage.strokeWidth = 0.0f
                binding.tvDateToPublish.hide()
            } else {
                binding.bannerItemImage.strokeWidth = binding.bannerItemImage.rootView.context.resources.getInteger(R.integer.banner_item_stroke_width).toFloat()
                binding.tvDateToPublish.show()
                binding.tvDateToPublish.text = TimeUtils.dateTimeToPublishedFormat(bannerItem.startedAt)
            }
        }

        private fun onBannerClick(
                bannerItem: BannerItemDao,
                view: View
        ) {
            onBannerClicked.invoke(bannerItem)
        }
    }

    /**
     * The list cannot change after construction; showing different banners needs a new adapter.
     */
    override fun getItemCount(): Int {
        return banners.size
    }

    override fun onBindViewHolder(holder: LegacyBannerViewHolder, position: Int) {
        holder.bind(bannerItem = banners[position], banners.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegacyBannerViewHolder {
        val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LegacyBannerViewHolder(binding, onBannerClicked)
    }
}
