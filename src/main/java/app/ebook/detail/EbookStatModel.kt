/*
 * Shows ebook stat entries as a horizontal list inside one row. Each bind builds a fresh nested
 * controller, attaches its adapter and a horizontal layout manager to statList, then passes
 * ebookStatList to it.
 */
package app.ebook.detail

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.databinding.ListItemEbookStatBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.ixvotix.apps.ui.ebookcover.controller.EbookCoverStatController
import com.ixvotix.apps.ui.ebookcover.model.EbookCoverStatForm

abstract class EbookStatModel : ViewBindingEpoxyModelWithHolder<ListItemEbookStatBinding>() {

    @EpoxyAttribute
    lateinit var ebookStatList: List<EbookCoverStatForm>

    override fun ListItemEbookStatBinding.bind(context: Context) {
        val ebookCoverStatController = EbookCoverStatController()
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        statList.run {
            adapter = ebookCoverStatController.adapter
            layoutManager = linearLayoutManager
            // Drops any fling listener already set on statList, so flings use the RecyclerView's
            // default handling.
            onFlingListener = null
        }

        // Data is set after the adapter is attached, so the controller's models go straight into
        // statList.
        ebookCoverStatController.setData(ebookStatList)
    }
}
