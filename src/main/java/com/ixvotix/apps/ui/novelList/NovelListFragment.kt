/*
 * Shows a two-tab pager of novel lists under a toolbar, and answers collection bottom-sheet
 * callbacks with snackbars. onCreateView inflates the binding and wires the pager and its tabs.
 * onViewCreated then binds the toolbar's home menu item to the activity-shared MainViewModel. A
 * successful save offers a snackbar action that opens the collection list activity for the
 * returned id, and falls back to a toast when the id is null.
 */
package com.ixvotix.apps.ui.novelList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.common.reduceDragSensitivity
import app.signin.setupHomeMenuItem
import analytics2.showToast
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentNovelListBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.home.MainViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pager.NovelListFragmentBase
import pager.ViewPagerAdapter

class NovelListFragment : NovelListFragmentBase(),
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {

    /**
     * Scoped to the host activity, so the toolbar shares this model's state with the activity and
     * its other fragments.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Assigned in onCreateView; any callback that touches binding before then throws.
     */
    private lateinit var binding: FragmentNovelListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNovelListBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner ties the menu item's observation to this view, which only exists from
        // this point on.
        binding.toolbar.setupHomeMenuItem(mainViewModel, viewLifecycleOwner)
    }

    private fun initInstances() {
        // childFragmentManager plus this fragment's lifecycle make each page a nested fragment of
        // this one.
        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        binding.viewPager.reduceDragSensitivity()

        val tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                configureTab(tab, position)
            }
        // attach() links tabs to pager pages and calls configureTab once for each page position.
        tabLayoutMediator.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Only positions 0 and 1 get a label; any other position leaves its tab without text.
        when (position) {
            0 -> tab.text = getString(R.string.home_tab_top)
            1 -> tab.text = getString(R.string.home_tab_update)
        }
    }

    /**
     * Left empty, so a request to open the sheet does nothing here.
     */
    override fun onOpenCollectionBottomSheetDialog(novelId: String) {}

    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar.make(
            binding.root,
            resources.getString(R.string.saved_to_collection),
            Snackbar.LENGTH_SHORT
        ).setAction(R.string.see_list) {
            // Passes the id through unchanged; a null id yields a toast rather than navigation.
            openCollectionList(collectionId)
        }.show()
    }

    override fun onAddToCollectionFailed(message: String) {
        Snackbar
            .make(binding.root, message, Snackbar.LENGTH_SHORT)
            .setAnchorView(requireActivity().findViewById(R.id.bottomNavigationView))
            .show()
    }

    private fun openCollectionList(id: String?) {
        if (id != null) {
            val context = requireContext()
            val openCollectionList = Intent(context, NovelCollectionListActivity::class.java).apply {
                // The collection id travels to NovelCollectionListActivity under this extra key.
                putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", id)
            }
            context.startActivity(openCollectionList)
        } else {
            requireContext().showToast(getString(R.string.text_error_again_please))
        }
    }

    companion object
}
