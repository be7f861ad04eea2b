/*
 * Header bar with a tappable title and an order-by dropdown button. Each dropdown tap builds a
 * fresh modal ListPopupWindow anchored to the button. Its OrderDropdownAdapter reads
 * selectedTypeOfOrder back from this view to tick a row, and the tapped index is reported to the
 * caller's callback.
 */
package com.ixvotix.apps.ui.ebook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import analytics2.hide
import analytics2.show
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemEbookCoverHeaderBinding
import com.google.android.material.button.MaterialButton

class ComponentEbookOrders @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ItemEbookCoverHeaderBinding

    /**
     * Index of the ticked popup row; this class only reads it, so callers must update it, for
     * example from the onClick index, for the tick to move.
     */
    var selectedTypeOfOrder = 0

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ItemEbookCoverHeaderBinding.inflate(inflater, this, true)
    }

    fun setOnClickDropdown(dropdownItemList: List<String>, onClick: (selected: Int) -> Unit) {
        binding.dropdownOrderBy.setOnClickListener { v ->
            showDropdownWindow(v, binding.dropdownOrderBy, dropdownItemList, onClick)
        }
    }

    fun setOnClickSeeAll(onClick: () -> Unit) {
        binding.tvTitle.setOnClickListener {
            onClick()
        }
    }

    fun setSelectedDropDown(selectedTitle: String) {
        binding.dropdownOrderBy.setText(selectedTitle)
    }

    /**
     * Only false has an effect, clearing the icon with resource 0; true leaves any current icon as
     * it is.
     */
    fun setUpTitleIcon(isShow: Boolean) {
        if (!isShow) binding.tvTitle.setIconResource(0)
    }

    fun setupBar(title: String, isDropdownShow: Boolean) {
        binding.tvTitle.text = title
        binding.dropdownOrderBy.run {
            if (isDropdownShow) {
                show()
            } else {
                hide()
            }
        }
    }

    private fun showDropdownWindow(v: View, dropdownOrderBy: MaterialButton, list: List<String>, onClick: (selected: Int) -> Unit) {
        val window = ListPopupWindow(v.context, null, R.attr.myPopupWindowStyle)
        window.anchorView = dropdownOrderBy
        window.setAdapter(OrderDropdownAdapter(list, this, v.context))
        // The callback gets the row's position in the list passed to setOnClickDropdown, and the
        // popup is dismissed only after the callback returns.
        window.setOnItemClickListener { adapterView, view, i, _ ->
            onClick(i)
            window.dismiss()
        }
        window.isModal = true
        window.show()
    }

}
