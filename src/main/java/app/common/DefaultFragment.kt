/*
 * Fragment whose view is only the root of FragmentEmptyBinding, created through newInstance with
 * an empty arguments bundle.
 */
package app.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvotix.apps.databinding.FragmentEmptyBinding

/**
 * Empty page for pager positions that have no screen of their own.
 */
class DefaultFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentEmptyBinding.inflate(inflater, container, false).root

    companion object {
        fun newInstance(): DefaultFragment {
            val fragment = DefaultFragment()
            // An empty bundle is set so that code reading arguments finds a bundle rather than
            // null.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
