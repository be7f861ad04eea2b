/*
 * Collapses a TextView to a set number of lines ending in a tappable label, and expands it back,
 * toggling on each tap. doResizeTextView waits for the next layout pass so line ends are known,
 * cuts the text, appends the label and hands the result to addClickablePartTextViewResizable,
 * which turns the label into a link. That link restores the full text kept in the view's tag and
 * calls doResizeTextView again with the opposite line limit, label and flag. The first call saves
 * the text in the tag only while the tag is still null, so the tag must not hold anything else.
 */
package com.ixvotix.apps.libraries

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class ResizableTextView {


    companion object {

        /**
         * Two lines when collapsed; the negative value selects the branch of doResizeTextView that
         * keeps every line.
         */
        const val INT_MAX_LINE_SEE_MORE = 2
        const val INT_MAX_LINE_SEE_LESS = -1
        const val TEXT_MAX_LINE_SEE_LESS = "See Less"
        const val TEXT_MAX_LINE_SEE_MORE = "...See More"

        fun doResizeTextView(
            textView: TextView,
            maxLine: Int,
            expandText: String,
            isViewMore: Boolean
        ) {
            // Keep the original full text in the tag so it can be restored when toggling
            if (textView.tag == null) {
                textView.tag = textView.text
            }
            val vto: ViewTreeObserver = textView.viewTreeObserver
            // Line ends are only known after layout, so the cut runs in a global layout listener
            // that removes itself on its first callback and so runs once per call.
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val obs: ViewTreeObserver = textView.viewTreeObserver
                    obs.removeGlobalOnLayoutListener(this)

                    // With zero, the first line is kept minus the label length plus one, so the
                    // space and label replace the end of that line.
                    if (maxLine == 0) {
                        val lineEndIndex: Int = textView.layout.getLineEnd(0)
                        val text = textView.text.subSequence(

                            0,
                            lineEndIndex - (expandText.length + 1)

                        ).toString() + " " + expandText
                        textView.text = text
                        // LinkMovementMethod lets the ClickableSpan receive taps; the text is then
                        // re-parsed with Html.fromHtml, so markup inside it is interpreted and
                        // spans are rebuilt from a plain string.
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        textView.setText(
                            addClickablePartTextViewResizable(
                                Html.fromHtml(textView.text.toString()),
                                textView,
                                maxLine,
                                expandText,
                                isViewMore
                            ), TextView.BufferType.SPANNABLE
                        )

                    } else if (maxLine > 0 && textView.lineCount >= maxLine) {
                        // This branch runs only when the text reaches maxLine lines; shorter text
                        // is left as is, with no label. Example: maxLine 2, label "...See More"
                        // (11 characters), second line ending at 80: the end index is 80 - 11 + 1
                        // = 70, so characters 0 to 69 stay and " ...See More" is appended.
                        val lineEndIndex: Int = textView.layout.getLineEnd(maxLine - 1)
                        val text = textView.text.subSequence(
                            0,
                            lineEndIndex - expandText.length + 1
                        ).toString() + " " + expandText
                        textView.text = text
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        textView.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(
                                textView.text.toString()
                            ), textView, maxLine, expandText,
                                isViewMore), TextView.BufferType.SPANNABLE
                        )
                    } else if (maxLine < 0) {

                        // A negative maxLine keeps everything up to the end of the last line and
                        // appends the label, giving the expanded form.
                        val lineEndIndex: Int = textView.layout.getLineEnd(textView.layout.lineCount - 1)
                        val text = textView.text.subSequence(0, lineEndIndex).toString() + " " + expandText
                        textView.text = text
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        textView.setText(
                            addClickablePartTextViewResizable(
                                Html.fromHtml(textView.text.toString()), textView, lineEndIndex,
                                expandText, isViewMore
                            ), TextView.BufferType.SPANNABLE
                        )
                    }
                }
            })
        }

        /**
         * Wraps spanableText in a ClickableSpan and returns the builder; if the text does not
         * contain it, the builder is returned with no link.
         */
        fun addClickablePartTextViewResizable(
            strSpanned: Spanned,
            tv: TextView,
            maxLine: Int,
            spanableText: String,
            isViewMore: Boolean
        ): SpannableStringBuilder {
            val str = strSpanned.toString()
            val ssb = SpannableStringBuilder(strSpanned)

            // indexOf is case-sensitive and returns the first match, so if the label string
            // appears earlier in the body itself, that earlier text gets the link.
            if (str.contains(spanableText)) {
                ssb.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (isViewMore) {
                                // Reassigning the same layout params requests a new layout, so the
                                // listener added by the following doResizeTextView call fires. The
                                // tag holds the full text saved on the first call, without its
                                // spans.
                                val layoutParams = tv.layoutParams
                                tv.layoutParams = layoutParams
                                tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
                                tv.invalidate()
                                doResizeTextView(
                                    tv,
                                    INT_MAX_LINE_SEE_LESS,
                                    TEXT_MAX_LINE_SEE_LESS,
                                    false
                                )
                            } else {
                                // A false flag means the view is currently expanded, so this
                                // collapses it back to INT_MAX_LINE_SEE_MORE lines with the See
                                // More label, and the next tap expands it again.
                                val layoutParams = tv.layoutParams
                                tv.layoutParams = layoutParams
                                tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
                                tv.invalidate()
                                doResizeTextView(
                                    tv,
                                    INT_MAX_LINE_SEE_MORE,
                                    TEXT_MAX_LINE_SEE_MORE,
                                    true
                                )
                            }
                        }
                    },
                    str.indexOf(spanableText, 0, false),
                    str.indexOf(spanableText, 0, false) + spanableText.length,
                    0
                )
            }
            return ssb
        }
    }
}
