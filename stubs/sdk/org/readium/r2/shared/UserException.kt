// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared

import android.content.Context

/** An error whose message can be shown to the reader. */
open class UserException(message: String, cause: Throwable? = null) : Exception(message, cause) {

    open fun getUserMessage(context: Context): String = message ?: javaClass.simpleName
}
