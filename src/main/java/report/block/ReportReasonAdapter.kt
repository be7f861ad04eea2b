/*
 * Lists report reasons as radio rows that allow a single selection. The list and its entries may
 * be null: a null list counts as zero rows, and a null entry keeps a row that is never bound. A
 * click in a view holder reports the (id, title) pair, and the sheet then calls setIdSelect.
 */
package report.block

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.data.model.report.ReportReasonItemDao

class ReportReasonAdapter(private val onClick: (Pair<Int, String>) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<ReportReasonItemDao?>? = listOf()
    private var selectedId: Int = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ReportReasonViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.get(position)
        if (item != null) {
            (holder as ReportReasonViewHolder).bind(item.id, item.title, item.id == selectedId, onClick)
        }
    }

    fun setListItem(items: List<ReportReasonItemDao?>?) {
        this.items = items
    }

    fun setIdSelect(id: Int) {
        // Tapping the row that is already selected causes no redraw. Matching is by id, so rows
        // that share an id are all checked.
        if (this.selectedId != id) {
            this.selectedId = id
            notifyDataSetChanged()
        }
    }
}
