/*
 * Displays a publication's table of contents as a flattened list and hands the chosen position
 * back to the reader through the fragment result API. newInstance packs the top-level links and
 * the current chapter title into arguments, and onCreate reads them back together with the
 * publication from the activity-scoped reader view model. onCreateView inflates the binding, then
 * onViewCreated builds the list or shows an empty state. A tapped row becomes a Locator sent under
 * EpubReaderContentContract.REQUEST_KEY.
 */
package app.ebook.toc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import delegates.viewLifecycle
import app.state.ErrorType
import app.ui.fragment.BaseRequestFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentEpubTableOfContentBinding
import com.ixvotix.apps.ui.ebookepub.EbookEpubReaderViewModel
import com.ixvotix.apps.ui.ebookepub.EpubReaderContentContract
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

class TableOfContentFragment : BaseRequestFragment(), TocLinkClickListener {

  private val bindingDelegate = viewLifecycle<FragmentEpubTableOfContentBinding>()
  /**
   * binding is assigned in onCreateView and is read only from onViewCreated onward.
   */
  private var binding by bindingDelegate
  private lateinit var publication: Publication
  private lateinit var currentChapter: String
  private lateinit var links: List<Link>
  private lateinit var tocAdapter: TableOfContentAdapter

  private fun initInstances() {
    binding.apply {
      componentNewErrorStateView.setOnClickListenerErrorState { onErrorBackClicked(it) }
    }

    setupTocList()
  }

  private fun setupTocList() {
    val links = arrayListOf<Pair<Int, Link>>()
    var scrollToIdx = 0
    val adapter = TableOfContentAdapter(this@TableOfContentFragment, currentChapter)
    // Each top-level link stays at level 0 and is followed by all of its descendants, so the list
    // order matches reading the tree from top to bottom.
    links.addAll(this.links.flatMap { link ->
      val childrenLinks = childrenOf(Pair<Int, Link>(0, link))
      listOf(Pair<Int, Link>(0, link), *(childrenLinks).toTypedArray())
    })
    // Picks the last row with the current title. With titles [A, B, A] and current A this gives 2,
    // and no match gives -1, which is coerced to the first row.
    scrollToIdx = links.indexOfLast { it.second.title == currentChapter }.coerceAtLeast(0)

    binding.tableOfContentRecyclerview.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(requireContext())
      this.adapter = adapter
      addItemDecoration(
        DividerItemDecoration(
          requireContext(), DividerItemDecoration.VERTICAL
        )
      )
      tocAdapter = adapter
    }

    if (links.isEmpty()) {
      showEmptyState()
    } else {
      tocAdapter.submitList(links)
      binding.componentNewErrorStateView.visibility = View.GONE
      binding.tableOfContentRecyclerview.visibility = View.VISIBLE
      binding.tableOfContentRecyclerview.scrollToPosition(scrollToIdx)
    }
  }

  private fun onErrorBackClicked(view: View) {
    requireActivity().onBackPressed()
  }

  private fun showEmptyState() {
    binding.apply {
      componentNewErrorStateView.visibility = View.VISIBLE
      tableOfContentRecyclerview.visibility = View.GONE
      // The empty state replaces the list, and its button goes back the same way as the
      // error-state click set in initInstances.
      componentNewErrorStateView.setUpCustomState(
        customState = ErrorType.ITEM_NOT_FOUND,
        imgRes = R.drawable.ic_novel_not_found,
        title = getString(R.string.table_of_content_empty_state_title),
        buttonTitle = getString(R.string.bookmark_empty_state_button),
        onClickListener = ::onEmptyBackClicked
      )
    }
  }

  private fun onEmptyBackClicked(view: View) {
    requireActivity().onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val viewModel =
      ViewModelProvider(requireActivity()).get(EbookEpubReaderViewModel::class.java)

    publication = viewModel.publication

    // requireNotNull throws if the fragment was created without the arguments that newInstance
    // sets.
    links = requireNotNull(
      requireArguments().getParcelableArrayList<Link>("links")
    )

    currentChapter = requireNotNull(requireArguments().getString("currentLocation"))
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = FragmentEpubTableOfContentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initInstances()
  }

  override fun onClickTableOfContentLinkListener(link: Link) {
    // If the publication cannot turn the link into a locator, the tap ends silently with no
    // result.
    val locator: Locator = publication.locatorFromLink(link) ?: return
    // The fragment does not close itself; the listener registered for REQUEST_KEY receives the
    // locator.
    setFragmentResult(
      EpubReaderContentContract.REQUEST_KEY,
      EpubReaderContentContract.createResult(locator)
    )
  }

  companion object {
    fun newInstance(links: List<Link>, currentChapter: String) =
      TableOfContentFragment().apply {
        arguments = Bundle().apply {
          putParcelableArrayList(
            "links", when (links) {
              is ArrayList<Link> -> links
              else -> ArrayList(links)
            }
          )

          putString("currentLocation", currentChapter)
        }
      }
  }
}
