/*
 * Binds one reason row: its title, its checked state, and a click listener on the whole row. A
 * click checks the radio button at once, before the adapter redraws, and then reports the id and
 * title.
 */
package report.block

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemReportReasonBinding

class ReportReasonViewHolder(private val binding: ItemReportReasonBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(id: Int, title: String, isChecked: Boolean, onClick: (Pair<Int, String>) -> Unit) {
        binding.titleText.text = title
        binding.radioButton.isChecked = isChecked
        binding.constraintLayout.setOnClickListener {
            binding.radioButton.isChecked = true
            onClick(Pair(id, title))
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): ReportReasonViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ItemReportReasonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
            return ReportReasonViewHolder(binding)
        }
    }
}
