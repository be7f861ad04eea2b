/*
 * Shows a dismissable bar that offers to update or to download a pack, and picks its texts and
 * icon from a status string. Each constructor inflates the layout into this FrameLayout. Callers
 * then choose a mode through setStatusPack and attach separate handlers to the action area and the
 * close button. No view references are kept in fields; every method looks its views up by id, so
 * the only state is what the views themselves hold.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.ixvotix.apps.R

class ComponentTabUpdateDownloadPack : FrameLayout {
    companion object {
        /**
         * These two strings are the only status values setStatusPack acts on, so callers should
         * pass these constants rather than their own literals.
         */
        const val packUpdate = "PACK_UPDATE"
        const val packDownload = "PACK_DOWNLOAD"
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors funnel here with null attrs and a zero style. Inflating with
     * attachToRoot true makes this view the parent, which lets the later findViewById calls find
     * the layout's children.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext())
                .inflate(R.layout.component_tab_update_dowload_pack, this, true)
        initInstances()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(getContext())
                .inflate(R.layout.component_tab_update_dowload_pack, this, true)
        initInstances()
    }

    /**
     * Only the two companion constants match, and the match is case-sensitive. Any other string,
     * including empty, hides layoutTabUpdateDownloadPack. The two known branches make it
     * visible again.
     */
    fun setStatusPack(status: String){
        findViewById<RelativeLayout>(R.id.layoutTabUpdateDownloadPack).visibility = View.VISIBLE
        when (status) {
            packUpdate -> setUpTabViewPackUpdate()
            packDownload -> setUpTabViewPackDownload()
            else -> findViewById<RelativeLayout>(R.id.layoutTabUpdateDownloadPack).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * The listener goes on the whole LinearLayout button area, so a tap on its text or icon also
     * fires it, and a later call replaces the earlier listener.
     */
    fun setOnClickTabUpdateDownloadPackListener(listener: OnClickListener){
        findViewById<LinearLayout>(R.id.layoutButtonTabUpdateDownloadPack).apply {
            setOnClickListener(listener)
        }
    }

    fun setOnCloseTabUpdateDownloadPackListener(listener: OnClickListener){
        findViewById<View>(R.id.btnCloseTab).apply {
            setOnClickListener(listener)
        }
    }

    /**
     * Sets the title, subtitle, button label and icon together. The download setup writes the same
     * four views, so switching modes in either direction leaves nothing from the previous one.
     */
    private fun setUpTabViewPackUpdate() {
        findViewById<TextView>(R.id.tvTitleTabUpdateDownloadPack).apply {
            text = "นักเขียนมีการอัปเดตเนื้อหา"
        }
        findViewById<TextView>(R.id.tvSubTitleTabUpdateDownloadPack).apply {
            text = "อัปเดตแพ็กเกจในเครื่องเป็นเนื้อหาล่าสุด"
        }
        findViewById<TextView>(R.id.tvButtonTabUpdateDownloadPack).apply {
            text = "อัปเดต"
        }
        findViewById<ImageView>(R.id.imgViewStatusButton).apply {
            setImageDrawable(resources.getDrawable(R.drawable.ic_update_pack))
        }
    }

    private fun setUpTabViewPackDownload() {
        findViewById<TextView>(R.id.tvTitleTabUpdateDownloadPack).apply {
            text = "ดาวน์โหลดเก็บไว้ในเครื่อง"
        }
        findViewById<TextView>(R.id.tvSubTitleTabUpdateDownloadPack).apply {
            text = "เพื่ออ่านได้ตลอดเวลาแม้ไม่มีอินเทอร์เน็ต"
        }
        findViewById<TextView>(R.id.tvButtonTabUpdateDownloadPack).apply {
            text = "ดาวน์โหลด"
        }
        findViewById<ImageView>(R.id.imgViewStatusButton).apply {
            setImageDrawable(resources.getDrawable(R.drawable.ic_download_pack))
        }
    }

    private fun initInstances() {}
}
