package app.common

import android.graphics.drawable.Drawable
import android.view.MenuItem
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that loads a size x size pixel image into the icon of menuItem. The placeholder
 * shows while loading and again when the load is cleared.
 */
fun asGlideTarget(menuItem: MenuItem, size: Int): Target<Drawable> =
    object : CustomTarget<Drawable>(size, size) {
        override fun onLoadStarted(placeholder: Drawable?) {
            menuItem.icon = placeholder
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            menuItem.icon = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            menuItem.icon = placeholder
        }
    }
