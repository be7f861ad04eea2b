/*
 * Shows a one-line application status bar whose visibility and message come from XML attributes at
 * construction; show, hide and setTypeStatusBar can change them later. Construction runs in a
 * fixed order: the init block inflates the layout first, then the constructor body reads the
 * styled attributes and applies them to the inflated views.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.util.AppContextHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.ability.NightModeAble

class ComponentStatusBarApplication : LinearLayout, NightModeAble {
    /**
     * Status code read from the XML attribute. It is 99 when the attribute is absent, which
     * matches neither constant.
     */
    private var typeStatus: Int = 0
    private var isShow: Boolean = false

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Runs after the init block, because Kotlin runs init blocks before a secondary
        // constructor's body, so the views that setUpView touches already exist.
        initWithAttrs(context, attrs, defStyleAttr, 0)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initWithAttrs(context, attrs, defStyleAttr, defStyleRes)
    }

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.component_status_bar_application, this, true)
    }

    private fun initWithAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ComponentStatusBarApplication, defStyleAttr, defStyleRes)
        try {
            // attribute indexes within R.styleable.ComponentStatusBarApplication
            isShow = array.getBoolean(0, false)
            // The attribute is stored as a string and parsed. A non-numeric value throws
            // NumberFormatException, and the finally block still recycles the array.
            typeStatus = Integer.parseInt(array.getString(2) ?: "99")

            setUpView()
        } finally {
            array.recycle()
        }
    }

    private fun setUpView() {
        if(isShow) {
            show()
        } else {
            hide()
        }

        setTypeStatusBar(typeStatus)
    }

    /**
     * Only the two companion constants change the message. Any other value, including the default
     * 99, leaves the text as it was.
     */
    fun setTypeStatusBar(type: Int) {
        when (type) {
            TYPE_NO_CONNECTION -> setUpStatusNoConnection()
            TYPE_OFFLINE_MODE -> setUpStatusOfflineMode()
        }
    }

    private fun setUpStatusOfflineMode() {
        // The string is resolved through the application-wide context holder rather than through
        // this view's own context.
        findViewById<TextView>(R.id.tvStatusBarApplication).text = AppContextHolder.getInstance().context.getString(R.string.text_status_use_offline_mode)
    }

    private fun setUpStatusNoConnection() {
        findViewById<TextView>(R.id.tvStatusBarApplication).text = AppContextHolder.getInstance().context.getString(R.string.text_status_no_internet_connection)
    }

    /**
     * Acts only when the bar is GONE, so a bar set to INVISIBLE elsewhere stays invisible; hide
     * likewise acts only when the bar is VISIBLE.
     */
    fun show() {
        val statusBarLayout = findViewById<LinearLayout>(R.id.statusBarLayout)

        if(statusBarLayout.visibility == View.GONE) {
            statusBarLayout.visibility = View.VISIBLE
        }
    }

    fun hide() {
        val statusBarLayout = findViewById<LinearLayout>(R.id.statusBarLayout)

        if(statusBarLayout.visibility == View.VISIBLE) {
            statusBarLayout.visibility = View.GONE
        }
    }

    override fun onNightNodeEnabled() {

    }

    override fun onNightNodeDisabled() {

    }

    companion object {
        /**
         * These values are compared with the integer parsed from the XML attribute in
         * initWithAttrs; for example, "1" selects the offline-mode message.
         */
        const val TYPE_NO_CONNECTION: Int = 0
        const val TYPE_OFFLINE_MODE: Int = 1
    }
}
