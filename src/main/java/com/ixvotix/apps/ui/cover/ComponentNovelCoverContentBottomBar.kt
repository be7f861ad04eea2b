/*
 * Card-style bottom bar for the novel cover that inflates its own layout and offers setters for
 * the read button's label, the favorite button's icon and text, and click listeners on both. The
 * host screen pushes state in through these setters, and the bar keeps no state beyond its views.
 */
package com.ixvotix.apps.ui.cover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentNovelCoverContentBottomBarBinding

class ComponentNovelCoverContentBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr :Int = 0):
    CardView(context, attrs, defStyleAttr) {
        /**
         * Inflated without attaching so init can add the root itself; init touches it first, so
         * the lazy does not delay inflation.
         */
        private val binding by lazy {
            ComponentNovelCoverContentBottomBarBinding.inflate(LayoutInflater.from(context),this,false)
        }
    init {
        addBindingRoot()
    }
    private fun addBindingRoot() {
        addView(binding.root,)
    }

    fun setChapterButton(chapter : Int, context: Context){
        with(binding){
            // Both -1 and 0 mean no recent chapter: 0 shows the first-chapter label, while 5 shows
            // read from recent.
            btnRead.text = if(chapter == -1 || chapter == 0) context.getString(R.string.read_first_chapter) else context.getString(R.string.read_from_recent)
        }
    }

    fun setFavoriteStatus(isFavorite : Boolean, context: Context){
        if(isFavorite){
            binding.btnAddToFavourite.icon = ContextCompat.getDrawable(context,R.drawable.ic_bell_active_dark)
            binding.btnAddToFavourite.text = context.getString(R.string.text_favorite_alert_fav_success)
        }else{
            binding.btnAddToFavourite.icon = ContextCompat.getDrawable(context,R.drawable.ic_bell_normal_dark)
            binding.btnAddToFavourite.text = context.getString(R.string.favorite_novel)
        }
    }

    fun setOnClickChapterButton(onClickListener: OnClickListener){
        binding.btnRead.setOnClickListener(onClickListener)
    }
    fun setOnClickFavoriteButton(onClickListener: OnClickListener){
        binding.btnAddToFavourite.setOnClickListener(onClickListener)
    }
}
