/*
 * Shows the list of downloaded novels in a RecyclerView, with a separate placeholder row type
 * picked by each item's type field. Each novel row shows a title, writer, Glide-loaded thumbnail
 * and an expiry label that depends on network state. Taps go to OnItemClickListener and long
 * presses go to OnItemLongClickListener. The isEditDownload flag switches rows into a selection
 * mode with visible checkboxes, where a tap toggles the checkbox and reports the item for removal
 * instead of opening it, and colors follow NovelReaderConfig's night-mode setting on every bind.
 */
package com.ixvotix.apps.adapter.recycled

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.libraries.connection.NetworkUtils
import com.ixvotix.apps.model.recycler.BaseNovelDownloadListItem
import com.ixvotix.apps.model.recycler.NovelDownloadItem
import com.ixvotix.apps.type.NovelDownloadListType
import com.ixvotix.apps.viewholder.NovelDownloadItemEmptyViewHolder
import com.ixvotix.apps.viewholder.NovelDownloadItemViewHolder
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import timber.log.Timber

class NovelDownloadListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private val mContext: Context

    /**
     * Assigning a new list does not notify RecyclerView. Each entry's type must be one of the two
     * NovelDownloadListType values handled in onCreateViewHolder, and entries of the normal type
     * must be NovelDownloadItem instances.
     */
    var novelDownloadList: List<BaseNovelDownloadListItem> = ArrayList()
    /**
     * Read during bind and inside the click handler. Changing it does not rebind rows, so checkbox
     * visibility updates only after the caller triggers a refresh, while tap behavior switches at
     * once.
     */
    var isEditDownload: Boolean = false

    init {
        this.mContext = context
    }

    interface OnItemClickListener {
        fun onItemNovelDownloadClickListener(novelDownloadItem: NovelDownloadItem)
        fun onItemNovelDownloadExpiredDateClickListener()
        fun onItemNovelDownloadRemoveListener(novelDownloadItem: NovelDownloadItem)
        /**
         * Returning true ticks the row's checkbox on bind, and with no listener set every checkbox
         * is unticked.
         */
        fun isNovelDownloadSelected(novelDownloadItem: NovelDownloadItem): Boolean
    }

    interface OnItemLongClickListener {
        fun onEditDownloadListener()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    /**
     * Any type other than the normal row and the empty placeholder throws, so getItemViewType must
     * return only those two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            NovelDownloadListType.TYPE_NOVEL_DOWNLOAD_LIST -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_novel_download_list, parent, false)

                return NovelDownloadItemViewHolder(view)
            }
            NovelDownloadListType.TYPE_NOVEL_DOWNLOAD_LIST_EMPTY -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_novel_download_list_empty, parent, false)

                return NovelDownloadItemEmptyViewHolder(view)
            }
            else ->
                throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    override fun getItemCount(): Int {
        return novelDownloadList.size
    }

    override fun getItemViewType(position: Int): Int {
        return novelDownloadList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NovelDownloadItemViewHolder -> {
                setUpNovelDownloadList(position, holder, novelDownloadList[position] as NovelDownloadItem)
            }
            is NovelDownloadItemEmptyViewHolder -> {
                setUpNovelDownloadListEmpty(holder)
            }
        }
    }

    /**
     * The placeholder has only its two texts to color and gets no click handling.
     */
    private fun setUpNovelDownloadListEmpty(holder: NovelDownloadItemEmptyViewHolder) {

        if (NovelReaderConfig.getInstance().nightMode) {
            holder.tvTitleNovelDownloadEmpty.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            holder.tvDescriptionNovelDownloadEmpty.setTextColor(ContextCompat.getColor(mContext, R.color.gray_gainsboro))
        } else {
            holder.tvTitleNovelDownloadEmpty.setTextColor(ContextCompat.getColor(mContext, R.color.gray_night_rider_primary))
            holder.tvDescriptionNovelDownloadEmpty.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dim))
        }

    }

    private fun setUpNovelDownloadList(position: Int, holder: NovelDownloadItemViewHolder, novelDownloadItem: NovelDownloadItem) {

        // A reused holder may still show a previous row's tick, so every bind shows the tick the
        // listener, which tracks the selection, holds for this item.
        holder.checkBoxDelete.isChecked = onItemClickListener?.isNovelDownloadSelected(novelDownloadItem) == true

        holder.tvTitleNovelDownload.text = novelDownloadItem.titleNovel
        holder.tvWriterName.text = "โดย ${novelDownloadItem.writerName}"

        // Checks run in order: with a network connection the label is blank even for an expired
        // item, offline an expired item shows a fixed expired text, and otherwise a date is shown.
        when {
            NetworkUtils.hasNetworkConnection() -> {
                holder.tvExpireDateNovelDownload.text = ""
            }
            novelDownloadItem.isExpiredDate -> {
                holder.tvExpireDateNovelDownload.text = "หมดอายุ"
            }
            else -> {
                val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                // The shown date is the stored expiry moved seven days later and formatted in the
                // device locale's medium style. A null expiry leaves only the prefix with an empty
                // date.
                val plusDate = novelDownloadItem.expiredDateNovel?.toLocalDate()?.plusDays(7L)
                val setDateEndForUser = plusDate?.format(formatter).orEmpty()
                holder.tvExpireDateNovelDownload.text = "หมดอายุวันที่ $setDateEndForUser"
            }
        }

        Glide.with(mContext).load(novelDownloadItem.urlThumb).into(holder.ivThumbNovelDownload)

        // Returning true consumes the long press, so Android does not also deliver a click to the
        // listener below when the finger lifts.
        holder.layoutNovelDownload.setOnLongClickListener {
            Timber.d("setOnLongClickListener")
            onItemLongClickListener?.onEditDownloadListener()
            true
        }

        holder.layoutNovelDownload.setOnClickListener {
            when {
                // In edit mode the tick is flipped on the view directly and the item is reported,
                // whether or not it is expired. The next bind re-reads the tick from
                // isNovelDownloadSelected instead.
                isEditDownload -> {
                    holder.checkBoxDelete.isChecked = !holder.checkBoxDelete.isChecked
                    onItemClickListener?.onItemNovelDownloadRemoveListener(novelDownloadItem)
                }
                novelDownloadItem.isExpiredDate -> {
                    onItemClickListener?.onItemNovelDownloadExpiredDateClickListener()
                }
                else -> {
                    onItemClickListener?.onItemNovelDownloadClickListener(novelDownloadItem)
                }
            }

        }

        @Suppress("DEPRECATION")
        if (NovelReaderConfig.getInstance().nightMode) {
            holder.layoutNovelDownload.setBackgroundResource(R.drawable.selector_square_gray_transparent)
            holder.tvTitleNovelDownload.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextNormalGray))
            holder.tvWriterName.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextVisitedLightGray))
            holder.tvExpireDateNovelDownload.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextVisitedLightGray))
        } else {
            holder.layoutNovelDownload.setBackgroundResource(R.drawable.selector_square_black_transparent)
            holder.tvTitleNovelDownload.setTextColor(ContextCompat.getColor(mContext, R.color.JambalayaPrimary))
            holder.tvWriterName.setTextColor(ContextCompat.getColor(mContext, R.color.GrayWhite2))
            holder.tvExpireDateNovelDownload.setTextColor(ContextCompat.getColor(mContext, R.color.GrayWhite2))
        }

        // This must follow the night-mode block, which would otherwise overwrite it. Non-expired
        // rows get their normal color back from that block, so a recycled holder doesn't keep this
        // highlight.
        if (novelDownloadItem.isExpiredDate) {
            holder.tvExpireDateNovelDownload.setTextColor(ContextCompat.getColor(mContext, R.color.Supernova))
        }

        // Visibility is set on every bind for the same recycling reason as the colors above.
        if (isEditDownload) {
            holder.checkBoxDelete.visibility = View.VISIBLE
        } else {
            holder.checkBoxDelete.visibility = View.GONE
        }

    }

}
