package com.ixvotix.apps.ui.ebook

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.work.Data
import androidx.work.WorkInfo
import analytics3.RemoteConfigManager
import app.ebook.EbookExtension
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentEbookLoadingPageBinding
import com.ixvotix.apps.ui.ebookepub.EpubReaderActivity
import com.ixvotix.apps.ui.ebookpdf.EbookPdfReaderActivity
import com.ixvotix.apps.ui.ebookpdf.primaryviewer.EbookPdfReaderPrimaryActivity
import download.DownloadState

/**
 * Download page of one ebook. A file already in local storage opens at once; otherwise the
 * download path is requested, EbookDownloadFileWorker fetches the file and its progress is shown
 * here. The reader follows the file: EPUB opens EpubReaderActivity, PDF opens the primary PDF
 * reader unless Remote Config `enable_pdf_reader_primary` turns it off.
 */
class EbookLoadingPageFragment : EbookLoadingPageFragmentBase() {

    /**
     * Scoped to the activity, which sets the item from its extras before this fragment is added.
     */
    private val viewModel: EbookLoadingViewModel by activityViewModels()
    private lateinit var binding: FragmentEbookLoadingPageBinding

    /**
     * WorkInfo updates repeat the last progress, so the reader or the failure dialog is shown
     * only once.
     */
    private var isFinished = false

    companion object {
        private const val EXTRA_EBOOK_PATH = "com.ixvotix.apps.EXTRA_EBOOK_PATH"
        private const val EXTRA_EBOOK_ITEM = "com.ixvotix.apps.EXTRA_EBOOK_ITEM"

        fun newInstance(): EbookLoadingPageFragment {
            val fragment = EbookLoadingPageFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEbookLoadingPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showWaitingState()
        observeViewModel()
        // Leaving the page stops a download that has not finished yet.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.cancelDownloadFile()
                    requireActivity().finish()
                }
            })
        viewModel.checkFileLocalStorage()
    }

    private fun observeViewModel() {
        // A stored file opens directly; otherwise the download is asked for.
        viewModel.isFileLocalStorageLiveData.observe(viewLifecycleOwner) { isStored ->
            if (isStored) {
                viewModel.getPathFile()
            } else {
                viewModel.checkDownloadPath()
            }
        }
        viewModel.getPathFileLocalStorageLiveData.observe(viewLifecycleOwner) { path ->
            openReader(path)
        }
        viewModel.getDownloadFilePathFailLiveData.observe(viewLifecycleOwner) { message ->
            showDownloadFailDialog(message)
        }
        // The worker reports every stage through its progress data while it runs.
        viewModel.getProgressWorkInfoItems().observe(viewLifecycleOwner) { workInfoList ->
            val workInfo = workInfoList?.firstOrNull() ?: return@observe
            if (workInfo.state == WorkInfo.State.RUNNING) {
                onWorkProgress(workInfo.progress)
            }
        }
    }

    private fun onWorkProgress(progress: Data) {
        when (DownloadState.fromValue(progress.getInt("STATE", 0))) {
            DownloadState.DOWNLOADING -> showDownloadProgress(progress.getInt("Progress_DOWNLOAD_FILE", 0))
            DownloadState.DECRYPT -> showWaitingState()
            DownloadState.FAIL -> showDownloadFailDialog(getString(R.string.message_error_try_again_later))
            DownloadState.SUCCESS -> progress.getString("PATH")?.let { openReader(it) }
            else -> {}
        }
    }

    /**
     * Before the first byte arrives (and while the file is being prepared) only the spinner shows.
     */
    private fun showWaitingState() {
        binding.circleProgressBar.isVisible = true
        binding.roundCornerProgressBar.isVisible = false
        binding.tvProgress.isVisible = false
        binding.tvDescription.text = getString(R.string.downloading)
    }

    private fun showDownloadProgress(progress: Int) {
        binding.circleProgressBar.isVisible = false
        binding.roundCornerProgressBar.isVisible = true
        binding.tvProgress.isVisible = true
        binding.roundCornerProgressBar.setMax(100f)
        binding.roundCornerProgressBar.setProgress(progress.toFloat())
        binding.tvProgress.text = "$progress%"
    }

    private fun openReader(path: String) {
        if (isFinished || !isAdded) return
        isFinished = true
        val item = viewModel.item
        val readerClass = when {
            item.ebookExtension == EbookExtension.EPUB -> EpubReaderActivity::class.java
            RemoteConfigManager.instance.getEnablePdfReaderPrimary() -> EbookPdfReaderPrimaryActivity::class.java
            else -> EbookPdfReaderActivity::class.java
        }
        startActivity(Intent(requireActivity(), readerClass).apply {
            putExtra(EXTRA_EBOOK_PATH, path)
            putExtra(EXTRA_EBOOK_ITEM, item)
        })
        requireActivity().finish()
    }

    /**
     * The page has nothing else to show, so closing the dialog closes it.
     */
    private fun showDownloadFailDialog(message: String) {
        if (isFinished || !isAdded) return
        isFinished = true
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.title_error_default))
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                requireActivity().finish()
            }
            .setCancelable(false)
            .show()
    }
}
