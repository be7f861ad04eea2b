/*
 * Epoxy model for the buyer's row: shows the username with an @ prefix and the coin balance
 * formatted by toStringNumberFormat.
 */
package app.daldalio.epoxy

import android.content.Context
import analytics2.toStringNumberFormat
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.databinding.ItemDaldaLioEpoxyUserInfoBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

internal abstract class UserInfoModel : ViewBindingEpoxyModelWithHolder<ItemDaldaLioEpoxyUserInfoBinding>() {

    @EpoxyAttribute
    var coins = 0

    @EpoxyAttribute
    lateinit var username: String

    override fun ItemDaldaLioEpoxyUserInfoBinding.bind(context: Context) {
        // Example: username reader1 displays as @reader1.
        this.username.text = "@${this@UserInfoModel.username}"
        this.coinCount.text = coins.toStringNumberFormat()
    }
}
