/*
 * Feeds paged pairs of novel product and page info into product-row holders and tracks which rows
 * are ticked, in one of two modes. With select-all on, every row is ticked except ids in the
 * excluded list; with it off, only ids in the selected list are ticked. The mode and both id lists
 * are written into a Bundle by onSaveInstanceState and read back under the same keys in init.
 * selectAll and unSelectAll reset both lists and redraw every row, while addProduct and
 * removeProduct change only the current mode's list and redraw nothing.
 */
package com.ixvotix.apps.ui.daldaLio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.daldaLio.NovelProductListItemDao
import com.ixvotix.apps.databinding.ItemDaldaLioProductListBinding

class DaldaLioNovelProductListAdapter(
    private val actionHandler: ProductSelectListener,
    savedInstanceState: Bundle?
) : PagingDataAdapter<Pair<NovelProductListItemDao, PageInfoItemDao>, RecyclerView.ViewHolder>(DaldaLioNovelProductListAdapter.diffCallback) {

    // With select-all on, excludedProductIds holds unticked items; otherwise selectedProductIds holds ticked ones
    private var isSelectAll: Boolean = true

    /**
     * Restoring from a Bundle drops repeated ids through toMutableSet, but addProduct adds an id
     * without checking whether it is already present.
     */
    private val selectedProductIds: MutableList<Int> = mutableListOf()
    private val excludedProductIds: MutableList<Int> = mutableListOf()

    companion object {

        private val diffCallback =
            object : DiffUtil.ItemCallback<Pair<NovelProductListItemDao, PageInfoItemDao>>() {
                // Rows count as the same item only when productId and productType both match, so
                // equal ids of different types stay separate rows.
                override fun areItemsTheSame(
                    oldItem: Pair<NovelProductListItemDao, PageInfoItemDao>,
                    newItem: Pair<NovelProductListItemDao, PageInfoItemDao>
                ): Boolean {
                    return oldItem.first.productId == newItem.first.productId
                            && oldItem.first.productType == newItem.first.productType
                }

                override fun areContentsTheSame(
                    oldItem: Pair<NovelProductListItemDao, PageInfoItemDao>,
                    newItem: Pair<NovelProductListItemDao, PageInfoItemDao>
                ): Boolean {
                    // Compares both halves of the pair with equals, so a change in either the
                    // product or its page info rebinds the row.
                    return oldItem == newItem
                }
            }

    }

    init {

        // Bundle.getBoolean returns false when the key is missing, so any non-null bundle sets the
        // mode, even one saved without this key.
        savedInstanceState?.getBoolean(
            "DaldaLioNovelProductListAdapter:isSelectAll"
        )?.let {
            isSelectAll = it
        }

        savedInstanceState?.getIntArray(
            "DaldaLioNovelProductListAdapter:selectedNovelProduct"
        )?.let {

            this.selectedProductIds.addAll(
                it.toMutableSet()
            )
        }

        savedInstanceState?.getIntArray(
            "DaldaLioNovelProductListAdapter:excludedNovelProduct"
        )?.let {

            this.excludedProductIds.addAll(
                it.toMutableSet()
            )
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binding =
            ItemDaldaLioProductListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return DaldaLioProductViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        // getItem returns null for paging placeholders, and those rows are left unbound. The cast
        // holds because onCreateViewHolder only creates DaldaLioProductViewHolder.
        getItem(position)?.let {

            (holder as DaldaLioProductViewHolder).apply {
                // setChecked must run before bind, because bind copies the stored flag into the
                // checkbox. Example: with select-all on and excluded [5], product 7 is ticked and
                // product 5 is not; with select-all off and selected [7], only 7 is ticked. Only
                // productId is looked up here, not productType.
                setChecked(
                    if (isSelectAll)
                        !excludedProductIds.contains(it.first.productId)
                    else
                        selectedProductIds.contains(it.first.productId)
                )
                bind(
                    it.first,
                    actionHandler
                )
            }

        }

    }

    /**
     * Writes under the same three keys that init reads, so the keys must stay in step.
     */
    fun onSaveInstanceState(
        savedInstanceState: Bundle
    ) {

        savedInstanceState.putBoolean(
            "DaldaLioNovelProductListAdapter:isSelectAll",
            isSelectAll
        )

        savedInstanceState.putIntArray(
            "DaldaLioNovelProductListAdapter:selectedNovelProduct",
            selectedProductIds.toIntArray()
        )

        savedInstanceState.putIntArray(
            "DaldaLioNovelProductListAdapter:excludedNovelProduct",
            excludedProductIds.toIntArray()
        )
    }

    fun selectAll() {

        isSelectAll = true

        selectedProductIds.clear()

        excludedProductIds.clear()

        // Every row rebinds, so the new mode reaches rows already on screen.
        notifyDataSetChanged()
    }

    fun unSelectAll() {

        isSelectAll = false

        // Both lists are cleared so no row stays ticked.
        selectedProductIds.clear()

        excludedProductIds.clear()

        notifyDataSetChanged()

    }

    /**
     * Follows the current mode: with select-all on, the id leaves the excluded list and the row
     * counts as ticked again; otherwise it leaves the selected list and counts as unticked.
     * List.remove takes out one occurrence per call, and nothing is redrawn.
     */
    fun removeProduct(
        productId: Int
    ) {
        if (isSelectAll) {
            excludedProductIds.remove(productId)
        } else {
            selectedProductIds.remove(productId)
        }

    }

    /**
     * With select-all on, the id joins the excluded list and the row counts as unticked; otherwise
     * it joins the selected list and counts as ticked. Nothing is redrawn.
     */
    fun addProduct(
        productId: Int
    ) {
        if (isSelectAll) {
            excludedProductIds.add(productId)
        } else {
            selectedProductIds.add(productId)
        }

    }

}
