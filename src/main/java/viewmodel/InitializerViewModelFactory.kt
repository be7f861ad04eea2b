/*
 * A ViewModelProvider factory that builds a view model by scanning its registered class and
 * initializer pairs in order.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    vararg initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {

    private val initializers = initializers

    // Every entry registered for the class is invoked; the last one's result is used.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Matching uses exact Class equality, so asking for a superclass finds no entry and the
        // elvis throws IllegalArgumentException.
        return initializers.fold(null as T?) { acc, entry ->
            if (entry.clazz == modelClass) {
                entry.initializer(extras) as? T
            } else {
                acc
            }
        } ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

}
