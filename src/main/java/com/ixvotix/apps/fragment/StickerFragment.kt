/*
 * Shows one sticker package as a five-column grid and broadcasts the tapped sticker on the comment
 * bus. newInstance puts only the package id in the arguments, so the first load fetches the list
 * from the sticker API. The raw JSON reply is kept and saved with the instance state, so a
 * recreated fragment parses that string instead of asking again. Either way the JSON goes through
 * Gson into StickerCollectionDao, then StickerConverter, then the adapter. onCreateView runs
 * before onActivityCreated, so the adapter exists by the time the cached path fills it
 * synchronously.
 */
package com.ixvotix.apps.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.DDAL.callbacker.CallbackerJSON
import app.util.AppContextHolder
import app.util.JsonWrapper
import com.ixvotix.DDAL.libraries.bus.EventParams
import com.ixvotix.apps.R
import com.ixvotix.apps.ability.NightModeAble
import com.ixvotix.apps.adapter.recycled.StickerAdapter
import com.ixvotix.apps.bus.CommentBus
import com.ixvotix.apps.converter.StickerConverter
import com.ixvotix.apps.dao.StickerCollectionDao
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.model.APISticker
import com.ixvotix.apps.model.recycler.BaseStickerItem
import com.ixvotix.apps.model.recycler.StickerItem
import com.google.gson.Gson

class StickerFragment : BaseFragment(), NightModeAble {
    /**
     * Stays 0 when neither the arguments nor the saved state carry an id.
     */
    private var packageStickerId: Int = 0
    /**
     * Null means no reply has arrived yet; once it is set, later loads skip the network.
     */
    private var cacheJsonStickerList: String? = null
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var recyclerViewStickerFragment: RecyclerView
    private lateinit var stickerAdapter: StickerAdapter
    private val COLOR_ORANGE = 0xFFF36915.toInt()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null saved state means this is the first creation, so the arguments hold only the id
        // and a fetch follows.
        if (savedInstanceState == null) {
            this.restoreInstanceState(arguments)
        } else {
            this.restoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_sticker, container, false)
        this.initInstances(rootView)
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in restoreInstanceState and written in newInstance.
        outState.putInt("BUNDLE_PACKAGE_STICKER_ID", this.packageStickerId)
        outState.putString("BUNDLE_CACHE_STICKER_LIST", this.cacheJsonStickerList)
    }

    private fun restoreInstanceState(arguments: Bundle?) {
        // Bundle.getInt already returns 0 for a missing key; the elvis operator covers a null
        // bundle.
        this.packageStickerId = arguments?.getInt("BUNDLE_PACKAGE_STICKER_ID") ?: 0
        this.cacheJsonStickerList = arguments?.getString("BUNDLE_CACHE_STICKER_LIST")
        // Each restore triggers a load, and with a cached string it is parsed again without a
        // request.
        this.loadStickerList(packageStickerId)
    }

    private fun initInstances(rootView: View) {
        this.recyclerViewStickerFragment = rootView.findViewById(R.id.recyclerViewStickerFragment)
        val stickerClickListener = object : StickerAdapter.StickerKeyboardListener {
            override fun onStickerClick(stickerItem: StickerItem) {
                // event 5: a sticker was picked
                CommentBus.getInstance().trigger(5.toByte(), EventParams(stickerItem))
            }
        }
        this.stickerAdapter = StickerAdapter(stickerClickListener)
        val novelReaderConfig = NovelReaderConfig.getInstance()
        when {
            // The background is chosen once at view creation from the shared reader config.
            novelReaderConfig.nightMode -> onNightNodeEnabled()
            else -> onNightNodeDisabled()
        }
        this.gridLayoutManager = GridLayoutManager(AppContextHolder.getInstance().context, 5)//5 colms
        this.recyclerViewStickerFragment.setLayoutManager(this.gridLayoutManager)
        this.recyclerViewStickerFragment.adapter = this.stickerAdapter
    }

    /**
     * With a cached string the parse and adapter update happen before this returns; otherwise they
     * happen later inside the API success callback.
     */
    private fun loadStickerList(packageStickerId: Int) {
        if (cacheJsonStickerList == null) {
            APISticker.getInstance().getStickerList(packageStickerId, object : CallbackerJSON() {
                override fun success(o: JsonWrapper) {
                    val gson = Gson()
                    // The raw string is cached before it is parsed, so it is later written into
                    // the saved state.
                    cacheJsonStickerList = o.toString()
                    val stickerCollectionDao = gson.fromJson(o.toString(), StickerCollectionDao::class.java)
                    setDataSticker(stickerCollectionDao, packageStickerId)
                }
            })
        } else {
            val gson = Gson()
            val stickerCollectionDao = gson.fromJson<StickerCollectionDao>(cacheJsonStickerList, StickerCollectionDao::class.java)
            setDataSticker(stickerCollectionDao, packageStickerId)
        }
    }

    /**
     * Replaces the adapter's whole list and redraws every cell, so calling it again with the same
     * data shows no duplicates.
     */
    fun setDataSticker(stickerCollectionDao: StickerCollectionDao, packageStickerId: Int) {
        val stickerItemList = mutableListOf<BaseStickerItem>()
        stickerItemList.addAll(StickerConverter.createSticker(stickerCollectionDao.data.list, packageStickerId))
        this.stickerAdapter.stickerItemList = stickerItemList
        this.stickerAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * No cached JSON is passed here, so every new instance starts with a fetch.
         */
        fun newInstance(packageStickerId: Int): StickerFragment {
            val args = Bundle()
            val fragment = StickerFragment()
            args.putInt("BUNDLE_PACKAGE_STICKER_ID", packageStickerId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onNightNodeEnabled() {
        recyclerViewStickerFragment.setBackgroundResource(R.color.NightModeBarBackground)
    }

    override fun onNightNodeDisabled() {
        recyclerViewStickerFragment.setBackgroundResource(R.color.White)
    }
}
