/*
 * Sealed holder family for option rows. ItemViewHolder keeps the ItemMoreOptionBinding so the
 * adapter can set the title, icon and click handler.
 */
package ui.novelcommon.more

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemMoreOptionBinding

sealed class MoreOptionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    class ItemViewHolder(val binding: ItemMoreOptionBinding) : MoreOptionViewHolder(
        binding.root
    ){

    }
}
