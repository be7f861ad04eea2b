/*
 * Holds a process-wide logging flag that starts off; enable turns it on.
 */
package debug

object DebugLog {
    private val className: String? = DebugLog::class.java.canonicalName
    private var enabled: Boolean = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

}
