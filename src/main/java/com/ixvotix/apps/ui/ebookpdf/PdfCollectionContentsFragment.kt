/*
 * Hosts a two-tab pager for a PDF collection, with a table-of-contents tab and a bookmark tab.
 * onCreateView inflates the binding and then wires a PdfCollectionPagerAdapter into the
 * ViewPager2. The adapter is built on the child fragment manager and this fragment's lifecycle,
 * and a TabLayoutMediator labels each tab by its position.
 */
package com.ixvotix.apps.ui.ebookpdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.reduceDragSensitivity
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentPdfCollectionContentsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PdfCollectionContentsFragment : PdfCollectionContentsFragmentBase() {
    companion object {
        /**
         * Passes an empty argument bundle.
         */
        fun newInstance(): PdfCollectionContentsFragment {
            val args = Bundle()

            return PdfCollectionContentsFragment().apply {
                arguments = args
            }
        }
    }
    private lateinit var binding: FragmentPdfCollectionContentsBinding
    private fun initInstances() {
        val fragmentManager = childFragmentManager
        val lifecycle = this.lifecycle
        // Using childFragmentManager makes the page fragments belong to this fragment rather than
        // to the activity.
        val pdfCollectionPagerAdapter = PdfCollectionPagerAdapter(fragmentManager, lifecycle)
        binding.viewPager.apply {
            this.adapter = pdfCollectionPagerAdapter
            // One page is kept alive on each side, which with two pages keeps both pages alive.
            offscreenPageLimit = 1
            reduceDragSensitivity()
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            setTabTitle(tab, position)
        }.attach()

    }

    /**
     * Positions match the adapter order: 0 is the contents list and 1 is the bookmark list; any
     * other position leaves the tab text unset.
     */
    private fun setTabTitle(tab: TabLayout.Tab, i: Int) {
        when (i) {
            0 -> {
                tab.text = resources.getString(R.string.table_content_text)
            }
            1 -> {
                tab.text = resources.getString(R.string.title_bookmark)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPdfCollectionContentsBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }
}
