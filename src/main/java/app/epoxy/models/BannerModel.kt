/*
 * Binds one promotional banner into an Epoxy row: it loads the banner image, forwards taps, and
 * shows a publish date only for published banners. The three attributes must be set before bind
 * runs. item drives the image URL, the tap target and the date state, totalBanner only shapes the
 * image loading call, and bannerRelay receives the tapped URL. Each tap calls sendEvent on the
 * item before pushing the URL to the relay.
 */
package app.epoxy.models

import android.content.Context
import analytics2.getBannerImage
import analytics2.hide
import analytics2.loadUrlBannerBySizeCenterCrop
import analytics2.sendEvent
import analytics2.show
import com.ixvotix.apps.util.TimeUtils
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.banner.BannerPromoteItemDao
import com.ixvotix.apps.databinding.ItemBannerBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber

@EpoxyModelClass
abstract class BannerModel : ViewBindingEpoxyModelWithHolder<ItemBannerBinding>() {

    @EpoxyAttribute
    lateinit var item: BannerPromoteItemDao

    @EpoxyAttribute
    var totalBanner = 0

    @EpoxyAttribute
    lateinit var bannerRelay: Relay<String>

    override fun ItemBannerBinding.bind(context: Context) {
        bannerItemImage.apply {
            loadUrlBannerBySizeCenterCrop(
                bannerItemImage.context,
                item.imageUrl.getBannerImage(bannerItemImage.context.resources),
                totalBanner == 1,
                true,
                16,
                0.85
            )
            // Each click is mapped to item.url, with null turned into an empty string, so the
            // relay always receives a non-null String.
            bannerItemImage.clicks().map { item.url ?: "" }
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = {
                        item.sendEvent()
                        bannerRelay.accept(it)
                    }
                )

            // Each branch sets both the stroke width and the date label's visibility, because a
            // recycled view may still carry the other branch's state.
            if (item.isNotPublishedBanner) {
                bannerItemImage.strokeWidth = 0f
                tvDateToPublish.hide()
            } else {
                bannerItemImage.strokeWidth =
                    bannerItemImage.rootView.context.resources.getInteger(R.integer.banner_item_stroke_width)
                        .toFloat()
                tvDateToPublish.show()
                // Published banners must have a non-null startedAt, or the !! throws a
                // NullPointerException during bind.
                tvDateToPublish.text = TimeUtils.dateTimeToPublishedFormat(item.startedAt!!)
            }
        }
    }
}
