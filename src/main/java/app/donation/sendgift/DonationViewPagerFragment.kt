/*
 * Shows one page of donation gifts as a grid and sends a tapped gift to the view model shared with
 * the activity. The page number, product list and span count are read from the arguments set by
 * newInstance on first creation, or from the saved state when the fragment is recreated.
 * onSaveInstanceState writes the same three keys back so that recreation restores them. The
 * adapter and grid layout are built only after those values are read, and only when the list has
 * items.
 */
package app.donation.sendgift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.fragment.BaseRequestFragment
import com.ixvotix.apps.core.model.donation.DonationItemDao
import com.ixvotix.apps.databinding.FragmentDonationViewpagerBinding

class DonationViewPagerFragment : BaseRequestFragment(), DonationActionHandler {

    private var pageNumber = 0
    private var spanCount = 3
    private var productList: ArrayList<DonationItemDao>? = null
    /**
     * Scoped to the host activity, so every page of the pager and the activity share one instance.
     */
    private val viewModel: DonationProductViewModel by activityViewModels()
    private lateinit var binding: FragmentDonationViewpagerBinding
    private lateinit var donationProductListAdapter: DonationProductAdapter
    private lateinit var gridLayoutManager: GridLayoutManager

    companion object Factory {
        /**
         * Uses the same three bundle keys that readArguments reads and onSaveInstanceState writes,
         * so a key renamed in one place must be renamed in all three.
         */
        fun newInstance(
            pageNumber: Int,
            productList: ArrayList<DonationItemDao>,
            spanCount: Int
        ): DonationViewPagerFragment {
            val args = Bundle()
            val fragment = DonationViewPagerFragment()
            args.putInt("BUNDLE_PAGE", pageNumber)
            args.putParcelableArrayList("BUNDLE_DONATION_PRODUCT_LIST_CACHE", productList)
            args.putInt("BUNDLE_DONATION_SPAN_COUNT", spanCount)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentDonationViewpagerBinding.inflate(inflater, container, false)

        // readArguments returns Unit, which is not null, so the arguments bundle is read only when
        // there is no saved state.
        savedInstanceState?.run {
            readArguments(savedInstanceState)
        } ?: run {
            readArguments(arguments)
        }

        initInstances()

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("BUNDLE_PAGE", pageNumber)
        outState.putParcelableArrayList("BUNDLE_DONATION_PRODUCT_LIST_CACHE", productList)
        outState.putInt("BUNDLE_DONATION_SPAN_COUNT", spanCount)
    }

    /**
     * The donation summary is reset before the new gift is passed on.
     */
    override fun onClickGift(gift: DonationItemDao) {
        viewModel.resetDonationSummary()
        viewModel.onClickGift(gift)
    }

    private fun readArguments(bundle: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so the fallback applies only to a null
        // bundle.
        pageNumber = bundle?.getInt("BUNDLE_PAGE") ?: 0
        productList = bundle?.getParcelableArrayList("BUNDLE_DONATION_PRODUCT_LIST_CACHE")
        // A bundle without this key yields a span count of 0, not 3; the default of 3 is used only
        // when the bundle itself is null.
        spanCount = bundle?.getInt("BUNDLE_DONATION_SPAN_COUNT") ?: 3
    }

    private fun initInstances() {
        // With a null or empty list, the lateinit adapter and layout manager stay unset and the
        // RecyclerView gets no adapter.
        productList?.takeUnless { it.isNullOrEmpty() }?.let {
            donationProductListAdapter = DonationProductAdapter(this)
            donationProductListAdapter.setProductItemList(it)

            gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
            binding.donationRecyclerView.layoutManager = gridLayoutManager
            binding.donationRecyclerView.adapter = donationProductListAdapter
        }
    }

}
