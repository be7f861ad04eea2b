/*
 * Starts RedeemCouponActivity for a result and reports true only when it finishes with RESULT_OK;
 * any other result code gives false.
 */
package com.ixvotix.apps.ui.redeem

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class RedeemCouponContract : ActivityResultContract<Int, Boolean>() {
    override fun createIntent(context: Context, input: Int): Intent = Intent(context, RedeemCouponActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
