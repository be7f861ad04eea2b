/*
 * Possible outcomes of a request: success, failure, or no internet.
 */
package report.block

enum class RequestStatus {
    SUCCESS,
    FAIL,
    NO_INTERNET
}
