/*
 * Hosts the EPUB reader. On creation it reads the book directory and loading item from the intent,
 * subscribes to the view model, and asks whether the EPUB exists. The answer comes back as
 * publication events: a found ebook starts the local server and opens the book, and an opened
 * publication calls launchReader, which initialises reader data and installs the fragment tagged
 * "reader". The outline fragment is pushed above the reader on the back stack, and a back-stack
 * listener keeps the toolbar and the sample purchase button in sync. A fragment result from the
 * outline moves the reader to the chosen locator, and finish stops the server.
 */
package com.ixvotix.apps.ui.ebookepub

import analytics2.hide
import analytics2.setFlagSecure
import analytics2.show
import analytics2.showToast
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import app.ebook.Ebook
import app.ebook.EbookType
import com.ixvotix.ebook_epub.reader.ReaderInitData
import app.epubreader.EpubRepositoryHolder
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.ActivityEpubReaderBinding
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.home.MainActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import timber.log.Timber

/**
 * The FragmentDestroyListener role lets a destroyed fragment make the activity repeat the
 * existence check, which restarts the open sequence.
 */
class EpubReaderActivity : EpubReaderActivityBase(), FragmentDestroyListener {

    lateinit var binding: ActivityEpubReaderBinding
    companion object {
        /**
         * Intent extra key for the book directory; when it is absent, onCreate keeps the directory
         * the view model already holds.
         */
        private const val EPUB_PATH = "com.ixvotix.apps.EXTRA_EBOOK_PATH"
        private const val EPUB_ITEM = "com.ixvotix.apps.EXTRA_EBOOK_ITEM"
        private const val EPUB_ID = "com.ixvotix.apps.EXTRA_EBOOK_ID"
        private const val EXTRA_EBOOK_TITLE = "com.ixvotix.apps.EXTRA_EBOOK_TITLE"
        private const val REFERRER_ID = "com.ixvotix.apps.EXTRA_REFERER_ID"
        private const val REFERRER_NAME = "com.ixvotix.apps.EXTRA_REFERER_NAME"
        private const val PAGE_INDEX = "com.ixvotix.apps.EXTRA_PAGE_INDEX_HOME"
        private const val DESTINATION = "com.ixvotix.apps.EXTRA_BOOKSHELF_DESTINATION"
        /**
         * Argument key under which showOutline passes the current chapter to the outline fragment.
         */
        private const val BUNDLE_EPUB_CURRENT_LOCATION = "BUNDLE_EPUB_CURRENT_LOCATION"
        /**
         * When openHome is asked for this home page, it also sends a bookshelf destination.
         */
        private const val EPUB_READER_PAGE_INDEX = 3
        /**
         * Destination sent for non-sample books; samples get EPUB_PURCHASED_BOOKSHELF_INDEX
         * instead.
         */
        private const val EPUB_DOWNLOADED_BOOKSHELF_INDEX = 4
        private const val EPUB_PURCHASED_BOOKSHELF_INDEX = 5
    }

    /**
     * Activity-scoped, so its state, including epubDirectory and item, outlives configuration
     * changes.
     */
    private val viewModel: EbookEpubReaderViewModel by viewModels()
    /**
     * Set only in setupReaderFragment, and only when a "reader" fragment is found or created;
     * showOutline checks isInitialized before using it.
     */
    private lateinit var readerFragment: EpubReaderFragmentBase
    /**
     * Registered in launchReader, so the toolbar updates each time the outline is pushed or
     * popped.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { updateToolbar() }

    lateinit var componentEpubPageSeekbar: ComponentEpubPageSeekbar


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the views inflated below use the app theme.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityEpubReaderBinding.inflate(layoutInflater)
        setFlagSecure()
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Needs binding, so it must run after inflation; it colours the container from the stored
        // appearance before any reader is shown.
        applySavedAppearance()
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setShowHideAnimationEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        intent.extras?.let {
            // The default argument is the current value, so a missing extra leaves epubDirectory
            // unchanged.
            it.getString(EPUB_PATH, viewModel.epubDirectory).let {
                viewModel.epubDirectory = it
            }
            // Falls back to the existing item when the extra is missing.
            viewModel.item = it.getParcelable<EbookLoadingItemDao>(EpubReaderActivity.EPUB_ITEM)
                ?: viewModel.item
        }

        // Only sample books get a purchase action; it opens the cover screen and then closes the
        // reader.
        if (viewModel.ebookType == EbookType.SAMPLE) {
            binding.buttonPurchaseToolbar.setOnClickListener {
                openEbookCover(
                    viewModel.item.ebookId,
                    viewModel.item.ebookTitle
                )
                finish()
            }
        }
        // Subscribing first means the handlers are in place when the existence check below posts
        // its result.
        subscribeReaderViewModel()
        removeReaderFragments()
        // Starts the open sequence; its result arrives as a PublicationEbook event handled by
        // handleImportedEbook.
        viewModel.isEpubExist()
        componentEpubPageSeekbar = binding.componentEpubPageSeekbar

    }



    /**
     * While the outline is on top, no menu is inflated and the page seekbar is hidden; otherwise
     * the reader menu and seekbar come back.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val currentFragment = supportFragmentManager.fragments.lastOrNull()
        if (currentFragment is EpubReaderContentFragment) {
            binding.componentEpubPageSeekbar.visibility = View.GONE
            if (viewModel.ebookType == EbookType.SAMPLE) binding.buttonPurchaseToolbar.hide()
        } else {
            menuInflater.inflate(R.menu.menu_reader_epub, menu)
            binding.componentEpubPageSeekbar.visibility = View.VISIBLE
            if (viewModel.ebookType == EbookType.SAMPLE) binding.buttonPurchaseToolbar.show()
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onFragmentDestroyed() {
        Timber.tag("TAG_EPUB").d("EpubReaderActivity onFragmentDestroyed")
        // Re-running the check can post a PublicationEbook event again, which reopens the book
        // through openEpub.
        viewModel.isEpubExist()
    }

    override fun finish() {
        // Returns the launching intent with RESULT_OK to the caller.
        setResult(Activity.RESULT_OK, intent)
        // Runs before super.finish, so every path that calls finish, including the error dialog
        // and PublicationPage, also stops the server.
        viewModel.stopServer() // Stop the server when the activity is finished
        super.finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The Up button behaves like Back, so with the outline open it pops the outline
                // rather than leaving the reader.
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Syncs the toolbar with whatever fragment is on top, for example after returning from
        // another screen.
        updateToolbar()
    }

    /**
     * Only goTo equal to EPUB_READER_PAGE_INDEX adds DESTINATION: goTo 3 for a sample sends
     * destination 5, goTo 3 for any other book sends 4, and any other goTo sends only PAGE_INDEX.
     */
    private fun openHome(goTo: Int) {
        val homeIntent = Intent(this@EpubReaderActivity, MainActivity::class.java).apply {
            putExtra(PAGE_INDEX, goTo)
            if (goTo == EPUB_READER_PAGE_INDEX) {
                putExtra(
                    DESTINATION,
                    if (viewModel.ebookType == EbookType.SAMPLE)
                        EPUB_PURCHASED_BOOKSHELF_INDEX
                    else
                        EPUB_DOWNLOADED_BOOKSHELF_INDEX
                )
            }
        }
        startActivity(homeIntent)
    }

    /**
     * A null ebook is only logged, and no open is started.
     */
    private fun handleImportedEbook(ebook: Ebook?) {
        ebook?.let {
            Timber.tag("TAG_EPUB").d("this epub file imported")
            openEpub(it.ebookId)
        } ?: run {
            Timber.tag("TAG_EPUB").d("ebook is empty")
        }
    }

    /**
     * Moves the reader first, then pops the outline; the pop fires backStackListener, which
     * restores the reader toolbar.
     */
    private fun goToLocator(locator: Locator) {
        readerFragment.go(locator, animated = true)
        supportFragmentManager.popBackStack()
    }

    /**
     * Returns the fragment tagged "reader". That is the new one when the publication conforms to
     * the EPUB profile, otherwise any existing one or null.
     */
    private fun showReaderFragment(
        readerData: ReaderInitData
    ): EpubReaderFragmentBase? {
        // Only EPUB publications get a reader fragment
        val readerClass = when {
            readerData.publication.conformsTo(Publication.Profile.EPUB) -> EpubReaderFragment::class.java
            else -> null
        }
        readerClass
            ?.let { readerCls ->
                supportFragmentManager.commitNow {
                    replace(
                        R.id.activityContainer,
                        readerCls,
                        Bundle(),
                        "reader"
                    )
                }
            }
        return supportFragmentManager.findFragmentByTag("reader") as EpubReaderFragmentBase?
    }

    /**
     * Maps the stored appearance to a colour: 0 is white, 1 is linen and 2 is semi-black. Any
     * other value falls back to white, for example 7.
     */
    private fun getBackgroundColorForMode(mode: Int): Int {
        return when (mode) {
            0 -> R.color.white
            1 -> R.color.white_linen
            2 -> R.color.black_semi
            else -> R.color.white
        }
    }

    private fun handlePublicationEvent(event: EbookEpubReaderViewModel.PublicationEvent) {
        // Stays null for success events; a branch that sets it gets exactly one error dialog after
        // the when.
        var errorMessage: String? = null
        when (event) {
            is EbookEpubReaderViewModel.PublicationEvent.BookIdText -> {
                Timber.tag("TAG_EPUB").d("ImportPublicationSuccess")
                // A null id becomes 0; a non-numeric string makes toLong throw
                // NumberFormatException.
                viewModel.bookId = event.bookId?.toLong() ?: 0L
            }

            is EbookEpubReaderViewModel.PublicationEvent.ErrorWithMessage -> {
                Timber.tag("TAG_EPUB").d("ImportPublicationFailed")
                errorMessage = "Error: ${event.errorMessage}"
            }

            is EbookEpubReaderViewModel.PublicationEvent.PublicationEbook -> {
                Timber.tag("TAG_EPUB").d("ConfirmEpubExisting")
                Timber.tag("TAG_EPUB").d("ebookId: ${event.ebook}")
                handleImportedEbook(event.ebook)
            }

            is EbookEpubReaderViewModel.PublicationEvent.PublicationErrorText -> {
                Timber.tag("TAG_EPUB").d("open book error")
                errorMessage =
                    "Error: ${event.errorMessage ?: "Unable to open publication. An unexpected error occurred."}"
            }

            is EbookEpubReaderViewModel.PublicationEvent.ErrorDefault -> {
                Timber.tag("TAG_EPUB").d("open book error")
                errorMessage = "Error: ${
                    event.errorMessage
                        ?: "Unable to open publication. An unexpected error occurred."
                }"
            }

            is EbookEpubReaderViewModel.PublicationEvent.BookIdLong -> {
                Timber.tag("TAG_EPUB").d("LaunchReader")
                launchReader(event.bookId)
            }

            is EbookEpubReaderViewModel.PublicationEvent.PublicationOpened -> {
                Timber.tag("TAG_EPUB").d("Launch Epub Reader")
                Firebase.crashlytics.log("EbookEpubReaderViewModel.PublicationEvent.LaunchEpubReader ebookId:" + event.ebookId)
                // The id arrives in a form that is converted with toLong before launching.
                launchReader(event.ebookId.toLong())
            }

            is EbookEpubReaderViewModel.PublicationEvent.PublicationPage -> {
                // Finishes first, stopping the server, then opens the requested home page.
                finish()
                openHome(event.pageNumber)
            }
        }

        errorMessage?.let { showErrorDialog(it) }
    }


    private fun handleActivityEvent(event: EbookEpubReaderViewModel.ActivityEvent) {
        when (event) {
            is EbookEpubReaderViewModel.ActivityEvent.CurrentChapter -> {
                showOutline(event.currentChapter)
            }

            is EbookEpubReaderViewModel.ActivityEvent.ErrorEvent -> {
                // The message comes from the error itself; a null error gives a toast with no
                // text.
                Toast.makeText(
                    this,
                    event.error?.getUserMessage(this),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun setupReaderFragment() {
        // Without an initialised publication that has at least one reading-order item there is
        // nothing to show, so the activity closes.
        if (!viewModel.checkIsPublicationInitialized() || viewModel.publication.readingOrder.isEmpty()) {
            finish()
            return
        }

        // Reuses a reader that survived recreation, and creates one only when none is tagged
        // "reader".
        val currentFragment = supportFragmentManager.findFragmentByTag("reader")
        ((currentFragment as EpubReaderFragmentBase?) ?: showReaderFragment(viewModel.readerInitData))
            ?.let { readerFragment = it }

        // Tied to this activity's lifecycle, and registering again for the same key replaces the
        // previous listener, so repeated launches do not stack handlers.
        supportFragmentManager.setFragmentResultListener(
            EpubReaderContentContract.REQUEST_KEY,
            this
        ) { _, result ->
            goToLocator(EpubReaderContentContract.parseResult(result).destination)
        }
    }

    /**
     * Walks the current fragments and targets any tagged "reader" before a new book is opened.
     */
    private fun removeReaderFragments() {
        val existingFragments = supportFragmentManager.fragments
        for (existingFragment in existingFragments) {
            if (existingFragment.tag == "reader") {
                supportFragmentManager.fragments.remove(existingFragment)
            }
        }
    }


    private fun launchReader(bookId: Long) {
        // Must run before setupReaderFragment, which checks that the publication is initialised;
        // toInt keeps only the low 32 bits of an out-of-range Long.
        viewModel.initEpubData(
            epubReaderRepository = EpubRepositoryHolder.getEpubReaderRepositoryDeferred(),
            ebookId = bookId.toInt()
        )
        setupReaderFragment()

        // Removing before adding keeps exactly one registration when the reader is launched more
        // than once.
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    /**
     * The referrer extras are sent as empty strings.
     */
    private fun openEbookCover(ebookId: Int, title: String) {
        Intent(
            this,
            EbookCoverActivity::class.java
        ).apply {
            putExtra(EPUB_ID, ebookId)
            putExtra(EXTRA_EBOOK_TITLE, title)
            putExtra(REFERRER_ID, "")
            putExtra(REFERRER_NAME, "")
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }
    }

    private fun openEpub(ebookId: Int) {
        // The server is initialised before opening; if it fails to start,
        // eventInitServerFailLiveData shows a toast and finishes.
        viewModel.initEpubServer()
        viewModel.openEpub(
            activity = this,
            ebookId = ebookId,
        )
    }


    /**
     * Looks at the last fragment: the outline shows the table-of-contents title and hides the
     * purchase button, and the reader hides the title and shows the button only for samples.
     */
    private fun updateToolbar() {
        val currentFragment = supportFragmentManager.fragments.lastOrNull()

        if (currentFragment is EpubReaderContentFragment) {
            title = getString(R.string.table_of_content)
            supportActionBar?.setDisplayShowTitleEnabled(true)

            if (viewModel.ebookType == EbookType.SAMPLE) binding.buttonPurchaseToolbar.hide()
        } else {
            supportActionBar?.setDisplayShowTitleEnabled(false)

            if (viewModel.ebookType == EbookType.SAMPLE) binding.buttonPurchaseToolbar.show()
            else binding.buttonPurchaseToolbar.hide()
        }
    }



    /**
     * Compares the mode with each BackgroundMode label; a mode matching none leaves the current
     * background unchanged.
     */
    private fun applyBackgroundColor(mode: Int) {
        if (mode == BackgroundMode.LIGHT_MODE.label)
            binding.contentContainer.setBackgroundColor(
                ContextCompat.getColor(this, R.color.white)
            )
        else if (mode == BackgroundMode.SEPIA_MODE.label)
            binding.contentContainer.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white_linen
                )
            )
         else if (mode == BackgroundMode.NIGHT_MODE.label)
            binding.contentContainer.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.SemiBlack
                )
            )
    }

    private fun applySavedAppearance() {
        // Reads the appearance the reader settings stored, defaulting to 0, which gives white.
        val preferences = getSharedPreferences("org.readium.r2.settings", Context.MODE_PRIVATE)
        val savedAppearance = preferences.getInt("appearance", 0)
        val backgroundColor = getBackgroundColorForMode(savedAppearance)
        binding.contentContainer.setBackgroundColor(ContextCompat.getColor(this, backgroundColor))
    }

    private fun showErrorDialog(message: String) {
        MaterialAlertDialogBuilder(this@EpubReaderActivity)
            .setTitle(getString(R.string.title_error_default))
            .setMessage(message)
            .setPositiveButton(
                getString(R.string.ok)
            ) { di, _ ->
                di.dismiss()
                // Dismissing the error also closes the reader, so the user never stays on a failed
                // book.
                finish()
            }
            .show()
    }

    /**
     * Builds the outline arguments from the current chapter.
     */
    private fun showOutline(currentChapter: String) {
        val arguments = Bundle()

        supportFragmentManager.commit {
            add(
                R.id.activityContainer,
                EpubReaderContentFragment::class.java,
                arguments.apply {
                    putString(BUNDLE_EPUB_CURRENT_LOCATION, currentChapter)
                }
                ,
                "outline"
            )

            // Hides the reader in the same transaction that adds the outline, so popping the back
            // stack reverses both. If no reader exists yet, setup is attempted instead.
            if (this@EpubReaderActivity::readerFragment.isInitialized) {
                hide(readerFragment)
            } else {
                setupReaderFragment()
            }

            // Puts the outline on the back stack, so Back, Up or goToLocator removes it and shows
            // the reader again.
            addToBackStack(null)
        }
    }


    private fun subscribeReaderViewModel() {
        with(viewModel) {
            publicationChannel.receive(this@EpubReaderActivity) { event ->
                handlePublicationEvent(event)
            }
            activityChannel.receive(this@EpubReaderActivity) { event ->
                handleActivityEvent(event)
            }
            // Reaching the last page shows the purchase button again for sample books.
            eventIsEpubLastPageLiveData.observe(this@EpubReaderActivity) {
                if (viewModel.ebookType == EbookType.SAMPLE)
                    binding.buttonPurchaseToolbar.show()
            }

            eventOnChangeReaderColorMode.observe(this@EpubReaderActivity) { mode ->
                applyBackgroundColor(mode)
            }

            // The reader cannot work without its server, so a start failure ends the activity
            // after the toast.
            eventInitServerFailLiveData.observe(this@EpubReaderActivity) {
                showToast(getString(R.string.message_error_init_server_epub))
                finish()
            }
        }
    }


}
