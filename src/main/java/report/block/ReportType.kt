/*
 * Kinds of report; type is the string stored in fragment arguments.
 */
package report.block

enum class ReportType(val type: String) {
    REPORT_COMMENT("REPORT_COMMENT"),
    REPORT_USER("REPORT_USER"),
    UNKNOWN("UNKNOWN")
}
