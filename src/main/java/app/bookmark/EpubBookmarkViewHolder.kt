/*
 * Shows one EPUB bookmark in a RecyclerView row with its chapter title and reading progress, and
 * reports taps to a BookmarkClickListener. create inflates the row. bind sets checkbox visibility
 * for edit mode, fills in the title and progress, and wires the tap. The bookmark's location is a
 * JSON string that Gson decodes into EpubLocationItemDao so its progression can be read.
 */
package app.bookmark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ebook.EbookEpubBookmark
import app.epub.EpubLocationItemDao
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemEpubBookmarkListBinding
import com.google.gson.Gson
import kotlin.math.roundToInt

class EpubBookmarkViewHolder(private val binding: ItemEpubBookmarkListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        ebookEpubBookmark: EbookEpubBookmark,
        isEdit: Boolean,
        actionHandler: BookmarkClickListener,
        isChecked: Boolean = false
    ) {
        setCheckboxVisible(isEdit)
        resetState()
        binding.tvChapterNameItemEpubBookmarks.text =
            ebookEpubBookmark.resourceTitle.ifEmpty {
                binding.root.resources.getString(R.string.chapter_name_not_found)
            }

        val epubLocation = Gson().fromJson(ebookEpubBookmark.location, EpubLocationItemDao::class.java)
        // Dividing by 100 and then multiplying by 100 keeps the value's scale, so a progression of
        // 42.6 rounds to 43 and shows as "43%".
        val progression: Int = (epubLocation.progression / 100.000 * 100.00).roundToInt()

        binding.tvProgressItemEpubBookmarks.text = binding.root.resources.getString(
            R.string.read_up_this_chapter,
            "$progression%"
        )

        // Every tap notifies the listener. In edit mode it also flips the checkbox, and the
        // selection overlay shows only when the checkbox ends up checked.
        binding.container.setOnClickListener {
            actionHandler.onClickBookmarkLinkListener(ebookEpubBookmark)
            if (isEdit) {
                binding.checkbox.isChecked = !binding.checkbox.isChecked
                setOptionsVisible(binding.checkbox.isChecked)
            }
        }
    }

    private fun setOptionsVisible(checkboxChecked: Boolean) {
        if (checkboxChecked) {
            binding.viewSelected.visibility = View.VISIBLE
        } else {
            binding.viewSelected.visibility = View.GONE
        }
    }

    private fun setCheckboxVisible(isEdit: Boolean) {
        if (isEdit) {
            binding.checkbox.visibility = View.VISIBLE
        } else {
            binding.checkbox.visibility = View.GONE
        }
    }

    private fun resetState() {
    }

    companion object Creator {
        fun create(parent: ViewGroup): EpubBookmarkViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                ItemEpubBookmarkListBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            return EpubBookmarkViewHolder(binding)
        }
    }
}
