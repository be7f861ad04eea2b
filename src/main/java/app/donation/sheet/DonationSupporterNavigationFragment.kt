/*
 * Inflates the donation supporter navigation layout through view binding and returns its root as
 * the fragment's view.
 */
package app.donation.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvotix.apps.databinding.FragmentDonationSupporterNavigationBinding

class DonationSupporterNavigationFragment : Fragment() {
    private lateinit var binding: FragmentDonationSupporterNavigationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false leaves adding the returned view to the container to the fragment
        // framework.
        binding = FragmentDonationSupporterNavigationBinding.inflate(inflater, container, false)
        return binding.root
    }
}
