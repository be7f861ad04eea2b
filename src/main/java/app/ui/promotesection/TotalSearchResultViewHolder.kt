/*
 * Shows one header line with the total result count, formatted by toStringNumberFormat and
 * inserted into the campaign_total string; create inflates it without attaching it to the parent,
 * as RecyclerView expects.
 */
package app.ui.promotesection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.toStringNumberFormat
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutTotalSearchResultBinding

class TotalSearchResultViewHolder(private val binding: LayoutTotalSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {



    fun bind(total: Int) {
        binding.tvTotalSearch.text = binding.root.context.getString(R.string.campaign_total,total.toStringNumberFormat())
    }

    companion object {
        fun create(parent: ViewGroup): TotalSearchResultViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return TotalSearchResultViewHolder(LayoutTotalSearchResultBinding.inflate(inflater, parent, false))
        }
    }

}
