/*
 * Shows the coupon redemption screen. It applies the app theme, inflates the view binding and
 * installs the toolbar as an action bar with an up button. It then copies an optional code from
 * the launching intent into the view model.
 */
package com.ixvotix.apps.ui.redeem

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import app.ui.ThemeStyles
import com.ixvotix.apps.databinding.ActivityRedeemCouponBinding

class RedeemCouponActivity : RedeemCouponActivityBase() {

    private lateinit var binding: ActivityRedeemCouponBinding
    private lateinit var actionBar: ActionBar

    private val viewModel: RedeemCouponViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and inflation, or the views are built with
        // the manifest theme instead.
        setTheme(ThemeStyles.instance.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityRedeemCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { it ->
            actionBar = it
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
        // This stays null when the intent has no extras or lacks this key.
        viewModel.code = intent.extras?.getString("com.ixvotix.apps.EXTRA_CODE", null)
        observeViewModel()
    }

    private fun observeViewModel() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button enabled above arrives as android.R.id.home and is treated as a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
