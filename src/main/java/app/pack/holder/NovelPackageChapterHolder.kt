/*
 * ViewHolder that renders one chapter of a package, showing its order, title and a purchased icon,
 * and reports taps on the chapter row to the PackageActionHandler by chapter id.
 */
package app.pack.holder

import analytics2.toStringNumberFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.data.model.chapter.ChapterCollectionItemDao
import com.ixvotix.apps.databinding.ItemNovelPackageChapterBinding
import com.ixvotix.apps.ui.pack.PackageActionHandler

class NovelPackageChapterHolder(
    private val binding: ItemNovelPackageChapterBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChapterCollectionItemDao, actionHandler: PackageActionHandler) {
        // A null order clears the text.
        binding.tvOrder.text = item.order?.toStringNumberFormat()
        binding.tvTitleChapter.text = item.title

        // The icon shows when either flag is true, and a null commerce or state counts as false.
        binding.ivStatusPurchasedChapter.isVisible = (item.commerce?.accessibility == true) || (item.state?.accessible == true)

        binding.chapterLayout.setOnClickListener {
            // A null id is sent as 0.
            actionHandler.onClickChapterItem(
                chapterId = item.id ?: 0
            )
        }
    }

    companion object Factory {
        /**
         * Inflates with attachToRoot false, leaving attachment to the RecyclerView.
         */
        fun create(parent: ViewGroup) = NovelPackageChapterHolder(
            ItemNovelPackageChapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
        )
    }
}
