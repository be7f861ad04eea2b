/*
 * Small extension helpers for activities, views and text views: visibility toggles, toasts, color
 * parsing, system bar control, debounced clicks and text styling. Each function acts only on its
 * receiver, and none of them share state.
 */
package analytics2

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import click.DebouncedClickListener

/**
 * Get height of ActionBar
 */
fun Activity.getActionBarHeight(): Int {
    val tv = TypedValue()
    // resolveAttribute follows references, and complexToDimension turns the resolved dimension
    // into pixels. If the theme has no actionBarSize, the fixed 56 is converted with getPx
    // instead.
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
        TypedValue.complexToDimension(tv.data, resources.displayMetrics).toInt()
    } else {
        56.getPx()
    }
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun Context.showToast(message: String?,length : Int = Toast.LENGTH_SHORT){
    // A null message shows no toast at all.
    if (message != null){
        Toast.makeText(this,message,length).show()
    }
}

fun String?.hexColorToBackgroundTint(): ColorStateList {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A null string
    // gets a fixed translucent fallback color.
    return if (this != null) {
        ColorStateList.valueOf(Color.parseColor(this))
    } else {
        ColorStateList.valueOf(Color.parseColor("#50000000"))
    }
}

fun Activity.showSystemBar() {
    val windowInsetsController =
        WindowInsetsControllerCompat(this.window, this.window.decorView)
    // With this behavior, hidden bars come back for a short time when the user swipes.
    windowInsetsController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
}

fun Activity.hideSystemBars() {
    val windowInsetsController =
        WindowInsetsControllerCompat(this.window, this.window.decorView)
    windowInsetsController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    // Only the status bars are hidden, while showSystemBar shows all system bars.
    windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
}

fun View.onPreventDoubleClickListener(
    debounceDuration : Long ,
    action : ( view : View ) -> Unit
) {

    // Replaces any click listener the view already had.
    setOnClickListener(
        DebouncedClickListener(
            debounceDuration,
            action,
        )
    )

}

fun TextView.setStrikeThrough(){
    // The OR keeps the existing paint flags and adds strike-through.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.setTextColorStyleAttr(@AttrRes element: Int){
    // The attribute is resolved against the context's theme. getColor falls back to 0 if it cannot
    // be resolved, and the TypedArray is recycled once it has been read.
    val typedValue = this.context.obtainStyledAttributes(intArrayOf(element))
    val color = typedValue.getColor(0,0)
    this.setTextColor(color)
    typedValue.recycle()
}
