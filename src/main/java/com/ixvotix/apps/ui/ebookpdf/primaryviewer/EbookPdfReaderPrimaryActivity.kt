/*
 * Hosts the PDF reader fragment full screen and passes it the e-book path and item from the launch
 * intent through a view model shared by activity scope. The view model's events drive the toolbar:
 * a tools event toggles the action bar with a slide animation, and a hide event only hides it. For
 * sample e-books, a purchase button in the toolbar opens the cover screen and closes this reader.
 */
package com.ixvotix.apps.ui.ebookpdf.primaryviewer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.ActivityEbookPdfReaderPrimaryBinding
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.ebookpdf.EbookPdfReaderViewModel
import app.ebook.EbookType
import app.ui.ThemeStyles
import analytics2.hide
import analytics2.hideSystemBars
import analytics2.setFlagSecure
import analytics2.show
import analytics2.showSystemBar

/**
 * Primary PDF reader screen for e-books.
 */
class EbookPdfReaderPrimaryActivity : EbookPdfReaderPrimaryActivityBase() {

    private lateinit var actionBar: ActionBar
    private lateinit var binding: ActivityEbookPdfReaderPrimaryBinding
    private val viewModel by viewModels<EbookPdfReaderViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that every view inflated afterwards uses it.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityEbookPdfReaderPrimaryBinding.inflate(layoutInflater)
        // These flags lay content out behind the system bars, so hiding or showing the bars later
        // does not resize the reader.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        with(binding) {
            setFlagSecure()
            setContentView(root)
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                actionBar = this
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
        }
        // With no extras, the view model fields keep their defaults. A missing path gives an empty
        // string and a missing item gives a new EbookLoadingItemDao.
        intent.extras?.run {
            viewModel.path = getString("com.ixvotix.apps.EXTRA_EBOOK_PATH", "")
            viewModel.item = (
                this.getParcelable("com.ixvotix.apps.EXTRA_EBOOK_ITEM") ?: EbookLoadingItemDao()
            )
        }
        // On recreation the fragment manager restores the existing fragment. Adding it again would
        // stack a second reader.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, EbookPdfReaderFragment.newInstance())
                .commit()
        }
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow acts as back, and the call still falls through to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observeViewModel() {
        // The click listener is wired only if the type is SAMPLE when the activity is created.
        if (viewModel.ebookType == EbookType.SAMPLE) {
            binding.buttonPurchaseToolbar.setOnClickListener {
                openEbookCover(viewModel.item.ebookId, viewModel.item.ebookTitle)
                finish()

            }
        }
        viewModel.eventActionToolsLiveData.observe(this) {
            if (actionBar.isShowing) {
                hideActionBar()
            } else {
                showActionBar()
            }
        }
        viewModel.eventHideActionBarLiveData.observe(this) {
            if (actionBar.isShowing) {
                hideActionBar()
            }
        }
        viewModel.isPdfReaderPrimaryLastPage.observe(this) {
            // Each emission shows the purchase button for samples and hides it otherwise. The
            // emitted value itself is ignored.
            if (viewModel.ebookType == EbookType.SAMPLE) {
                binding.buttonPurchaseToolbar.show()
            } else {
                binding.buttonPurchaseToolbar.hide()
            }
        }
    }

    private fun hideActionBar() {
        // The bar slides up by 500 pixels over 100 ms. The system bars and the action bar are
        // hidden only when the animation ends, so the bar stays visible while it moves.
        val hide =
            ObjectAnimator.ofFloat(actionBar, View.TRANSLATION_Y.name, -500f).apply {
                duration = 100
            }
        hide.start()
        hide.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                hideSystemBars()
                actionBar.hide()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    private fun showActionBar() {
        // Showing reverses the hide order: the bars become visible first, then slide back to
        // offset 0 over 200 ms.
        showSystemBar()
        actionBar.show()
        val show = ObjectAnimator.ofFloat(actionBar, View.TRANSLATION_Y.name, 0f).apply {
            duration = 200
        }
        show.start()
    }

    private fun openEbookCover(ebookId: Int, title: String) {
        val intent = Intent(this, EbookCoverActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE", title)
        // These flags clear the existing activities for the cover screen, and the caller also
        // finishes this reader.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

}
