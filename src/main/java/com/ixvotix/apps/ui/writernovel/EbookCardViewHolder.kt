/*
 * Renders one ebook or novel card in a RecyclerView list and runs a countdown on the card for a
 * discount campaign. The adapter calls create to inflate a holder, then calls bind for each item.
 * bind fills the text fields, wires the click handlers to the EbookCollectionListener, and then
 * either starts the discount timer or resets the price views. The holder keeps the active
 * CountDownTimer and its campaign as shared state: bind and the attach listener cancel the old
 * timer before starting a new one, and detaching stops it. When a timer finishes, the card
 * switches to the expired-campaign look.
 */
package com.ixvotix.apps.ui.writernovel

import android.graphics.Paint
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.campaign.DefaultCampaignItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemNovelEbookCardBinding
import analytics2.getPx
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.sendEventSelectItem
import analytics2.show
import analytics2.toAliasString
import analytics2.toDateString
import analytics2.toStringNumberFormat
import analytics2.toTimeLeftDiscountCampaign
import analytics2.toTimeString
import ui.novelcommon.more.EbookCollectionListener
import com.google.android.material.color.MaterialColors
import java.util.concurrent.TimeUnit

class EbookCardViewHolder(
    private val binding: ItemNovelEbookCardBinding,
) : RecyclerView.ViewHolder(binding.root) {

    enum class CardType {
        NOVEL,
        EBOOK
    }

    /**
     * These handlers forward card interactions to the listener. Each receives the item captured by
     * bind, so a recycled holder reports the item it was last bound to.
     */
    companion object Factory {
        private fun onItemClick(
            dao: EbookCollectionItemDao,
            actionHandler: EbookCollectionListener,
            view: View
        ) {
            // The select-item event is sent before the listener is told the item's id and
            // novelTitle.
            dao.sendEventSelectItem()
            actionHandler.onItemNovelEBookClickListener(dao.id, dao.novelTitle)
        }

        /**
         * A long press opens the same more-option action as the options button.
         */
        private fun onItemLongClick(
            actionHandler: EbookCollectionListener,
            dao: EbookCollectionItemDao,
            view: View
        ): Boolean {
            actionHandler.onItemNovelEBookMoreOptionClickListener(dao, dao.state)
            // Returning true tells Android that the long click was consumed.
            return true
        }

        private fun onMoreOptionClick(
            actionHandler: EbookCollectionListener,
            dao: EbookCollectionItemDao,
            view: View
        ) {
            actionHandler.onItemNovelEBookMoreOptionClickListener(dao, dao.state)
        }

        /**
         * The view is inflated with attachToRoot false because the RecyclerView attaches item
         * views itself.
         */
        fun create(parent: ViewGroup): EbookCardViewHolder {
            val binding = ItemNovelEbookCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EbookCardViewHolder(binding)
        }
    }

    /**
     * This timer drives the discount countdown. Each startDiscountTimer call replaces it without
     * cancelling the old one, so every caller cancels it first.
     */
    private var countDownTimer : CountDownTimer? = null

    /**
     * Campaign of the bound item, used to restart the countdown when the card is attached again.
     */
    private var timerCampaign: DefaultCampaignItemDao? = null

    /**
     * A card that leaves the window stops ticking. When it is attached again, a new timer is built
     * from timerCampaign, so the time left is computed again from the campaign end instead of
     * being resumed.
     */
    init {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Cancelling first means a timer that bind started while the card was detached
                // does not keep running beside the new one.
                countDownTimer?.cancel()
                timerCampaign?.let { startDiscountTimer(binding, it) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                countDownTimer?.cancel()
            }
        })
    }

    /**
     * Returns the price area to its no-campaign state: the timer and original price are hidden,
     * and the price uses the theme's primary text color, or gray_empress when that attribute does
     * not resolve.
     */
    private fun resetPriceViews() {
        binding.discountTimerBinding.timerRoot.hide()
        binding.tvPriceOriginal.hide()
        binding.tvPrice.setTextColor(MaterialColors.getColor(binding.root.context, R.attr.textColorPrimary, ContextCompat.getColor(binding.root.context, R.color.gray_empress)))
    }

    /**
     * Runs when a countdown ends. After the reset, it shows the expired badge and replaces the
     * price with the campaign's original price. With no campaign or no original price, the current
     * price text stays.
     */
    fun showExpiredCampaign(campaign: DefaultCampaignItemDao?) {
        resetPriceViews()
        binding.badgeDiscountExpired.show()

        campaign?.priceOriginal?.let {
            binding.tvPrice.text = it.toStringNumberFormat()
        }
    }

    /**
     * Formats the timer views and starts a CountDownTimer that ticks once per second until the
     * time left before campaign.endedAt runs out. The new timer is stored in countDownTimer.
     */
    private fun startDiscountTimer(binding: ItemNovelEbookCardBinding, campaign: DefaultCampaignItemDao?) {
        with(binding.discountTimerBinding) {

            tvDiscountRate.text = "${campaign?.discountRate}%"
            // These sizes are applied on every start, overriding whatever the included timer
            // layout sets.
            tvDiscountRate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            tvDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            tvHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            tvMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            tvSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            tvOneDayColonFirst.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            tvOneDayColonSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            tvOneDayColonThird.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            ivDiscount.layoutParams.width = 14.getPx()
            ivDiscount.layoutParams.height = 14.getPx()
            ivDiscount.requestLayout()
            ivTime.layoutParams.width = 14.getPx()
            ivTime.layoutParams.height = 14.getPx()
            ivTime.requestLayout()

            // CountDownTimer reads this value as milliseconds in the future.
            val finishTimer: Long = campaign?.endedAt.toTimeLeftDiscountCampaign()
            countDownTimer = object : CountDownTimer(finishTimer, 1000) {
                // Shows a zeroed clock, then switches the card to the expired-campaign state.
                override fun onFinish() {
                    tvDay.text = binding.root.context.getString(R.string.day_unit, "0")
                    tvHour.text = "00"
                    tvMinute.text = "00"
                    tvSecond.text = "00"
                    showExpiredCampaign(campaign)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // The day count appears only while at least one full day remains. Otherwise
                    // the day view is hidden.
                    if (TimeUnit.MILLISECONDS.toDays(millisUntilFinished) > 0) {
                        tvDay.text = binding.root.context.getString(
                            R.string.day_unit,
                            TimeUnit.MILLISECONDS.toDays(millisUntilFinished).toInt().toStringNumberFormat()
                        )
                        tvDay.show()
                    } else {
                        tvDay.hide()
                    }
                    tvOneDayColonFirst.hide()
                    // Each field is what remains after the larger units are taken out. For
                    // 90,061,000 ms, toDays is 1; toHours gives 25 minus 24, shown as 01;
                    // toMinutes gives 1501 minus 1500, shown as 01; toSeconds gives 90061 minus
                    // 90060, shown as 01.
                    tvHour.text = String.format(
                        "%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                                TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)),
                    )
                    tvMinute.text = String.format(
                        "%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    )
                    tvSecond.text = String.format(
                        "%02d",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                    )
                }
            }.start()
        }
    }

    /**
     * A null item leaves every view as it was last bound. cardType picks the title: novelTitle for
     * NOVEL, name for EBOOK.
     */
    fun bind(ebookItemDao: EbookCollectionItemDao?, actionHandler: EbookCollectionListener, cardType: CardType = CardType.NOVEL) {
        ebookItemDao?.let {
            binding.ivNovelEBookThumb.loadUrlCenterCrop(binding.root.context, it.thumbnail)
            binding.tvDate.text = it.releasedAt.toDateString()
            binding.tvTime.text = it.releasedAt.toTimeString()
            val novelTitle = when (cardType) {
                CardType.NOVEL -> ebookItemDao.novelTitle
                CardType.EBOOK -> ebookItemDao.name
            }
            binding.tvTitleEBookNovel.text = novelTitle
            binding.tvCategory.text = it.category.subTitle

            binding.tvWriterName.text = it.owners.toAliasString()
            // A coin price of 0 shows the free string instead of a number.
            binding.tvPrice.text = if (it.price.coin == 0) binding.root.context.getString(R.string.free)
                else it.price.coin.toStringNumberFormat()

            // The text is cleared as well as hidden, so a recycled card keeps no earlier
            // description.
            if (it.description.isEmpty()) {
                binding.tvDescription.hide()
                binding.tvDescription.text = ""
            } else {
                binding.tvDescription.text = it.description.trim()
                binding.tvDescription.show()
            }

            // The listeners are set again on every bind so that they capture the current item.
            binding.rootContainer.setOnClickListener { view -> onItemClick(it, actionHandler, view) }
            binding.rootContainer.setOnLongClickListener { view -> onItemLongClick(actionHandler, it, view)}
            binding.viewOptionMore.setOnClickListener { view -> onMoreOptionClick(actionHandler, it, view)}

            // The badge is hidden on every bind because a recycled holder may still show it from
            // an expired campaign.
            binding.badgeDiscountExpired.hide()
            val campaign = it.price.campaign
            if (campaign != null) {
                binding.discountTimerBinding.timerRoot.show()
                // The old timer is cancelled and the campaign stored before starting. This way the
                // attach listener can restart this campaign, and no earlier timer keeps writing to
                // these views.
                countDownTimer?.cancel()
                timerCampaign = campaign
                startDiscountTimer(binding, campaign)
                // The original price is struck through beside the red discounted price. Without an
                // original price, that view is hidden.
                campaign.priceOriginal?.let { originPrice ->
                    binding.tvPriceOriginal.text = originPrice.toStringNumberFormat()
                    binding.tvPriceOriginal.paintFlags = binding.tvPriceOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvPriceOriginal.show()
                } ?: binding.tvPriceOriginal.hide()
                binding.tvPrice.setTextColor(ContextCompat.getColor(binding.root.context, R.color.red_tomato))
            } else {
                // Clearing timerCampaign stops the attach listener from restarting a countdown for
                // this item.
                countDownTimer?.cancel()
                timerCampaign = null
                resetPriceViews()
            }

        }
    }
}
