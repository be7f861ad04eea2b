/*
 * Loads an image URL into an ImageView with Glide, using the application context from
 * AppContextHolder and shared request and transition options.
 */
package com.ixvotix.DDAL.libraries

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.util.AppContextHolder

object ImageLoader {

    /**
     * Both lateinit options must be assigned before the first load call, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drawableTransitionOptions: DrawableTransitionOptions
    lateinit var requestOptions: RequestOptions

    fun load(url: String, imageView: ImageView) {
        Glide.with(AppContextHolder.getInstance().context)
                .load(url)
                .apply(requestOptions)
                .transition(drawableTransitionOptions)
                .into(imageView)
    }


}
