/*
 * Shows a top banner for one novel, with its title, description, writer, badge and cover, and
 * opens that novel's cover page when tapped. Both constructors inflate the same layout into this
 * view and hide the banner, so nothing shows until setBannerDescription receives an image URL. The
 * night-mode callbacks from NightModeAble switch the text colors and background drawables between
 * a dark set and a green set. The view's look therefore depends on which of the two callbacks ran
 * last.
 */
package com.ixvotix.apps.ui.banner

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import app.util.AppContextHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.ability.NightModeAble
import com.ixvotix.apps.libraries.firebase.DDLogEvent
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity

class ComponentBannerTopView : FrameLayout, NightModeAble {

    /**
     * Each of these getters calls findViewById on every access instead of caching the result, so
     * they only work after the constructor has inflated the layout.
     */
    private val layoutBanner: View get() = findViewById(R.id.layoutBanner)
    private val tvNovelTitle: TextView get() = findViewById(R.id.tvNovelTitle)
    private val tvDescription: TextView get() = findViewById(R.id.tvDescription)
    private val tvWriterName: TextView get() = findViewById(R.id.tvWriterName)
    private val tvBadge: TextView get() = findViewById(R.id.tvBadge)
    private val ivNovelCover: ImageView get() = findViewById(R.id.ivNovelCover)
    private val viewBackgroundBadge: View get() = findViewById(R.id.viewBackgroundBadge)
    private val viewBackgroundBanner: View get() = findViewById(R.id.viewBackgroundBanner)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        // Attaches the inflated layout directly to this FrameLayout, which is why the findViewById
        // getters can reach its children.
        LayoutInflater.from(context).inflate(R.layout.item_banner_top, this, true)
        initInstances()
        initWithAttrs(attrs)
    }

    private fun initInstances() {
        layoutBanner.visibility = View.GONE
    }

    private fun initWithAttrs(attrs: AttributeSet?) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.item_banner_top, this, true)
        initInstances()
        initWithAttrs(attrs)
    }

    /**
     * A null imageUrl hides the banner and ignores the other arguments; a non-null one shows the
     * banner, fills in the trimmed texts and loads the cover.
     */
    fun setBannerDescription(id:Int,title:String , description:String , ownerAlias:String , imageUrl:String? , badge:String) {
        imageUrl?.let {
            layoutBanner.visibility = View.VISIBLE
            tvNovelTitle.text = title.trim()
            tvDescription.text = description.trim()
            tvWriterName.text = ownerAlias.trim()
            tvBadge.text = badge
            // Glide is given AppContextHolder's context, not this view's context.
            Glide.with(AppContextHolder.getInstance().context)
                .load(it)
                .into(ivNovelCover)
            // Each call replaces the previous click listener, so a tap always uses the id from the
            // latest call.
            layoutBanner.setOnClickListener {
                DDLogEvent.instance.apply {
                    sendEventTapBenefitNovelTop(id)
                }
                // A tap first logs the novel id and then starts the cover activity with that id as
                // an Int extra; the intent is built with the holder's context but launched from
                // this view's context.
                Intent(AppContextHolder.getInstance().context,
                    NovelCoverContentActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_STORY_ID",id)
                }.also {
                    context.startActivity(it)
                }
            }
        } ?: run {
            layoutBanner.visibility = View.GONE
        }
    }

    fun hide(){
        layoutBanner.visibility = View.GONE
    }

    /**
     * Sets the dark text colors and dark bordered backgrounds, which stay in place until
     * onNightNodeDisabled replaces them.
     */
    override fun onNightNodeEnabled() {
        tvBadge.setTextColor(ContextCompat.getColor(context, R.color.gray_nobel))

        tvNovelTitle.setTextColor(ContextCompat.getColor(context, R.color.white_gainbsboso))
        tvWriterName.setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
        tvDescription.setTextColor(ContextCompat.getColor(context, R.color.gray_nobel))

        viewBackgroundBadge.background = ContextCompat.getDrawable(context, R.drawable.bg_badge_banner_dark)
        viewBackgroundBanner.background = ContextCompat.getDrawable(context, R.drawable.bg_rectangle_dark_border)
    }

    override fun onNightNodeDisabled() {
        tvBadge.setTextColor(ContextCompat.getColor(context, R.color.green_amulet))

        tvNovelTitle.setTextColor(ContextCompat.getColor(context, R.color.green_primary))
        tvWriterName.setTextColor(ContextCompat.getColor(context, R.color.green_willow_grove))
        tvDescription.setTextColor(ContextCompat.getColor(context, R.color.green_cactus))

        viewBackgroundBadge.background = ContextCompat.getDrawable(context, R.drawable.bg_badge_banner_green)
        viewBackgroundBanner.background = ContextCompat.getDrawable(context, R.drawable.bg_rectangle_green_border)
    }
}
