/*
 * The confirmation screen shown after an ebook purchase. The OK button, the system back gesture
 * and the toolbar up arrow each finish the host activity with RESULT_OK and an empty Intent. All
 * handlers are registered in onCreateView against viewLifecycleOwner, so they are dropped when the
 * view is destroyed.
 */
package com.ixvotix.apps.ui.purchase.ebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.ixvotix.apps.databinding.FragmentPurchaseEbookSuccessBinding

class PurchaseEbookSuccessFragment : PurchaseEbookSuccessFragmentBase() {
    private lateinit var binding: FragmentPurchaseEbookSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPurchaseEbookSuccessBinding.inflate(inflater, container, false)
        setupListeners()
        return binding.root
    }

    private fun setupListeners() {
        binding.buttonOk.setOnClickListener { view ->
            closeWithResult(view)
        }

        // This callback replaces the default back behaviour, so the caller receives RESULT_OK
        // rather than a cancelled result.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Close activity with result
            requireActivity().apply {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }

        requireActivity().addMenuProvider(object: MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

            // The up arrow is forwarded to the dispatcher, which runs the back callback above. The
            // method returns true for every item while the view is resumed.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == android.R.id.home) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Gives the same outcome as the back callback: RESULT_OK with an empty Intent, then finish.
     */
    private fun closeWithResult(view: View) {
        requireActivity().apply {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }


}
