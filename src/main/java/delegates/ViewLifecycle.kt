package delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that holds its value only while the fragment's view exists: the value is
 * dropped when the view is destroyed, and reading it then throws until it is set again.
 */
fun <T : Any> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {

        private var value: T? = null

        init {
            viewLifecycleOwnerLiveData.observe(this@viewLifecycle) { owner ->
                owner?.lifecycle?.addObserver(this)
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            value = null
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            value ?: throw IllegalStateException("${property.name} is read outside the view lifecycle")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
        }
    }
