/*
 * Hands out the shared IO dispatcher for blocking work run in coroutines.
 */
package di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherModule {

    fun providesIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

}
