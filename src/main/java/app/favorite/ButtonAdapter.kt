/*
 * Feeds a RecyclerView with "see more" buttons, one per ButtonType in the current list; each row
 * is bound by ButtonViewHolder, which wires taps back to the onClick passed in here.
 */
package app.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemButtonCollectionFavoriteListBinding

class ButtonAdapter(private val onClick: (ButtonType) -> Unit) : RecyclerView.Adapter<ButtonViewHolder>() {
    private var items = listOf<ButtonType>()

    override fun getItemCount(): Int = items.size

    /**
     * Every position reports the same view type, different from HeaderAdapter's, so
     * onCreateViewHolder never branches on viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 1111
    }

    fun updateData(data: List<ButtonType>) {
        items = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        holder.bind(items[position], onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val binding = ItemButtonCollectionFavoriteListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ButtonViewHolder(binding)
    }
}
