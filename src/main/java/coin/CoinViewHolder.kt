package coin

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemCoinLoadingListBinding
import com.ixvotix.apps.databinding.ItemCoinPolicyBinding
import com.ixvotix.apps.databinding.ItemGoogleCoinListBinding

/**
 * Wraps each coin row binding in its own holder. Because the hierarchy is sealed, the adapter's
 * bind step can pick a binder by holder class. The loading holder keeps its binding private, since
 * nothing is bound to it.
 */
sealed class CoinViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class GooglePlayCoinViewHolder(val binding: ItemGoogleCoinListBinding) : CoinViewHolder(
            binding.root
    )

    class CoinPolicyViewHolder(val binding: ItemCoinPolicyBinding) : CoinViewHolder(
            binding.root
    )

    class CoinLoadingViewHolder(private val binding: ItemCoinLoadingListBinding) : CoinViewHolder(
            binding.root
    )
}
