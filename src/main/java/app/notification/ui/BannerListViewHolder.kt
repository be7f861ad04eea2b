/*
 * Creates and binds a row that holds a horizontal banner strip. The factory inflates the layout.
 * bind either hides the strip when the list is empty or gives it a new layout manager, adapter and
 * view pool. Decoration and snapping are added only the first time, because the holder is reused
 * across binds.
 */
package app.notification.ui

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.show
import app.banner2.LegacyBannerAdapter
import app.decoration.CustomHorizontalDecoration
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.banner.BannerItemDao
import com.ixvotix.apps.databinding.LayoutBannerListBinding
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class BannerListViewHolder(private val binding: LayoutBannerListBinding, private val onBannerClicked: (BannerItemDao) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * An empty list only hides the strip; the old adapter stays attached, and a later non-empty
     * bind replaces it.
     */
    fun bind(banner: List<BannerItemDao>) {
        if (banner.isEmpty()) {
            binding.pagerBanner.hide()
        } else {
            binding.pagerBanner.show()
            with(binding.pagerBanner) {
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        .also { it.initialPrefetchItemCount = 2 }
                adapter = LegacyBannerAdapter(banner, onBannerClicked)
                // Guard against stacking another decoration each time a recycled holder is
                // rebound; the first bind's theme colour and margin stay in place.
                if (itemDecorationCount == 0) {
                    val attrBackground = TypedValue()
                    // Resolving with resolveRefs true gives a resource id, and only that id is
                    // passed to the decoration.
                    binding.root.context.theme.resolveAttribute(
                        R.attr.backgroundOffHiLightFalse,
                        attrBackground,
                        true
                    )
                    val marginHorizontal = binding.pagerBanner.resources.getDimensionPixelSize(R.dimen.margin_16dp)
                    addItemDecoration(CustomHorizontalDecoration(marginHorizontal, attrBackground.resourceId))
                }
                // Each bind gets its own pool, so banner views are not shared with other strips.
                setRecycledViewPool(RecyclerView.RecycledViewPool())
                // Snaps the banner list to its start edge
                if (onFlingListener == null) {
                    val snapHelper2 = GravitySnapHelper(Gravity.START)
                    snapHelper2.attachToRecyclerView(this)
                    // Snapping aligns to the strip's start padding rather than its raw edge.
                    snapHelper2.setSnapToPadding(true)
                }
            }
        }
    }

    companion object BannerListViewHolderFactory {
        fun create(parent: ViewGroup, onBannerClicked: (BannerItemDao) -> Unit): BannerListViewHolder {
            val binding = LayoutBannerListBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerListViewHolder(binding, onBannerClicked)
        }
    }
}
