/*
 * Shows the reader's side panel as tabs over a pager of contents and bookmarks pages. onCreate
 * reads the current chapter from arguments or saved state and takes the publication from the
 * activity-scoped EbookEpubReaderViewModel, so both are set before onViewCreated builds the
 * adapter. Fragment results that child fragments post under EpubReaderContentContract.REQUEST_KEY
 * are posted again from this fragment, so listeners on its own fragment manager receive them. The
 * chapter is saved under the same key it is read with.
 */
package com.ixvotix.apps.ui.ebookepub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import app.common.reduceDragSensitivity
import delegates.viewLifecycle
import com.ixvotix.apps.databinding.FragmentEpubReaderContentBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.readium.r2.shared.publication.Publication

class EpubReaderContentFragment : Fragment() {

    private lateinit var currentChapter: String
    private lateinit var publication: Publication

    /**
     * Assigned in onCreateView and read in onViewCreated, which runs after it.
     */
    private var binding: FragmentEpubReaderContentBinding by viewLifecycle()

    // Passes results from the child fragments on to this fragment's own result listeners.
    private fun forwardResult(requestKey: String, bundle: Bundle) {
        setFragmentResult(requestKey, bundle)
    }

    private fun TabLayout.Tab.bindTabTitle(
        outlines: List<SidePanelTab>,
        position: Int,
    ) {
        setText(outlines[position].label)
    }

    private fun restoreCurrentChapter(bundle: Bundle) {
        // A missing key gives an empty string, so the lateinit field is always set before the
        // adapter reads it.
        currentChapter = bundle.getString("BUNDLE_EPUB_CURRENT_LOCATION", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so after recreation the chapter from
        // onSaveInstanceState is used; arguments must carry it under the same key.
        val bundle: Bundle = if (savedInstanceState == null) {
            requireArguments()
        } else {
            savedInstanceState
        }
        restoreCurrentChapter(bundle)
        // Scoped to the activity, so this reads the publication that the activity's ViewModel
        // already holds.
        val viewModelProvider = ViewModelProvider(requireActivity())
        val model = viewModelProvider.get(EbookEpubReaderViewModel::class.java)
        publication = model.publication
        val activity = activity as EpubReaderActivity?
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This fragment is the lifecycle owner, so forwarding stops once it is destroyed.
        childFragmentManager.setFragmentResultListener(
            EpubReaderContentContract.REQUEST_KEY,
            this
        ) { requestKey, bundle ->
            forwardResult(requestKey, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEpubReaderContentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("BUNDLE_EPUB_CURRENT_LOCATION", currentChapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val outlines = if (publication.conformsTo(Publication.Profile.EPUB)) {
            listOf(SidePanelTab.Contents, SidePanelTab.Bookmarks)
        } else {
            listOf(SidePanelTab.Contents, SidePanelTab.Bookmarks)
        }
        binding.contentPager.adapter = EpubContentPagerAdapter(
            fragment = this,
            publication = publication,
            outlines = outlines,
            currentChapter = currentChapter
        )
        // Keeps one page on each side alive, so with two tabs both fragments stay created.
        binding.contentPager.offscreenPageLimit = 1
        binding.contentPager.reduceDragSensitivity()
        // Titles come from the same outlines list the adapter uses, so tab and page positions
        // match.
        TabLayoutMediator(binding.contentTabLayout, binding.contentPager) { tab, position ->
            tab.bindTabTitle(outlines, position)
        }.attach()
    }
}
