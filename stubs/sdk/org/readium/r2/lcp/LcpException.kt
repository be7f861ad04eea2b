// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-lcp 2.x): not served by the registry.
package org.readium.r2.lcp

import org.readium.r2.shared.UserException

sealed class LcpException(message: String, cause: Throwable? = null) : UserException(message, cause) {

    /** An LCP-protected publication that this build cannot open. */
    class Unsupported : LcpException("This publication is protected by LCP, which this app cannot open.")

    /** Errors of the container that holds the licence document. */
    sealed class Container(message: String) : LcpException(message) {
        object OpenFailed : Container("Can't open the license container")
        class FileNotFound(val path: String) : Container("License not found in container: $path")
        class ReadFailed(val path: String?) : Container("Can't read license from container: $path")
        class WriteFailed(val path: String?) : Container("Can't write license in container: $path")
    }
}
