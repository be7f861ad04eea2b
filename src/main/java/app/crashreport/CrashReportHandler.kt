/*
 * Installs a process-wide uncaught-exception handler that saves a crash report for SDK-related
 * exceptions and then passes every exception on to the handler that was installed before it.
 * Enabling also tries to upload up to five stored reports first. Upload runs through
 * sendCrashReports, then InstrumentUtility.sendReports, whose callback onReportsSent deletes the
 * sent files only after the server confirms success. The single installed instance is kept in the
 * companion.
 */
package app.crashreport

import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import org.json.JSONArray
import org.json.JSONException
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.Utility
import kotlin.math.min

/**
 * Keeps the previous default handler so that it still receives every exception after this one has
 * saved its report.
 */
internal class CrashReportHandler private constructor(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Exceptions not classified as SDK-related are neither analyzed nor saved.
        if (InstrumentUtility.isSDKRelatedException(e)) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()
        }

        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        private var instance: CrashReportHandler? = null
        private val TAG: String = CrashReportHandler::class.java.canonicalName

        private fun sendCrashReports() {
            // When data processing is restricted nothing is sent and stored reports stay on disk.
            if (Utility.isDataProcessingRestricted) {
                return
            }

            val validReports = InstrumentUtility.listExceptionReportFiles()
                .map { InstrumentData.Builder.load(it) }
                .filter { it.isValid }
                .sortedWith { o1, o2 -> o1.compareTo(o2) }
            val reportsJSONArray = JSONArray()
            // Caps the upload at five reports; with 8 valid reports, the first five after sorting
            // are sent and the other three wait for a later enable.
            for (i in 0 until min(validReports.size, 5)) {
                reportsJSONArray.put(validReports[i])
            }
            InstrumentUtility.sendReports("crash_reports", reportsJSONArray) { response ->
                onReportsSent(validReports, response)
            }
        }

        private fun onReportsSent(validReports: List<InstrumentData>, response: GraphResponse) {
            try {
                // A null jsonObject makes the comparison false. A missing "success" key makes
                // getBoolean throw JSONException, which is caught, so the reports are kept.
                if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                    // Once reports are successfully delivered, the local reports can be deleted.
                    for (report in validReports.take(5)) {
                        // take(5) picks the same five reports that were put in the array, so
                        // unsent reports survive.
                        report.clear()
                    }
                }
            } catch (e: JSONException) {
                // swallow
            }
        }

        @JvmStatic
        @Synchronized
        fun enable() {
            // The upload happens on every call, even when the handler is already installed.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendCrashReports()
            }
            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }
            // @Synchronized stops two concurrent callers from both capturing the old handler and
            // installing twice.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReportHandler(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
    }
}
