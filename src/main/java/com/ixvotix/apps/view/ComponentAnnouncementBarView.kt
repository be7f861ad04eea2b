/*
 * A bar that shows announcement text, with a close control whose click action the caller supplies;
 * hiding the bar is a separate call.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ixvotix.apps.databinding.ComponentAnnouncementBarViewBinding

class ComponentAnnouncementBarView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var binding: ComponentAnnouncementBarViewBinding

    private var announcement: String = ""

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // inflate binding
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentAnnouncementBarViewBinding.inflate(inflater, this, true)
    }

    /**
     * Null text is ignored, so the bar keeps its previous text.
     */
    fun setTextAnnouncement(text: String?) {
        text?.let {
            binding.announcementTextView.text = text
            announcement = it
        }
    }

    /**
     * Only hides the inflated root view and does not clear the stored announcement, so the caller
     * must make it visible again to reuse the bar.
     */
    fun closeAnnouncementView() {
        binding.root.visibility = View.GONE
    }

    fun setOnClickListenerCloseAnnouncement(listener: View.OnClickListener) {
        binding.viewSelectClose.setOnClickListener(listener)
    }
}
