/*
 * Shows one sticker suggestion. The companion factory inflates the row binding without attaching
 * it to the parent, and bind sets a tap listener that sends the sticker to the action handler,
 * then loads the sticker's imageUrl into the image view through loadUrlCenterCrop using the stored
 * context.
 */
package app.comment.suggestion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.loadUrlCenterCrop
import com.ixvotix.apps.core.model.comment.StickerItemDao
import com.ixvotix.apps.databinding.ItemStickerSuggestionBinding

class StickerSuggestionViewHolder(
    private val binding : ItemStickerSuggestionBinding,
    private val context : Context
) : RecyclerView.ViewHolder(
    binding.root
) {
    fun bind(
        stickerItemDao: StickerItemDao,
        actionHandler: SuggestionActionHandler
    ) {
        // The listener is set on every bind, replacing the one from the item this recycled view
        // showed before.
        binding.ivStickerSuggestion.setOnClickListener {
            actionHandler.onClickStickerSuggestionListener(stickerItemDao)
        }

        // Runs on every bind, so a recycled view is pointed at the current sticker's URL.
        binding.ivStickerSuggestion.loadUrlCenterCrop(
            context = context,
            url = stickerItemDao.imageUrl,
            true
        )



    }

    companion object StickerViewHolderFactory {
        fun create(parent:  ViewGroup, context: Context): StickerSuggestionViewHolder {
            val binding = ItemStickerSuggestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return StickerSuggestionViewHolder(binding = binding, context = context)
        }

    }

}
