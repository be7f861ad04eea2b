/*
 * Shows a list of Tag items in a RecyclerView and picks one of three row kinds from each tag's
 * type number. getItemViewType passes the tag's type to onCreateViewHolder, which builds a
 * published, discount or normal holder. onBindViewHolder then picks the bind method by holder
 * class and casts the item to the matching tag class. The list is only read here, and its position
 * order is the display order.
 */
package app.binding.events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemNovelTagBinding
import com.ixvotix.apps.databinding.ItemSpeacialTagBinding
import app.tag.SaleTag
import app.tag.CustomTag
import app.tag.PublishNovelTag
import app.tag.Tag

class TagListAdapter(private var tagList: List<Tag>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Discount tags use the shared special-tag layout with their own text and icon resources and a
     * red_tomato card.
     */
    private fun bindDiscountTag(holder: TagViewHolder.DiscountTagViewHolder, discountTagItem: SaleTag) {
        with(holder.binding) {
            tvTag.text = root.context.getString(discountTagItem.tagStringResourceId)
            ivIconTag.setImageResource(discountTagItem.tagIconResourceId)
            tagCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.red_tomato
                )
            )
        }
    }

    /**
     * Normal tags show the trimmed tag text after a hash, so "  romance " becomes "#romance".
     */
    private fun bindNormalTag(normalTagViewHolder: TagViewHolder.NormalTagViewHolder, normalTagItem: CustomTag) {
        normalTagViewHolder.binding.tvTag.text = "#${normalTagItem.tag.trim()}"
    }

    /**
     * Published tags share the discount layout and differ only in their resources and the
     * yellow_sunglow card colour.
     */
    private fun bindPublishedTag(holder: TagViewHolder.PublishedTagViewHolder, publishedTagItem: PublishNovelTag) {
        with(holder.binding) {
            tvTag.text = root.context.getString(publishedTagItem.tagStringResourceId)
            ivIconTag.setImageResource(publishedTagItem.tagIconResourceId)
            tagCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.yellow_sunglow
                )
            )
        }
    }

    override fun getItemCount(): Int = tagList.size

    /**
     * The tag's own type number becomes the view type that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int = tagList[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = tagList[position]
        // Each cast assumes the tag's type matches its class: type 1 must be a PublishNovelTag,
        // type 2 a SaleTag and any other type a CustomTag. Otherwise the cast throws
        // ClassCastException.
        when (holder) {
            is TagViewHolder.PublishedTagViewHolder -> bindPublishedTag(holder, item as PublishNovelTag)
            is TagViewHolder.DiscountTagViewHolder -> bindDiscountTag(holder, item as SaleTag)
            else -> bindNormalTag(holder as TagViewHolder.NormalTagViewHolder, item as CustomTag)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // View type 1 is a published tag, 2 is a discount tag, anything else a normal tag
        return when (viewType) {
                1 -> {
                    val binding = ItemSpeacialTagBinding.inflate(inflater, parent, false)
                    TagViewHolder.PublishedTagViewHolder(binding)
                }
                2 -> {
                    val binding = ItemSpeacialTagBinding.inflate(inflater, parent, false)
                    TagViewHolder.DiscountTagViewHolder(binding)
                }
                else -> {
                    val binding = ItemNovelTagBinding.inflate(inflater, parent, false)
                    TagViewHolder.NormalTagViewHolder(binding)
                }
            }
    }

    /**
     * Sealed, so the three holder kinds are fixed here. Two share the special-tag binding and one
     * uses the normal tag binding.
     */
    sealed class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class PublishedTagViewHolder(val binding: ItemSpeacialTagBinding) : TagViewHolder(binding.root)

        class DiscountTagViewHolder(val binding: ItemSpeacialTagBinding) : TagViewHolder(binding.root)

        class NormalTagViewHolder(val binding: ItemNovelTagBinding) : TagViewHolder(binding.root)
    }
}
