/*
 * Lets the user write a new review of a novel or edit their existing one, through a
 * ReviewViewModel shared with the host activity. When the view is built it wires the inputs, caps
 * the chapter field at totalChapter, subscribes to three view-model events and requests the user's
 * existing review. The load result either fills the form or resets it. Submitting checks the three
 * text fields and passes title, chapter, rounded rating and body to updateReview. The update
 * result opens a success dialog (which reloads) or an error dialog, and a login-request event
 * opens a dialog that either starts login for a result or finishes the activity.
 */
package com.ixvotix.apps.ui.review

import app.api.withApiOrigin
import analytics2.toStringNumberFormat
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import app.ui.fragment.BaseRequestFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.databinding.FragmentCreateReviewBinding
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.ui.webview.NovelWebViewActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ui.dialog.IntRangeInputFilter
import review.ReviewViewModel
import timber.log.Timber
import app.ui.MiscUtils
import kotlin.math.roundToInt

class CreateReviewFragment : BaseRequestFragment() {

    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCreateReviewBinding

    /**
     * Scoped to the host activity, so the same instance, with its totalChapter and reviewItem,
     * outlives this fragment's recreation.
     */
    private val viewModel by activityViewModels<ReviewViewModel>()

    companion object {
        // Attaches an empty Bundle so that requireArguments in onCreate does not throw on first
        // creation.
        fun newInstance(): CreateReviewFragment {
            val args = Bundle()
            val fragment = CreateReviewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.tag("TAG_REVIEW").d("onActivityResult requestCode : " + requestCode)
        // 600 = login request started from the login-required dialog
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.REQUEST_LOGIN) {
            // Reloading after a successful login lets the view model fetch the now-authenticated
            // user's review; any other result, such as a cancelled login, leaves the form
            // untouched.
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read on first creation and saved state on restore, but readExtras has an
        // empty body, so neither bundle changes any state.
        if (savedInstanceState == null) {
            val bundle = requireArguments()
            readExtras(bundle)
        } else {
            readExtras(savedInstanceState)
        }

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // initInstances runs before returning so listeners, filter and observers exist before
        // first layout.
        binding = FragmentCreateReviewBinding.inflate(inflater, container, false)
        initInstances()

        return binding.root
    }

    private fun readExtras(extras: Bundle) {

    }

    private fun initInstances() {
        // Helper text shows the total chapter count formatted by toStringNumberFormat.
        binding.textInputChapter.helperText = "จำนวนตอนทั้งหมด ${viewModel.totalChapter.toStringNumberFormat()} ตอน"

        // All three watchers clear an input's error as soon as its text changes, so a message set
        // by submitReview disappears once the user edits that field.
        binding.textInputTitleReview.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val etInputError = binding.textInputTitleReview.editText?.error
                if (etInputError != null && etInputError.isNotEmpty()) {
                    binding.textInputTitleReview.editText?.error = null
                }
            }
        })

        binding.textInputChapter.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val etInputError = binding.textInputChapter.editText?.error
                if (etInputError != null && etInputError.isNotEmpty()) {
                    binding.textInputChapter.editText?.error = null
                }
            }

        })

        binding.textInputDescription.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val etInputError = binding.textInputDescription.editText?.error
                if (etInputError != null && etInputError.isNotEmpty()) {
                    binding.textInputDescription.editText?.error = null
                }
            }

        })

        // Tapping the row toggles the checkbox, which also fires the listener below; the guide
        // page opens only when the toggle leaves it checked.
        binding.layoutReviewGuide.setOnClickListener {
            binding.checkboxAcceptReviewGuide.isChecked = !binding.checkboxAcceptReviewGuide.isChecked
            if (binding.checkboxAcceptReviewGuide.isChecked) {
                val intent = Intent(requireActivity(), NovelWebViewActivity::class.java)
                intent.putExtra("com.ixvotix.apps.EXTRA_URL", withApiOrigin("https://novel.example/faq/review/guide"))
                startActivity(intent)
            }
        }

        // Send is enabled only while the guide checkbox is ticked.
        binding.checkboxAcceptReviewGuide.setOnCheckedChangeListener { buttonView, _ ->
            binding.buttonSendReview.isEnabled = buttonView.isChecked
        }

        binding.buttonSendReview.setOnClickListener {
            hideSoftKeyboard()
            submitReview()
        }

        // The rule page opens regardless of the checkbox state.
        binding.tvRuleReview.setOnClickListener {
            val intent = Intent(requireActivity(), NovelWebViewActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_URL", withApiOrigin("https://novel.example/faq/review/rule"))
            startActivity(intent)
        }

        // totalChapter is read once here and passed by value, so later changes to it do not move
        // the filter's upper bound.
        binding.textInputChapter.editText?.filters = arrayOf(IntRangeInputFilter(0, viewModel.totalChapter))

        // Observers are registered before loadData so that the result of this first request
        // reaches onLoadReviewResult.
        initViewModel()

        loadData()
    }

    private fun hideSoftKeyboard() {
        // The safe cast yields null if the service is unavailable, in which case the keyboard is
        // simply left open.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    private fun initViewModel() {

        // Bound to viewLifecycleOwner, so observers are dropped when the view is destroyed and
        // re-added with the new binding on the next onCreateView.
        viewModel.getEventLoadReviewByOwner().observe(viewLifecycleOwner, {
            onLoadReviewResult(it)
        })

        viewModel.getEventUpdateReviewByOwner().observe(viewLifecycleOwner, {
            handleUpdateResult(it)
        })

        viewModel.getEventRequestUserLogin().observe(viewLifecycleOwner, {
            handleLoginRequest(it)
        })
    }

    /**
     * Shows the loading overlay; for a load, fillForm or resetForm hides it once the result event
     * arrives.
     */
    private fun loadData() {
        showProgress()
        viewModel.getReviewByOwner()
    }

    private fun hideProgress() {
        binding.layoutLoading.visibility = View.GONE
    }

    private fun fillForm() {
        hideProgress()

        // If the load reported success but reviewItem is null, only the overlay is hidden and the
        // fields keep their current contents.
        viewModel.reviewItem?.let {
            binding.textInputTitleReview.editText?.setText(it.reviewTitle)
            binding.textInputChapter.editText?.setText(it.order.toString())
            binding.ratingBar.rating = it.score.toFloat()
            binding.textInputDescription.editText?.setText(it.body)
            binding.buttonSendReview.text = getString(R.string.edit_review)
        }
    }

    /**
     * Title and description are left as typed; only rating, button label and chapter (defaulting
     * to totalChapter) are reset.
     */
    private fun resetForm() {
        hideProgress()

        binding.ratingBar.rating = 0f
        binding.buttonSendReview.text = getString(R.string.send_review)
        binding.textInputChapter.editText?.setText(viewModel.totalChapter.toString())
    }

    /**
     * Fields are checked in the order title, chapter, description, stopping at the first empty
     * one; the rating is not checked, so a score of 0 can be sent.
     */
    private fun submitReview() {

        val titleReivew = binding.textInputTitleReview.editText?.text
        if (titleReivew == null || titleReivew.isEmpty()) {
            binding.textInputTitleReview.editText?.error = getString(R.string.error_text_title_review)
            return
        }

        binding.textInputTitleReview.editText?.error = null

        val chapterReview = binding.textInputChapter.editText?.text
        if (chapterReview == null || chapterReview.isEmpty()) {
            binding.textInputChapter.editText?.error = getString(R.string.error_text_chapter_review)
            return
        }

        binding.textInputChapter.editText?.error = null

        val descriptionReview = binding.textInputDescription.editText?.text
        if (descriptionReview == null || descriptionReview.isEmpty()) {
            binding.textInputDescription.editText?.error = getString(R.string.error_text_description_review)
            return
        }

        binding.textInputDescription.editText?.error = null

        // The overlay stays up until handleUpdateResult's dialogs and the following reload clear
        // it.
        showProgress()

        Timber.tag("TAG_REVIEW").d("------- Data Review -------" +
                "title : ${binding.textInputTitleReview.editText?.text} \n" +
                "chapter : ${MiscUtils.removeLeadingZeroes(binding.textInputChapter.editText?.text.toString())} \n" +
                "score : ${binding.ratingBar.rating.roundToInt()} \n" +
                "description : ${binding.textInputDescription.editText?.text}")

        val title = binding.textInputTitleReview.editText?.text.toString()
        // The cleaned chapter text is parsed with toInt after removeLeadingZeroes.
        val chapter = MiscUtils.removeLeadingZeroes(binding.textInputChapter.editText?.text.toString()).toInt()
        val description = binding.textInputDescription.editText?.text.toString()
        // roundToInt rounds halves upward, so a rating of 3.5 is sent as 4 and 2.5 as 3.
        val score = binding.ratingBar.rating.roundToInt()

        viewModel.updateReview(title = title,
                description = description,
                order = chapter,
                score = score)
    }

    /**
     * first is the success flag; second is the message shown only on failure.
     */
    private fun handleUpdateResult(m: Pair<Boolean, String>) {
        if(m.first) {
           // The success path does not hide the overlay here; confirming the dialog reloads, and
           // the load result hides it.
           showSubmitSuccessDialog()
        } else {
            showErrorDialog(m.second)
        }
    }

    private fun showErrorDialog(msg: String) {
        hideProgress()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.title_error_default))
            .setMessage(msg)
            .setPositiveButton(getString(R.string.ok), ::dismissDialog)
            .show()
    }

    /**
     * Matches DialogInterface.OnClickListener's signature so it can be passed as a method
     * reference; the button id is ignored.
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun showProgress() {
        binding.layoutLoading.visibility = View.VISIBLE
    }

    /**
     * Only a true event opens the dialog; false is ignored.
     */
    private fun handleLoginRequest(flag: Boolean) {
        if (flag) {
            showLoginRequiredDialog()
        }
    }

    private fun showLoginRequiredDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("ต้องเข้าสู่ระบบก่อนเขียนรีวิวนิยายนะคะ")
            .setPositiveButton("เข้าสู่ระบบ", ::onLoginDialogConfirm)
            .setNegativeButton("ยกเลิก", ::onLoginDialogCancel)
            .show()
    }

    private fun onLoginDialogConfirm(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
        // Started with REQUEST_LOGIN so that onActivityResult recognises the returning login and
        // reloads.
        startActivityForResult(Intent(requireActivity(), UserLoginActivity::class.java),
                RequestCode.REQUEST_LOGIN)
    }

    private fun onLoginDialogCancel(dialog: DialogInterface, i: Int) {
        // Cancelling finishes the host activity, leaving the review screen entirely.
        requireActivity().finish()
        dialog.dismiss()
    }

    private fun showSubmitSuccessDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.send_review_success))
            .setMessage(getString(R.string.description_admin_check_review))
            .setPositiveButton(getString(R.string.ok), ::onSuccessDialogConfirm)
            .show()
    }

    private fun onSuccessDialogConfirm(dialog: DialogInterface, i: Int) {
        // Reloading lets the form show the saved review and switch the button to the edit label if
        // the view model now returns it.
        loadData()
        dialog.dismiss()
    }

    /**
     * Only first decides between filling and resetting; second is not used here.
     */
    private fun onLoadReviewResult(m: Pair<Boolean, String>) {
        if (m.first) {
            fillForm()
        } else {
            resetForm()
        }
        // Unticking after every load forces the user to accept the guide again; if it was ticked,
        // the checkbox listener disables send.
        binding.checkboxAcceptReviewGuide.isChecked = false
    }
}
