/*
 * Shows one novel as a horizontal card in a RecyclerView and forwards its taps to a
 * NovelItemClickListener. create inflates the card layout without attaching it to the parent, so
 * the RecyclerView can attach it itself. bind fills the thumbnail and text from a
 * NovelCollectionDao, then wires tap, long-press and more-option handlers that report the novel's
 * id and details. In edit mode a checkbox appears whose state comes from the last setChecked call,
 * so setChecked has to run before bind for the mark to show. Toggling the checkbox shows or hides
 * a selection overlay.
 */
package app.binding.events

import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toAliasString
import analytics3.AnalyticsLogger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.util.TimeUtils
import app.ui.MiscUtils
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemNovelHorizontalCardBinding
import timber.log.Timber

class NovelCardViewHolder(private val binding: ItemNovelHorizontalCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Selection mark kept between binds; bind reads it only in edit mode, to set the checkbox and
     * the overlay.
     */
    private var checkedState = false

    companion object Creator {

        fun create(parent: ViewGroup): NovelCardViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemNovelHorizontalCardBinding.inflate(
                inflater,
                parent,
                false
            )
            return NovelCardViewHolder(binding)
        }
    }

    fun setChecked(checked: Boolean) {
        checkedState = checked
    }

    fun bind(
        novelCollectionDao: NovelCollectionDao,
        actionHandler: NovelItemClickListener?,
        showMoreOption: Boolean = false,
        editMode: Boolean = false
    ) {
        binding.thumbnail.loadUrlCenterCrop(binding.root.context, novelCollectionDao.thumbnail.normal, true)
        binding.titleText.text = novelCollectionDao.title
        binding.writerNameText.text = novelCollectionDao.owners.toAliasString()
        // The formatted overall comment count comes first, followed by a fixed Thai label.
        binding.commentCountText.text =
            "${MiscUtils.numberFormat(novelCollectionDao.engagement.comment.overall)} ความเห็น"
        // The chapter total comes first, then the text MiscUtils.getIsEndText builds from
        // state.end, in parentheses.
        binding.chapterCountStatusText.text =
            "${MiscUtils.numberFormat(novelCollectionDao.totalChapter)} (${MiscUtils.getIsEndText(
                novelCollectionDao.state.end
            )})"
        binding.categoryText.text =
            "${novelCollectionDao.category.mainTitle} > ${novelCollectionDao.category.subTitle}"
        binding.lastUpdateText.text =
            "อัปเดตล่าสุด ${TimeUtils.dateString(novelCollectionDao.updatedAt)}"

        // A tap logs the id, sends the novel's analytics event and notifies the listener. In edit
        // mode with a visible checkbox it also flips the checkbox, which fires the overlay
        // listener set below.
        binding.rootContainer.setOnClickListener {
            Timber.tag("ADD_NOVEL").d("layoutNovelCard Click id : ${novelCollectionDao.id}")
            AnalyticsLogger.instance.sendEventAnalytics(novelCollectionDao.analytics)
            actionHandler?.onItemNovelClickListener(novelCollectionDao.id)
            if (editMode && binding.checkbox.visibility == View.VISIBLE) {
                binding.checkbox.isChecked = !binding.checkbox.isChecked
            }
        }
        // A long-press reports the same details as the more-option icon. Returning true consumes
        // the event, so the tap handler does not also run.
        binding.rootContainer.setOnLongClickListener {
            actionHandler?.onItemNovelMoreOptionClickListener(
                novelCollectionDao.id,
                novelCollectionDao.title,
                novelCollectionDao.owners.toAliasString(),
                novelCollectionDao.type
            )
            return@setOnLongClickListener true
        }

        if (showMoreOption) {
            binding.moreOptionIcon.show()
            binding.moreOptionIcon.setOnClickListener {
                actionHandler?.onItemNovelMoreOptionClickListener(
                    novelCollectionDao.id,
                    novelCollectionDao.title,
                    novelCollectionDao.owners.toAliasString(),
                    novelCollectionDao.type
                )
            }
        } else {
            binding.moreOptionIcon.hide()
        }

        if (editMode) {
            binding.checkbox.show()
            // The overlay is set directly here because the checkbox listener that keeps it in step
            // is attached further down.
            binding.checkbox.isChecked = checkedState
            if (checkedState) binding.selectedView.show() else binding.selectedView.hide()
        } else {
            binding.checkbox.hide()
        }

        // Attached after the state is restored, so later toggles keep the selection overlay in
        // step, whether they come from the card tap or the checkbox itself.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.selectedView.show()
            } else {
                binding.selectedView.hide()
            }
        }
    }
}
