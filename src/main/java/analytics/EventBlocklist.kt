/*
 * Holds the event names that the fetched app settings list as blocked, and answers whether a given
 * name is among them. enable() loads the set for the current application id and turns the check on
 * only if the set is non-empty. Before that, isInBlocklist returns false for every name. Each
 * entry point returns early when CrashShieldHandler reports this object as crashing, and passes
 * any Throwable to it instead of throwing.
 */
package analytics

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility

object EventBlocklist {
    private var blocklistEvents: Set<String> = HashSet()
    private var enabled = false

    private fun loadBlocklist() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }

        try {
            val settings =
                    FetchedAppSettingsManager.queryAppSettings(
                            FacebookSdk.getApplicationId(), false)
                            ?: return // if settings is null, we should explicitly return
            val hashSet = Utility.convertJSONArrayToHashSet(settings.blocklistEvents)
            // A null conversion keeps the set already held instead of clearing it.
            if (hashSet != null) {
                blocklistEvents = hashSet
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    @JvmStatic
    fun enable() {
        if (CrashShieldHandler.isObjectCrashing(
                EventBlocklist::class.java)) {
            return
        }

        try {
            loadBlocklist()
            // Settings that list no events leave enabled false.
            if (blocklistEvents.isNotEmpty()) {
                enabled = true
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, EventBlocklist::class.java)
        }
    }

    @JvmStatic
    fun isInBlocklist(eventName: String): Boolean {
        if (CrashShieldHandler.isObjectCrashing(
                EventBlocklist::class.java)) {
            return false
        }

        try {
            return if (!enabled) {
                false
            } else blocklistEvents.contains(eventName)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, EventBlocklist::class.java)
            return false
        }
    }
}
