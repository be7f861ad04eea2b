/*
 * Feeds stickers into a RecyclerView: setStickerList swaps the backing list, getItemCount reports
 * its size, and every StickerSuggestionViewHolder gets the Context given at construction for
 * loading images, plus the shared action handler.
 */
package app.comment.suggestion

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.comment.StickerItemDao

class StickerSuggestionAdapter(
    private val context: Context,
    private val actionHandler: SuggestionActionHandler,

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return stickerList?.size ?: 0
    }

    private var stickerList: List<StickerItemDao>? = emptyList<StickerItemDao>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        stickerList?.get(position)?.let {
            (holder as StickerSuggestionViewHolder).bind(it, actionHandler)
        }

    }

    fun setStickerList(stickerList: List<StickerItemDao>?) {
        this.stickerList = stickerList
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The holder gets the constructor's context, not parent.context, for image loading.
        return StickerSuggestionViewHolder.create(parent, context)
    }

}
