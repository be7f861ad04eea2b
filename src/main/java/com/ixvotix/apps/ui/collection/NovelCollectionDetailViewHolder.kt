/*
 * Fills the header row of a collection from one CollectionItemDao: title, optional description,
 * owner name, novel count, last update, visibility status, empty-state texts and cover image. When
 * isOwner is true and isSaveCollection is false, the add-novel button is shown and is enabled only
 * below 100 novels. Otherwise the save button is shown, styled from isSaveCollection. Every button
 * tap goes to the CollectionActionHandler passed to bind. The Glide RequestManager that loads the
 * cover comes from create.
 */
package com.ixvotix.apps.ui.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.databinding.ItemNovelCollectionDetailBinding
import com.ixvotix.apps.util.TimeUtils
import app.reader.ReaderSettings
import app.session.UserManager
import timber.log.Timber

class NovelCollectionDetailViewHolder(
    private val binding: ItemNovelCollectionDetailBinding,
    private val glide: RequestManager
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * isOwner and isSaveCollection together choose which action button appears; the handler
     * receives taps only through the listeners set in this call.
     */
    fun bind(
        isOwner: Boolean,
        isSaveCollection: Boolean,
        collectionItemDao: CollectionItemDao,
        actionHandler: CollectionActionHandler,
    ) {

        binding.run {

            /**
             * title
             */
            tvTitleCollection.text = collectionItemDao.name

            /**
             * description
             */
            if (collectionItemDao.description.isEmpty()) {
                // Both branches set visibility, so a reused holder does not keep the state it had
                // for a different description.
                tvDescriptionCollection.visibility = View.GONE
            } else {
                tvDescriptionCollection.visibility = View.VISIBLE
                tvDescriptionCollection.text = collectionItemDao.description
            }

            /**
             * name alias
             */
            tvAliasName.text = collectionItemDao.ownerName

            /**
             * total novel
             */
            tvCount.text = "${collectionItemDao.totalNovel} เรื่อง"

            /**
             * last update
             */
            tvLastUpdate.text = TimeUtils.dateString(collectionItemDao.updatedAt)

            /**
             * status of user collection
             */
            tvStatusCollection.text = if (collectionItemDao.hidden) {
                // hidden true shows the only-me status string; false shows the public one.
                itemView.resources.getString(R.string.only_me_status)
            } else {
                itemView.resources.getString(R.string.public_status)
            }

            /**
             * owner sees the add novel button; everyone else sees the save button
             */
            if (isOwner && !isSaveCollection) {
                buttonAddNovelCollection.visibility = View.VISIBLE
                // At 99 novels the button is enabled and orange; at 100 or more it is disabled and
                // gray, and a disabled button delivers no clicks.
                if (collectionItemDao.totalNovel < 100) {
                    /**
                     * enable button
                     */
                    buttonAddNovelCollection.isEnabled = true
                    buttonAddNovelCollection.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.orange_tangerine
                        )
                    )
                    /**
                     * click action
                     */
                    buttonAddNovelCollection.setOnClickListener {
                        actionHandler.onItemAddNovelCollectionClickListener()
                    }
                } else {
                    /**
                     * disable add novel button when total novel in collection reaches 100
                     */
                    buttonAddNovelCollection.isEnabled = false
                    buttonAddNovelCollection.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray_dark_light
                        )
                    )
                }
            } else {
                buttonSaveCollection.visibility = View.VISIBLE
                // isSaveCollection is captured when bind runs, so the check inside the listener
                // uses the saved state from that bind, not from the time of the tap.
                buttonSaveCollection.setOnClickListener {
                    actionHandler.onItemSaveCollectionClickListener()

                    // save status
                    if (!isSaveCollection && UserManager.getInstance().isLogin()) {
                        // A logged-in user who had not saved the collection at bind time sees the
                        // button switch to the saved text and gray color at once; the next bind
                        // sets it again from isSaveCollection.
                        buttonSaveCollection.text =
                            itemView.context.getString(R.string.saved_this_collection)
                        buttonSaveCollection.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray_dark_light
                            )
                        )
                    }
                }


                // update save status

                Timber.tag("TAG_COLLECTION").d("view holder isSave : $isSaveCollection")

                // Both branches set the text and the color, so a reused view always matches the
                // current saved state: true gives the saved text in gray, false gives the save
                // text in orange.
                if (isSaveCollection) {
                    buttonSaveCollection.text =
                        itemView.context.getString(R.string.saved_this_collection)
                    buttonSaveCollection.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray_dark_light
                        )
                    )
                } else {
                    buttonSaveCollection.text =
                        itemView.context.getString(R.string.save_collection)
                    buttonSaveCollection.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.orange_tangerine
                        )
                    )
                }

            }

            // The more-option listener is set for every viewer, owner or not.
            buttonMoreOptionCollection.setOnClickListener {
                actionHandler.onItemMoreOptionCollectionClickListener()
            }


            /**
             * empty collection shows the empty title and description
             */
            if (collectionItemDao.totalNovel > 0) {
                // Any positive count hides the empty-state texts; a count of zero or less shows
                // them.
                tvTitleEmptyItem.visibility = View.GONE
                tvDescriptionEmptyItem.visibility = View.GONE
            } else {
                tvTitleEmptyItem.visibility = View.VISIBLE
                tvDescriptionEmptyItem.visibility = View.VISIBLE
            }

        }

        // An empty imageUrl is replaced by a fixed default cover address.
        val imageUrl = if (collectionItemDao.imageUrl.isEmpty()) {
            "https://images.example/contentimg/writer/assets/og/cover_collection.png"
        } else {
            collectionItemDao.imageUrl
        }

        // The placeholder follows the night mode setting as read at bind time, and
        // DiskCacheStrategy.ALL keeps both the original image and the transformed one in Glide's
        // disk cache.
        glide
            .load(imageUrl)
            .centerCrop()
            .placeholder(
                if (ReaderSettings.getInstance().nightMode) {
                    R.drawable.shape_rectangle_primary_bg_night_mode
                } else {
                    R.drawable.shape_rectangle_primary_bg_day_mode
                }
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivThumb)
    }


    companion object {

        fun create(
            parent: ViewGroup,
            glide: RequestManager,
        ): NovelCollectionDetailViewHolder {

            // attachToParent is false because RecyclerView adds the item view itself.
            val binding = ItemNovelCollectionDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return NovelCollectionDetailViewHolder(
                binding, glide
            )
        }
    }
}
