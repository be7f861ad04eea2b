/*
 * Builds a recommendation card by inflating a fixed layout into this RelativeLayout and providing
 * setters that each look up one child by id and write text, visibility, an image or a click
 * listener into it. No child references are cached: every call does its own findViewById, so after
 * construction the setters can be called in any order. Two background schemes act independently:
 * setOffHilight colours the root view from the shared NovelReaderConfig night flag, while the two
 * night-mode callbacks restyle the children and overwrite each child's colours and paddings in
 * full.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.util.ImageLoader
import com.ixvotix.apps.R
import com.ixvotix.apps.ability.NightModeAble
import com.ixvotix.apps.helper.DateHelper
import com.ixvotix.apps.libraries.Config.NovelReaderConfig

import java.util.Calendar

class ComponentRecommendAlsoView : RelativeLayout, NightModeAble {
    /**
     * Last value passed to setOffHilight. It is still false when the init block runs, so
     * construction always applies the highlighted background.
     */
    private var offHilight = false

    /**
     * Both constructors pass straight to RelativeLayout; the shared init block below inflates the
     * content on either path.
     */
    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view and
     * findViewById on this view finds them; initInstances must run after inflation.
     */
    init{
        LayoutInflater.from(context)
                .inflate(R.layout.component_recommend_also_view, this, true)

        initInstances()
    }

    /**
     * Applies the default highlight and hides the option button, so a fresh card shows no menu
     * until a caller makes optionMenu visible.
     */
    private fun initInstances() {
        setOffHilight(offHilight)
        findViewById<ImageButton>(R.id.option_icon_activate).visibility = View.GONE
    }

    fun setTextViewHeader(text: String) {
        findViewById<TextView>(R.id.component_recommend_also_view_header).text = text
    }

    fun setTitle(textTitle: String) {
        findViewById<TextView>(R.id.title).text = textTitle
    }

    fun setOwner(textOwner: String) {
        findViewById<TextView>(R.id.owner).text = textOwner
    }

    /**
     * Puts a fixed Thai label in front of the date text that DateHelper.formating builds from this
     * pattern.
     */
    fun setLastUpdate(c: Calendar) {
        findViewById<TextView>(R.id.last_update).text = "อัปเดตล่าสุด : " + DateHelper.formating(c, "%d %*_m %*_y / %_h:%i น.")
    }

    /**
     * Writes nothing unless both categories are non-null, so a partial pair keeps the previous
     * text; for example, main "A" and sub "B" show "A > B".
     */
    fun setCategory(mainCate: String?, subCate: String?) {
        if(this.findViewById<TextView>(R.id.category) != null && mainCate != null && subCate != null)
            this.findViewById<TextView>(R.id.category).text = "$mainCate > $subCate"
    }

    /**
     * The listener is attached to the inner relaNovelCard layout rather than to this view itself.
     */
    fun setOnClickRecommendAlsoView(listener: View.OnClickListener) {
        findViewById<RelativeLayout>(R.id.relaNovelCard).setOnClickListener(listener)
    }

    /**
     * isShortStory overrides the other arguments: a short story shows a fixed label and ignores
     * textChapter and isEnd. Otherwise the count is followed by one of two fixed suffixes chosen
     * by isEnd, so "12" with isEnd true becomes "12 " plus the finished suffix.
     */
    fun setChapter(textChapter: String, isEnd: Boolean, isShortStory: Boolean) {
        if (isShortStory) {
            findViewById<TextView>(R.id.chapter).text = "เรื่องสั้น"
        } else {
            findViewById<TextView>(R.id.chapter).text = "$textChapter ${if (isEnd) "ตอน (จบแล้ว)" else "ตอน (ยังไม่จบ)"}"
        }
    }

    fun setUpdateChapterText(chapterText: String) {
        findViewById<TextView>(R.id.notification_chapter_text).text = chapterText
    }

    /**
     * Looked up on every read, so it always returns the current child from the inflated layout.
     */
    val optionMenu: ImageButton
        get() = findViewById<ImageButton>(R.id.option_icon_activate)

    /**
     * True shows both the badge and the chapter text; false hides only the badge and leaves the
     * chapter text's visibility unchanged.
     */
    fun setUpdate(flag: Boolean) {
        if (flag) {
            findViewById<RelativeLayout>(R.id.update_notification_badge).visibility = View.VISIBLE
            findViewById<TextView>(R.id.notification_chapter_text).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.update_notification_badge).visibility = View.GONE
        }
    }

    /**
     * Stores the flag, then picks one of four root backgrounds from it and the global night
     * setting: off with night gives SemiBlack, off by day clears the background through resource
     * 0, on with night gives NightModeHighlightGray, and on by day gives DekDCream. The night
     * setting is read at call time, so a later night-mode change leaves this background as it is
     * until this method is called again.
     */
    fun setOffHilight(offHilight: Boolean) {
        this.offHilight = offHilight

        val instance = NovelReaderConfig.getInstance()
        val nightMode = instance.nightMode

        if (offHilight) {
            if (nightMode) {
                this.setBackgroundColor(ContextCompat.getColor(this.context, R.color.SemiBlack))
            } else {
                this.setBackgroundResource(0)
            }
        } else {
            if (nightMode) {
                this.setBackgroundColor(ContextCompat.getColor(this.context, R.color.NightModeHighlightGray))
            } else {
                this.setBackgroundColor(ContextCompat.getColor(this.context, R.color.DekDCream))
            }
        }
    }

    /**
     * Hands the URL and the target ImageView to the shared ImageLoader.
     */
    fun setThumb(url: String) {
        ImageLoader.getInstance().load(url, findViewById<ImageView>(R.id.list_image))
    }

    /**
     * Restyles every child for night mode with a dark header and card, grey text and a
     * grey-bordered badge. The dp values are converted to pixels with the current display density
     * and truncated by toInt, so at density 2.0 five dp gives 10 px, while at density 0.75 one dp
     * gives 0.75 and becomes 0 px.
     */
    override fun onNightNodeEnabled() {
        val paddingDPType = TypedValue.COMPLEX_UNIT_DIP
        val paddingDPxOf5 = TypedValue.applyDimension(paddingDPType, 5f, resources.displayMetrics).toInt()
        val paddingDPxOf1 = TypedValue.applyDimension(paddingDPType, 1f, resources.displayMetrics).toInt()
        val paddingDPxOf10 = TypedValue.applyDimension(paddingDPType, 10f, resources.displayMetrics).toInt()
        val paddingDPxOf7 = TypedValue.applyDimension(paddingDPType, 7f, resources.displayMetrics).toInt()

        this.findViewById<TextView>(R.id.component_recommend_also_view_header).setBackgroundResource(R.color.NightModeLineDarkGray)
        this.findViewById<TextView>(R.id.component_recommend_also_view_header).setTextColor(ContextCompat.getColor(context, R.color.White))
        this.findViewById<RelativeLayout>(R.id.relaNovelCard).setBackgroundResource(R.color.NightModeHighlightGray)

        this.findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, R.color.NightModeTextNormalGray))
        // These paddings match onNightNodeDisabled exactly, so switching modes changes only
        // colours and backgrounds, not sizes.
        findViewById<TextView>(R.id.title).setPadding(0, 0, 0, paddingDPxOf5)

        this.findViewById<TextView>(R.id.owner).setTextColor(ContextCompat.getColor(context, R.color.NightModeTextVisitedLightGray))
        findViewById<TextView>(R.id.owner).setPadding(paddingDPxOf5, 0, 0, 0)
        this.findViewById<TextView>(R.id.category).setTextColor(ContextCompat.getColor(context, R.color.NightModeTextVisitedLightGray))
        findViewById<TextView>(R.id.category).setPadding(paddingDPxOf5, 0, 0, 0)
        this.findViewById<TextView>(R.id.chapter).setTextColor(ContextCompat.getColor(context, R.color.NightModeTextVisitedLightGray))
        findViewById<TextView>(R.id.chapter).setPadding(paddingDPxOf5, 0, 0, 0)
        this.findViewById<TextView>(R.id.last_update).setTextColor(ContextCompat.getColor(context, R.color.NightModeTextVisitedLightGray))
        findViewById<TextView>(R.id.last_update).setPadding(paddingDPxOf5, 0, 0, 0)
        // The thumbnail container gets 1 dp of padding on each side over a dark background, which
        // shows as a frame around the white-backed image.
        this.findViewById<LinearLayout>(R.id.thumbnail).setBackgroundResource(R.color.NightModeLineDarkGray)
        this.findViewById<ImageView>(R.id.list_image).setBackgroundResource(R.color.White)
        this.findViewById<LinearLayout>(R.id.thumbnail).setPadding(paddingDPxOf1, paddingDPxOf1, paddingDPxOf1, paddingDPxOf1)

        findViewById<RelativeLayout>(R.id.update_notification_badge).setBackgroundResource(R.drawable.gray_nightmode_btn_bordered)
        findViewById<RelativeLayout>(R.id.update_notification_badge).setPadding(paddingDPxOf10, paddingDPxOf7, paddingDPxOf10, paddingDPxOf7)
        findViewById<TextView>(R.id.notification_badge_text).setTextColor(ContextCompat.getColor(context, R.color.NightModeTextNormalGray))
        findViewById<TextView>(R.id.notification_chapter_text).setTextColor(ContextCompat.getColor(context, R.color.NightModeTextGray))
        findViewById<TextView>(R.id.notification_chapter_text).setPadding(0, 0, 0, paddingDPxOf10)
    }

    /**
     * Mirrors onNightNodeEnabled for day mode. It sets the same views and paddings, so calling
     * either method fully replaces the other's styling whatever the call order.
     */
    override fun onNightNodeDisabled() {
        val paddingDPType = TypedValue.COMPLEX_UNIT_DIP
        val paddingDPxOf5 = TypedValue.applyDimension(paddingDPType, 5f, resources.displayMetrics).toInt()
        val paddingDPxOf1 = TypedValue.applyDimension(paddingDPType, 1f, resources.displayMetrics).toInt()
        val paddingDPxOf10 = TypedValue.applyDimension(paddingDPType, 10f, resources.displayMetrics).toInt()
        val paddingDPxOf7 = TypedValue.applyDimension(paddingDPType, 7f, resources.displayMetrics).toInt()
        findViewById<TextView>(R.id.component_recommend_also_view_header).setBackgroundResource(R.color.White)
        findViewById<TextView>(R.id.component_recommend_also_view_header).setTextColor(ContextCompat.getColor(context, R.color.NightModeLineDarkGray))
        findViewById<RelativeLayout>(R.id.relaNovelCard).setBackgroundResource( R.color.DekDCream)

        findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, R.color.GreenDark))
        findViewById<TextView>(R.id.title).setPadding(0, 0, 0, paddingDPxOf5)
        findViewById<TextView>(R.id.owner).setTextColor(ContextCompat.getColor(context, R.color.GreenTextDetail))
        findViewById<TextView>(R.id.owner).setPadding(paddingDPxOf5, 0, 0, 0)
        findViewById<TextView>(R.id.category).setTextColor(ContextCompat.getColor(context, R.color.GreenTextDetail))
        findViewById<TextView>(R.id.category).setPadding(paddingDPxOf5, 0, 0, 0)
        findViewById<TextView>(R.id.chapter).setTextColor(ContextCompat.getColor(context, R.color.GreenTextDetail))
        findViewById<TextView>(R.id.chapter).setPadding(paddingDPxOf5, 0, 0, 0)
        findViewById<TextView>(R.id.last_update).setTextColor(ContextCompat.getColor(context, R.color.GreenTextDetail))
        findViewById<TextView>(R.id.last_update).setPadding(paddingDPxOf5, 0, 0, 0)
        findViewById<LinearLayout>(R.id.thumbnail).setBackgroundResource(R.color.WhiteSmokePrimary)
        findViewById<ImageView>(R.id.list_image).setBackgroundResource(R.color.White)
        findViewById<LinearLayout>(R.id.thumbnail).setPadding(paddingDPxOf1, paddingDPxOf1, paddingDPxOf1, paddingDPxOf1)

        // The badge goes back to the red bordered drawable with white text, and the chapter hint
        // uses RedWhite.
        findViewById<RelativeLayout>(R.id.update_notification_badge).setBackgroundResource(R.drawable.red_btn_bordered)
        findViewById<RelativeLayout>(R.id.update_notification_badge).setPadding(paddingDPxOf10, paddingDPxOf7, paddingDPxOf10, paddingDPxOf7)
        findViewById<TextView>(R.id.notification_badge_text).setTextColor(ContextCompat.getColor(context, R.color.White))
        findViewById<TextView>(R.id.notification_chapter_text).setTextColor(ContextCompat.getColor(context, R.color.RedWhite))
        findViewById<TextView>(R.id.notification_chapter_text).setPadding(0, 0, 0, paddingDPxOf10)
    }
}
