/*
 * Shows a writer's profile header above their novel or ebook list, which lives in a
 * WriterNovelFragment hosted in the content container. Intent extras set the user id and page type
 * on WriterNovelViewModel, then refreshUserProfile hides the header and starts the profile fetch.
 * The success event fills the header, sets the title and share button, adds the block/report menu
 * and starts the list fetch that matches the page type. Block and report results arrive through
 * ReportBlockViewModel as toasts, and a successful block closes the screen.
 */
package com.ixvotix.apps.ui.writernovel

import analytics2.hide
import analytics2.show
import analytics2.showToast
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.session.UserManager
import app.share.ShareBottomSheet
import app.state.UserState
import app.ui.DeeplinkParser
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityWriterNovelListBinding
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import com.ixvotix.apps.ui.report.ReportBlockViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import report.block.BlockType
import report.block.ReportBlockBottomSheet
import report.block.ReportType
import report.block.RequestStatus

@AndroidEntryPoint
class WriterNovelListActivity : WriterNovelListActivityHiltBase() {

    private val writerNovelViewModel by viewModels<WriterNovelViewModel>()
    private val favoriteViewModel by viewModels<FavoriteViewModel>()
    private val reportBlockViewModel by viewModels<ReportBlockViewModel>()
    private lateinit var reportDialog: ReportBlockBottomSheet
    /**
     * Guards against adding the menu provider twice, since the profile success event can fire
     * again after each refreshUserProfile call.
     */
    private var writerMenuAdded = false

    private lateinit var binding: ActivityWriterNovelListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityWriterNovelListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without extras the view model keeps its own defaults; with extras a missing user id
        // becomes 0 and the page id goes through toPageType, so 1 gives EBOOK and 7 gives NOVEL.
        intent.extras?.let {
            writerNovelViewModel.userId = it.getInt("com.ixvotix.apps.EXTRA_USER_ID", 0)
            writerNovelViewModel.page = it.getInt("com.ixvotix.apps.EXTRA_PAGE_TYPE", WriterNovelType.NOVEL.id).toPageType()
        }

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // The writer's name is not known yet, so another user's page starts with novel_of
            // filled with an empty string until setActionBarTitle runs.
            title = if (UserManager.getInstance().isLogin() && UserManager.getInstance().userId == writerNovelViewModel.userId)
                getString(R.string.my_novel)
            else
                getString(R.string.novel_of, "")
        }

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.contentContainer, WriterNovelFragment.newInstance())
                .commit()
        }

        // All observers are attached before refreshUserProfile starts the fetch whose results they
        // handle.
        observeViewModels()
        observeBlockAndReport()
        observeFavoriteResult()
        refreshUserProfile()
    }

    private fun setupWriterMenu() {
        // Only a logged-in viewer on someone else's page gets the block/report menu; logged-out
        // viewers and the owner see none. The RESUMED state shows the items only while the
        // activity is resumed.
        if (!writerMenuAdded && UserManager.getInstance().isLogin() && UserManager.getInstance().userId != writerNovelViewModel.userId) {
            writerMenuAdded = true
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_writer_page, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.actionBlockUser -> {
                            showBlockUserDialog()
                        }
                        R.id.actionReportUser -> {
                            showReportDialog()
                        }
                    }

                    // Consumes every item routed to this provider, including ids that match
                    // neither branch.
                    return true
                }
            }, this, Lifecycle.State.RESUMED)
        }
    }

    private fun showBlockUserDialog() {
        // isShow is null when the profile or its username has not loaded, which leads to the
        // loading toast instead of a dialog.
        val isShow = writerNovelViewModel.userProfile?.let {
            it.username?.let {
                return@let MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.block_user)
                        .setMessage(R.string.description_block_user_action)
                        .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                            reportBlockViewModel.block(toUserId = writerNovelViewModel.userId, blockType = BlockType.BLOCK_USER)
                        }
                        .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                            dialog?.dismiss()
                        }
                        .show()
            }
        }

        if (isShow == null) {
            this.showToast(getString(R.string.loading_data))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routes the up arrow through the back dispatcher so it is handled the same way as
                // the system back action.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun refreshUserProfile() {
        binding.writerInfo.hideGroupInfo()
        writerNovelViewModel.fetchUserProfileData()
    }

    /**
     * Any id other than 0 or 1 falls back to NOVEL.
     */
    private fun Int.toPageType(): WriterNovelType = when (this) {
        0 -> WriterNovelType.NOVEL
        1 -> WriterNovelType.EBOOK
        else -> WriterNovelType.NOVEL
    }

    /**
     * The caller passes the alias name, which is quoted with a leading space, so an alias of Ann
     * formats novel_of with ` "Ann"`; the owner still sees my_novel.
     */
    private fun setActionBarTitle(username: String) {
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().userId == writerNovelViewModel.userId)
                supportActionBar?.title = getString(R.string.my_novel)
            else
                supportActionBar?.title = getString(R.string.novel_of, " \"$username\"")
        } else {
            supportActionBar?.title = getString(R.string.novel_of, " \"$username\"")
        }
    }

    private fun showReportDialog() {
        // A new sheet is built on each open, so the reported user id is read at the moment the
        // menu item is chosen.
        reportDialog = ReportBlockBottomSheet
            .Builder()
            .setReportType(ReportType.REPORT_USER)
            .setReportUserId(writerNovelViewModel.userId)
            .build()

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // The back stack entry lets a back press pop the sheet; show commits the transaction.
        ft.addToBackStack("report_comment_dialog")
        reportDialog.show(ft, "report_comment_dialog")
    }

    /**
     * Clears the title, collapses the app bar and hides the info layout so the state view stands
     * alone; its action closes the activity.
     */
    private fun showUserState(userState: UserState) {
        supportActionBar?.apply {
            title = ""
        }
        binding.appBarLayout.setExpanded(false)
        binding.layoutWriterNovelInfo.hide()
        binding.componentUserStateView.showUserStateView(userState) {
            this@WriterNovelListActivity.finish()
        }
        binding.componentUserStateView.show()
    }

    private fun showShareDialog(username: String) {
        // The share link uses the username, not the alias used for the title, and an empty string
        // when the username is null.
        val shareDialog = ShareBottomSheet.ShareContentBuilder()
            .setUrlShare(DeeplinkParser.getWriterUrl(username))
            .build()

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.addToBackStack("share_writer_novel_dialog")
        shareDialog.show(ft, "share_writer_novel_dialog")
    }

    private fun observeFavoriteResult() {
        // Each favorite result message is shown as a short toast.
        favoriteViewModel.eventFavoriteResult.observe(this, {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
    }

    private fun observeBlockAndReport() {
        // The pair holds a request status and a message. A successful block closes the screen
        // after the toast, and any other status does nothing.
        reportBlockViewModel.eventBlockLiveData.observe(this) {
            when (it.first) {
                RequestStatus.SUCCESS -> {
                    this.showToast(it.second)
                    finish()
                }
                RequestStatus.FAIL, RequestStatus.NO_INTERNET -> {
                    this.showToast(it.second)
                }
                else -> { }
            }
        }

        // Unlike a block, a successful report leaves the screen open.
        reportBlockViewModel.eventReportLiveData.observe(this) {
            when (it.first) {
                RequestStatus.SUCCESS -> {
                    this.showToast(it.second)
                }
                RequestStatus.FAIL, RequestStatus.NO_INTERNET -> {
                    this.showToast(it.second)
                }
                else -> { }
            }
        }
    }

    private fun observeViewModels() {
        writerNovelViewModel.apply {
            // A failed profile fetch collapses and deactivates the app bar. No retry is started
            // here, so the header stays hidden.
            errorFetchUserInfoMessage.observe(this@WriterNovelListActivity) {
                binding.appBarLayout.setExpanded(false)
                binding.appBarLayout.isActivated = false
            }

            // pair.first can be null, in which case the share button and title are skipped but the
            // menu, header setup and list fetch still run.
            eventFetchDataUserInfoSuccess.observe(this@WriterNovelListActivity) { pair ->
                pair.first?.let { userProfileResponse ->
                    binding.btnShare.show()
                    binding.btnShare.setOnClickListener {
                        showShareDialog(userProfileResponse.username ?: "")
                    }
                    setActionBarTitle(userProfileResponse.aliasname ?: "")
                }

                setupWriterMenu()

                binding.writerInfo.setUpView(pair.first, pair.second)
                binding.writerInfo.showGroupInfo()

                // Only NOVEL and EBOOK start a list fetch, so the page type set from the extras
                // decides which list loads.
                when (page) {
                    WriterNovelType.NOVEL -> fetchWriterNovelList()
                    WriterNovelType.EBOOK -> fetchWriterEBookList()
                    else -> { }
                }
            }

            // A refetch request hides the header again until the next success event;
            // writerMenuAdded keeps that second success from adding another menu.
            eventFetchWriterUserInfoData.observe(this@WriterNovelListActivity) {
                refreshUserProfile()
            }

            eventUserStateShow.observe(this@WriterNovelListActivity) {
                showUserState(it)
            }

            // Shows a warning in the header when the view model reports a hidden or private state.
            eventShowHiddenMark.observe(this@WriterNovelListActivity) {
                binding.writerInfo.showPrivateStateWarning()
            }
        }
    }
}
