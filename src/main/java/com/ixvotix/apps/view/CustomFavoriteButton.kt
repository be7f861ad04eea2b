/*
 * A favorite button view that inflates its own binding and shows either a loading spinner or a
 * favorite or non-favorite look made of a background, bell icon and status text, plus a count set
 * separately. Two flags, isFavorite and isFavoriteLoading, hold the state, and showLoading and
 * setStatusFavorite each update them and switch which child views are visible. On save both flags
 * go into a Bundle. On restore they are read back and refreshState redraws from them, so the look
 * survives view recreation.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.graphics.PorterDuff
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.CustomButtonFavoriteBinding
import java.text.NumberFormat
import java.util.Locale

class CustomFavoriteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: CustomButtonFavoriteBinding
    private var isFavorite = false
    private var isFavoriteLoading = false

    init {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CustomButtonFavoriteBinding.inflate(inflater, this, true)
        // SRC_IN keeps the spinner's shape and fills it with the filter color.
        binding.progressBar.indeterminateDrawable.setColorFilter(
            -1, PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Loading takes priority, so while isFavoriteLoading is true the stored isFavorite is not
     * drawn.
     */
    private fun refreshState() {
        if (isFavoriteLoading) {
            showLoading()
        } else {
            setStatusFavorite(isFavorite)
        }
    }

    private fun showLoading() {
        // Setting the flag here lets a save during loading restore the spinner rather than the
        // favorite look.
        isFavoriteLoading = true
        binding.bellIcon.visibility = GONE
        binding.statusText.visibility = GONE
        binding.progressBar.visibility = VISIBLE
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val ss = state as BundleSavedState
        super.onRestoreInstanceState(ss.superState)
        // Keys absent from the bundle fall back to false, which draws the non-favorite look.
        isFavoriteLoading = ss.bundle.getBoolean("BUNDLE_IS_FAVORITE_LOADING", false);
        isFavorite = ss.bundle.getBoolean("BUNDLE_IS_FAVORITE", false)
        refreshState()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = BundleSavedState(superState)
        ss.bundle.putBoolean("BUNDLE_IS_FAVORITE",isFavorite)
        ss.bundle.putBoolean("BUNDLE_IS_FAVORITE_LOADING",isFavoriteLoading)
        return ss
    }

    fun setFavoriteCount(count: Int) {
        // Uses US grouping whatever the device locale, so 1234567 is shown as "1,234,567".
        binding.countText.text = NumberFormat.getNumberInstance(Locale.US).format(count)
    }

    fun setStatusFavorite(status: Boolean) {
        when {
            status -> {
                isFavorite = true
                binding.favoriteArea.setBackgroundResource(R.drawable.gray_btn_fav)
                binding.bellIcon.setImageResource(R.drawable.ic_bell_success)
                binding.statusText.text = "Favorite แล้ว"
            }
            !status -> {
                isFavorite = false
                binding.favoriteArea.setBackgroundResource(R.drawable.orange_btn_fav)
                binding.bellIcon.setImageResource(R.drawable.ic_bell_default)
                binding.statusText.text = "Favorite"
            }
        }
        // Whichever branch ran, the spinner is hidden and the icon and text are shown again.
        binding.progressBar.visibility = GONE
        binding.bellIcon.visibility = VISIBLE
        binding.statusText.visibility = VISIBLE
    }
}
