/*
 * Hosts the PDF reader screen. It applies the theme, reads the ebook path and item from the intent
 * into an activity-scoped ViewModel, and adds PdfReaderFragment once. LiveData events from that
 * ViewModel then slide the toolbar and system bars out or back in. They also switch between the
 * purchase and other-books toolbar buttons, depending on the ebook type and whether the last page
 * is reached. The actionbar field is set in onCreate before the observers are registered, and
 * every observer depends on it.
 */
package com.ixvotix.apps.ui.ebookpdf

import analytics2.hide
import analytics2.setFlagSecure
import analytics2.show
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.ActivityEbookPdfReaderBinding
import com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import app.ebook.EbookType
import app.ui.ThemeStyles

class EbookPdfReaderActivity : EbookPdfReaderActivityBase() {

    /**
     * Scoped to this activity, so the path and item assigned below survive configuration changes.
     */
    private val viewModel: EbookPdfReaderViewModel by viewModels()
    private lateinit var binding: ActivityEbookPdfReaderBinding
    private lateinit var actionbar: ActionBar
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that the views inflated afterwards use
        // it.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityEbookPdfReaderBinding.inflate(this.layoutInflater)
        val view = binding.root
        this.setFlagSecure()

        setContentView(view)

        // Set up the action bar.
        setSupportActionBar(binding.toolbar)
        // This is the only place actionbar is assigned. Every observer and animation below reads
        // it, so they rely on setSupportActionBar having produced an action bar.
        supportActionBar?.let {
            actionbar = it
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }


        // If there are no extras, the ViewModel keeps its own defaults. If the item extra is
        // missing, an empty EbookLoadingItemDao is used instead.
        intent.extras?.let { bundle ->
            viewModel.path = bundle.getString("com.ixvotix.apps.EXTRA_EBOOK_PATH", "")
            viewModel.item = bundle.getParcelable("com.ixvotix.apps.EXTRA_EBOOK_ITEM") ?: EbookLoadingItemDao()
        }

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, PdfReaderFragment.newInstance())
                .commit()
        }

        observeViewModel()
    }

    private fun observeViewModel() {
       // The type is read once. Only one button gets a click listener: the purchase button for
       // samples and the other-books button for every other type.
       when(viewModel.ebookType){
           EbookType.SAMPLE -> {
               binding.buttonPurchaseToolbar.setOnClickListener {
                   openEbookCover(viewModel.item.ebookId, viewModel.item.ebookTitle)
               }
           }else ->{
               binding.buttonOtherBooks.setOnClickListener {
                   val intent = Intent(this, NovelSeeMoreEbookActivity::class.java)
                   intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", viewModel.item.storyId)
                   intent.putExtra("com.ixvotix.apps.EXTRA_TITLE", viewModel.item.novelTitle)
                   startActivity(intent)
                   // Closes the reader after starting the list of the novel's other ebooks, so
                   // Back does not return to it.
                   finish()
               }
           }
       }
        // Each event toggles the toolbar, based on whether the action bar is showing right now.
        viewModel.eventActionToolsLiveData.observe(this){
            if (actionbar.isShowing){
                hideActionBar()
            } else {
                showActionBar()
            }
        }

        // This event can only hide the toolbar and never shows it again.
        viewModel.eventHideActionBarLiveData.observe(this){
            if (actionbar.isShowing){
                hideActionBar()
            }
        }

        // For a sample, the other-books button stays hidden and the purchase button shows until
        // the last page is reached. For other types, the other-books button shows and the purchase
        // button hides, whatever the flag is.
        viewModel.isLastPage.observe(this){ flag ->
           when (viewModel.ebookType){
               EbookType.SAMPLE -> {
                   binding.buttonOtherBooks.hide()
                   if (flag){
                       binding.buttonPurchaseToolbar.hide()
                   }else{
                       binding.buttonPurchaseToolbar.show()
                   }

               }
               else -> {
                   binding.buttonOtherBooks.show()
                   binding.buttonPurchaseToolbar.hide()

               }
           }
        }

    }

    private fun openEbookCover(ebookId: Int, ebookTitle: String) {
        val intent = Intent(this, EbookCoverActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE", ebookTitle)
        startActivity(intent)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Back navigation runs first, and the item is still passed to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun hideActionBar() {
        // Uses a fixed 500 px upward offset rather than the measured toolbar height.
        val transY = ObjectAnimator.ofFloat(binding.toolbar, View.TRANSLATION_Y.name, -500f)
        transY.duration = 200
        transY.start()
        // The listener is added after start() and still gets onAnimationEnd, because the animation
        // runs on later frames. The system bars and the action bar are hidden only once the slide
        // has finished.
        transY.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                hideSystemBars()
                actionbar.hide()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    private fun showActionBar() {
        // This is the reverse of hiding: the bars and the action bar are shown first, then the
        // toolbar slides back to 0.
        showSystemBars()
        actionbar.show()
        val transY = ObjectAnimator.ofFloat(binding.toolbar, View.TRANSLATION_Y.name, 0f)
        transY.duration = 200
        transY.start()
    }

    private fun showSystemBars(){
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView)?:return
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
    }

    private fun hideSystemBars(){
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView)?:return
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hides only the status bars, while showSystemBars shows every system bar type.
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
    }



}
