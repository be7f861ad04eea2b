/*
 * Supplies the rows of the order-by popup, ticking the row whose position equals the owning
 * ComponentEbookOrders' selectedTypeOfOrder.
 */
package com.ixvotix.apps.ui.ebook

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.ixvotix.apps.R

class OrderDropdownAdapter(
    private val list: List<String>,
    private val orders: ComponentEbookOrders,
    context: Context
) :
    ArrayAdapter<String>(context, R.layout.item_popup_window_list_item, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The row layout's root must be an AppCompatCheckedTextView with id tvTitle, or the cast
        // or lookup fails; with selectedTypeOfOrder 2, only the third row is checked.
        val view = super.getView(position, convertView, parent) as AppCompatCheckedTextView
        val tvTitle = view.findViewById<AppCompatCheckedTextView>(R.id.tvTitle)
        tvTitle.text = list[position]
        tvTitle.isChecked = (position == orders.selectedTypeOfOrder)
        return view
    }
}
