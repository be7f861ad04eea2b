package app.common

import android.view.View

import androidx.viewbinding.ViewBinding

import com.airbnb.epoxy.EpoxyModel
import com.ixvotix.apps.R

import java.lang.reflect.Method

/**
 * The base class to bind a view and a view binding using ViewBinding to an EpoxyModel
 *
 * @param T the type for the view binding
 * @param layoutRes the layout to inflate for this model
 */
abstract class ViewBindingModel<T : ViewBinding>(private val layoutRes: Int) :
    EpoxyModel<View>() {

    /**
     * The static bind(View) method of the binding class, resolved lazily through a per-class cache.
     */
    private val bindMethodLazy: Lazy<Method> = lazy {
        BindMethodCache.findBindMethod(this::class.java)
    }
    private val bindMethod: Method
        get() = bindMethodLazy.value


    override fun getDefaultLayout(): Int = layoutRes

    override fun bind(view: View) {
        var binding = view.getTag(R.id.epoxy_viewbinding) as? T
        if (binding == null) {
            // Here we build the binding and keep it in the view's tag
            binding = bindMethod.invoke(null, view) as T
            view.setTag(R.id.epoxy_viewbinding, binding)
        }
        // Hand the binding to the subclass
        binding.bind()
    }

    /**
     * Binds this model's data to the given view binding.
     */
    abstract fun T.bind()
}
