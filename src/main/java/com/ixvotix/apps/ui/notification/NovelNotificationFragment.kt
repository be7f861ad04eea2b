/*
 * Shows the novel notification screen as tabbed pages in a ViewPager2 and reports collection-save
 * results from a bottom sheet as snackbars. The selected page comes from the fragment arguments on
 * first creation and from saved state afterwards, and is stored in pagerPosition in onCreate so
 * initInstances can apply it once the binding exists. The pager rejects swipes, so only tab taps
 * or setCurrentItem change pages. Reselecting the current tab is passed to
 * MainViewModel.onBackToTopPage.
 */
package com.ixvotix.apps.ui.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.common.reduceDragSensitivity
import com.ixvotix.apps.fragment.core.BaseFragment
import app.notification3.NotificationPagerAdapter
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.signin.setupHomeMenuItem
import analytics2.hide
import analytics2.show
import analytics2.showToast
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentNovelNotificationBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.home.MainViewModel
import com.ixvotix.apps.ui.notification.banner.NotificationBannerViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class NovelNotificationFragment : BaseFragment(),
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val novelNotificationViewModel by activityViewModels<NotificationViewModel>()
    private val notificationBannerViewModel by activityViewModels<NotificationBannerViewModel>()

    private lateinit var binding: FragmentNovelNotificationBinding

    private var pagerPosition: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means first creation, so the initial page comes from the caller's
        // arguments; after recreation the saved value is used instead.
        if (savedInstanceState == null) {
            arguments?.let { restorePagerPosition(it) }
        } else {
            restorePagerPosition(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNovelNotificationBinding.inflate(inflater, container, false)
        // Must run after the binding is assigned, and relies on onCreate having already set
        // pagerPosition.
        initInstances()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupHomeMenuItem(mainViewModel, viewLifecycleOwner, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that restorePagerPosition reads, and writes nothing while
        // pagerPosition is still null.
        pagerPosition?.let { outState.putInt("com.ixvotix.apps.EXTRA_POSITION_PAGER_NEXT_HOME", it) }
    }

    private fun initInstances() = with(binding) {
        val adapter = NotificationPagerAdapter(
            novelNotificationViewModel.recommendItemCount,
            childFragmentManager,
            lifecycle
        )

        with(viewPager) {
            this.adapter = adapter
            offscreenPageLimit = 1
            reduceDragSensitivity()
            // With user input disabled, swipes do nothing, so pages change only through the tab
            // bar or code.
            isUserInputEnabled = false
        }

        when {
            // A single page needs no tab bar, e.g. itemCount 1 hides it and itemCount 3 shows it.
            adapter.itemCount > 1 -> tabLayout.show()
            else -> tabLayout.hide()
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Tapping the tab that is already selected asks the shared MainViewModel to return
                // to the top.
                mainViewModel.onBackToTopPage()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) = Unit
        })
        // Attached after the adapter is set so the mediator builds one tab per adapter page,
        // titled by position.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.applyTabTitle(this@NovelNotificationFragment, position)
        }.attach()

        // Passing false jumps straight to the restored page without a scroll animation.
        pagerPosition?.let { viewPager.setCurrentItem(it, false) }
    }

    companion object {

        private fun TabLayout.Tab.applyTabTitle(fragment: NovelNotificationFragment, position: Int) {
            // Only positions 0 to 2 have titles; any other position gets empty text.
            text = when (position) {
                0 -> fragment.getString(R.string.text_navigate_pager_novel_update)
                1 -> fragment.getString(R.string.news)
                2 -> fragment.getString(R.string.text_navigate_pager_novel_recommend)
                else -> ""
            }
        }

        private fun openCollectionList(
            collectionId: String?,
            fragment: NovelNotificationFragment,
            view: View,
        ): Unit = fragment.run {
            // A null id cannot open the list, so the user sees a retry toast instead.
            if (collectionId != null) {
                val context = requireContext()
                context.startActivity(
                    Intent(context, NovelCollectionListActivity::class.java).apply {
                        putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
                    }
                )
            } else
                requireContext().showToast(getString(R.string.text_error_again_please))
        }

    }

    private fun restorePagerPosition(bundle: Bundle) {
        pagerPosition =
            bundle.getInt("com.ixvotix.apps.EXTRA_POSITION_PAGER_NEXT_HOME")
    }

    override fun onAddToCollectionSuccess(collectionId: String?) = with(binding) {
        Snackbar.make(
            root,
            resources.getString(R.string.saved_to_collection),
            Snackbar.LENGTH_SHORT
        ).setAction(R.string.see_list) {
            // The snackbar's "see list" action opens the collection that was just saved to.
            openCollectionList(collectionId, this@NovelNotificationFragment, it)
        }.show()
        Unit
    }

    override fun onAddToCollectionFailed(message: String): Unit =
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()

    /**
     * This screen takes no action when the bottom sheet asks to be opened.
     */
    override fun onOpenCollectionBottomSheetDialog(novelId: String) = Unit

}
