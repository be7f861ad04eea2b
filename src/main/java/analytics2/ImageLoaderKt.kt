/*
 * Extension functions on ImageView that start a Glide load from a URL into the view, each building
 * one request chain and ending with into(this). Optional settings such as circle cropping, disk
 * caching, placeholders and cross-fades are added through run blocks that return the request
 * unchanged when their flag is off. The banner variant first sizes the view from the screen width
 * and a banner ratio, then hands off to loadUrlCenterCrop. The variants that take a ShapeType map
 * it to a placeholder drawable in the same way.
 */
package analytics2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerSizes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.ixvotix.apps.R
import app.drawable.DrawableTransitionOptions
import timber.log.Timber
import app.reader.ReaderSettings
import app.ui.shape.ShapeType
import com.bumptech.glide.load.engine.DiskCacheStrategy

fun ImageView.loadUrl(
    context: Context,
    url: String,
    cropCircle: Boolean = false,
    isCache: Boolean = false,
    forceReload: Boolean = false
) {
    // forceReload skips both the memory cache and the disk cache. The isCache step runs later, so
    // passing both flags ends with DiskCacheStrategy.ALL while the memory cache is still skipped.
    Glide.with(context)
        .load(url)
        .run { if (forceReload) this.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE) else this }
        .run {
            // When cropCircle is false the request is returned as it is, so the chain keeps the
            // same type either way.
            if (cropCircle) {
                this.circleCrop()
            } else {
                this
            }
        }
        .run {
            if (isCache) {
                this.diskCacheStrategy(DiskCacheStrategy.ALL)
            } else {
                this
            }
        }
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.loadUrlFitCenter(
    context: Context,
    url: String,
    isCache: Boolean = false,
    placeHolderType: ShapeType = ShapeType.NONE,
) {
    // NONE maps to 0 instead of a drawable id. The same mapping is repeated in loadUrlCenterInside
    // and loadUrlCenterCrop.
    val placeholderID = when (placeHolderType) {
        ShapeType.RECTANGLE -> R.drawable.shape_rectangle_primary_bg
        ShapeType.CIRCLE -> R.drawable.ic_shape_circle_primary
        ShapeType.NONE -> 0
    }

    // DownsampleStrategy.AT_LEAST decodes the bitmap at least as large as the target, so
    // centerInside may still scale it down when drawing.
    Glide.with(context)
        .load(url)
        .downsample(DownsampleStrategy.AT_LEAST)
        .centerInside()
        .placeholder(placeholderID)
        .run {
            if (isCache) {
                this.diskCacheStrategy(DiskCacheStrategy.ALL)
            } else {
                this
            }
        }
        .into(this)
}

fun ImageView.loadUrlCenterInside(
    context: Context,
    url: String,
    isCache: Boolean = false,
    placeHolderType: ShapeType = ShapeType.NONE,
    isFadeAnimate: Boolean = false,
) {

    val placeholderID = when (placeHolderType) {
        ShapeType.RECTANGLE -> R.drawable.shape_rectangle_primary_bg
        ShapeType.CIRCLE -> R.drawable.ic_shape_circle_primary
        ShapeType.NONE -> 0
    }

    // AT_MOST decodes the bitmap no larger than the target. Unlike loadUrl, the cross-fade is only
    // added when isFadeAnimate is set.
    Glide.with(context)
        .load(url)
        .downsample(DownsampleStrategy.AT_MOST)
        .centerInside()
        .placeholder(placeholderID)
        .run {
            if (isCache) {
                this.diskCacheStrategy(DiskCacheStrategy.ALL)
            } else {
                this
            }
        }
        .run { if (isFadeAnimate) this.transition(DrawableTransitionOptions.withCrossFade()) else this }
        .into(this)

}

fun ImageView.loadUrlCenterCrop(
    context: Context,
    url: String?,
    isCache: Boolean = false,
    placeHolderType: ShapeType = ShapeType.RECTANGLE,
) {
    val placeholderID = when (placeHolderType) {
        ShapeType.RECTANGLE -> R.drawable.shape_rectangle_primary_bg
        ShapeType.CIRCLE -> R.drawable.ic_shape_circle_primary
        ShapeType.NONE -> 0
    }

    // url may be null here, and it is passed to Glide unchanged.
    Glide.with(context)
        .load(url)
        .centerCrop()
        .placeholder(placeholderID)
        .run {
            if (isCache) {
                this.diskCacheStrategy(DiskCacheStrategy.ALL)
            } else {
                this
            }
        }
        .into(this)

}

fun ImageView.loadUrlCircleCenterCrop(context: Context, url: String) {
    // Caches to disk whatever the caller wants, and applies centerCrop before circleCrop.
    Glide.with(context)
        .load(url)
        .centerCrop()
        .circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.loadUrlBannerBySizeCenterCrop(
    context: Context,
    url: String,
    isFullScreen: Boolean,
    isMarginIncluded: Boolean,
    screenMargin: Int,
    widthPercentage: Double
) {

    // Only a phone in portrait uses the mobile size. Tablets and phones in landscape use the
    // tablet size. The ratio is second divided by first, and it is multiplied by a width to get
    // the height.
    val ratio = if (resources.getBoolean(R.bool.is_phone)
        && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
    ) {
        Timber.tag("TAG_NOVEL").d("loadUrlBannerBySizeCenterCrop: mobileBannerSize")
        BannerSizes.mobileBannerSize.second / BannerSizes.mobileBannerSize.first
    } else {
        Timber.tag("TAG_NOVEL").d("loadUrlBannerBySizeCenterCrop: tabletBannerSize")
        BannerSizes.tabletBannerSize.second / BannerSizes.tabletBannerSize.first
    }

    // if banner width == parent width
    if (isFullScreen){
        val marginReduction = screenMargin.getPx() * 2
        this.layoutParams = RecyclerView.LayoutParams(
            if (isMarginIncluded) Resources.getSystem().displayMetrics.widthPixels - marginReduction else ViewGroup.LayoutParams.MATCH_PARENT,
            ((Resources.getSystem().displayMetrics.widthPixels - marginReduction) * ratio).toInt()
        )
    }else{
        // Both sides scale with the system display width. For example, 1080 px at 0.8 with a ratio
        // of 0.5 gives 864 by 432.
        this.layoutParams = RecyclerView.LayoutParams(
            (Resources.getSystem().displayMetrics.widthPixels * widthPercentage).toInt(),
            (Resources.getSystem().displayMetrics.widthPixels * widthPercentage * ratio).toInt()
        )
    }

    // Requests a new layout pass so the new size is applied to the view.
    this.requestLayout()

    Timber.tag("TAG_NOVEL").d("loadUrlBannerBySizeCenterCrop URL:$url")
    // The banner load never caches to disk, because isCache is fixed to false.
    this.loadUrlCenterCrop(
        context = context,
        url = url,
        placeHolderType = ShapeType.RECTANGLE,
        isCache = false
    )

}

fun ImageView.loadUrlFitCenterForCapture(
    context: Context,
    url: String,
    isCache: Boolean
) {
    // The placeholder is chosen from the night mode setting once, when the request is built.
    Glide.with(context)
        .load(url)
        .fitCenter()
        .placeholder(
            if (ReaderSettings.getInstance().nightMode) {
                R.drawable.shape_rectangle_primary_bg_night_mode
            } else {
                R.drawable.shape_rectangle_primary_bg_day_mode
            }
        )
        .run {
            if (isCache) {
                this.diskCacheStrategy(DiskCacheStrategy.ALL)
            } else {
                this
            }
        }
        .into(this)
}
