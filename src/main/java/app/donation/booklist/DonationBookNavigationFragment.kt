/*
 * Hosts the donation book navigation and, while its view exists, reports the label of each
 * destination it reaches to a DonationProductViewModel scoped to the activity. Fragments in the
 * same activity share that view model. The listener is added in onViewCreated and kept in a field
 * so that onDestroyView can remove that same instance. Without this, each recreated view would add
 * one more listener that outlives its view.
 */
package app.donation.booklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.donation.sendgift.DonationProductViewModel
import com.ixvotix.apps.databinding.FragmentDonationBookNavigationBinding

class DonationBookNavigationFragment : Fragment() {
    private lateinit var binding: FragmentDonationBookNavigationBinding
    private var destinationListener: NavController.OnDestinationChangedListener? = null
    private val viewModel by activityViewModels<DonationProductViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDonationBookNavigationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // A destination without a label is passed on as the text "null", because Kotlin's toString
        // on a null value gives that string.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            viewModel.setUpDonationBookComponent(destination.label.toString())
        }
        destinationListener = listener
        navController.addOnDestinationChangedListener(listener)
    }

    override fun onDestroyView() {
        // The stored instance is removed and then cleared, so a later view registers its own
        // listener only once.
        destinationListener?.let { findNavController().removeOnDestinationChangedListener(it) }
        destinationListener = null
        super.onDestroyView()
    }
}
