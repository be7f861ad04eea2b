/*
 * Fragment that shows the library as swipeable pages with one tab per LibraryTab entry and chooses
 * which page opens first. onCreate reads the destination page from the arguments before
 * onCreateView inflates the binding and runs initInstances. initInstances sets up the adapter and
 * tabs, then selects the starting page at once if the pager is already attached, or else on its
 * first attach. onViewCreated wires the toolbar's home item to the activity-scoped MainViewModel.
 */
package com.ixvotix.apps.ui.bookshelf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import app.bookshelf.hilt.LibraryPagerAdapter
import app.bookshelf.hilt.HiltBookshelfFragment
import app.bookshelf.hilt.LibraryTab
import app.common.reduceDragSensitivity
import app.session.UserManager
import app.signin.setupHomeMenuItem
import com.ixvotix.apps.databinding.FragmentBookshelfBinding
import com.ixvotix.apps.ui.home.MainViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class BookshelfFragment : HiltBookshelfFragment() {

    private lateinit var binding: FragmentBookshelfBinding
    private val viewModel by activityViewModels<MainViewModel>()
    /**
     * Starting page index for signed-in users, 0 unless the arguments supply one.
     */
    private var destination : Int = 0

    private fun initInstances() {
        // Init Pager Adapter
        val pagerAdapter = LibraryPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.apply {
            adapter = pagerAdapter
            // Keeps one neighbouring page on each side alive instead of recreating it on every
            // swipe.
            offscreenPageLimit = 1

            reduceDragSensitivity()
        }

        // Init TabLayout with ViewPager
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Select the initial tab once the pager is attached
        if (ViewCompat.isAttachedToWindow(binding.viewPager)) {
            // A signed-out user whose adapter has one page per LibraryTab starts on index 2; a
            // signed-in user with destination 1 starts on index 1. A signed-out user with any
            // other page count gets no explicit selection and stays on the default page.
            if ((binding.viewPager.adapter as LibraryPagerAdapter).itemCount == LibraryTab.values().size && !UserManager.getInstance().isLogin) {
                binding.viewPager.setCurrentItem(2, false)
            } else if (UserManager.getInstance().isLogin) {
                binding.viewPager.setCurrentItem(destination, false)
            }
        } else {
            // Removes itself on the first attach so that the same selection rule runs only once.
            binding.viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    binding.viewPager.removeOnAttachStateChangeListener(this)
                    if ((binding.viewPager.adapter as LibraryPagerAdapter).itemCount == LibraryTab.values().size && !UserManager.getInstance().isLogin) {
                        binding.viewPager.setCurrentItem(2, false)
                    } else if (UserManager.getInstance().isLogin) {
                        binding.viewPager.setCurrentItem(destination, false)
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {}
            })
        }
    }

    /**
     * The position indexes LibraryTab.values(), so an adapter reporting more pages than there are
     * tabs would throw an index error here.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Set tab title
        tab.text = resources.getString(LibraryTab.values()[position].id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the fragment has no arguments or no value under that key.
        destination = arguments?.getInt("com.ixvotix.apps.EXTRA_BOOKSHELF_DESTINATION", 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookshelfBinding.inflate(inflater, container, false)
        initInstances()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses viewLifecycleOwner so the menu wiring ends when the view is destroyed, not when the
        // fragment is.
        binding.toolbar.setupHomeMenuItem(viewModel, viewLifecycleOwner)
    }

    companion object
}
