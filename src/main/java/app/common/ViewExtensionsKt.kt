/*
 * Keyboard, touch and view helpers for lists nested inside pagers. The RecyclerView extensions
 * register touch listeners that ask parent views to stop intercepting drags. Each call adds a new
 * listener, so repeated calls stack listeners.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.home.section.SectionCallback

fun hideKeyboard(view: View) {
    view.clearFocus()
    val methodManager =
        view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    methodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun showKeyboard(view: View) {
    // requestFocus fails in touch mode unless this is set, and showSoftInput needs the view to
    // hold focus.
    view.isFocusableInTouchMode = true
    view.requestFocus()
    val methodManager =
        view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    methodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Boolean.toAppModeString(): String{
    return if(this){
        "night"
    }else{
        "light"
    }
}

/**
 * Extension function to set a ViewPager2 to disable horizontal scrolling inside RecyclerView
 * */
fun RecyclerView.disableHorizontalSwipeForViewPager(disallow: Boolean) {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
            // A flag set on ACTION_DOWN holds for the rest of the gesture. Returning false lets
            // the RecyclerView keep handling the touch itself.
            if (event.action == MotionEvent.ACTION_DOWN) {
                parent?.requestDisallowInterceptTouchEvent(disallow)
            }
            return false
        }

        override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    })
}

fun RecyclerView.enableNestedHorizontalSwipeForRecyclerView(
    callback: SectionCallback?
) {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        private var downX = 0f
        override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.x - downX
                    // A horizontal move of more than 5 px from the touch-down point, for example
                    // from x=100 to x=106, claims the gesture and reports true. Smaller moves
                    // release it.
                    if (Math.abs(deltaX) > 5f) { // Adjust sensitivity as needed
                        recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                        callback?.onEnableViewPagerScrolling(true)
                    }else{
                        recyclerView.parent.requestDisallowInterceptTouchEvent(false)
                        callback?.onEnableViewPagerScrolling(false)
                    }
                }

                // Lifting or cancelling always reports false, so the callback is reset at the end
                // of every gesture.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    callback?.onEnableViewPagerScrolling(false)
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    })
}

/*Reduce Horizontal ViewPager's Scroll Sensitive*/
@SuppressLint("PrivateApi")
fun ViewPager2.reduceDragSensitivity(touchLevel:Int = 4) {
    // The reflection on the private fields mRecyclerView and mTouchSlop throws
    // NoSuchFieldException when either field is not present.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // The current slop is multiplied, so a slop of 8 px with touchLevel 4 becomes 32 px, and a
    // second call multiplies the already enlarged value again.
    touchSlopField.set(recyclerView, touchSlop*touchLevel)
}

/*Simple function to set alpha to Constraint Group view*/
fun Group.setAlphaForAll(alpha: Float) {
    for (id in referencedIds) {
        rootView.findViewById<View>(id).alpha = alpha
    }
}
