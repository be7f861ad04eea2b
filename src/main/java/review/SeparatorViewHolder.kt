/*
 * Holds the separator row of the review list. create inflates its binding without attaching it to
 * the parent.
 */
package review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemReviewListSeparatorBinding

class SeparatorViewHolder(private val binding: ItemReviewListSeparatorBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets no views, so the row shows its layout exactly as inflated.
     */
    fun bind(total: Int, onClick: (String) -> Unit) {

    }

    companion object {
        fun create(parent: ViewGroup): SeparatorViewHolder {
            val view = ItemReviewListSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SeparatorViewHolder(view)
        }
    }

}
