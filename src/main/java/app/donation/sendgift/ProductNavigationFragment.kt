package app.donation.sendgift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvotix.apps.databinding.FragmentDonationProductNavigationBinding

/**
 * Holder of the donation product screens inside DonationGiftBottomSheet. Its layout is the
 * navigation host of the product list and summary, so the sheet finds the NavController from this
 * fragment's view.
 */
class ProductNavigationFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDonationProductNavigationBinding.inflate(inflater, container, false).root
}
