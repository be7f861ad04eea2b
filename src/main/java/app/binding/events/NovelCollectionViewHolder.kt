/*
 * Shows one novel as a vertical card in a RecyclerView and sends its taps to an optional
 * NovelItemClickListener. The Factory inflates the layout without attaching it to the parent. Each
 * bind fills the text and thumbnail, then sets click, long-click, more-option and checkbox
 * listeners again. In edit mode a card tap flips the checkbox, and the checkbox's change listener
 * shows or hides the selection overlay. The checked field only sets the checkbox's starting state
 * in bind, so setChecked must be called before bind to affect that row.
 */
package app.binding.events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toAliasString
import analytics3.AnalyticsLogger
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemNovelVerticalCardBinding

class NovelCollectionViewHolder(private val binding: ItemNovelVerticalCardBinding) : RecyclerView.ViewHolder(
  binding.root
) {

  /**
   * Only setChecked writes this and only bind reads it, in edit mode; toggling the checkbox does
   * not change it.
   */
  private var checked = false
  /**
   * Every tap logs the analytics event and notifies the listener, in edit mode or not. The
   * checkbox flips only when edit mode is on and the checkbox is visible.
   */
  private fun onCardClick(
    novelCollectionDao: NovelCollectionDao,
    actionHandler: NovelItemClickListener?,
    editMode: Boolean,
    holder: NovelCollectionViewHolder,
    clicked: View
  ) {
    AnalyticsLogger.instance.sendEventAnalytics(novelCollectionDao.analytics)
    actionHandler?.onItemNovelClickListener(novelCollectionDao.id)
    if (editMode && holder.binding.checkbox.visibility == View.VISIBLE) {
      holder.binding.checkbox.isChecked = !holder.binding.checkbox.isChecked
    }
  }

  private fun onCardLongClick(
    actionHandler: NovelItemClickListener?,
    novelCollectionDao: NovelCollectionDao,
    view: View
  ): Boolean {
    actionHandler?.onItemNovelMoreOptionClickListener(
      novelCollectionDao.id,
      novelCollectionDao.title,
      novelCollectionDao.owners.toAliasString(),
      novelCollectionDao.type
    )
    // Returning true consumes the long press, so no ordinary click follows it.
    return true
  }

  private fun onMoreOptionClick(
    actionHandler: NovelItemClickListener?,
    novelCollectionDao: NovelCollectionDao,
    clicked: View
  ) {
    actionHandler?.onItemNovelMoreOptionClickListener(
      novelCollectionDao.id,
      novelCollectionDao.title,
      novelCollectionDao.owners.toAliasString(),
      novelCollectionDao.type
    )
  }

  private fun onEditCheckChanged(
    holder: NovelCollectionViewHolder,
    button: CompoundButton,
    checked: Boolean
  ) {
    if (checked) {
      holder.binding.viewSelected.show()
    } else {
      holder.binding.viewSelected.hide()
    }
  }

  fun bind(
    novelCollectionDao: NovelCollectionDao,
    actionHandler: NovelItemClickListener?,
    showMoreOption: Boolean = false,
    editMode: Boolean = false
  ) {
    binding.ivThumbnail.loadUrlCenterCrop(binding.root.context, novelCollectionDao.thumbnail.normal, true)
    binding.tvTitle.text = novelCollectionDao.title
    binding.tvWriterName.text = novelCollectionDao.owners.toAliasString()
    binding.tvCategory.text = novelCollectionDao.category.subTitle
    binding.cardView.setOnClickListener {
      onCardClick(novelCollectionDao, actionHandler, editMode, this, it)
    }

    binding.cardView.setOnLongClickListener {
      onCardLongClick(actionHandler, novelCollectionDao, it)
    }

    // Both branches run on every bind, so a recycled card never keeps the previous row's icon
    // visibility.
    if (showMoreOption) {
      binding.ivMoreOption.show()
      binding.ivMoreOption.setOnClickListener {
        onMoreOptionClick(actionHandler, novelCollectionDao, it)
      }
    } else {
      binding.ivMoreOption.hide()
    }

    // Outside edit mode the checkbox is hidden but still gets the change listener below.
    if (editMode) {
      binding.checkbox.show()
      binding.checkbox.isChecked = checked
    } else {
      binding.checkbox.hide()
    }
    binding.checkbox.setOnCheckedChangeListener { button, checked ->
      onEditCheckChanged(this, button, checked)
    }


  }

  companion object Factory {
    /**
     * Passing false to inflate leaves attaching the row to the RecyclerView.
     */
    fun create(parent: ViewGroup): NovelCollectionViewHolder {
      val binding = ItemNovelVerticalCardBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
      return NovelCollectionViewHolder(binding)
    }
  }

  fun setChecked(checked: Boolean) {
    this.checked = checked
  }
}
