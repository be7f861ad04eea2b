/*
 * Adapter for inline tag rows. It holds a list that can be replaced, gives each row's binding the
 * handler, and wraps the binding in a TagViewHolder.
 */
package app.binding.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.model.PublishedTagItem
import com.ixvotix.apps.databinding.ItemInlineTagBinding

class TagListAdapter2 constructor(private val eventActions: NovelActionHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private var tagList: MutableList<PublishedTagItem>? = ArrayList()

  /**
   * A null list counts as zero rows.
   */
  override fun getItemCount(): Int = tagList?.size ?: 0

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val tagItem = tagList?.get(position)
    if (holder is TagViewHolder) {
      holder.bind(tagItem as PublishedTagItem)
    }
  }

  /**
   * getItemViewType is not overridden, so every row arrives with type 0 and takes the first
   * branch.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> {
        ItemInlineTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)!!.apply {
          setEventAction(eventActions)
        }.run {
          TagViewHolder(this)
        }
      }
      else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
    }
  }

  /**
   * Stores the caller's list as given, without copying it, and does not notify observers.
   */
  fun setTagList(tagList: MutableList<PublishedTagItem>?) {
    this.tagList = tagList
  }
}
