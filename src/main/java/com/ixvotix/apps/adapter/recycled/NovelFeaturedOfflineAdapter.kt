/*
 * Shows an offline list of novel packs in a RecyclerView, made of a header row, portrait cards for
 * novels and an empty-state card. Each item's type field drives getItemViewType, which picks the
 * layout and holder in onCreateViewHolder. onBindViewHolder then dispatches on the holder's class
 * to one of three setup methods. Those methods fill in text, load the cover from the image cache
 * only, and attach click handlers that start an activity through the application-wide context.
 * They also pick colours from NovelReaderConfig's night-mode flag on every bind, and the header
 * binder always reads its state from the first list element.
 */
package com.ixvotix.apps.adapter.recycled

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.util.AppContextHolder
import com.ixvotix.DDAL.libraries.ImageLoader
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.NovelPackActivity
import com.ixvotix.apps.activity.UserPurchasedListActivity
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.model.recycler.BaseNovelPackOfflineItem
import com.ixvotix.apps.model.recycler.HeaderOfflineModeItem
import com.ixvotix.apps.model.recycler.NovelPackPortraitItem
import com.ixvotix.apps.type.NovelPackOfflineType
import com.ixvotix.apps.viewholder.HeaderOfflineModeViewHolder
import com.ixvotix.apps.viewholder.NovelPortraitEmptyStateViewHolder
import com.ixvotix.apps.viewholder.NovelPortraitViewHolder

import java.util.ArrayList

class NovelFeaturedOfflineAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list by reference. It starts as an empty ArrayList, so getItemCount
     * returns 0 before any list is set.
     */
    private var packOfflineItemList: List<BaseNovelPackOfflineItem>
    /**
     * The click handlers do not use this field; they fetch AppContextHolder's context again at the
     * moment of the click.
     */
    private var context: Context

    init {
        // Fails at construction if AppContextHolder has no context yet; the colour lookups in every bind
        // use this context.
        context = AppContextHolder.getInstance().context!!
        packOfflineItemList = ArrayList()
    }

    /**
     * Stores the given list as is, without copying it and without notifying RecyclerView, so the
     * caller calls a notify method afterwards for the rows to change. Later changes made to the
     * passed list also show through here.
     */
    fun setPackOfflineItemList(packOfflineItemList: List<BaseNovelPackOfflineItem>) {
        this.packOfflineItemList = packOfflineItemList
    }

    override fun getItemCount(): Int {
        return packOfflineItemList.size
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val itemType = packOfflineItemList[position]

        // Dispatch is by holder class, not by item type. A NovelPortraitViewHolder expects the
        // item at this position to be a NovelPackPortraitItem, and the cast throws
        // ClassCastException otherwise. The header and empty-state binders ignore the item, and
        // any other holder class is left unbound.
        when (viewHolder) {
            is NovelPortraitViewHolder -> setUpNovelPortraitItem(
                viewHolder,
                itemType as NovelPackPortraitItem,
                position
            )
            is HeaderOfflineModeViewHolder -> setUpHeaderOfflineMode(viewHolder)
            is NovelPortraitEmptyStateViewHolder -> setUpNovelPortraitEmptyStateItem(viewHolder)
            else -> {
            }
        }
    }

    /**
     * The item's own type value is the view type, so it has to be one of the three
     * NovelPackOfflineType constants handled in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return packOfflineItemList[position].type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder

        // Each supported type inflates its own layout without attaching it to parent, because
        // RecyclerView adds the view itself. An unknown type throws instead of returning a holder.
        when (viewType) {
            NovelPackOfflineType.TYPE_NOVEL_PORTRAIT -> {
                val viewItemNovel = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_novel_portrait, parent, false)
                holder = NovelPortraitViewHolder(viewItemNovel)
            }
            NovelPackOfflineType.TYPE_HEADER_OFFLINE -> {
                val viewItemOfflineMode = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_header_offline_mode, parent, false)
                holder = HeaderOfflineModeViewHolder(viewItemOfflineMode)
            }
            NovelPackOfflineType.TYPE_NOVEL_PORTRAIT_EMPTY -> {
                val viewItemHeader = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_novel_portrait_empty_state, parent, false)
                holder = NovelPortraitEmptyStateViewHolder(viewItemHeader)
            }
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
        return holder
    }

    private fun setUpNovelPortraitItem(
        novelPortraitViewHolder: NovelPortraitViewHolder,
        novelPackPortraitItem: NovelPackPortraitItem,
        position: Int
    ) {
        novelPortraitViewHolder.tvStoryNameNovel.text = novelPackPortraitItem.storyName
        novelPortraitViewHolder.tvWriterNameNovel.text = novelPackPortraitItem.writerName
        novelPortraitViewHolder.tvCategoryNovel.text = novelPackPortraitItem.category

        // These options are assigned on ImageLoader itself rather than passed with the request, so
        // they are set again right before each load. The RequestOptions ask Glide to use only its
        // cache and never the network, so an uncached cover is not downloaded here.
        ImageLoader.drawableTransitionOptions = DrawableTransitionOptions().crossFade()
        ImageLoader.requestOptions = RequestOptions().centerCrop().onlyRetrieveFromCache(true)
        ImageLoader.load(
            novelPackPortraitItem.urlThumb,
            novelPortraitViewHolder.imgViewCoverNovelPortrait
        )

        // The listener captures the bind-time position but reads the list when clicked, so it
        // opens whatever item sits at that index in the current list. The item's storyId and
        // packId travel as intent extras to NovelPackActivity.
        novelPortraitViewHolder.itemNovelPortrait.setOnClickListener {
            val novelPackPortraitItem = packOfflineItemList[position] as NovelPackPortraitItem
            val mContext = AppContextHolder.getInstance().context
            val novelPackActivityIntent = Intent(
                mContext,
                NovelPackActivity::class.java
            )
            novelPackActivityIntent.putExtra(
                "com.ixvotix.apps.EXTRA_STORY_ID",
                novelPackPortraitItem.storyId
            )
            novelPackActivityIntent.putExtra(
                "com.ixvotix.apps.EXTRA_PACK_ID",
                novelPackPortraitItem.packId
            )
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, and AppContextHolder's context is used here.
            novelPackActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(novelPackActivityIntent)
        }

        // Night mode is read on every bind, so rows rebound after the flag changes pick up the new
        // colours. The writer name uses NightModeTextBlack1 in both branches; only the story name,
        // category and card background differ.
        if (NovelReaderConfig.getInstance().nightMode) {
            novelPortraitViewHolder.tvStoryNameNovel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.White
                )
            )
            novelPortraitViewHolder.tvWriterNameNovel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.NightModeTextBlack1
                )
            )
            novelPortraitViewHolder.tvCategoryNovel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.NightModeTextBlack2
                )
            )

            novelPortraitViewHolder.itemNovelPortrait.setBackgroundResource(R.drawable.border_grey_bg_grey)
        } else {
            novelPortraitViewHolder.tvStoryNameNovel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.Tuscany
                )
            )
            novelPortraitViewHolder.tvWriterNameNovel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.NightModeTextBlack1
                )
            )
            novelPortraitViewHolder.tvCategoryNovel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.ChelseaCucumber
                )
            )

            novelPortraitViewHolder.itemNovelPortrait.setBackgroundResource(R.drawable.border_grey_bg_white)
        }
    }

    private fun setUpHeaderOfflineMode(headerOfflineModeViewHolder: HeaderOfflineModeViewHolder) {
        // The header state always comes from index 0, not from the bound position, so the list
        // must start with a HeaderOfflineModeItem whenever a header row is shown. Otherwise the
        // cast throws ClassCastException.
        val isEmptyStateHeader = packOfflineItemList[0] as HeaderOfflineModeItem

        // isEmptyState only picks the status text; the colours below depend on night mode alone.
        if (isEmptyStateHeader.isEmptyState) {
            headerOfflineModeViewHolder.tvStatusItemOffline.setText(R.string.text_status_offline_mode_item_empty)
        } else {
            headerOfflineModeViewHolder.tvStatusItemOffline.setText(R.string.text_status_offline_mode_item_not_empty)
        }

        // Night mode swaps the header background and the two status text colours. The text of
        // tvStatusModeApplication is not set here.
        if (NovelReaderConfig.getInstance().nightMode) {
            headerOfflineModeViewHolder.viewHeaderOffline.setBackgroundResource(R.color.NightModeBackground)
            headerOfflineModeViewHolder.tvStatusItemOffline.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.NightModeTextBlack4
                )
            )
            headerOfflineModeViewHolder.tvStatusModeApplication.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.NightModeTextBlack2
                )
            )
        } else {
            headerOfflineModeViewHolder.viewHeaderOffline.setBackgroundResource(R.color.White)
            headerOfflineModeViewHolder.tvStatusItemOffline.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.NightModeTextBlack5
                )
            )
            headerOfflineModeViewHolder.tvStatusModeApplication.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.NightModeTextBlack4
                )
            )
        }
    }

    private fun setUpNovelPortraitEmptyStateItem(novelPortraitEmptyStateViewHolder: NovelPortraitEmptyStateViewHolder) {
        // Tapping the empty-state card opens UserPurchasedListActivity with the same new-task flag
        // as the portrait click, since it also starts from the application-wide context.
        novelPortraitEmptyStateViewHolder.itemNovelPortraitEmpty.setOnClickListener {
            val mContext = AppContextHolder.getInstance().context
            val userPurchasedListActivityIntent = Intent(mContext, UserPurchasedListActivity::class.java)
            userPurchasedListActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(userPurchasedListActivityIntent)
        }

        // The cover and the three text views get one shared flat background colour in each mode:
        // NightModeTextBlack4 at night and Gainsboro by day. The card border drawable follows the
        // same split as the portrait cards.
        if (NovelReaderConfig.getInstance().nightMode) {
            novelPortraitEmptyStateViewHolder.itemNovelPortraitEmpty.setBackgroundResource(R.drawable.border_grey_bg_grey)
            novelPortraitEmptyStateViewHolder.imgViewCoverNovelPortraitEmpty.setBackgroundResource(R.color.NightModeTextBlack4)
            novelPortraitEmptyStateViewHolder.tvNameNovel.setBackgroundResource(R.color.NightModeTextBlack4)
            novelPortraitEmptyStateViewHolder.tvTypeNovelEmpty.setBackgroundResource(R.color.NightModeTextBlack4)
            novelPortraitEmptyStateViewHolder.tvWriterNovelEmpty.setBackgroundResource(R.color.NightModeTextBlack4)
        } else {
            novelPortraitEmptyStateViewHolder.itemNovelPortraitEmpty.setBackgroundResource(R.drawable.border_grey_bg_white)
            novelPortraitEmptyStateViewHolder.imgViewCoverNovelPortraitEmpty.setBackgroundResource(R.color.Gainsboro)
            novelPortraitEmptyStateViewHolder.tvNameNovel.setBackgroundResource(R.color.Gainsboro)
            novelPortraitEmptyStateViewHolder.tvTypeNovelEmpty.setBackgroundResource(R.color.Gainsboro)
            novelPortraitEmptyStateViewHolder.tvWriterNovelEmpty.setBackgroundResource(R.color.Gainsboro)
        }
    }
}
