/*
 * A FrameLayout that inflates a data-bound "no internet" panel into itself and lets the host
 * toggle it with show and hide. When the panel is not already visible, show picks a variant by
 * login state. Logged-in users get an offline-pack title, a description and a button that opens
 * NovelDownloadListActivity, coloured by night mode. Other users get only the icon and content.
 * Both variants end in setBackground, which reveals the panel. isBackground and isButtonTryAgain
 * are read only while show builds the panel, so set them before calling it.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.NovelDownloadListActivity
import com.ixvotix.apps.databinding.ComponentInternetNoConnectionBinding
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.viewmodel.OnTryAgainConnectionViewModel

class ComponentInternetNoConnection : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Only this constructor and the four-argument one call initBinding; the shorter ones delegate
     * here, so binding is always set.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBinding()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initBinding()
    }

    /**
     * The literal exceeds Int range, so it is a Long; toInt at the use site keeps the low 32 bits
     * as the ARGB int.
     */
    private val COLOR_ORANGE = 0xFFF36915
    private lateinit var binding: ComponentInternetNoConnectionBinding

    var isBackground = false
        set(value) {
            // Both branches leave field equal to value, so every assignment simply stores the new
            // flag.
            field = if (field != value) {
                value
            } else {
                field
            }
        }

    var isButtonTryAgain = false
        set(value) {
            field = if (field != value) {
                value
            } else {
                field
            }
        }

    private fun initBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.component_internet_no_connection, this, true)
    }

    fun setViewModel(viewModel: OnTryAgainConnectionViewModel) {
        binding.setViewModel(viewModel)
    }

    private fun setPackOfflineInternetNoConnectionView() {
        binding.tvTitleOffline.visibility = View.VISIBLE
        binding.tvDescriptionOffline.visibility = View.VISIBLE
        binding.btnOpenPackOffline.visibility = View.VISIBLE
        binding.btnOpenPackOffline.setOnClickListener {
            context.startActivity(Intent(context, NovelDownloadListActivity::class.java))
        }

        // SRC_IN tints the spinner's drawable with the orange colour.
        binding.progressBarLoadingInternetNoConnection.indeterminateDrawable.setColorFilter(COLOR_ORANGE.toInt(), PorterDuff.Mode.SRC_IN)

        if (NovelReaderConfig.getInstance().nightMode) {
            binding.tvTitleOffline.setTextColor(ContextCompat.getColor(context, R.color.NightModeTextVisitedLightGray))
            binding.tvDescriptionOffline.setTextColor(ContextCompat.getColor(context, R.color.DimGray))
            binding.btnOpenPackOffline.setBackgroundResource(R.drawable.bg_btn_grey_corner)
            // The try-again button replaces the spinner only when the flag is set; otherwise both
            // keep their current visibility.
            if (isButtonTryAgain) {
                binding.progressBarLoadingInternetNoConnection.visibility = View.GONE
                binding.btnTryAgainInternetNoConnection.visibility = View.VISIBLE
                binding.btnTryAgainInternetNoConnection.setTextColor(ContextCompat.getColor(context, R.color.NightModeTextVisitedLightGray))
            }
        } else {
            binding.tvTitleOffline.setTextColor(ContextCompat.getColor(context, R.color.TransparentBlack80))
            binding.tvDescriptionOffline.setTextColor(ContextCompat.getColor(context, R.color.TransparentBlack60))
            binding.btnOpenPackOffline.setBackgroundResource(R.drawable.bg_btn_orange_corner)
            if (isButtonTryAgain) {
                binding.progressBarLoadingInternetNoConnection.visibility = View.GONE
                binding.btnTryAgainInternetNoConnection.visibility = View.VISIBLE
                binding.btnTryAgainInternetNoConnection.setTextColor(ContextCompat.getColor(context, R.color.DekDOrange))
            }
        }

        // setBackground sets the visibility that hide and show check, so it must run last.
        setBackground()
    }

    private fun setBackground() {
        // With isBackground false the layout keeps its existing background colour.
        if (isBackground) {
            if (NovelReaderConfig.getInstance().nightMode) {
                binding.layoutContentInternetNoConnection.setBackgroundColor(ContextCompat.getColor(context, R.color.NightModeBlack))
            } else {
                binding.layoutContentInternetNoConnection.setBackgroundColor(ContextCompat.getColor(context, R.color.BackgroundCream))
            }
        }
        binding.ivIconInternetNoConnection.visibility = View.VISIBLE
        binding.layoutContentInternetNoConnection.visibility = View.VISIBLE
    }

    private fun setNormalInternetNoConnectionView() {
        setBackground()
    }

    fun hide() {
        // Hide keys off the content layout only, mirroring the check in show.
        val isShown = binding.layoutContentInternetNoConnection.visibility == View.VISIBLE
        if (isShown) {
            binding.ivIconInternetNoConnection.visibility = View.GONE
            binding.layoutContentInternetNoConnection.visibility = View.GONE
        }
    }

    fun show() {
        val isShown = binding.layoutContentInternetNoConnection.visibility == View.VISIBLE
        // Because show does nothing while the panel is visible, flag or night-mode changes made
        // then are not applied until hide and show run again.
        if (!isShown) {
            if (DDUser.getInstance().isLogin) {
                setPackOfflineInternetNoConnectionView()
            } else {
                setNormalInternetNoConnectionView()
            }
        }
    }

    /**
     * Reverses the try-again swap; a later show call while the panel is visible will not bring the
     * button back.
     */
    fun showTryAgainLoading() {
        binding.btnTryAgainInternetNoConnection.visibility = View.GONE
        binding.progressBarLoadingInternetNoConnection.visibility = View.VISIBLE
    }

}
