/*
 * Epoxy header row for an ebook cover section that turns taps into events on viewMoreRelay, each
 * event pairing headerType with a ViewMoreAction. bind sets the title and background colour from
 * headerType, sends SEE_MORE on title taps, and for SERIES headers shows an order-by dropdown.
 * Tapping the dropdown goes through the companion's handleDropdownClick to showOrderDropdown,
 * which opens a ListPopupWindow. A pick in that popup reaches onOrderOptionSelected, which
 * relabels the button and emits ORDER_SERIES or ORDER_UPDATES. All three Epoxy attributes must be
 * set before bind runs, because the two lateinit ones are read there.
 */
package app.ebook.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import analytics2.hide
import analytics2.show
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemEbookCoverHeaderBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import header.EbookCoverHeaderType
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber

abstract class EbookCoverHeaderModel : ViewBindingEpoxyModelWithHolder<ItemEbookCoverHeaderBinding>() {

    @EpoxyAttribute
    lateinit var headerType: EbookCoverHeaderType

    @EpoxyAttribute
    lateinit var viewMoreRelay: Relay<Pair<EbookCoverHeaderType, ViewMoreAction>>

    /**
     * Used as an index into the two-entry order list, so only 0 and 1 are valid; it also picks
     * which popup row is drawn checked.
     */
    @EpoxyAttribute
    var orderSelectedType: Int = 0

    /**
     * ORDER_SERIES and ORDER_UPDATES carry positions 0 and 1, the same indexes their labels have
     * in orderTypeList.
     */
    enum class ViewMoreAction(val position: Int) {
        SEE_MORE(-1),
        ORDER_SERIES(0),
        ORDER_UPDATES(1),
        SEE_COUPON(2)
    }

    override fun ItemEbookCoverHeaderBinding.bind(context: Context) {
        val orderTypeList = listOf(
            root.context.getString(R.string.order_by_book_number),
            root.context.getString(R.string.order_by_update)
        )

        tvTitle.setText(headerType.titleRes)

        container.setBackgroundResource(headerType.colorRes)
        container.setBackgroundColor(
            ContextCompat.getColor(context, headerType.colorRes)
        )

        // Every header type except NO_VIEW_MORE emits SEE_MORE on a title tap; stream errors are
        // only logged, so the relay never receives an error.
        if (headerType != EbookCoverHeaderType.NO_VIEW_MORE) {
            tvTitle.clicks()
                .map { Pair(headerType, ViewMoreAction.SEE_MORE) }
                .subscribeBy(
                    onError = Timber::e,
                    onNext = viewMoreRelay::accept
                )
        }

        // Only SERIES headers show the dropdown, labelled with the entry at orderSelectedType (for
        // example 1 gives the order-by-update text).
        if (headerType == EbookCoverHeaderType.SERIES) {
            dropdownOrderBy.show()
            dropdownOrderBy.text = orderTypeList[orderSelectedType]
            dropdownOrderBy.setOnClickListener { view ->
                handleDropdownClick(this@EbookCoverHeaderModel, this, orderTypeList, view)
            }
        } else {
            dropdownOrderBy.hide()
        }

        // The icon is cleared from the hasViewMore flag, separately from the NO_VIEW_MORE tap
        // check above.
        if (!headerType.hasViewMore) {
            tvTitle.icon = null
        }
    }

    override fun ItemEbookCoverHeaderBinding.unbind(context: Context) {
        tvTitle.setOnClickListener(null)
    }

    companion object {
        private fun onOrderOptionSelected(
            orderTypeList: List<String>,
            v: View,
            dropdownOrderBy: MaterialButton,
            headerModel: EbookCoverHeaderModel,
            listPopupWindow: ListPopupWindow,
            parent: AdapterView<*>?,
            selectedView: View?,
            position: Int,
            id: Long
        ) {
            // The tapped label is matched against the same resource strings to choose the action,
            // so position 1 maps to order_by_update and emits ORDER_UPDATES; orderSelectedType is
            // not changed here.
            when (orderTypeList[position]) {
                v.context.getString(R.string.order_by_book_number) -> {
                    dropdownOrderBy.text = orderTypeList[position]
                    headerModel.viewMoreRelay.accept(Pair(
                        headerModel.headerType, ViewMoreAction.ORDER_SERIES
                    ))
                }
                v.context.getString(R.string.order_by_update) -> {
                    dropdownOrderBy.text = orderTypeList[position]
                    headerModel.viewMoreRelay.accept(Pair(
                        headerModel.headerType, ViewMoreAction.ORDER_UPDATES
                    ))
                }
            }
            // The popup is dismissed whether or not the label matched either option.
            listPopupWindow.dismiss()
        }

        private fun handleDropdownClick(
            headerModel: EbookCoverHeaderModel,
            binding: ItemEbookCoverHeaderBinding,
            orderTypeList: List<String>,
            v: View?
        ) {
            headerModel.showOrderDropdown(v!!, binding.dropdownOrderBy, orderTypeList)
        }
    }

    private fun showOrderDropdown(v: View, dropdownOrderBy: MaterialButton, orderTypeList: List<String>) {
        val listPopupWindow = ListPopupWindow(v.context, null, R.attr.myPopupWindowStyle)
        listPopupWindow.anchorView = dropdownOrderBy
        listPopupWindow.setAdapter(object: ArrayAdapter<String>(
            v.context,
            R.layout.item_popup_window_list_item,
            orderTypeList
        ) {
            // The check mark follows orderSelectedType, not the last tapped row, so it moves only
            // when the model is bound again with a new value.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as AppCompatCheckedTextView
                val textView = view.findViewById<AppCompatCheckedTextView>(R.id.tvTitle)
                textView.text = orderTypeList[position]
                textView.isChecked = position== orderSelectedType
                return view
            }
        })

        listPopupWindow.setOnItemClickListener { parent, selectedView, position, id ->
            onOrderOptionSelected(
                orderTypeList,
                v,
                dropdownOrderBy,
                this,
                listPopupWindow,
                parent,
                selectedView,
                position,
                id
            )
        }
        // Modal, so the popup takes focus while it is open.
        listPopupWindow.isModal = true
        listPopupWindow.show()
    }

}
