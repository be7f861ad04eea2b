/*
 * Shows the summary of the chosen donation gift and lets the user write a message to the writer,
 * toggle anonymity and, for custom gifts, type a coin amount that is reformatted with thousands
 * separators as they type. All state is read from and written back to the activity-scoped
 * DonationProductViewModel (title, selected gift, message, anonymity, total coin, send-button
 * enablement). onCreateView inflates the binding first, because every later step uses it, then
 * subscribes to the back event and runs initInstances. initInstances picks the custom-amount path
 * or the fixed-card path from the gift's item type.
 */
package com.ixvotix.apps.ui.donation.sendgift

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentDonationProductSummaryBinding
import com.ixvotix.apps.ui.donation.DonationTypes
import analytics2.hide
import analytics2.show
import analytics2.toStringNumberFormat
import timber.log.Timber
import app.donation.sendgift.DonationProductViewModel
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class DonationProductSummaryFragment : Fragment() {

    private lateinit var binding: FragmentDonationProductSummaryBinding
    /**
     * Scoped to the activity, so the temp values survive this fragment's view being recreated and
     * are shared with other fragments of the same activity.
     */
    private val viewModel: DonationProductViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDonationProductSummaryBinding.inflate(inflater, container, false)
        observeBackButton()
        initInstances()
        return binding.root
    }

    private fun initInstances() {
        binding.tvSendGiftNovelName.text = viewModel.tempTitle
        val giftType = viewModel.selectedGift
        // Any item type other than the custom one, including a gift whose type does not match,
        // goes to the fixed-card layout.
        if (giftType?.itemType == DonationTypes.ProductType.TYPE_CUSTOM.productType) {
            showCustomGift()
        } else {
            showFixedGift()
        }
        // The saved message is restored before the watcher is attached, so restoring it does not
        // write back to the view model; the count is refreshed by hand afterwards.
        binding.etMessageToWriter.setText(viewModel.tempTextToWriter)

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter follows every edit, even past 140 characters, while afterTextChanged
                // keeps only texts of 140 or fewer, so typing a 141st character shows 141 but the
                // view model still holds the last 140-character text.
                val textLengths = s?.length ?: 0
                updateCharCount(totalCharacters = textLengths)
            }

            override fun afterTextChanged(s: Editable?) {
                // Only messages of up to 140 characters are kept
                if ((s?.length ?: 0) <= 140) {
                    viewModel.tempTextToWriter = s.toString()
                }
            }
        }
        binding.etMessageToWriter.addTextChangedListener(textWatcher)
        updateCharCount(totalCharacters = binding.etMessageToWriter.length())
        binding.componentDonationProductAnonymousCheck.setAnonymousStatus(
            viewModel.isAnonymous)
        // Both the click handler and the checked-change listener write isAnonymous, so either path
        // keeps the view model in step with the component.
        binding.componentDonationProductAnonymousCheck.setOnClickAnonymousCheck { view ->
            toggleAnonymous()
        }
        binding.componentDonationProductAnonymousCheck.setOnCheckedChangeListener { _, isChecked ->
            onAnonymousChecked(isChecked)
        }
    }

    private fun toggleAnonymous() {
        // Flips the displayed status, then reads it back, so the view model stores exactly what
        // the component shows.
        binding.componentDonationProductAnonymousCheck.setAnonymousStatus(
            !binding.componentDonationProductAnonymousCheck.getAnonymousStatus())
        viewModel.isAnonymous = binding.componentDonationProductAnonymousCheck.getAnonymousStatus()
        binding.componentDonationProductAnonymousCheck.onCheckedChangeListener()
    }

    private fun onAnonymousChecked(isChecked: Boolean) {
        viewModel.isAnonymous = isChecked
        binding.componentDonationProductAnonymousCheck.onCheckedChangeListener()
    }

    private fun showCustomGift() {
        // Sending starts disabled and is re-enabled below only when the gift's coin value is not
        // 0.
        viewModel.onEnableSendGift(false)
        setupCustomCoinInput()
        binding.componentDonationProduct.hide()
    }

    private fun setupCustomCoinInput() {
        // With no selected gift this stores "null", and formatCoin then fails on toLong with a
        // NumberFormatException, which is caught and logged.
        viewModel.tempTotalCoin = viewModel.selectedGift?.coin.toString()
        try {
            binding.componentDonationProductCustom.setCoinText(formatCoin(viewModel.selectedGift?.coin.toString()))
        } catch (e: NumberFormatException) {
            Timber.tag("TAG_DONATION").e("\"Number Format Error:$e\"")
        }
        if (viewModel.selectedGift?.coin != 0) {
            viewModel.onEnableSendGift(true)
        }
        binding.componentDonationProductCustom.show()
        binding.componentDonationProductCustom.setOnTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Called before and after each change; the later call sees the new text, so it
                // decides the final state.
                updateSendEnabled(s)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSendEnabled(s)
            }

            override fun afterTextChanged(s: Editable?) {
                // Stores the text as typed, before reformatting, so it may still hold old
                // separators, for example "1,0005" after typing 5 behind "1,000".
                viewModel.tempTotalCoin = s.toString()
                // Detach while reformatting so the formatted text does not trigger this watcher again
                binding.componentDonationProductCustom.removeOnTextChangedListener(this)
                updateCoinText(s)
                binding.componentDonationProductCustom.setOnTextChangedListener(this)
            }

            private fun updateSendEnabled(s: CharSequence?) {
                val textLengths: Int = s?.length ?: 0
                // The check is on the exact text, so an empty field or "0" disables sending while
                // "00" or "1,000" enables it.
                if (s.toString() != "0" && textLengths != 0) {
                    viewModel.onEnableSendGift(true)
                } else {
                    viewModel.onEnableSendGift(false)
                }
            }
        })
    }

    private fun showFixedGift() {
        binding.componentDonationProduct.show()
        binding.componentDonationProductCustom.hide()
        val gift = viewModel.selectedGift
        gift?.let {
            binding.componentDonationProduct.setUpCard(it)
        }
        viewModel.tempTotalCoin = viewModel.selectedGift?.coin.toString()
        viewModel.onEnableSendGift(true)
    }

    private fun observeBackButton() {
        // Every back event pops this fragment off the navigation back stack.
        viewModel.eventBackButton.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    private fun updateCharCount(totalCharacters: Int) {
        binding.tvTotalCharacter.text =
            binding.root.context.getString(R.string.total_character, totalCharacters.toStringNumberFormat())
        binding.tvTotalCharacter.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.gray_dark_primary
            )
        )
    }

    private fun formatCoin(input: String): String {
        // Separators are stripped before parsing, so "1,0005" becomes 10005 and is shown as
        // "10,005"; empty or non-numeric text, or a value beyond the Long range, throws
        // NumberFormatException, which both callers catch.
        val output = if (input.contains(",")) input.replace(",".toRegex(), "") else input
        val aLong: Long = output.toLong()
        val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
        // With Locale.US the pattern groups digits by three with commas, e.g. 1234567 gives
        // "1,234,567".
        format.applyPattern("#,###,###,###")

        return format.format(aLong)
    }

    private fun updateCoinText(inputText: Editable?) {
        try {
            // On a parse failure the field keeps the raw text the user typed.
            binding.componentDonationProductCustom.setCoinText(formatCoin(inputText.toString()))
        } catch (e: NumberFormatException) {
            Timber.tag("TAG_DONATION").e("\"Number Format Error:$e\"")
        }
    }

    companion object
}
