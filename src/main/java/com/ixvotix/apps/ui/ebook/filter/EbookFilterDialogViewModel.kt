/*
 * Reads and writes the ebook filter dialog's settings (view type, sort direction and download
 * filter) in a private SharedPreferences file, with one key set for RELEASE and another for every
 * other ebookType. loadFilterFromPreference builds ebookFilterDataItem from stored values and
 * emits an INIT event. saveFilterToPreference maps the selected chip ids into that same item,
 * stores the values and emits a CONFIRM event. Set ebookType before loading or saving, and load
 * before saving, because the item only exists after a load. The get* methods read one setting for
 * a given type without touching the shared item.
 */
package com.ixvotix.apps.ui.ebook.filter

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import analytics2.toEbookDownloadStatus
import analytics2.toEbookOrderBy
import analytics2.toEbookViewType
import app.common.SingleLiveEvent
import app.ebook.EbookType
import app.ebook.filter.FilterEvent
import app.novel3.DownloadFilter
import app.novel3.Orientation
import app.novel3.SortDirection
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.ebook.EbookFilterDataItem
import timber.log.Timber

class EbookFilterDialogViewModel(
    application: Application
) : AndroidViewModel(application) {
    private val appContext = application
    private var preferences: SharedPreferences =
        application.getSharedPreferences(EBOOK_SETTINGS_PREFERENCE, Context.MODE_PRIVATE)
    /**
     * Each event carries its kind and the same mutable filter item, so a CONFIRM pair holds the
     * values written by the save.
     */
    private val eventLiveData =
        SingleLiveEvent<Pair<FilterEvent, EbookFilterDataItem>>()
    /**
     * Reading this before loadFilterFromPreference throws, which includes the apply* helpers
     * called from a save.
     */
    private lateinit var ebookFilterDataItem: EbookFilterDataItem
    var ebookType: EbookType = EbookType.RELEASE

    /**
     * Writes the mapped orientation into the item and returns its stored int value; for example,
     * chipListType gives HORIZONTAL, and any unknown id falls back to VERTICAL.
     */
    private fun applyViewTypeChip(viewTypeChipId: Int): Int {
        ebookFilterDataItem.viewType = when (viewTypeChipId) {
            R.id.chipCoverType -> Orientation.VERTICAL
            R.id.chipListType -> Orientation.HORIZONTAL
            else -> Orientation.VERTICAL
        }
        return ebookFilterDataItem.viewType.value
    }

    /**
     * An unknown chip id falls back to DESCENDING, and the string value is what gets stored.
     */
    private fun applyOrderByChip(orderByChipId: Int): String {
        ebookFilterDataItem.orderBy = when (orderByChipId) {
            R.id.chipNovelOrderFromNew -> SortDirection.DESCENDING
            R.id.chipNovelOrderFromOld -> SortDirection.ASCENDING
            else -> SortDirection.DESCENDING
        }
        return ebookFilterDataItem.orderBy.value
    }

    /**
     * An unknown chip id falls back to ALL.
     */
    private fun applyDownloadStatusChip(downloadStatusChipId: Int): Int {
        ebookFilterDataItem.downloadStatus = when (downloadStatusChipId) {
            R.id.chipDownloadAll -> DownloadFilter.ALL
            R.id.chipDownloadFromDevice -> DownloadFilter.DOWNLOAD_ONLY
            else -> DownloadFilter.ALL
        }

        return ebookFilterDataItem.downloadStatus.value
    }

    val eventEbookFilterItemLiveData: LiveData<Pair<FilterEvent, EbookFilterDataItem>>
        get() = eventLiveData

    fun getEbookViewType(ebookType: EbookType): Orientation {
        val refName =
            if (ebookType == EbookType.RELEASE) PURCHASED_VIEW_TYPE_REF else SAMPLE_VIEW_TYPE_REF
        // A missing key yields VERTICAL's value before the conversion to an Orientation.
        return preferences.getInt(refName, Orientation.VERTICAL.value).toEbookViewType()
    }

    fun getOrderFromPreference(ebookType: EbookType): SortDirection {
        val refName =
            if (ebookType == EbookType.RELEASE) PURCHASED_ORDER_BY_REF else SAMPLE_ORDER_BY_REF
        val defaultValue = SortDirection.DESCENDING
        val order = preferences.getString(refName, defaultValue.value)
        // getString is declared nullable, so a null result also falls back to DESCENDING.
        return order?.toEbookOrderBy() ?: defaultValue
    }

    fun getDownloadPreference(ebookType: EbookType): DownloadFilter {
        Timber.tag("TEST_PREFERENCE").d("EbookType : $ebookType")
        val refName =
            if (ebookType == EbookType.RELEASE) PURCHASED_DOWNLOAD_STATUS_REF else SAMPLE_DOWNLOAD_STATUS_REF
        return preferences.getInt(refName, DownloadFilter.ALL.value).toEbookDownloadStatus()
    }

    /**
     * The defaults match the single-value getters; postValue hands the INIT event to observers
     * later on the main thread.
     */
    fun loadFilterFromPreference() {
        val viewTypeRef =
            if (ebookType == EbookType.RELEASE) PURCHASED_VIEW_TYPE_REF else SAMPLE_VIEW_TYPE_REF
        val viewType = preferences.getInt(viewTypeRef, Orientation.VERTICAL.value).toEbookViewType()

        val ebookOrderByRef =
            if (ebookType == EbookType.RELEASE) PURCHASED_ORDER_BY_REF else SAMPLE_ORDER_BY_REF
        val defaultEbookOrderBy = SortDirection.DESCENDING
        val orderBy = preferences.getString(ebookOrderByRef, defaultEbookOrderBy.value)?.toEbookOrderBy() ?: defaultEbookOrderBy

        val downLoadStatusRef =
            if (ebookType == EbookType.RELEASE) PURCHASED_DOWNLOAD_STATUS_REF else SAMPLE_DOWNLOAD_STATUS_REF
        val defaultDownloadStatus = DownloadFilter.ALL
        val downloadStatus = preferences.getInt(
            downLoadStatusRef,
            defaultDownloadStatus.value
        ).toEbookDownloadStatus()

        ebookFilterDataItem = EbookFilterDataItem(
            viewType = viewType,
            orderBy = orderBy,
            downloadStatus = downloadStatus
        )
        eventLiveData.postValue(Pair(FilterEvent.INIT, ebookFilterDataItem))
    }

    fun saveFilterToPreference(
        viewTypeChipId: Int,
        orderByChipId: Int,
        downloadStatusChipId: Int
    ) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        val editor = preferences.edit()
        val viewTypeRef =
            if (ebookType == EbookType.RELEASE) PURCHASED_VIEW_TYPE_REF else SAMPLE_VIEW_TYPE_REF
        val orderByRef =
            if (ebookType == EbookType.RELEASE) PURCHASED_ORDER_BY_REF else SAMPLE_ORDER_BY_REF
        val downloadStatusRef =
            if (ebookType == EbookType.RELEASE) PURCHASED_DOWNLOAD_STATUS_REF else SAMPLE_DOWNLOAD_STATUS_REF

        // Each apply* call also mutates ebookFilterDataItem before its value is stored, so the
        // CONFIRM item matches the chips.
        editor.putInt(
            viewTypeRef,
            applyViewTypeChip(viewTypeChipId)
        )
        editor.putString(orderByRef, applyOrderByChip(orderByChipId))
        editor.putInt(
            downloadStatusRef,
            applyDownloadStatusChip(downloadStatusChipId)
        )
        editor.apply()
        eventLiveData.postValue(Pair(FilterEvent.CONFIRM, ebookFilterDataItem))
    }

    /**
     * Stored settings are found only under these exact key names, so renaming one leaves earlier
     * saved values unread.
     */
    companion object {
        private const val EBOOK_SETTINGS_PREFERENCE = "com.ixvotix.apps.ebook.settings"
        private const val PURCHASED_VIEW_TYPE_REF = "com.ixvotix.apps.ebook.purchased.view.type"
        private const val SAMPLE_VIEW_TYPE_REF = "com.ixvotix.apps.ebook.sample.view.type"
        private const val PURCHASED_ORDER_BY_REF = "com.ixvotix.apps.ebook.purchased.order.by"
        private const val SAMPLE_ORDER_BY_REF = "com.ixvotix.apps.ebook.sample.order.by"
        private const val PURCHASED_DOWNLOAD_STATUS_REF = "com.ixvotix.apps.ebook.purchased.download.status"
        private const val SAMPLE_DOWNLOAD_STATUS_REF = "com.ixvotix.apps.ebook.sample.download.status"
    }
}
