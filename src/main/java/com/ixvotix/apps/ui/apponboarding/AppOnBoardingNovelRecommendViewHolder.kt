/*
 * Inflates and fills one category card. It shows the title and thumbnail, picks colours from the
 * selection flag and the reader's night-mode setting, and passes card taps to a listener. Adapters
 * get a holder from create, set checked, then call bind. bind restyles the card on every call, and
 * each style branch sets the backgrounds, text colour and stroke, so a recycled card keeps none of
 * its old colours.
 */
package com.ixvotix.apps.ui.apponboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import analytics2.loadUrlFitCenter
import app.reader.ReaderSettings
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemOnBoardingNovelRecommendForeverTypeBinding
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeDao

class AppOnBoardingNovelRecommendViewHolder(
    private val binding: ItemOnBoardingNovelRecommendForeverTypeBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * attachToParent is false because RecyclerView attaches the item view itself.
         */
        fun create(parent: ViewGroup): AppOnBoardingNovelRecommendViewHolder {
            val binding = ItemOnBoardingNovelRecommendForeverTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AppOnBoardingNovelRecommendViewHolder(binding)
        }
    }

    /**
     * Only updateStyle reads this, during bind. Changing it later shows nothing until the next
     * bind.
     */
    var checked : Boolean = false

    /**
     * The listener gets the item captured when the card was bound, not an adapter position.
     */
    private fun handleCategoryClick(
        actionHandler: OnNovelCategoryClickListener,
        categoryItem: AppOnBoardingNovelRecommendForeverTypeDao,
        view : View
    ) {
        actionHandler.onClickNovelCategoryItemListener(categoryItem)
    }

    /**
     * The image view's background and the container get the same colour, so the drawable sits on a
     * matching fill.
     */
    private fun applyBackground(imgRes: Int, colorRes: Int) {
        binding.background.setImageResource(imgRes)
        binding.background.setBackgroundColor(ContextCompat.getColor(binding.root.context, colorRes))
        binding.categoryContainer.setBackgroundColor(ContextCompat.getColor(binding.root.context, colorRes))
    }

    /**
     * Selection wins over night mode. A checked card is orange with white text and a transparent
     * stroke in both themes. Otherwise the night-mode setting is read from ReaderSettings on each
     * call.
     */
    private fun updateStyle() {
        if (checked) {
            applyBackground(R.drawable.category_background_selected, R.color.orange_neon_carrot)
            binding.tvNovelCat.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
            binding.cardView.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.transparent))
        } else if (ReaderSettings.getInstance().getNightMode()) {
            applyBackground(R.drawable.category_background_night_mode, R.color.gray_night_rider_primary)
            binding.tvNovelCat.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white_smoke_light))
            binding.cardView.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.gray_charcoal))
        } else {
            applyBackground(R.drawable.category_background_light_mode, R.color.white)
            binding.tvNovelCat.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_charcoal))
            binding.cardView.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.white_gainbsboso))
        }
    }


    fun bind(categoryItem: AppOnBoardingNovelRecommendForeverTypeDao, actionHandler: OnNovelCategoryClickListener) {
        binding.tvNovelCat.text = categoryItem.title
        // A null thumbnail skips the image load and clears the image view.
        val thumbnail = categoryItem.thumbnail
        if (thumbnail != null) {
            thumbnail.let { imgUrl ->
                binding.ivSomSom.loadUrlFitCenter(binding.root.context, imgUrl)
            }
        } else {
            // This clear is needed because a recycled holder may still show the previous item's
            // image.
            binding.ivSomSom.setImageDrawable(null)
        }
        updateStyle()

        // Each bind replaces the earlier click listener, so a tap reports the item the card shows
        // now.
        binding.cardView.setOnClickListener { view ->
            handleCategoryClick(actionHandler, categoryItem, view)
        }
    }
}
