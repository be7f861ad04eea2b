/*
 * Displays the stickers of one sticker package in a five-column grid and passes taps to the
 * activity-scoped StickerViewModel. The package id comes from the newInstance arguments, or from
 * the saved state after recreation, together with any cached sticker collection. onCreateView
 * builds the binding, adapter and grid first. onActivityCreated then reads the bundle, starts
 * observing CommentViewModel's sticker results, and either shows the cache or requests the package
 * by id. Results for other package ids are dropped, and an accepted result becomes the cache
 * written back in onSaveInstanceState.
 */
package app.announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.StickerAdapter
import app.binding.model.StickerItem
import app.novel.factory.StickerMapper
import com.ixvotix.apps.core.model.comment.sticker.StickerCollectionDao
import com.ixvotix.apps.databinding.FragmentStickerBinding
import com.ixvotix.apps.ui.comment.CommentViewModel
import com.ixvotix.apps.ui.comment.sticker.StickerViewModel

class StickerPackageFragment : StickerBaseFragment() {

	private lateinit var binding: FragmentStickerBinding
	private lateinit var stickerAdapter: StickerAdapter
	private lateinit var gridLayoutManager: GridLayoutManager
	/**
	 * Falls back to 0 when the bundle is null or has no id.
	 */
	private var packageStickerId: Int = 0
	/**
	 * Stays null until a result arrives or is restored; saving it lets recreation skip the
	 * request.
	 */
	private var stickerCache: StickerCollectionDao? = null

	private fun initInstance() {
		stickerAdapter = StickerAdapter(object : StickerAdapter.StickerClickListener {
			override fun onStickerClick(stickerItem: StickerItem) {
				stickerViewModel.clickSticker(stickerItem)
			}
		})
		gridLayoutManager = GridLayoutManager(requireContext(), NUMBER_OF_STICKER_COLUMN)
		binding.recyclerView.apply {
			layoutManager = gridLayoutManager
			adapter = stickerAdapter
		}
	}

	/**
	 * viewModels scopes CommentViewModel to this fragment, so each package fragment gets its own
	 * instance, while stickerViewModel is shared with the activity.
	 */
	private val commentViewModel by viewModels<CommentViewModel>()
	private val stickerViewModel by activityViewModels<StickerViewModel>()

	private fun loadSticker() {
		stickerCache?.let {
			showStickers(it, packageStickerId)
		} ?: run {
			// Nothing cached, request the package's stickers by id
			commentViewModel.getStickerById(packageStickerId)
		}
	}

	private fun readArguments(bundle: Bundle?) {
		packageStickerId = bundle?.getInt(BUNDLE_PACKAGE_STICKER_ID) ?: 0
		stickerCache = bundle?.getParcelable(BUNDLE_PACKAGE_STICKER_CACHE)

		observeStickers()
		loadSticker()
	}

	/**
	 * Maps the collection's list through StickerMapper, keeps only StickerItem entries, and
	 * replaces the adapter's whole list, so the grid is redrawn in full on each call.
	 */
	private fun showStickers(stickerCollection: StickerCollectionDao, packageStickerId: Int) {
		val stickerItemList = arrayListOf<StickerItem>().apply {
			addAll(StickerMapper.createSticker(stickerCollection.list, packageStickerId).filterIsInstance<StickerItem>())
		}
		stickerAdapter.stickerItemList = stickerItemList
		stickerAdapter.notifyDataSetChanged()
	}

	private fun observeStickers() {
		commentViewModel.getEventGetStickerSuccess().observe(viewLifecycleOwner) {
			val (id, stickerItem) = it
			// Drops results for another package, such as a result for id 7 reaching the fragment
			// for id 3.
			if (id != packageStickerId) {
				return@observe
			}

			// A null result is also stored, which leaves the cache empty, so a later restore
			// requests the package again.
			stickerCache = stickerItem
			stickerItem?.let {
				showStickers(it, id)
			}
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// On first creation the arguments hold only the id; after recreation the saved state holds
		// both the id and the cache.
		if (savedInstanceState == null) {
			readArguments(arguments)
		} else {
			readArguments(savedInstanceState)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentStickerBinding.inflate(inflater, container, false)
		// Must run before onActivityCreated, because showStickers there uses stickerAdapter.
		initInstance()
		return binding.root
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt(BUNDLE_PACKAGE_STICKER_ID, packageStickerId)
		outState.putParcelable(BUNDLE_PACKAGE_STICKER_CACHE, stickerCache)
	}

	companion object Factory {
		private const val BUNDLE_PACKAGE_STICKER_ID = "BUNDLE_PACKAGE_STICKER_ID"
		private const val BUNDLE_PACKAGE_STICKER_CACHE = "BUNDLE_PACKAGE_STICKER_CACHE"
		private const val NUMBER_OF_STICKER_COLUMN = 5
		fun newInstance(packageStickerId: Int): StickerPackageFragment {
			val bundle = Bundle()
			val fragment = StickerPackageFragment()
			bundle.putInt(BUNDLE_PACKAGE_STICKER_ID, packageStickerId)
			fragment.arguments = bundle
			return fragment
		}
	}

}
