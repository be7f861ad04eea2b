/*
 * Shows the device list as header, device and footer rows in a RecyclerView. Each entry's type
 * picks the layout in getItemViewType and onCreateViewHolder. onBindViewHolder then matches on the
 * holder class and casts the entry at that position. Only device rows get data; header and footer
 * rows are bound with nothing.
 */
package com.ixvotix.apps.ui.device

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemDeviceListBinding
import com.ixvotix.apps.databinding.ItemFooterDeviceListBinding
import com.ixvotix.apps.databinding.ItemHeaderDeviceListBinding
import com.ixvotix.apps.model.recycler.BaseDeviceListItem
import com.ixvotix.apps.model.recycler.DeviceListItem
import com.ixvotix.apps.model.recycler.FooterDeviceListItem

import timber.log.Timber

class DeviceListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView; the caller must call a notify method
     * after replacing it.
     */
    var deviceListDetail: List<BaseDeviceListItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        Timber.d(viewType.toString())
        return when (viewType) {
            DeviceListType.TYPE_HEADER_DEVICE -> {
                DeviceListViewHolder.HeaderDeviceListViewHolder(
                        ItemHeaderDeviceListBinding.inflate(
                                inflater,
                                parent,
                                false
                        )
                )
            }
            DeviceListType.TYPE_ITEM_DEVICE -> {
                DeviceListViewHolder.ItemDeviceListViewHolder(
                        ItemDeviceListBinding.inflate(
                                inflater,
                                parent,
                                false
                        )
                )
            }
            DeviceListType.TYPE_FOOTER_DEVICE -> {
                DeviceListViewHolder.FooterDeviceListViewHolder(
                        ItemFooterDeviceListBinding.inflate(
                                inflater,
                                parent,
                                false
                        )
                )
            }
            else -> {
                // An entry whose type is none of the three DeviceListType constants stops layout
                // creation with this exception.
                throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The value must be one of the DeviceListType constants, because onCreateViewHolder
        // dispatches on it.
        return deviceListDetail[position].type
    }

    override fun getItemCount(): Int {
        return deviceListDetail.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holding the entry, not its view type, despite the name; it is cast below to match the
        // holder.
        val itemViewType = deviceListDetail[position]
        when (holder) {
            is DeviceListViewHolder.HeaderDeviceListViewHolder -> {
                setupHeaderDeviceList(holder)
            }
            is DeviceListViewHolder.ItemDeviceListViewHolder -> {
                setupItemDeviceList(
                        holder,
                        itemViewType as DeviceListItem
                )
            }
            is DeviceListViewHolder.FooterDeviceListViewHolder -> {
                setupFooterDeviceList(
                        holder,
                        itemViewType as FooterDeviceListItem
                )
            }
        }
    }

    private fun setupHeaderDeviceList(
            holder: DeviceListViewHolder.HeaderDeviceListViewHolder) {
    }

    private fun setupItemDeviceList(
            holder: DeviceListViewHolder.ItemDeviceListViewHolder,
            deviceListItem: DeviceListItem
    ) {
        holder.binding.run {
            item = deviceListItem
            // Applies the new item at once, so a recycled row shows its new device before it is
            // measured and drawn.
            executePendingBindings()
        }
    }

    private fun setupFooterDeviceList(
            holder: DeviceListViewHolder.FooterDeviceListViewHolder,
            footerDeviceListItem: FooterDeviceListItem
    ) {
    }
}
