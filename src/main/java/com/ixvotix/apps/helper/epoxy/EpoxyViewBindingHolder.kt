package com.ixvotix.apps.helper.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import app.common.BindMethodCache
import com.airbnb.epoxy.EpoxyHolder

/**
 * Holds the view binding of one Epoxy model's view. The binding class is the type argument of the
 * model's ViewBindingEpoxyModelWithHolder superclass; its static bind(View) makes the binding.
 */
class EpoxyViewBindingHolder(private val epoxyModelClass: Class<*>) : EpoxyHolder() {

    lateinit var viewBinding: ViewBinding
        private set

    override fun bindView(itemView: View) {
        viewBinding = BindMethodCache.findBindMethod(epoxyModelClass).invoke(null, itemView) as ViewBinding
    }
}
