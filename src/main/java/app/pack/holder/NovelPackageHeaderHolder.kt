/*
 * ViewHolder for a package's header: bind fills the thumbnail, title, description, writer and
 * chapter and page summaries, wires writer and title taps to the PackageActionHandler, and then
 * picks one of three purchase states. Accessible packages hide the purchase and discount groups.
 * Saleable ones with a price show the coin price, an optional campaign discount with a countdown,
 * and a purchase button. In every other case the handler is told the package is not ready for
 * sale.
 */
package app.pack.holder

import analytics2.hide
import analytics2.loadUrl
import analytics2.show
import analytics2.toStringNumberFormat
import analytics2.toTimeLeftDiscountCampaign
import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.pack.NovelPackageItemDao
import com.ixvotix.apps.databinding.ItemNovelPackageHeaderBinding
import com.ixvotix.apps.ui.pack.PackageActionHandler

@SuppressLint("SetTextI18n")
class NovelPackageHeaderHolder(
    private val binding: ItemNovelPackageHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The three private click handlers ignore the tapped view, and each one calls a single handler
     * method.
     */
    private fun onWriterNameClick(
        actionHandler: PackageActionHandler,
        v: View
    ) {
        actionHandler.onClickWriterName()
    }

    private fun onOpenNovelClick(
        actionHandler: PackageActionHandler,
        v: View
    ) {
        actionHandler.onClickOpenNovel()
    }

    private fun onPurchaseClick(
        actionHandler: PackageActionHandler,
        v: View
    ) {
        actionHandler.onClickPurchasePackage()
    }

    fun bind(item: NovelPackageItemDao, actionHandler: PackageActionHandler) {
        // The accessibility flag decides below whether purchase and discount are hidden.
        binding.ivThumb.loadUrl(
            context = binding.root.context,
            url = item.thumbnail
        )
        binding.tvTitle.text = item.title
        binding.tvDescription.text = item.description
        binding.tvWriterName.text = item.aliasname
        binding.tvListPackChapter.text =
            binding.root.context.getString(
                R.string.novel_description_total_chapter,
                item.chapterIds.size.toStringNumberFormat()
            )
        binding.tvPagePackChapter.text =
            binding.root.context.getString(
                R.string.pack_total_paper_unit,
                item.price?.paper?.totalPage?.toStringNumberFormat(),
                item.price?.paper?.size
            )
        // chapterIds must be non-empty, because first() and last() throw on an empty list. The
        // range shows the first and last ids in list order; for example, [3, 4, 7] gives 3 and 7
        // with a count of 3.
        binding.tvTotalChapter.text =
            binding.root.context.getString(
                R.string.show_order_chapter_bar,
                item.chapterIds.first().toStringNumberFormat(),
                item.chapterIds.last().toStringNumberFormat(),
                item.chapterIds.size.toStringNumberFormat(),
            )

        binding.tvWriterName.setOnClickListener {
            onWriterNameClick(actionHandler, it)
        }

        binding.tvTitle.setOnClickListener {
            onOpenNovelClick(actionHandler, it)
        }

        if (item.accessibility) {
            binding.groupPurchase.hide()
            binding.groupDiscount.hide()
        } else {
            val price = item.price
            // The purchase group appears only when there is a price and selling is true; a null
            // price or selling set to false only notifies the handler and changes no views here.
            if (price != null && item.selling) {
                binding.tvPrice.text = price.coin.toStringNumberFormat()

                binding.groupPurchase.show()

                price.campaign?.let {
                    // A campaign counts only when both startedAt and endedAt are non-empty;
                    // otherwise the discount group is hidden.
                    if (it.startedAt.isNullOrEmpty().not() && it.endedAt.isNullOrEmpty().not()) {
                        binding.tvPriceOriginal.text = it.priceOriginal?.toStringNumberFormat()
                        // OR keeps the existing paint flags and adds strike-through to the
                        // original price.
                        binding.tvPriceOriginal.paintFlags =
                            binding.tvPriceOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        // For example, a discountRate of 20 shows as -20%.
                        binding.tvDiscountPackPrice.text = "-${it.discountRate}%"
                        // The countdown starts from the time left until endedAt, as converted by
                        // toTimeLeftDiscountCampaign.
                        binding.viewComponentCountdownDateTime.startTimer(it.endedAt.toTimeLeftDiscountCampaign())
                        binding.groupDiscount.show()
                    } else {
                        binding.groupDiscount.hide()
                    }
                } ?: run {
                    binding.groupDiscount.hide()
                }

                binding.buttonPurchase.setOnClickListener {
                    onPurchaseClick(actionHandler, it)
                }

            } else {
                actionHandler.statePackageNotReadyForSale()
            }

        }
    }
    companion object Factory {
        fun create(parent: ViewGroup) = NovelPackageHeaderHolder(
            ItemNovelPackageHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
        )
    }
}
