package com.ixvotix.apps.helper.epoxy

import android.content.Context
import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Base of the Epoxy models whose layout is bound through a view binding of type [T]: subclasses
 * fill the binding in T.bind(context) and may clear it in T.unbind(context).
 */
abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding> :
    EpoxyModelWithHolder<EpoxyViewBindingHolder>() {

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: EpoxyViewBindingHolder) {
        val binding = holder.viewBinding as T
        binding.bind(binding.root.context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun unbind(holder: EpoxyViewBindingHolder) {
        val binding = holder.viewBinding as T
        binding.unbind(binding.root.context)
    }

    override fun createNewHolder(parent: ViewParent): EpoxyViewBindingHolder =
        EpoxyViewBindingHolder(javaClass)

    abstract fun T.bind(context: Context)

    open fun T.unbind(context: Context) {}
}
