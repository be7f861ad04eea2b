/*
 * Retention choices taken by the stub HttpTransactionCollector constructor.
 */
package http.cache

enum class RetentionPeriod { ONE_HOUR, ONE_DAY, ONE_WEEK, FOREVER }
