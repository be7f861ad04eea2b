/*
 * A sticker keyboard: a pager of sticker packages with one icon tab per package, a loading spinner
 * and an error layout with a retry button. init puts the view in its loading state. The two setUp
 * methods fill the pager only when it has no adapter yet and then show the tabs, or switch to an
 * error state when the packages are null. The three error methods differ only in what the retry
 * button does: each triggers LazySingletonE with -4, and two of them also call a retry callback.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import app.adapter.PackagesPagerAdapter
import app.comment.listener.CommentListener
import app.comment.suggestion.SuggestionActionHandler
import app.lazy.LazySingletonE
import app.util.AppContextHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.PackagesItem
import com.ixvotix.apps.dao.StickerPackDao
import com.ixvotix.apps.databinding.ComponentStickerKeyboardBinding
import com.google.android.material.tabs.TabLayout

class ComponentStickerKeyboard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: ComponentStickerKeyboardBinding

    /**
     * The literal is a Long because it exceeds Int.MAX_VALUE; toInt keeps the low 32 bits for the
     * spinner's color filter.
     */
    private val loadingColor: Int = 0xFFF36915.toInt()

    /**
     * Overwritten on each setUp call, and null when the response carried no package data.
     */
    private var packages: List<PackagesItem>? = null

    init {
        val inflater = getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentStickerKeyboardBinding.inflate(inflater, this, true)

        initLoadingIndicator()
    }

    private fun createTabIcon(imgUri: String): ImageView {
        val imageView = ImageView(AppContextHolder.getInstance().context)
        imageView.layoutParams = WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Converts 40 dp to pixels, so a density of 2.0 gives an 80-pixel square icon.
        val size = (40 * resources.displayMetrics.density).toInt()
        imageView.layoutParams = ViewGroup.LayoutParams(size, size)
        // Any exception thrown while starting the image load is swallowed, which leaves the tab
        // with a blank icon.
        try {
            Glide.with(this)
                .load(imgUri)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(imageView)
        } catch (ex: Exception) {

        }

        imageView.setPadding(0, 6, 0, 6)
        return imageView
    }

    /**
     * The tab strip and its line are made INVISIBLE rather than GONE, so they keep their space
     * while the spinner shows.
     */
    private fun initLoadingIndicator() {
        binding.progressBarLoadingStickerKeyBoard.indeterminateDrawable.setColorFilter(loadingColor, android.graphics.PorterDuff.Mode.SRC_IN)
        binding.progressBarLoadingStickerKeyBoard.visibility = View.VISIBLE
        binding.lineTabStickerKeyboard.visibility = View.INVISIBLE
        binding.tabStickerKeyboard.visibility = View.INVISIBLE
    }

    /**
     * The LazySingletonE event is fired before the listener retries loading.
     */
    private fun onRetryListenerClick(listener: CommentListener, event: View) {
        LazySingletonE.getInstance().trigger(-4)
        listener.retryLoadingStickerPackageClickListener()
    }

    private fun onRetryHandlerClick(actionHandler: SuggestionActionHandler, event: View) {
        LazySingletonE.getInstance().trigger(-4)
        actionHandler.retryLoadingStickerPackage()
    }

    private fun onViewErrorClick(event: View) {
        LazySingletonE.getInstance().trigger(-4)
    }

    /**
     * The list, each item and each logo must be non-null, or this throws. Tab i gets the icon of
     * package i, and indexes with no tab are skipped.
     */
    private fun setTabIcon(listStickerPackageItem: List<PackagesItem?>?) {
        for (i in 0 until listStickerPackageItem!!.size) {
            val tab: TabLayout.Tab? = binding.tabStickerKeyboard.getTabAt(i)
            tab?.let {
                tab.customView = createTabIcon(listStickerPackageItem[i]!!.logo!!)
            }
        }
    }

    /**
     * The adapter and tab icons are built only on the first call that has packages. Later calls
     * with different packages only reset visibility and leave the pager showing the first set.
     * When packages are null, the error state retries through the given CommentListener.
     */
    fun setUpNewViewPagerSticker(fragmentManager: FragmentManager, stickerPackDao: StickerPackDao, listener: CommentListener) {
        binding.progressBarLoadingStickerKeyBoard.visibility = View.GONE
        binding.lineTabStickerKeyboard.visibility = View.VISIBLE

        packages = stickerPackDao.data?.packages

        packages?.let {
            if (binding.viewPagerStickerKeyboard.adapter == null) {
                binding.viewPagerStickerKeyboard.adapter = PackagesPagerAdapter(fragmentManager, packages)

                // setupWithViewPager creates the tabs from the adapter's pages, so the icons can
                // only be set after this call.
                binding.tabStickerKeyboard.setupWithViewPager(binding.viewPagerStickerKeyboard)
                setTabIcon(it)
            }

            binding.progressBarLoadingStickerKeyBoard.visibility = View.GONE
            binding.lineTabStickerKeyboard.visibility = View.VISIBLE
            binding.tabStickerKeyboard.visibility = View.VISIBLE
            if (binding.layoutErrorComponentStickerKeyboard.visibility == View.VISIBLE) {
                binding.layoutErrorComponentStickerKeyboard.visibility = View.GONE
            }
        } ?: kotlin.run {
            showNewViewError(listener, 2)
        }
    }

    /**
     * Same flow as setUpNewViewPagerSticker, but it also limits offscreen pages to 1. With null
     * packages it shows the error state whose retry only fires the event.
     */
    fun setUpViewPagerSticker(childFragmentManager: FragmentManager, stickerPackDao: StickerPackDao) {
        binding.progressBarLoadingStickerKeyBoard.visibility = View.GONE
        binding.lineTabStickerKeyboard.visibility = View.VISIBLE

        packages = stickerPackDao.data?.packages

        packages?.let {
            if (binding.viewPagerStickerKeyboard.adapter == null) {
                binding.viewPagerStickerKeyboard.adapter = PackagesPagerAdapter(childFragmentManager, it)
                // Keeps one page on each side of the current page alive.
                binding.viewPagerStickerKeyboard.offscreenPageLimit = 1

                binding.tabStickerKeyboard.setupWithViewPager(binding.viewPagerStickerKeyboard)
                setTabIcon(it)
            }

            binding.progressBarLoadingStickerKeyBoard.visibility = View.GONE
            binding.lineTabStickerKeyboard.visibility = View.VISIBLE
            binding.tabStickerKeyboard.visibility = View.VISIBLE
            if (binding.layoutErrorComponentStickerKeyboard.visibility == View.VISIBLE) {
                binding.layoutErrorComponentStickerKeyboard.visibility = View.GONE
            }
        } ?: kotlin.run {
            showViewError()
        }
    }

    /**
     * Each call replaces the retry button's earlier click listener, so only the most recent
     * listener is retried.
     */
    fun showNewViewError(listener: CommentListener, id: Int) {
        binding.progressBarLoadingStickerKeyBoard.visibility = View.GONE
        binding.lineTabStickerKeyboard.visibility = View.INVISIBLE
        binding.tabStickerKeyboard.visibility = View.INVISIBLE
        binding.layoutErrorComponentStickerKeyboard.visibility = View.VISIBLE
        binding.btnErrorStickerKeyboard.setOnClickListener {
            onRetryListenerClick(listener, it)
        }
    }

    fun showViewError() {
        binding.progressBarLoadingStickerKeyBoard.visibility = View.GONE
        binding.lineTabStickerKeyboard.visibility = View.INVISIBLE
        binding.tabStickerKeyboard.visibility = View.INVISIBLE
        binding.layoutErrorComponentStickerKeyboard.visibility = View.VISIBLE
        binding.btnErrorStickerKeyboard.setOnClickListener {
            onViewErrorClick(it)
        }
    }

    /**
     * These change only the backgrounds; the tab icons and error layout keep their colors.
     */
    fun onNightNodeEnabled() {
        binding.root.setBackgroundResource(R.color.SemiBlack)
        binding.lineTabStickerKeyboard.setBackgroundResource(R.color.LightSemiBlack)
        binding.lineStickerKeyboardCommentStickerBox.setBackgroundResource(R.color.LightSemiBlack)
    }

    fun onNightNodeDisabled() {
        binding.root.setBackgroundResource(R.color.White)
        binding.lineTabStickerKeyboard.setBackgroundResource(R.color.SemiGray)
        binding.lineStickerKeyboardCommentStickerBox.setBackgroundResource(R.color.SemiGray)
    }

    /**
     * Same error state, with the retry routed to the suggestion handler instead of a
     * CommentListener.
     */
    fun showNewViewError(actionHandler: SuggestionActionHandler) {
        binding.progressBarLoadingStickerKeyBoard.visibility = View.GONE
        binding.lineTabStickerKeyboard.visibility = View.INVISIBLE
        binding.tabStickerKeyboard.visibility = View.INVISIBLE
        binding.layoutErrorComponentStickerKeyboard.visibility = View.VISIBLE
        binding.btnErrorStickerKeyboard.setOnClickListener {
            onRetryHandlerClick(actionHandler, it)
        }
    }
}
