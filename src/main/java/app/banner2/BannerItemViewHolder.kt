/*
 * Binds one banner into a card and picks the phone or tablet image for the current device and
 * orientation. The card's width depends on how many banners share the list. Unpublished banners
 * get a stroke and a publish date. A factory in the companion inflates the layout without
 * attaching it, so RecyclerView can add the view itself.
 */
package app.banner2

import android.content.res.Configuration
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

class BannerItemViewHolder(private val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bannerItem: BannerItemDao, bannersSize: Int, onBannerClicked: (BannerItemDao) -> Unit) {
        // Width is a fraction of the full display width, not of the parent: with several banners
        // each card takes 85% so the next one peeks in, e.g. 1080 px gives 918 px; a lone banner
        // takes 92%, 993 px.
        if (bannersSize > 1) {
            val screenWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.85).toInt()
            binding.root.layoutParams = LayoutParams(screenWidth, LayoutParams.MATCH_PARENT)
        } else {
            val screenWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.92).toInt()
            binding.root.layoutParams = LayoutParams(screenWidth, LayoutParams.MATCH_PARENT)
        }
        binding.root.setOnClickListener { view -> onBannerClick(onBannerClicked, bannerItem, view) }
        // Phones in landscape use the tablet image, and non-phone devices use the tablet image in
        // any orientation.
        val imageUrl =  if (binding.root.context.resources.getBoolean(R.bool.is_phone)) {
            if (binding.root.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                bannerItem.payload.imageUrl.tablet
            } else {
                bannerItem.payload.imageUrl.mobile
            }
        } else {
            bannerItem.payload.imageUrl.tablet
        }
        // When the chosen URL is null, the image view is cleared.
        imageUrl?.let {
            binding.bannerItemImage.loadUrlCenterInside(binding.root.context, it, isFadeAnimate = true)
        }
        // Without this, a recycled holder would keep showing the previous banner's image.
        if (imageUrl == null) binding.bannerItemImage.setImageDrawable(null)

        // Published banners drop the stroke and hide the date, which also resets holders recycled
        // from unpublished ones.
        if (bannerItem.published) {
            binding.bannerItemImage.strokeWidth = 0.0f
            binding.tvDateToPublish.hide()
        } else {
            binding.bannerItemImage.strokeWidth = binding.bannerItemImage.rootView.context.resources.getInteger(R.integer.banner_item_stroke_width).toFloat()
            binding.tvDateToPublish.show()
            binding.tvDateToPublish.text = TimeUtils.dateTimeToPublishedFormat(bannerItem.startedAt)
        }
    }

    companion object {
        fun create(parent: ViewGroup): BannerItemViewHolder {
            val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerItemViewHolder(binding)
        }

        private fun onBannerClick(onBannerClicked: (BannerItemDao) -> Unit, bannerItem: BannerItemDao, view: View) {
            onBannerClicked(bannerItem)
        }
    }

}
