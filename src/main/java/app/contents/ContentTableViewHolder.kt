/*
 * Renders one table-of-contents row from a chapter item and reports taps on it. The factory
 * inflates the row binding, then bind fills in the number and title and picks one of three looks:
 * reading, visited or default, in that priority. Each look sets the visibility of the reading
 * marker, visited marker and reading label and recolours both texts; the reading and default
 * colours depend on the reader's night-mode setting at bind time. A tap switches the row to the
 * visited look at once, then passes the chapter id to the callback.
 */
package app.contents

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.chapter.NovelOfContentsItemDao
import com.ixvotix.apps.databinding.ItemContentTableListBinding

import app.reader.ReaderSettings
import app.ui.MiscUtils

import analytics2.hide
import analytics2.show

class ContentTableViewHolder(
    private val binding: ItemContentTableListBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself; the
         * parent is passed only so layout params are built for it.
         */
        fun create(parent: ViewGroup): ContentTableViewHolder {
            return ContentTableViewHolder(
                ItemContentTableListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * A null item skips the whole block, so a recycled holder keeps whatever the previous bind
     * set.
     */
    fun bind(item: NovelOfContentsItemDao?, onClick: (chapterId: Int) -> Unit) {
        item?.also {
            // A missing order shows as 0, and a missing title shows as an empty string.
            binding.chapterNumberText.text = MiscUtils.numberFormat(item.order ?: 0)
            binding.chapterNameText.text = item.title ?: ""

            // An item flagged both reading and visited gets the reading look. Every branch sets
            // all three markers and both colours, so nothing from a recycled row carries over.
            if (item.reading) applyReadingState()
            else if (item.visited) applyVisitedState()
            else applyDefaultState()

            // Selecting a chapter marks it as visited before notifying the caller
            binding.selectChapterView.setOnClickListener {
                applyVisitedState()
                // A null id is passed to the callback as 0.
                onClick.invoke(item.id ?: 0)
            }
        }
    }

    private fun applyReadingState() {
        binding.readingView.show()
        binding.visitedView.hide()
        binding.statusReadingText.show()

        // Night mode is read from the shared settings on each call, so only rows bound after a
        // toggle pick up the new colours.
        if (ReaderSettings.getInstance().nightMode) {
            binding.chapterNumberText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white_smoke_primary))
            binding.chapterNameText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white_smoke_primary))
        } else {
            binding.chapterNumberText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.orange_tangerine))
            binding.chapterNameText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.orange_tangerine))
        }
    }

    private fun applyVisitedState() {
        binding.readingView.hide()
        binding.visitedView.show()
        binding.statusReadingText.hide()

        // Unlike the other two looks, visited colours are the same in night and day mode.
        binding.chapterNumberText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_suva))
        binding.chapterNameText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_suva))
    }

    private fun applyDefaultState() {
        binding.readingView.hide()
        binding.visitedView.hide()
        binding.statusReadingText.hide()

        if (ReaderSettings.getInstance().nightMode) {
            // Here the number and title take different colours, while the reading look gives both
            // texts one colour.
            binding.chapterNumberText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_dark_primary))
            binding.chapterNameText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white_smoke_primary))
        } else {
            binding.chapterNumberText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_suva))
            binding.chapterNameText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_night_rider_primary))
        }
    }
}
