/*
 * Binds one table-of-contents row: the link's outline title, a chip marking the current chapter,
 * and a click that reports the link to the listener. The adapter sets currentChapter before each
 * bind call.
 */
package app.ebook.toc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.outline.LinkTitles
import com.ixvotix.apps.databinding.ItemEpubTableOfContentBinding
import org.readium.r2.shared.publication.Link

class TocItemViewHolder(
    private val binding: ItemEpubTableOfContentBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    var currentChapter = false
    fun bind(item: Pair<Int, Link>, actionHandler: TocLinkClickListener) {
        binding.chapterNameView.text = LinkTitles.getOutlineTitle(item.second)
        binding.selectedView.apply {
            // The listener is replaced on every bind, so a recycled row reports the link it now
            // shows, not an earlier one.
            setOnClickListener {
                onTocItemClick(actionHandler, item, it)
            }
        }

        // Both branches set visibility, so a recycled row never keeps the chip of its previous
        // item.
        if (currentChapter) {
            binding.chip.visibility = View.VISIBLE
        } else {
            binding.chip.visibility = View.GONE
        }
    }

    private fun onTocItemClick(
        actionHandler: TocLinkClickListener,
        item: Pair<Int, Link>,
        view: View
    ) {
        actionHandler.onClickTableOfContentLinkListener(
            item.second,
        )
    }

    companion object {
        fun create(parent: ViewGroup): TocItemViewHolder {
            return ItemEpubTableOfContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                TocItemViewHolder(it)
            }
        }
    }
}
