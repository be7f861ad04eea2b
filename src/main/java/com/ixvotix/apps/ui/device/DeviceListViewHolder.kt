/*
 * Holders for the three device list rows, each keeping its generated binding so the adapter can
 * set data. Because the base class is sealed, the adapter's when over holder types can only meet
 * these three subclasses.
 */
package com.ixvotix.apps.ui.device

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemDeviceListBinding
import com.ixvotix.apps.databinding.ItemFooterDeviceListBinding
import com.ixvotix.apps.databinding.ItemHeaderDeviceListBinding

sealed class DeviceListViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class HeaderDeviceListViewHolder(val binding: ItemHeaderDeviceListBinding) : DeviceListViewHolder(
            binding.root
    )

    class ItemDeviceListViewHolder(val binding: ItemDeviceListBinding) : DeviceListViewHolder(
            binding.root
    )

    class FooterDeviceListViewHolder(val binding: ItemFooterDeviceListBinding) : DeviceListViewHolder(
            binding.root
    )
}
