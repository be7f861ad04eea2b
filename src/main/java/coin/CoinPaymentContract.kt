/*
 * Launches CoinPaymentsActivity through the Activity Result API, passing the payment tab, the
 * QR-scan flag and the needed coin as intent extras. It reports the outcome as a Boolean.
 */
package coin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixvotix.apps.core.model.wallet.PaymentContractItem
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import androidx.activity.result.contract.ActivityResultContract

class CoinPaymentContract : ActivityResultContract<PaymentContractItem, Boolean>() {

    override fun createIntent(context: Context, input: PaymentContractItem): Intent {
        return Intent(context, CoinPaymentsActivity::class.java).apply {
            // The receiving activity must read these exact string keys, and the tab is sent as
            // paymentType's type value rather than as the enum.
            putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", input.paymentType.type)
            putExtra("com.ixvotix.apps.EXTRA_OPEN_QR_SCAN", input.isOpenScan)
            putExtra("com.ixvotix.apps.EXTRA_NEED_COIN_PAYMENT", input.needCoin)
        }
    }

    /**
     * Only RESULT_OK gives true; any other code gives false, and the returned intent is never
     * read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return when (resultCode) {
            Activity.RESULT_OK -> true
            else -> false
        }
    }

}
