package app.common

import android.view.View

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * Helper class to find the view binding method for a class.
 */
object BindMethodCache {
    private val bindMethodByClass = ConcurrentHashMap<Class<*>, Method>()

    @Synchronized
    fun findBindMethod(clazz: Class<*>): Method {
        var bindMethod = bindMethodByClass[clazz]
        if (bindMethod == null) {

            val viewBindingClass =
                (getParameterizedSuperclass(clazz).actualTypeArguments[0] as Class<*>)
            bindMethod = viewBindingClass.getDeclaredMethod("bind", View::class.java)
                ?: throw IllegalStateException(
                    "The binder class ${clazz.canonicalName} should have a method bind(View)"
                )
            bindMethodByClass.putIfAbsent(clazz, bindMethod)?.let {
                bindMethod = it
            }
        }

        return bindMethod!!
    }

    /**
     * This method goes up the hierarchy to get the parameterizedType for the included ViewBinding
     */
    private fun getParameterizedSuperclass(clazz: Class<*>): ParameterizedType {
        val pt = clazz.genericSuperclass as? ParameterizedType
        return pt ?: getParameterizedSuperclass(clazz.genericSuperclass as Class<*>)
    }
}
