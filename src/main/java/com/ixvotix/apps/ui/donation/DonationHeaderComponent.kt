/*
 * A header view for donation screens with a title, a novel name and a title image. Text setters
 * write straight into the bound views. setTitleImage maps each TitleImageType to an icon or hides
 * the image. The binding is inflated lazily and forced in init, so all setters act on views that
 * are already attached.
 */
package com.ixvotix.apps.ui.donation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import analytics2.hide
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentDonationHeaderBinding

class DonationHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ComponentDonationHeaderBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addBindingView()
    }

    private fun addBindingView() {
        this.addView(binding.root)
    }

    fun setNovelName(novelName: String) {
        binding.novelName.text = novelName
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * The when covers every TitleImageType constant, so adding a constant requires a new branch
     * here.
     */
    fun setTitleImage(type: DonationTypes.TitleImageType) {
        when (type) {
            DonationTypes.TitleImageType.DONATION_BOOK -> {
                // The drawable is resolved with the application context's theme rather than the
                // view's own, so any themed attributes in it follow the app theme.
                binding.titleImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        binding.titleImage.resources,
                        R.drawable.ic_somsom_gift_group,
                        binding.titleImage.context.applicationContext.theme
                    )
                )
            }
            DonationTypes.TitleImageType.TOP_SUPPORTER -> {
                binding.titleImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        binding.titleImage.resources,
                        R.drawable.ic_somsom_mini_heart,
                        binding.titleImage.context.applicationContext.theme
                    )
                )
            }
            DonationTypes.TitleImageType.LATEST_SUPPORTER -> {
                binding.titleImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        binding.titleImage.resources,
                        R.drawable.ic_somsom_gift_heart,
                        binding.titleImage.context.applicationContext.theme
                    )
                )
            }
            // For this type the image view is hidden rather than given an icon.
            DonationTypes.TitleImageType.USER_STACK_SUPPORTER -> {
                binding.titleImage.hide()
            }
        }
    }
}
