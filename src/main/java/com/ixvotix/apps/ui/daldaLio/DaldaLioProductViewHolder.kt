/*
 * Fills one product row with a type label, description and icon chosen by product type, the title,
 * and a price that shows a struck-through original price when a campaign discount is set. The
 * adapter calls setChecked first to store the tick state. bind then copies that state into the
 * checkbox and wires the row click to the listener.
 */
package com.ixvotix.apps.ui.daldaLio

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.show
import com.ixvotix.apps.util.TimeUtils
import app.ui.MiscUtils
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.daldaLio.NovelProductListItemDao
import com.ixvotix.apps.databinding.ItemDaldaLioProductListBinding

class DaldaLioProductViewHolder(private val binding: ItemDaldaLioProductListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Tick state applied at the next bind; only setChecked changes it.
     */
    private var selected: Boolean = false

    /**
     * The listener hears of the click before the checkbox flips on screen. selected stays as it
     * was, so a later rebind shows whatever setChecked supplies.
     */
    private fun onProductClick(
        actionHandler: ProductSelectListener,
        productListItem: NovelProductListItemDao,
        binding: ItemDaldaLioProductListBinding,
        view: View
    ) {
        actionHandler.onItemProductSelectedClickListener(productListItem)
        binding.checkbox.apply {
            isChecked = !isChecked
        }
    }

    fun bind(
        productListItem: NovelProductListItemDao,
        actionHandler: ProductSelectListener
    ) {

        binding.checkbox.isChecked = selected

        // The click listener is replaced on every bind, so a recycled holder reports the item it
        // now shows.
        binding.innerLayout.setOnClickListener {
            onProductClick(
                actionHandler,
                productListItem,
                binding,
                it
            )
        }

        // product type codes: 1 package, 3 locked chapter, 2 early access chapter
        when (productListItem.productType) {
            1 -> {

                binding.typeText.text = "แพ็กเกจ"

                // The pack_info resource takes five arguments in this order: first page, last
                // page, chapter count, total pages and size. The four counts go through
                // MiscUtils.numberFormat.
                binding.descriptionText.text =
                    binding.root.context.getString(
                        R.string.pack_info,
                        MiscUtils.numberFormat(
                            productListItem.paperItem.firstPage
                        ),
                        MiscUtils.numberFormat(
                            productListItem.paperItem.lastPage
                        ), MiscUtils.numberFormat(
                            productListItem.totalChapter
                        ), MiscUtils.numberFormat(
                            productListItem.paperItem.totalPage
                        ), productListItem.paperItem.size
                    )

                binding.productTypeImage.setBackgroundResource(R.drawable.ic_package)

            }

            3 -> {

                binding.typeText.text = "นิยายรายตอน"

                binding.descriptionText.text =
                    binding.root.context.getString(
                        R.string.lock_info,
                        MiscUtils.numberFormat(
                            productListItem.paperItem.firstPage
                        ),
                        TimeUtils.dateString(productListItem.updatedAt)
                    )

                binding.productTypeImage.setBackgroundResource(R.drawable.ic_lock)

            }

            2 -> {

                binding.typeText.text = "ตอนอ่านล่วงหน้า"

                binding.descriptionText.text =
                    binding.root.context.getString(
                        R.string.ea_info,
                        MiscUtils.numberFormat(
                            productListItem.paperItem.firstPage
                        ), productListItem.duration.toString()
                    )

                binding.productTypeImage.setBackgroundResource(R.drawable.ic_clock)

            }

            else -> {

                binding.typeText.text = "อื่นๆ"
                binding.descriptionText.text = ""

                // Resource 0 removes the background. Because every branch sets the label,
                // description and icon, a reused holder keeps nothing from the type it showed
                // before.
                binding.productTypeImage.setBackgroundResource(0)


            }
        }

        binding.titleText.text = productListItem.title

        // Any non-zero discount takes this branch, including a negative one. Example:
        // priceOriginal 100 and coin 80 show 100 struck through beside 80.
        if (productListItem.priceItem.campaignItem.discount != 0) {

            binding.discountText.show()

            // The assignment replaces all paint flags with strike-through alone.
            binding.discountText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

            binding.discountText.text = productListItem.priceItem.campaignItem.priceOriginal.toString()

            binding.priceText.text = productListItem.priceItem.coin.toString()

            binding.priceText.isSelected = true

        } else {

            binding.discountText.hide()

            binding.priceText.text = productListItem.priceItem.coin.toString()

            // Both branches set the text and selected state of priceText, so a recycled row never
            // keeps the discounted look.
            binding.priceText.isSelected = false

        }

    }

    fun setChecked(isChecked: Boolean) {


        selected = isChecked

    }


}
