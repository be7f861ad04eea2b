/*
 * Shows a writer's profile header: thumbnail, alias, @username and a stat bar, plus a loading
 * placeholder and a private-state warning. Callers switch between the placeholder and the content
 * with hideGroupInfo and showGroupInfo. They fill the content through setUpView, which applies its
 * two arguments independently and skips whichever is null. The binding is created lazily but is
 * first read in init, so inflation happens inside the constructor.
 */
package com.ixvotix.apps.ui.writernovel

import analytics2.hide
import analytics2.loadUrlFitCenter
import analytics2.show
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.core.model.writernovel.UserProfileCollectionDao
import com.ixvotix.apps.core.model.writernovel.UserStatCollectionDao
import com.ixvotix.apps.databinding.ComponentWriterNovelInfoBinding

class ComponentWriterNovelInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentWriterNovelInfoBinding by lazy {
        ComponentWriterNovelInfoBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        attachBinding()
    }

    private fun attachBinding() {
        addView(binding.root)
    }

    /**
     * Sets both views on every call, so whichever of this or showGroupInfo ran last decides what
     * is visible.
     */
    fun hideGroupInfo() {
        binding.userInfoGroup.hide()
        binding.userInfoLoadingState.show()
    }

    fun setUpView(
        userProfile: UserProfileCollectionDao?,
        userStat: UserStatCollectionDao?
    ) {
        binding.apply {
            userProfile?.let {
                // A null thumbnail skips loading and leaves any earlier image in place.
                it.thumbnail?.let { result ->
                    userThumb.loadUrlFitCenter(binding.root.context, result)
                }
                aliasNameText.text = userProfile.aliasname
                // The template reads userProfile.username as it is, so a null username becomes the
                // text "@null".
                val username = "@${userProfile.username}"
                userNameText.text = username
            }
            // A null userStat leaves the stat bar's earlier values in place. Otherwise each total
            // is passed through, nulls included.
            userStat?.let { result ->
                statBar.setUpView(
                    totalNovel = result.totalNovel,
                    totalEBook = result.totalEBook,
                    totalFavorite = result.totalFavorite,
                    totalComment = result.totalComment)
            }
        }
    }

    fun showGroupInfo() {
        binding.userInfoGroup.show()
        binding.userInfoLoadingState.hide()
    }

    /**
     * Nothing in this class hides the warning again once it is shown.
     */
    fun showPrivateStateWarning() {
        binding.privateStateWarningLayout.show()
    }

}
