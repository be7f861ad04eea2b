/*
 * Collects class and initializer pairs in registration order and turns them into a factory; that
 * order matters because the factory keeps the last match.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class InitializerViewModelFactoryBuilder {

    private val initializers = mutableListOf<InitializerEntry<*>>()

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (extras: CreationExtras) -> T) {
        // KClass is converted to its Java Class because the factory compares Java classes.
        initializers.add(InitializerEntry(clazz.java, initializer))
    }

    /**
     * toTypedArray copies the list, so entries added after build do not reach a factory that was
     * already built.
     */
    fun build(): ViewModelProvider.Factory = InitializerViewModelFactory(*initializers.toTypedArray())

}
