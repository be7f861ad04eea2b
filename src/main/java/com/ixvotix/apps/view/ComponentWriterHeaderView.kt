/*
 * Fills a writer profile header with a name, a profile link built from the username, three
 * formatted counters, a circular avatar, a blurred backdrop and an official badge, and supplies
 * day and night colour sets through NightModeAble. The avatar and backdrop are chained: the Glide
 * listener in setUserAvatar passes the loaded drawable to setBlurBackground. The backdrop
 * therefore changes only after an avatar load succeeds, and it keeps its old image when a load
 * fails. getUserLink reads back the text that setUserLink wrote. Views are looked up by id on each
 * call rather than held in fields.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import de.hdodenhof.circleimageview.CircleImageView
import app.util.AppContextHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.ability.NightModeAble
import app.ui.MiscUtils

import jp.wasabeef.glide.transformations.BlurTransformation

class ComponentWriterHeaderView : FrameLayout, NightModeAble {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Inflating with attachToRoot true makes this view the parent, so every findViewById below
     * searches the header layout; the shorter constructors delegate here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext())
                .inflate(R.layout.component_writer_header_view, this, true)
        initInstances()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(getContext())
                .inflate(R.layout.component_writer_header_view, this, true)
        initInstances()
    }

    fun setUserTitle(title: String) {
        findViewById<TextView>(R.id.tvTitleWriterName).apply {
            text = title
        }
    }

    /**
     * The username is appended to a fixed prefix with no encoding, so an empty name yields the
     * bare prefix, and this full string is what getUserLink later returns.
     */
    fun setUserLink(username: String) {
        findViewById<TextView>(R.id.tvSubtitleMyId).apply {
            text = "http://profile.example/" + username
        }
    }

    /**
     * Each count is formatted by MiscUtils.numberFormat before display, and each parameter goes to
     * its own view: novels, comments, then fan club.
     */
    fun setCountStatisticWriter(totalStory: Int, totalComment: Int, totalFanClub: Int) {
        findViewById<TextView>(R.id.tvSubTitleCountNovel).apply {
            text = MiscUtils.numberFormat(totalStory)
        }
        findViewById<TextView>(R.id.tvSubTitleCountComment).apply {
            text = MiscUtils.numberFormat(totalComment)
        }
        findViewById<TextView>(R.id.tvSubTitleCountFanClub).apply {
            text = MiscUtils.numberFormat(totalFanClub)
        }
    }

    /**
     * The request is started with the context from AppContextHolder rather than this view's own
     * context.
     */
    fun setUserAvatar(url: String) {
        Glide
                .with(AppContextHolder.getInstance().context)
                .load(url)
                .listener(object : RequestListener<Drawable> {
                    // Returning false keeps Glide's own failure handling for the avatar view, and
                    // the blurred background is left untouched.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // Returning false lets Glide still put the drawable into the CircleImageView,
                    // while the same drawable is also handed to setBlurBackground.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        setBlurBackground(AppContextHolder.getInstance().context, resource)
                        return false
                    }
                })
                .into(findViewById<CircleImageView>(R.id.imgViewWriterProfile))
    }

    /**
     * Both branches center-crop first and then blur with radius 25 and sampling 10, so the blur
     * acts on the cropped image. An animated GIF is reduced to its firstFrame bitmap, which leaves
     * a still backdrop.
     */
    fun setBlurBackground(context: Context, drawable: Drawable) {
        if (drawable is GifDrawable) {
            Glide.with(context)
                    .load(drawable.firstFrame)
                    .apply(RequestOptions().transform(MultiTransformation(CenterCrop(), BlurTransformation(25, 10))))
                    .into(findViewById<ImageView>(R.id.imgViewBackground))

        } else {
            Glide.with(context)
                    .load(drawable)
                    .apply(RequestOptions().transform(MultiTransformation(CenterCrop(), BlurTransformation(25, 10))))
                    .into(findViewById<ImageView>(R.id.imgViewBackground))
        }
    }

    /**
     * The listener sits on the link text view itself, the same view whose text getUserLink reads.
     */
    fun setOnUserLinkClickListener(listener: OnClickListener){
        findViewById<TextView>(R.id.tvSubtitleMyId).apply {
            setOnClickListener(listener)
        }
    }

    /**
     * Returns the current text of the link view, which after setUserLink is the full prefixed URL
     * rather than the bare username.
     */
    fun getUserLink(): String {
        return findViewById<TextView>(R.id.tvSubtitleMyId).text.toString()
    }

    /**
     * Only the exact, case-sensitive string publisher shows the badge; any other role, including
     * an empty one, hides it.
     */
    fun setOfficialBadge(role: String){
        if(role == "publisher"){
            findViewById<ImageView>(R.id.ivOfficialBadge).apply {
                visibility = View.VISIBLE
            }
        } else {
            findViewById<ImageView>(R.id.ivOfficialBadge).apply {
                visibility = View.GONE
            }
        }
    }


    /**
     * Recolours the counter panel background, the three counter titles, the three counter values
     * and the three divider lines for night mode.
     */
    override fun onNightNodeEnabled() {
        //Background
        findViewById<LinearLayout>(R.id.layoutCountAllUser).setBackgroundResource(R.color.SemiBlack)
        //Title
        findViewById<TextView>(R.id.tvTitleCountNovel).apply {
            setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.NightModeTextBlack2))
        }
        findViewById<TextView>(R.id.tvTitleCountComment).apply {
            setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.NightModeTextBlack2))
        }
        findViewById<TextView>(R.id.tvTitleCountFanClub).apply {
            setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.NightModeTextBlack2))
        }

        //Subtitle
        findViewById<TextView>(R.id.tvSubTitleCountNovel).apply {
            setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.White))
        }
        findViewById<TextView>(R.id.tvSubTitleCountComment).apply {
            setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.White))
        }
        findViewById<TextView>(R.id.tvSubTitleCountFanClub).apply {
            setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.White))
        }

        //Line Layout
        findViewById<View>(R.id.lineLayoutCountNovel).setBackgroundResource(R.color.NightModeLineDarkGray)
        findViewById<View>(R.id.lineLayoutCountComment).setBackgroundResource(R.color.NightModeLineDarkGray)
        findViewById<View>(R.id.lineLayoutBottom).setBackgroundResource(R.color.NightModeLineDarkGray)
    }

    /**
     * Writes day colours to exactly the views the night method changes, so toggling back and forth
     * leaves no night colour behind.
     */
    override fun onNightNodeDisabled() {
        //Background
        findViewById<LinearLayout>(R.id.layoutCountAllUser).setBackgroundResource(R.color.White)

        //Title
        findViewById<TextView>(R.id.tvTitleCountNovel).apply {
            setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.GrayBrow))
        }
        findViewById<TextView>(R.id.tvTitleCountComment).apply {
            setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.GrayBrow))
        }
        findViewById<TextView>(R.id.tvTitleCountFanClub).apply {
            setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.GrayBrow))
        }

        //Subtitle
        findViewById<TextView>(R.id.tvSubTitleCountNovel).apply {
            setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.DekDOrange))
        }
        findViewById<TextView>(R.id.tvSubTitleCountComment).apply {
            setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.DekDOrange))
        }
        findViewById<TextView>(R.id.tvSubTitleCountFanClub).apply {
            setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.DekDOrange))
        }

        //Line Layout
        findViewById<View>(R.id.lineLayoutCountNovel).setBackgroundResource(R.color.WhiteSmokePrimary)
        findViewById<View>(R.id.lineLayoutCountComment).setBackgroundResource(R.color.WhiteSmokePrimary)
        findViewById<View>(R.id.lineLayoutBottom).setBackgroundResource(R.color.WhiteSmokePrimary)
    }

    private fun initInstances() {

    }
}
